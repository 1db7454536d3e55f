/*
 * Base MVP fragment that creates its presenter in onCreate, stops with an exception when it is
 * null, and registers it as a lifecycle observer that attaches this fragment as the view.
 */
package com.if1001.sdk.base.ui.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.if1001.sdk.base.ui.BaseFragment;

/**
 * If u want use this, P must extend BasePresenter
 * @param <P>
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    public P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // !!! need this initPresenter
        mPresenter = initPresenter();
        if (mPresenter == null) {
            throw new RuntimeException("presenter must not be null");
        }
        getLifecycle().addObserver(mPresenter);
    }

    protected abstract P initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reference is dropped only after super.onDestroy has run.
        mPresenter = null;
    }
}
