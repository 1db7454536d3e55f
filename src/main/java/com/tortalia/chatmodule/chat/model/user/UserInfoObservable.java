/*
 * Tells registered observers, on the main looper, which accounts' user info changed;
 * NIMInitManager reports the SDK's user info updates through it.
 */
package com.tortalia.chatmodule.chat.model.user;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of user info changes, told on the main thread.
 */
public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Adds the observer once when register is true and removes it otherwise; null is ignored.
     */
    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public synchronized void notifyUserInfoChanged(final List<String> accounts) {
        // The snapshot is taken under the lock and delivered later by a posted runnable.
        final List<UserInfoObserver> copy = new ArrayList<>(observers);
        uiHandler.post(() -> {
            for (UserInfoObserver observer : copy) {
                observer.onUserInfoChanged(accounts);
            }
        });
    }
}
