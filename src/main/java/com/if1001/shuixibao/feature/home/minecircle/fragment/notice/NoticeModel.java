package com.if1001.shuixibao.feature.home.minecircle.fragment.notice;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.minecircle.bean.NoticeBean;

import io.reactivex.Observable;

import java.util.Map;

public class NoticeModel extends BaseModel<MyCirclesApi> {

    @Override
    public Class<MyCirclesApi> getApiClass() {
        return MyCirclesApi.class;
    }

    public Observable<BasePageListEntity<NoticeBean>> getNoticeList(Map<String, Object> options) {
        return mApi.getNoticeList(options)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<NoticeBean>> entity = new BaseEntity<>();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    entity.setContent(new BasePageListEntity<>());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
