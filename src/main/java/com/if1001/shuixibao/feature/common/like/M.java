/*
 * Supplies the like-list data: it sends the request map to Api and, through
 * SchedulersCompat.toEntity(), turns the BaseEntity reply into the page entity that P reads.
 */
package com.if1001.shuixibao.feature.common.like;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.entity.BasePageListEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel< Api > {
    @Override
    public Class< Api > getApiClass() {
        return Api.class;
    }

    protected Observable<BasePageListEntity<DoLikePersonBean>> getDoLikePersons(Map<String, Object> map) {
        return mApi.getDoLikePersons( map )
                .compose(SchedulersCompat.toEntity());
    }
}
