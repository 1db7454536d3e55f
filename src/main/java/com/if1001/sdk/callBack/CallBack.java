/*
 * A single no-argument, no-result callback hook that implementations supply and callers invoke.
 */
package com.if1001.sdk.callBack;

public interface CallBack {
    void call();
}
