/*
 * Callback that passes a single boolean state change to its listener.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

public interface RadioButtonStateChange {

    void stateChange(boolean value);
}
