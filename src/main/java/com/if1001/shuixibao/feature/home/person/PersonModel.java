/*
 * Wraps the HomeApi calls the person screen needs. getPersonInfo combines the profile request and
 * the category request into one PersonAndCate, and it replaces a failure of either request with an
 * empty successful result. The other methods forward one call each, subscribing on the io
 * scheduler and observing on the Android main thread, so subscribers can touch views.
 * getPersonInfo adds no schedulers, so its caller must supply them.
 */
package com.if1001.shuixibao.feature.home.person;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.CategoryTagsEntity;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.entity.RequestEditTag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class PersonModel extends BaseModel<HomeApi> {

    @Override
    public Class getApiClass() {
        return HomeApi.class;
    }

    /**
     * zip emits one PersonAndCate only after both requests have emitted. Because each request's
     * errors are swallowed, a network failure still yields a result rather than an error.
     */
    public Observable<PersonAndCate> getPersonInfo(Map<String, Object> params) {
        // on failure each request falls back to an empty successful result so the zip still emits
        return Observable.zip(mApi.getPersonData(params).onErrorResumeNext(throwable -> {
            // Fallback: an empty PersonDetail with code 1, so the screen gets a blank profile
            // instead of an error.
            BaseEntity<PersonDetail> baseEntity = new BaseEntity<>();
            PersonDetail detail = new PersonDetail();
            baseEntity.setCode(1);
            baseEntity.setInfo("success");
            baseEntity.setContent(detail);
            return Observable.just(baseEntity);
        }), mApi.getCategoryList().onErrorResumeNext(throwable -> {
            BaseListEntity<CategoryTagsEntity> entity = new BaseListEntity<>();
            CategoryTagsEntity categoryTagsEntity=new CategoryTagsEntity();
            entity.setCode(1);
            entity.setInfo("success");
            // Fallback: an empty category list, so a failed category call leaves the profile data
            // usable.
            entity.setContent(new ArrayList());
            return  Observable.just(entity);
        }), (detail, baseListEntity) -> {
            // Only the content of each response goes into the combined object, and both codes and
            // info strings are dropped.
            PersonAndCate cate = new PersonAndCate();
            cate.setInfo(detail.getContent());
            cate.setCates(baseListEntity.getContent());
            return cate;
        });
    }

    /**
     * Sends the tags as a RequestEditTag body rather than a parameter map.
     */
    public Observable<BaseEntity> editTag(RequestEditTag tags) {
        return mApi.editTags(tags)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> markLike(Map<String, Object> params) {
        return mApi.markLike(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public  Observable<BaseEntity> blacklisted(Map<String, Object> map) {
        return mApi.blacklisted(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> deleteFriend(Map<String, Object> map) {
        return mApi.deleteFriend(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setViewStatus(Map<String, Object> map) {
        return mApi.setViewStatus(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the medal data as a raw JSON string, which the presenter parses. The order of
     * subscribeOn and unsubscribeOn here has no effect on which thread each one uses.
     */
    protected Observable<String> getMedalJson() {
        return mApi.getMedalJson()
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
