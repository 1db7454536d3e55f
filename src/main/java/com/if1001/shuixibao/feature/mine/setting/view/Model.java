/*
 * Wraps the Api with threading and error handling for the privacy screens. privacySet subscribes
 * and unsubscribes on the io scheduler and delivers on the main thread. getPrivacyMembers turns a
 * failed request into an empty result and then passes it through SchedulersCompat.toListEntity to
 * get a plain list.
 */
package com.if1001.shuixibao.feature.mine.setting.view;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }

    public Observable<BaseEntity> privacySet(Map<String , Object> map) {
        return mApi.privacySet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<PrivacyMemberBean>> getPrivacyMembers(Map<String , Object> map) {
        return mApi.getPrivacyMembers(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<PrivacyMemberBean> listEntity = new BaseListEntity<>();
                    listEntity.setCode(1);
                    listEntity.setContent(new ArrayList<>());
                    return Observable.just(listEntity);
                })
                .compose(SchedulersCompat.toListEntity());

    }
}
