/*
 * Base MVP activity that creates its presenter and registers it as a lifecycle observer, so the
 * presenter attaches this activity as its view on create and releases it on destroy.
 */
package com.if1001.sdk.base.ui.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.if1001.sdk.base.ui.BaseUiActivity;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * If u want use this, P must extend BasePresenter
 * @param <P>
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseUiActivity {

    public P mPresenter;
    protected RxPermissions rxPermissions;


    protected abstract P initPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // !!! need this initPresenter
        mPresenter = initPresenter();
        // The presenter is created before this call, so it already exists while the base onCreate
        // and initView run.
        super.onCreate(savedInstanceState);
        AndroidBarUtils.setBarDarkMode(this,true);
        this.rxPermissions = new RxPermissions(this);
        if (mPresenter == null) {
            throw new RuntimeException("presenter must not be null");
        }
        getLifecycle().addObserver(mPresenter);
    }



}
