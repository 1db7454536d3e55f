/*
 * Wraps three group API calls used by the question screen: fetching upload settings, submitting a
 * new question and updating an existing one. Each method forwards the presenter's already-signed
 * parameter map unchanged. Submit and update run on the I/O scheduler and deliver results on the
 * Android main thread. The settings call instead applies the shared SchedulersCompat toEntity
 * transformer.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class QuestionSelfModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    //获取上传规则
    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        // Unlike the two calls below, threading for this call is left to the shared transformer
        // rather than set here.
        return mApi.getUploadRule(map)
                .compose(SchedulersCompat.<UploadConfEntity>toEntity());
    }

    //提交答案
    public Observable<BaseEntity> answer(Map<String, Object> map) {
        // Subscribes and unsubscribes on the I/O pool and delivers on the main thread, so the
        // presenter's consumers can touch views directly.
        return mApi.askQuestionSelf(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改答案
    public Observable<BaseEntity> update(Map<String, Object> map) {
        return mApi.updateQuestion(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
