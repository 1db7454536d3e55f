package com.if1001.sdk.function.net.error;

/**
 * @描述 业务层错误码
 */
public interface ErrorCode {

    /**
     * 主动退出
     */
    String MANUAL_LOGIN = "2";
    /**
     * Token失效
     */
    String TOKEN_INVALID = "-1";
    /**
     * 检测更新
     */
    String UPDATE = "-2";

    /**
     * 需要轮询
     */

    String NEED_POLLING = "100";
    /**
     * 不是单次或long期充值
     */
    String THEME_CHARGE = "1001";


    /**
     * 数据错误
     */
    String DATA_NULL = "1000";


}
