package com.if1001.shuixibao.entity;

import com.if1001.sdk.base.entity.BaseEntity;

/**
 * Receives one BaseEntity on success. There is no method for failure.
 */
public interface Callback {
    public void success(BaseEntity entity);

    /** A callback with a typed result (e.g. whether a group's content may be entered). */
    abstract class ResultCallback<T> {
        public abstract void success(T t);
    }
}
