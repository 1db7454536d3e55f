// Stand-in for the RxLifecycle that ships with RxWebSocket (com.dhh.rxlifecycle2, not served): ends a stream (and so
// disposes its source) when the Context's lifecycle (a LifecycleOwner such as an AppCompatActivity) is destroyed.
package com.dhh.rxlifecycle2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLifecycle {
    private final LifecycleOwner owner;

    private RxLifecycle(LifecycleOwner owner) { this.owner = owner; }

    public static RxLifecycle with(Context context) {
        while (!(context instanceof LifecycleOwner) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return new RxLifecycle(context instanceof LifecycleOwner ? (LifecycleOwner) context : null);
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        if (owner == null) return upstream -> upstream;
        Observable<Object> destroyed = Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        return upstream -> upstream.takeUntil(destroyed);
    }
}
