/*
 * Keeps a synchronized, duplicate-free list of contact observers and fans each friend or black
 * list change out to them on the main looper. Each notify method snapshots the list under the lock
 * and posts a loop over that snapshot. Delivery therefore happens later, even when called from the
 * main thread, and registration changes made in between do not affect it.
 */
package com.tortalia.chatmodule.chat.model.contact;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers of friend list and black list changes, told on the main thread.
 */
public class ContactChangedObservable {

    private final List<ContactChangedObserver> observers = new ArrayList<>();

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * A register value of true adds the observer once, false removes it, and null is ignored.
     */
    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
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

    public synchronized void notifyAddedOrUpdated(final List<String> accounts) {
        // The account list itself is not copied; observers see it as it stands when the posted
        // loop runs.
        final List<ContactChangedObserver> copy = new ArrayList<>(observers);
        uiHandler.post(() -> {
            for (ContactChangedObserver o : copy) {
                o.onAddedOrUpdatedFriends(accounts);
            }
        });
    }

    public synchronized void notifyDelete(final List<String> accounts) {
        final List<ContactChangedObserver> copy = new ArrayList<>(observers);
        uiHandler.post(() -> {
            for (ContactChangedObserver o : copy) {
                o.onDeletedFriends(accounts);
            }
        });
    }

    public synchronized void notifyAddToBlackList(final List<String> accounts) {
        final List<ContactChangedObserver> copy = new ArrayList<>(observers);
        uiHandler.post(() -> {
            for (ContactChangedObserver o : copy) {
                o.onAddUserToBlackList(accounts);
            }
        });
    }

    public synchronized void notifyRemoveFromBlackList(final List<String> accounts) {
        final List<ContactChangedObserver> copy = new ArrayList<>(observers);
        uiHandler.post(() -> {
            for (ContactChangedObserver o : copy) {
                o.onRemoveUserFromBlackList(accounts);
            }
        });
    }
}
