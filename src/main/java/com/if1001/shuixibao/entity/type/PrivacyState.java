/*
 * Privacy levels as integers rising from 0, fully open, through 1, partly private, to 2, fully
 * private.
 */
package com.if1001.shuixibao.entity.type;

public interface PrivacyState {
    /**
     * 开启
     */
    int OPEN=0;
    /**
     * 部分隐私
     */
    int HALF_PRIVACY=1;
    /**
     * 隐私
     */
    int PRIVACY=2;
}
