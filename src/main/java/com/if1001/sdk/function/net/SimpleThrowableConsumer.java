/*
 * Error consumer for subscribe calls: it prints the stack trace, ends loading UI on the view if
 * there is one, and then passes the error and the possibly null view to ErrorStrategyImpl.
 */
package com.if1001.sdk.function.net;

import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.function.net.error.ErrorStrategy;
import com.if1001.sdk.function.net.error.ErrorStrategyImpl;

import io.reactivex.functions.Consumer;

/**
 * 错误信息捕获
 */
public class SimpleThrowableConsumer implements Consumer<Throwable> {

    private IView mView;
    private ErrorStrategy strategy;

    public SimpleThrowableConsumer(IView view) {
        this.mView = view;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        if (mView != null) {
            mView.hideDialogLoading();
            mView.showLoadDataComplete();

        }
        // A new strategy is created for each error, so no state carries over from one error to the
        // next.
        strategy = new ErrorStrategyImpl();
        strategy.handleError(throwable, mView);
    }
}
