/*
 * Wraps the group API calls behind the answer list: loading a page of answers, liking an answer
 * and adding a collection. Like and collect run their request on an IO thread and deliver results
 * on the main thread. A failed answer load becomes an empty page instead of an error.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.GroupAnswerEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class QuestionModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<GroupAnswerEntity>> getAnswers(Map<String, Object> params) {
        // Any error from the request is replaced by a response with code 1, info "Success" and an
        // empty page. That response goes through the same toEntity step as a real one, so
        // subscribers see an empty result instead of an error.
        return mApi.getTabAnswer(params).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<GroupAnswerEntity>> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            baseEntity.setContent(new BasePageListEntity<GroupAnswerEntity>());
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> params) {
        // Disposing the request also runs on an IO thread. Errors are not handled here and reach
        // the subscriber.
        return mApi.questionAnswerLike(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加收藏
     *
     * @param params
     * @return
     */
    public Observable<BaseEntity> addCollect(Map<String,Object> params){
        return mApi.addCollect(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
