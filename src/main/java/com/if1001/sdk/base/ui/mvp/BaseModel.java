package com.if1001.sdk.base.ui.mvp;

import com.blankj.utilcode.util.SPUtils;
import com.if1001.sdk.function.net.RetrofitManager;

import retrofit2.Retrofit;

/**
 * you can easy get SPUtils and api interface
 * @param <I>
 */
public abstract class BaseModel<I> implements IModel<I> {

    protected I mApi;
    protected SPUtils mSpUtils;

    protected Retrofit defaultRetrofit() {
        return RetrofitManager.INSTANCE.getDefaultRetrofit();
    }

    /**
     * init mApi via getApiClass form IModel
     */
    public BaseModel() {
        // Called from the constructor, before subclass fields are set, so getApiClass must not
        // read instance fields. Null leaves mApi null.
        if (getApiClass() != null) {
            mApi = defaultRetrofit().create(getApiClass());
        }
        // All models share one named preferences store.
        mSpUtils = SPUtils.getInstance("com.if1001.sdk");
    }
}
