/*
 * Presenter contract: bind and release a view, and observe lifecycle events.
 */
package com.if1001.sdk.base.ui.mvp;

import androidx.lifecycle.LifecycleObserver;

public  interface IPresenter<V extends IView> extends LifecycleObserver{

    void attachView(V mView);

    void detachView();
}
