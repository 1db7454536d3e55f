/*
 * Model that turns GroupApi calls into observables for question management. getData and
 * getGroupDetail replace any error with a default entity carrying code 1, so subscribers receive
 * an empty list or a blank group instead of an error. Both are then passed through
 * SchedulersCompat.toEntity. setTopping and delQuestion return the raw BaseEntity, work on the io
 * scheduler, and deliver on the main thread.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<QuestionAnswerEntity>> getData(Map<String, Object> params) {
        return mApi.getGroupQuestionList(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<QuestionAnswerEntity>> data = new BaseEntity();
                    data.setCode(1);
                    BasePageListEntity<QuestionAnswerEntity> list = new BasePageListEntity<>();
                    list.setData(new ArrayList<>());
                    data.setContent(list);
                    return Observable.just(data);
                })
                .compose(SchedulersCompat.toEntity());
    }


    public Observable<BaseEntity> setTopping(Map<String, Object> map) {
        // Work and unsubscription run on io; results arrive on the main thread, so subscribers can
        // update views directly.
        return mApi.setTopping(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delQuestion(Map<String, Object> map) {
        return mApi.delQuestion(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params) {
        return mApi.getGroupDetail(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<GroupDetailBean> baseEntity = new BaseEntity<>();
                    GroupDetailBean groupDetailBean = new GroupDetailBean();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    baseEntity.setContent(groupDetailBean);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
