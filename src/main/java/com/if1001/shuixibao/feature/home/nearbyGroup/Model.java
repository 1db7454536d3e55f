package com.if1001.shuixibao.feature.home.nearbyGroup;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.PopularGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

public class Model extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    protected Observable<BasePageListEntity<PopularGroup>> getNearbyGroup(Map<String, Object> params) {
        // Any request failure becomes a response with code 1 and an empty page, so the subscriber
        // gets an empty list instead of an error.
        return mApi.getGroupList(params)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<PopularGroup>>>>() {
                    @Override
                    public ObservableSource<? extends BaseEntity<BasePageListEntity<PopularGroup>>> apply(Throwable throwable) throws Exception {
                        BaseEntity<BasePageListEntity<PopularGroup>> at = new BaseEntity<>();
                        at.setInfo("Success");
                        at.setCode(1);
                        BasePageListEntity entity = new BasePageListEntity<>();
                        entity.setData(new ArrayList<>());
                        at.setContent(entity);
                        return Observable.just(at);
                    }
                })
                .compose(SchedulersCompat.<BasePageListEntity<PopularGroup>>toEntity());
    }
}
