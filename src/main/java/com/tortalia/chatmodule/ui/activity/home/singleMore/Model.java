/*
 * Wraps the Api calls for the single-chat settings screen. The three action calls subscribe on the
 * io scheduler and deliver on the Android main thread, so DoResult callbacks can touch views.
 * Member details instead go through SchedulersCompat.toEntity(), which yields the bare
 * MemberDetailBean.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }

    public Observable<BaseEntity> setChatTop(Map<String, Object> map) {
        return mApi
                .setChatTop(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> removeFriend(Map<String, Object> map) {
        return mApi
                .removeFriend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> joinBlackList(Map<String, Object> map) {
        return mApi
                .joinBlackList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MemberDetailBean> getMemberDetail(Map<String, Object> map) {
        return mApi
                .getMemberDatail(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<MemberDetailBean> baseEntity = new BaseEntity<>();
                    baseEntity.setContent(new MemberDetailBean());
                    baseEntity.setCode(1);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
