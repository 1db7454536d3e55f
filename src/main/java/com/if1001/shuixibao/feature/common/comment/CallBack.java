/*
 * Receives a request's BaseEntity result directly, bypassing the view interface.
 */
package com.if1001.shuixibao.feature.common.comment;

import com.if1001.sdk.base.entity.BaseEntity;

public interface CallBack {
    void call(BaseEntity result) ;
}
