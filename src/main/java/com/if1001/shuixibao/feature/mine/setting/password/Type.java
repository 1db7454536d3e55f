/*
 * Values of the "type" intent extra that choose the password screen's mode.
 */
package com.if1001.shuixibao.feature.mine.setting.password;

public interface Type {
    int SEND = 1; //发送
    int CHECK = 2;
    int UPDATE = 3;
}
