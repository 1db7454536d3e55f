/*
 * Generic result callback carrying a success flag, the result and the raw status code.
 */
package com.tortalia.chatmodule.chat.model;

public interface SimpleCallback<T> {

    void onResult(boolean success, T result, int code);
}
