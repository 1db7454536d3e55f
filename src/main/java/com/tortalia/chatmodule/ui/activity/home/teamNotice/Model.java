/*
 * Wraps the setGroupDetail call from the teamMore Api so network work runs on the IO scheduler and
 * results arrive on the main thread, letting presenters update views directly from their
 * callbacks.
 */
package com.tortalia.chatmodule.ui.activity.home.teamNotice;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

// 使用 teamMore 包中的 Api 接口
public class Model extends BaseModel<com.tortalia.chatmodule.ui.activity.home.teamMore.Api> {

    @Override
    public Class getApiClass() {
        return com.tortalia.chatmodule.ui.activity.home.teamMore.Api.class;
    }

    public Observable<BaseEntity> updateTeamInfo(Map<String, Object> params) {
        return mApi.updateTeamInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
