/*
 * Wraps the group API calls used by the comment screen as RxJava observables. Reads of comments,
 * group details and upload settings replace any request error with a fallback response. They then
 * pass through SchedulersCompat.toEntity, which, as the return types show, yields the response's
 * content type. The action calls return the whole BaseEntity, subscribed on the io scheduler and
 * observed on the Android main thread, so presenters can touch views in their handlers. comment,
 * replyComment and shareApp use toEntity with no fallback, so their errors reach the subscriber.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class CommentModel extends BaseModel<GroupApi> {


    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<CommonCommentEntity>> getComment(Map<String, Object> map) {
        // A failed request becomes a response with code 1 and an empty page list, so the
        // subscriber receives an empty page instead of an error.
        return mApi.getComment(map).onErrorResumeNext(t -> {
            BaseEntity baseEntity = new BaseEntity();
            baseEntity.setCode(1);
            BasePageListEntity data = new BasePageListEntity();
            data.setData(new ArrayList());
            baseEntity.setContent(data);
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> map) {
        // Calls the API's questionLike endpoint; questionAnswerLike below differs only in the
        // endpoint. unsubscribeOn moves disposal of the request onto the io scheduler as well.
        return mApi.questionLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> questionAnswerLike(Map<String, Object> map) {
        return mApi.questionAnswerLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> addCollect(Map<String,Object> map){
        return mApi.addCollect(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delete(Map<String, Object> map){
        return mApi.delComment(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> comment(Map<String,Object> map){
        // No error fallback here, so a failed write reaches the subscriber's error handler.
        return mApi.writeComment(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyComment(Map<String,Object> map){
        return mApi.replyComment(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> ban(Map<String, Object> map) {
        return mApi.setBan(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> map) {
        // On error the subscriber gets an empty GroupDetailBean, with code 1 and info "Success"
        // set on the wrapper.
        return mApi.getGroupDetail(map).onErrorResumeNext((t) -> {
            BaseEntity baseEntity = new BaseEntity();
            GroupDetailBean groupDetailBean = new GroupDetailBean();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            baseEntity.setContent(groupDetailBean);
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setTop(Map<String, Object> map) {
        return mApi.setTopping(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> joinGroup(Map<String, Object> map) {
        return mApi.joinGroup(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map){
        // On error the subscriber gets a freshly constructed UploadConfEntity instead of a
        // failure.
        return mApi.getUploadRule(map).onErrorResumeNext(t -> {
            BaseEntity<UploadConfEntity> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            UploadConfEntity uploadConfEntity = new UploadConfEntity();
            baseEntity.setContent(uploadConfEntity);
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> shareApp(Map<String, Object> param) {
        return mApi.shareApp(param).compose(SchedulersCompat.toEntity());
    }
}
