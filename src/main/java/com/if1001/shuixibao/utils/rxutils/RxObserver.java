/*
 * Base RxJava observer for presenter requests. It shows a loading dialog on subscribe and passes
 * each item to onSuccess. On error it hides the dialog, shows a toast chosen by the exception
 * type, then calls onError(String). Either terminal event hides the dialog, and dialog calls are
 * skipped when the view is null.
 */
package com.if1001.shuixibao.utils.rxutils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.shuixibao.R;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<T> {

    public BasePresenter mPresenter;

    public IView mView;

    private boolean showLoading = false;

    private String loadingTipText = "";

    public RxObserver(BasePresenter presenter, IView view) {
        this(presenter, view, false);
    }

    /**
     * Giving a tip text always turns loading on. The text itself is shown only when it is
     * non-empty and a presenter is present.
     */
    public RxObserver(BasePresenter presenter, IView view, String loadingTipText) {
        mPresenter = presenter;
        mView = view;
        showLoading = true;
        this.loadingTipText = loadingTipText;
    }

    public RxObserver(BasePresenter presenter, IView view, boolean showLoading) {
        mPresenter = presenter;
        mView = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe (Disposable d) {
        // With a null presenter or an empty tip, the else branch still shows the default loading
        // dialog when loading is on.
        if (mView != null && mPresenter != null && showLoading && !TextUtils.isEmpty(loadingTipText)) {
            mView.showDialogLoading(loadingTipText);
        } else if (mView != null && showLoading) {
            mView.showDialogLoading();
        }
    }

    @Override
    public void onNext (T t) {
        onSuccess(t);
    }

    @Override
    public void onError (Throwable e) {
        e.printStackTrace();
        if (mView != null) {
            mView.hideDialogLoading();
            mView.showLoadDataComplete();
        }

        if (e instanceof HttpException || e instanceof ConnectException) {
            ToastUtils.showShort(R.string.sys_error);
        } else if (e instanceof ApiException) {
            // ApiException messages act as codes: empty shows the generic error, "-1" shows token
            // expired, "-2" starts a forced upgrade check with no toast, and any other message is
            // shown as is.
            if (TextUtils.isEmpty(e.getMessage())) {
                ToastUtils.showShort(R.string.sys_error);
            } else if ("-1".equals(e.getMessage())) {
                ToastUtils.showShort(R.string.token_expired);
            } else if ("-2".equals(e.getMessage())) {//强制升级
                Beta.checkUpgrade(true,false);
            }else {
                ToastUtils.showShort(e.getMessage());
            }
        } else if (e instanceof UnknownHostException) {
            // Exception types not matched above get no toast, but still reach onError(String).
            ToastUtils.showShort("请开启您的网络连接");
        }
        // Runs for every error after the toast, and the message may be null.
        onError(e.getMessage());
    }

    @Override
    public void onComplete () {
        if (mView != null) {
            mView.hideDialogLoading();
        }
    }

    public abstract void onSuccess (T result);

    public abstract void onError (String msg);
}
