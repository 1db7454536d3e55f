/*
 * Wraps the two group admin calls used by the privacy screen, returning Observables that the
 * presenter subscribes to.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ResponsePrivacySet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PrivacyModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BaseEntity> adminSet(Map<String, Object> pros) {
        // The save request runs and is disposed on the io scheduler, and its result is delivered
        // on the main thread, so subscribers may touch views directly.
        return mApi.adminPutSet(pros)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponsePrivacySet> adminSetPrivacy(Map<String, Object> pros) {
        // The read request goes through SchedulersCompat.toEntity() rather than explicit
        // schedulers and yields a ResponsePrivacySet.
        return mApi.adminSetPrivacy(pros).compose(SchedulersCompat.toEntity());
    }
}
