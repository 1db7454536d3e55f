/*
 * Base presenter that holds a model built in the constructor from getModel and a view bound
 * through lifecycle events: ON_CREATE attaches the owner, which must implement IView, and
 * ON_DESTROY detaches it. Disposables added with addSubscription live in a lazily created
 * CompositeDisposable that detachView clears, while RxBus subscriptions are registered with RxBus
 * under this presenter and released there on destroy.
 */
package com.if1001.sdk.base.ui.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.if1001.sdk.base.RxBus;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * @param <V> mView
 * @param <M> imodel
 */
public abstract class BasePresenter<V extends IView, M extends BaseModel> implements IPresenter<V> {

    protected M mModel;
    protected V mView;
    private CompositeDisposable compositeDisposable;

    public BasePresenter() {
        // getModel runs from the constructor, before subclass field initializers, so it must not
        // depend on them.
        mModel = getModel();
    }

    protected abstract M getModel();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    protected void addSubscription(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected void clearSubscription() {
        if (compositeDisposable != null) {
            // clear disposes every tracked disposable but keeps the container usable for later
            // additions.
            compositeDisposable.clear();
        }
    }

    protected void clearSubscription(Disposable disposable) {
        if (compositeDisposable != null) {
            // remove also disposes the given disposable if it was tracked.
            compositeDisposable.remove(disposable);
        }
    }

    @Override
    public void detachView() {
        clearSubscription();
        this.mView = null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy(LifecycleOwner owner) {
        detachView();
        RxBus.INSTANCE.unSubscribe(this);
        // Removes itself from the owner so no further lifecycle events reach this presenter.
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner) {
        if (owner instanceof IView) {
            this.attachView((V) owner);
        } else {
            throw new RuntimeException("fragment or activity must be child of IView");
        }
    }

    protected void postEvent(Object event) {
        RxBus.INSTANCE.post(event);
    }

    /**
     * subscribe rxbus event
     *
     * @param clz
     * @param observer
     * @param <M>
     */
    protected <M> void addRxbusObserver(Class<M> clz, Consumer<M> observer) {
        // Errors on this subscription are only logged.
        Disposable disposable = RxBus.INSTANCE.doSubscribe(clz, observer, Throwable -> Logger.e(Throwable.getMessage()));
        RxBus.INSTANCE.addSubscription(this, disposable);
    }

    /**
     * subscribe rxbus event
     */
    protected <M> void addRxbusObserver(Class<M> clz, Consumer<M> observer, Consumer<Throwable> error) {
        Disposable disposable = RxBus.INSTANCE.doSubscribe(clz, observer, error);
        RxBus.INSTANCE.addSubscription(this, disposable);
    }
}
