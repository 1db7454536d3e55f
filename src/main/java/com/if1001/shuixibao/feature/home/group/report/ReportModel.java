/*
 * Wraps the group API's two report-screen calls as RxJava observables: one fetching the image
 * upload rules, passed through SchedulersCompat.toEntity, and one sending the report. The
 * presenter builds the parameter maps and subscribes.
 */
package com.if1001.shuixibao.feature.home.group.report;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReportModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<UploadConfEntity> initUpload(Map<String, Object> param) {
        return mApi.getUploadRule(param).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> report(Map<String, Object> param) {
        // Runs the request and its disposal on the io scheduler and delivers results on the
        // Android main thread, so the presenter's consumers can touch views.
        return mApi.report(param).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
