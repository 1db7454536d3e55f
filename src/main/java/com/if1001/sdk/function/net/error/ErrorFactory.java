/*
 * Maps an ApiException's result code to a reaction. Each instance wraps one exception and its
 * view, and handleError switches on the code string against the ErrorCode constants. A
 * token-invalid code shows a localized toast and logs out after a delay. An update code starts a
 * Bugly upgrade check, and any unmatched code toasts the server message.
 */
package com.if1001.sdk.function.net.error;

import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.R;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.function.net.ApiException;
import com.tencent.bugly.beta.Beta;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;

/**
 * @描述 错误工程
 * 暂定的几个统一刷新
 * {@link ErrorCode#MANUAL_LOGIN = "2"}
 * {@link ErrorCode#TOKEN_INVALID = "-1"}
 * {@link ErrorCode#UPDATE = "-2"}
 */
public class ErrorFactory {
    private static ErrorFactory factory;
    private ApiException exception;
    private IView mView;

    /**
     * Builds a fresh instance on every call; the static field is not read here.
     */
    public static ErrorFactory getInstance(ApiException e,IView view) {
        return new ErrorFactory(e,view);

    }

    private ErrorFactory(ApiException e,IView view) {
        exception = e;
        mView=view;
    }


    public void handleError() {
        switch (exception.getResultCode()) {
            case ErrorCode.MANUAL_LOGIN:
                handleManualLogin(exception.getMsg());
                break;
            case ErrorCode.TOKEN_INVALID:
                // The server message is ignored for this code; a localized string is toasted
                // instead.
                handleTokenInvalid(Utils.getApp().getString(R.string.if_login_token_invalid));
                break;
            case ErrorCode.UPDATE:
                handleCheckUpdate(exception.getMsg());
                break;
            case ErrorCode.NEED_POLLING:
                handlePolling(exception.getMsg());
                break;
            case ErrorCode.THEME_CHARGE:
                handleThemeCharge(exception.getMsg(), mView);
                break;
            case ErrorCode.DATA_NULL:
                handleDataNull(exception.getMsg());
                break;
            default:
                ToastUtils.showShort(exception.getMsg());
                break;
        }
    }


    private void handleManualLogin(String message) {
    }

    private void handleCheckUpdate(String message) {
        // Starts Bugly's upgrade check; the server message is not used.
        Beta.checkUpgrade(true, false);
    }

    private void handlePolling(String message) {

    }

    private void handleThemeCharge(String message, IView view) {
    }

    private void handleDataNull(String message) {

    }

    private void handleTokenInvalid(String message) {
        ToastUtils.showShort(message);
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the one-second delay lets the toast show before the logout runs.
        new Handler().postDelayed(() -> {
            RouterService.service(IAppRouter.class).loginOut();
        },1000);
    }
}
