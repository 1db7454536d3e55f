/*
 * Thin singleton over the IM SDK's UserService, offering a synchronous lookup for one account and
 * remote fetches for one or many accounts. Nothing is stored here. The single-account fetch adapts
 * the SDK's list result into a one-item callback.
 */
package com.tortalia.chatmodule.chat.imp.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/**
 * User info from the IM SDK's local store; misses are fetched from the IM server.
 */
public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public NimUserInfo getUserInfo(String account) {
        // No remote request is made here; getUserInfoFromRemote is the network path.
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public void getUserInfoFromRemote(String account, final RequestCallback<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        if (callback != null) {
                            // An empty or null list is reported as success with a null user, not
                            // as a failure.
                            callback.onSuccess(users == null || users.isEmpty() ? null : users.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            // Failure codes and exceptions pass through unchanged; with a null
                            // callback, every outcome is dropped.
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    public void getUserInfoFromRemote(List<String> accounts, RequestCallback<List<NimUserInfo>> callback) {
        // Here the callback goes straight to the SDK, without the null guard or the unwrapping of
        // the single-account form.
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(callback);
    }
}
