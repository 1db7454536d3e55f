/*
 * Model layer for the edit-user screen: each method passes a parameter map, already holding token
 * and sign from P, to a MineApi call. It returns an Observable with threading applied, so the
 * presenter only has to subscribe.
 */
package com.if1001.shuixibao.feature.mine.edit.edituser;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<MineApi> {

    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    /**
     * Threading is written out here rather than using the shared transformer the other two methods
     * apply. Work and disposal run on the io scheduler, results arrive on the Android main thread,
     * and the BaseEntity response itself is returned.
     */
    public Observable<BaseEntity> editUserInfoNew(Map<String, Object> params) {
        return mApi.editPersonInfoData(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> params) {
        return mApi.getUploadRule(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<KnowMeEntity> getPersonInfoData(Map<String, Object> params) {
        return mApi.getPersonInfoData(params).compose(SchedulersCompat.toEntity());
    }
}
