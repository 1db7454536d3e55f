/*
 * Lazily creates a single ConstantEventListenerImp on the first call and returns that same
 * instance on every later call.
 */
package com.if1001.shuixibao.imp;

public class SessionEventHelper {

    private static ConstantEventListener constantEventListener;

    public static ConstantEventListener getSessionEventListener() {
        if (constantEventListener == null) {
            constantEventListener = new ConstantEventListenerImp();
        }
        return constantEventListener;
    }
}
