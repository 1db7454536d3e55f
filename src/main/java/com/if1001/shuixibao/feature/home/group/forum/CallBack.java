/*
 * A single no-argument action, run here once a permission request is granted.
 */
package com.if1001.shuixibao.feature.home.group.forum;

public interface CallBack {
    void call();
}
