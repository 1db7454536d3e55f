/*
 * Unwraps a BaseEntity response. Code 1 passes the content to onNext. Any other code throws an
 * ApiException that carries the code as text together with the message.
 */
package com.if1001.sdk.base;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.function.net.ApiException;

import io.reactivex.functions.Consumer;

public abstract class BaseConsumer<T> implements Consumer<BaseEntity<T>> {

    public final static int SUCCESS_CODE = 1;

    @Override
    public void accept(BaseEntity<T> tBaseEntity) throws Exception {
        // For example, code 0 with message "m" throws ApiException("0", "m"), and onNext is never
        // called.
        if (tBaseEntity.getCode() != SUCCESS_CODE) {
            throw new ApiException(String.valueOf(tBaseEntity.getCode()), tBaseEntity.getMessage());
        } else {
            onNext(tBaseEntity.getContent());
        }
    }

    public abstract void onNext(T content);

}
