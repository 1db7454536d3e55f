/*
 * Checks server envelopes in an RxJava chain. handleResult first turns upstream errors into
 * CustomException results, then checks each BaseListEntity: code 200 or 1 emits its contents, and
 * any other code becomes an ApiException carrying the code as a string with the server message.
 */
package com.if1001.sdk.function.net;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 对服务器返回数据进行统一判断处理：判断状态码为服务器约定的业务成功的状态码就返回Observable.just(result)发射数据；
 * 如果非业务成功状态码，就调用Observable的error方法将ApiException传递到onError
 * 页中。
 */
public class ResponseTransformer {

    /**
     * Because onErrorResumeNext comes before flatMap, an ApiException raised by ResponseFunction
     * reaches the subscriber as is and is not passed through CustomException.
     */
    public static ObservableTransformer<BaseListEntity, BaseListEntity> handleResult() {   //compose判断结果
        return upstream -> upstream
                .onErrorResumeNext(new ErrorResumeFunction2())
                .flatMap(new ResponseFunction());
    }

    /**
     * 服务器返回数据,进行统一的处理
     */
    private static class ResponseFunction<T> implements Function<BaseListEntity<T>, ObservableSource<T>> {
        @Override
        public ObservableSource apply( BaseListEntity entity) throws Exception {
            int code = entity.getCode();

            String message = entity.getInfoMessage();
            // Example: code 404 yields ApiException("404", message), whose detail text is the
            // sys_error string from the table.
            if (code == 200 || code == 1) {
                return Observable.just(entity.getContents());

            } else {
                return Observable.error(new ApiException("" + code, message));
            }
        }
    }

    /**
     * 拦截上面转换抛出的异常事件
     */
    private static class ErrorResumeFunction2<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {
        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            // The error body is read and parsed before conversion; if parsing throws, that
            // exception leaves apply instead of the CustomException result.
            if (throwable instanceof HttpException) {
                String error = ((HttpException) throwable).response().errorBody().string();
                GsonUtils.fromJson(error, BaseListEntity.class).getInfoMessage();
            }
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    /**
     * 拦截上面转换抛出的异常事件
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends BaseListEntity<T>>> {
        /**
         * Maps any upstream error through CustomException.handleException without reading a
         * response body.
         */
        @Override
        public ObservableSource<? extends BaseListEntity<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }
}
