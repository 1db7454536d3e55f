/*
 * Sorts a throwable by type. Network failures show one connection-error toast, ApiException goes
 * to ErrorFactory, IllegalStateException gets its own toast, and anything else toasts its own
 * message.
 */
package com.if1001.sdk.function.net.error;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.R;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.function.net.ApiException;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 描述：错误处理实现类
 */
public class ErrorStrategyImpl implements ErrorStrategy {
    @Override
    public void handleError(Throwable e,IView view) {

        // Checks run in order, so a throwable matching several branches takes the first;
        // HttpException, ConnectException and UnknownHostException all share the same toast.
        if (e instanceof HttpException) {
            ToastUtils.showShort(R.string.if_net_connect_error);
        } else if (e instanceof ConnectException) {
            ToastUtils.showShort(R.string.if_net_connect_error);
        } else if (e instanceof ApiException) {
            ErrorFactory.getInstance((ApiException) e,view).handleError();
        } else if (e instanceof UnknownHostException) {
            ToastUtils.showShort(R.string.if_net_connect_error);
        } else if (e instanceof IllegalStateException) {
            ToastUtils.showShort(R.string.if_net_illegal);
        } else {
            ToastUtils.showShort(e.getMessage());
        }
    }
}
