/*
 * Looks up user info of a type bounded by UserInfo, synchronously for one or many accounts, or
 * asynchronously through SimpleCallback.
 */
package com.tortalia.chatmodule.chat.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.chat.model.SimpleCallback;

import java.util.List;

public interface IUserInfoProvider<T extends UserInfo> {

    T getUserInfo(String account);

    List<T> getUserInfo(List<String> accounts);

    void getUserInfoAsync(String account, SimpleCallback<T> callback);

    void getUserInfoAsync(List<String> accounts, SimpleCallback<List<T>> callback);
}
