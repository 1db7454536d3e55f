/*
 * Wraps the Api calls for the presenter, using the service class returned by getApiClass. Detail
 * and upload settings pass through the shared toEntity transformer and yield the inner entity. The
 * remark update keeps the whole BaseEntity so its message can be shown.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.entity.UploadConfEntity;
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

    public Observable<MemberDetail> getMemberDetail(Map<String, Object> map) {
        return mApi.getMemberDetail(map).compose(SchedulersCompat.<MemberDetail>toEntity());
    }

    public Observable<BaseEntity> updateMemeberRemark(Map<String, Object> map) {
        // Runs the request on the IO scheduler and delivers the result on the Android main thread,
        // so the subscriber may touch views.
        return mApi.updateMemberRemark(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return mApi.getUploadConf(map).compose(SchedulersCompat.<UploadConfEntity>toEntity());
    }
}
