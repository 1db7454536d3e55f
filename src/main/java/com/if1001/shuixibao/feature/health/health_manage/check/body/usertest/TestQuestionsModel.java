/*
 * Wraps two HealthApi calls as RxJava observables. The load call replaces any error with a locally
 * built entity before unwrapping it, while the post call only sets its threads and leaves errors
 * for the subscriber to handle.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.usertest;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.question.QuestionEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TestQuestionsModel extends BaseModel<HealthApi> {

    @Override
    public Class getApiClass() {
        return HealthApi.class;
    }

    /**
     * 体检问卷调查
     */
    public Observable<QuestionEntity> getCheckQuestion(Map<String, Object> params) {
        // Any request error is replaced by a BaseEntity with code 1 and an empty QuestionEntity,
        // which then passes through the same toEntity transform as a real reply.
        return mApi.getCheckQuestions(params).onErrorResumeNext(throwable -> {
            BaseEntity baseEntity = new BaseEntity();
            baseEntity.setCode(1);
            baseEntity.setContent(new QuestionEntity());
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> postCheckQuestion(Map<String, Object> params) {
        // The request and its unsubscription run on the IO scheduler, and results are delivered on
        // the Android main thread so the view can update directly.
        return mApi.postCheckQuestions(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
