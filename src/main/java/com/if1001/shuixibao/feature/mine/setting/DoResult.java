/*
 * A callback pair for an operation that ends either with a BaseEntity on success or a Throwable on
 * failure.
 */
package com.if1001.shuixibao.feature.mine.setting;

import com.if1001.sdk.base.entity.BaseEntity;

public interface DoResult {
     void success(BaseEntity baseEntity);
     void failed(Throwable t);
}
