/*
 * Serves user info from a local cache and falls back to remote fetches. The synchronous lookups
 * return the cached value or null and start a remote fetch with no callback. The list lookup
 * repeats the single lookup for each account. The async variants always go remote and turn the
 * result code into a success flag.
 */
package com.tortalia.chatmodule.chat.imp.provider;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tortalia.chatmodule.chat.imp.cache.NimUserInfoCache;
import com.tortalia.chatmodule.chat.model.SimpleCallback;
import com.tortalia.chatmodule.chat.model.user.IUserInfoProvider;

import java.util.ArrayList;
import java.util.List;

public class DefaultUserInfoProvider implements IUserInfoProvider<NimUserInfo> {

    @Override
    public NimUserInfo getUserInfo(String account) {
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);

        // On a miss this returns null now, and the fetch has no callback, so callers must look
        // again later to see the fetched user.
        if (userInfo == null) {
            // 异步获取
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }
        return userInfo;
    }

    @Override
    public List<NimUserInfo> getUserInfo(List<String> accounts) {
        List<NimUserInfo> users = new ArrayList<>();
        // Misses are dropped, so the result can be shorter than the input and indexes need not
        // line up. Each miss starts its own remote fetch.
        for (String account : accounts) {
            NimUserInfo user = getUserInfo(account);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    @Override
    public void getUserInfoAsync(String account, final SimpleCallback<NimUserInfo> callback) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallbackWrapper<NimUserInfo>() {
            @Override
            public void onResult(int code, NimUserInfo user, Throwable exception) {
                if (callback != null) {
                    // Success means code 200 only; the raw code is passed on, and the exception is
                    // dropped.
                    callback.onResult(code == 200, user, code);
                }
            }
        });
    }

    @Override
    public void getUserInfoAsync(final List<String> accounts, final SimpleCallback<List<NimUserInfo>> callback) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts, new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                if (callback != null) {
                    // Same code-to-success mapping as the single-account version, applied to the
                    // whole batch.
                    callback.onResult(code == 200, users, code);
                }
            }
        });
    }
}
