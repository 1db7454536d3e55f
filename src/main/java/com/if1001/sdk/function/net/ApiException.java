/*
 * Carries a server result code and message as an unchecked exception whose detail message is
 * chosen from a static code-to-text table. Codes found in the table get that text, and anything
 * else keeps the server's own text. getMsg and getResultCode return the raw values passed in,
 * while getMessage returns the chosen text.
 */
package com.if1001.sdk.function.net;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.R;
import com.if1001.sdk.function.net.error.ErrorCode;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;

/**
 * 描 述：api 异常处理
 */
public class ApiException extends RuntimeException {

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Raw code as passed in; the table is keyed by this exact string.
     */
    private String resultCode;

    public String getMsg() {
        return msg;
    }

    private String msg;

    /**
     * The detail message is computed before the fields are set because the this(...) call has to
     * come first; fields are then filled from the same arguments.
     */
    public ApiException(String resultCode, String msg) {
        this(getApiExceptionMessage(resultCode, msg));
        this.resultCode = resultCode;
        this.msg = msg;
    }

    private ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Filled once when the class loads; the static block reads app resources, so the app context
     * has to be available before this class is first used.
     */
    private static SimpleArrayMap<String, String> ERROR_MSG_MAP = new SimpleArrayMap<>();

    static {
        // An unmapped code such as "999" is absent here, so getApiExceptionMessage returns the
        // server message for it.
        ERROR_MSG_MAP.put("201", "自动登录失败");
        ERROR_MSG_MAP.put("202", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("204", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("401", "需要登录");
        ERROR_MSG_MAP.put("402", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("403", "请重新登录");
        ERROR_MSG_MAP.put("404", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("406", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("413", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("415", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("415", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("423", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("500", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("503", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("4001", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("5001", Utils.getApp().getResources().getString(R.string.sys_error));
        ERROR_MSG_MAP.put("5004", Utils.getApp().getResources().getString(R.string.sys_error));
    }

    /**
     * An absent or empty mapped text falls back to msg.
     */
    public static String getApiExceptionMessage(String resultCode, String msg) {
        String errorMsg = ERROR_MSG_MAP.get(resultCode);
        return TextUtils.isEmpty(errorMsg) ? msg : errorMsg;
    }

    /**
     * Acts only when the code equals ErrorCode.TOKEN_INVALID: it shows the message as a long toast
     * and then asks the app router to log out.
     */
    private static void handleTokenException(String resultCode, String msg){
        if (resultCode.equals(ErrorCode.TOKEN_INVALID)){
            ToastUtils.showLong(msg);
            RouterService.service(IAppRouter.class).loginOut();
        }
    }
}
