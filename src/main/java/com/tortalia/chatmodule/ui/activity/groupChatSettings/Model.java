/*
 * Wraps the Api calls and fixes which thread each result arrives on. The two reads go through
 * SchedulersCompat transformers that unwrap the response envelope into a member list or a detail
 * bean. The two DELETE calls keep the raw BaseEntity and set their schedulers directly: the
 * request runs on the io scheduler and subscribers are called on the Android main thread. That
 * lets the view model show toasts and finish the screen from its callbacks.
 */
package com.tortalia.chatmodule.ui.activity.groupChatSettings;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.groupChatSettings.bean.SubGroupMember;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class Model extends BaseModel<Api> {
    /**
     * Names the Retrofit interface type that backs mApi for this model.
     */
    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<List<SubGroupMember>> getMemberList(Map<String, Object> queryMap) {
        return mApi.getSubMemberList(queryMap).compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> fireSubGroup(Map<String, Object> queryMap) {
        return mApi.fireSubGroup(queryMap)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SubGroupDetailBean> getSubGroupDetail(Map<String, Object> queryMap) {
        return mApi.getSubGroupDetail(queryMap)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Unlike fireSubGroup, this also moves disposal of the request onto the io scheduler.
     */
    public Observable<BaseEntity> logoutSubGroup(Map<String, Object> queryMap) {
        return mApi.logoutSubGroup(queryMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
