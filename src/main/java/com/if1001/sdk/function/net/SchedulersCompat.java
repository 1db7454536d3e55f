/*
 * Provides shared RxJava transformers that subscribe on a background scheduler and deliver on the
 * Android main thread. It also provides three transformers that unwrap BaseEntity or
 * BaseListEntity envelopes. In those, getInfo() true emits the payload once and completes, and
 * false fails with an ApiException built from the code and message. The scheduler transformers are
 * stateless constants reused for every element type through unchecked casts.
 */
package com.if1001.sdk.function.net;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 线程调度器
 */
public class SchedulersCompat {
    @SuppressWarnings("unchecked")
    private static final ObservableTransformer COMPUTATION_TRANSFORMER = upstream -> upstream.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread());

    /**
     * subscribeOn decides where the upstream work starts and observeOn where items arrive, so
     * callers get results on the main thread.
     */
    private static final ObservableTransformer IO_TRANSFORMER = upstream -> upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    @SuppressWarnings("unchecked")
    private static final ObservableTransformer NEW_TRANSFORMER = upstream -> upstream.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());

    /**
     * The trampoline scheduler subscribes on the current thread; only the delivery moves to the
     * main thread.
     */
    @SuppressWarnings("unchecked")
    private static final ObservableTransformer TRAMPOLINE_TRANSFORMER = upstream -> upstream.subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread());

    /**
     * The same raw instance is returned for every T; the cast holds because the transformer only
     * changes threads and never the items.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applyComputationSchedulers() {
        return COMPUTATION_TRANSFORMER;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return IO_TRANSFORMER;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applyNewSchedulers() {
        return NEW_TRANSFORMER;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applyTrampolineSchedulers() {
        return TRAMPOLINE_TRANSFORMER;
    }

    /**
     * 转换成实体
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseEntity<T>, T> toEntity() {
        // getInfo true means success: the content is emitted once, then completion. A null content
        // ends in an error, not a null item. On failure the message is the mapped text for the code
        // or the server's text. Example: "500" gives sys_error, an unmapped 999 gives its info.
        return entityObservable -> entityObservable.flatMap((Function<BaseEntity<T>, ObservableSource<T>>) entity -> {
            if (entity.getInfo()) {

                return Observable.create(emitter -> {
                    emitter.onNext(entity.getContent());
                    emitter.onComplete();
                });
            } else {
                // The failure text comes from getMessage here, while the list variants use
                // getInfoMessage.
                return Observable.error(new ApiException(String.valueOf(entity.getCode()), entity.getMessage()));
            }
        }).subscribeOn(Schedulers.io())//回在子线程中请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());//主线程处理结果
    }

    /**
     * 转换成实体集合
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseListEntity<T>, List<T>> toListEntity() {
        // Same flow as toEntity, but the payload is the list from getContents, emitted once as a
        // single item.
        return entityObservable -> entityObservable.flatMap((Function<BaseListEntity<T>, ObservableSource<List<T>>>) entity -> {
            if (entity.getInfo()) {
                return Observable.create(emitter -> {
                    emitter.onNext(entity.getContents());
                    emitter.onComplete();
                });
            } else {
                // Example: code 401 gives the table text for "401", while an unmapped code keeps
                // the server's info message.
                return Observable.error(new ApiException(String.valueOf(entity.getCode()), entity.getInfoMessage()));
            }
        }).subscribeOn(Schedulers.io())//回在子线程中请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());//主线程处理结果
    }


    /**
     * 校验结果并返回原实体
     */
    @SuppressWarnings("unchecked")
    public static  ObservableTransformer<BaseListEntity, BaseListEntity> toMessage() {
        // Passes the whole envelope on success, for callers that need its message or code rather
        // than only its content.
        return entityObservable -> entityObservable.flatMap((Function<BaseListEntity, ObservableSource<BaseListEntity>>) entity -> {
            if (entity.getInfo()) {
                return Observable.create(emitter -> {
                    emitter.onNext(entity);
                    emitter.onComplete();
                });
            } else {
                return Observable.error(new ApiException(String.valueOf(entity.getCode()), entity.getInfoMessage()));
            }
        }).subscribeOn(Schedulers.io())//回在子线程中请求
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());//主线程处理结果
    }


}
