/*
 * Enum-singleton event bus. post pushes any object into one serialized PublishSubject.
 * getObservable narrows that stream to a type and buffers under backpressure. doSubscribe
 * subscribes on the io scheduler and delivers on the main thread. Disposables are grouped per
 * owner object in a map, and unSubscribe disposes that owner's group and removes it. Because a
 * PublishSubject keeps nothing, events posted before a subscription are not delivered to it.
 */
package com.if1001.sdk.base;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public enum RxBus {

    INSTANCE;

    /**
     * Serializing lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    public <T> void post(T o) {
        mSubject.onNext(o);
    }

    public <T> Flowable<T> getObservable(Class<T> type) {
        // ofType drops events that are not instances of the type; subclass instances pass through.
        return mSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(type);
    }

    public <T> Disposable doSubscribe(Class<T> type, Consumer<T> subscribe, Consumer<Throwable> error) {
        return getObservable(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscribe, error);
    }

    public boolean hasObservers() {
        return mSubject.hasObservers();
    }

    /**
     * 保存订阅后的disposable
     */
    public void addSubscription(Object o, Disposable disposable) {
        // The map is created lazily on the first subscription that is stored.
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<String, CompositeDisposable>();
        }
        // Keyed per instance, so each subscriber owns its own composite.
        String key = keyFor(o);
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(disposable);
        } else {
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            mSubscriptionMap.put(key, disposables);
        }
    }

    /**
     * 取消订阅
     */
    public void unSubscribe(Object o) {
        if (mSubscriptionMap == null) {
            return;
        }

        // Disposes only the subscriptions stored for this instance.
        String key = keyFor(o);
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        // The group is disposed only when present, but the key is removed either way.
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).dispose();
        }
        mSubscriptionMap.remove(key);
    }

    /**
     * Example: an instance of com.a.Foo whose identity hash is 255 gives the key "com.a.Foo@ff".
     */
    private static String keyFor(Object o) {
        return o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
    }
}
