/*
 * Told, on the main thread, which accounts' user info changed.
 */
package com.tortalia.chatmodule.chat.model.user;

import java.util.List;

public interface UserInfoObserver {

    void onUserInfoChanged(List<String> accounts);
}
