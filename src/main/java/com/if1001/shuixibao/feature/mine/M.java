/*
 * Wraps HomeApi calls as RxJava observables for the mine screen. Four methods subscribe on the io
 * scheduler and deliver on the Android main thread. getUserInfo and getMineMessage instead compose
 * SchedulersCompat.toEntity. getPersonInfo applies no scheduling, so its caller must add it.
 */
package com.if1001.shuixibao.feature.mine;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.CategoryTagsEntity;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.entity.RequestEditTag;
import com.if1001.shuixibao.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class M extends BaseModel<HomeApi> {

    /**
     * Names the API interface matching the HomeApi type argument; mApi is used as that type
     * throughout.
     */
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    // Combines person data and category list; each falls back to an empty result on error
    public Observable<PersonAndCate> getPersonInfo(Map<String, Object> map) {
        return Observable.zip(

                mApi.getPersonData(map).onErrorResumeNext(throwable -> {
                    // On failure the person request yields a success-coded entity holding an empty
                    // PersonDetail, so the view gets a blank profile rather than an error.
                    BaseEntity<PersonDetail> baseEntity = new BaseEntity<>();
                    PersonDetail detail = new PersonDetail();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("success");
                    baseEntity.setContent(detail);
                    return Observable.just(baseEntity);
                })
                , mApi.getCategoryList().onErrorResumeNext(throwable -> {
                    // The category fallback carries an empty ArrayList, so getCates returns an
                    // empty list, not null, after a failure.
                    BaseListEntity<CategoryTagsEntity> baseEntity = new BaseListEntity<>();
                    CategoryTagsEntity tagsEntity = new CategoryTagsEntity();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("success");
                    baseEntity.setContent(new ArrayList<>());
                    return Observable.just(baseEntity);
                })
                , (personEntity, categoryList) -> {
                    PersonAndCate personAndCate = new PersonAndCate();
                    personAndCate.setInfo(personEntity.getContent());
                    personAndCate.setCates(categoryList.getContent());
                    return personAndCate;
                }
        );

    }

    public Observable<BaseEntity> editTag(RequestEditTag mRequestEditTag) {
        return mApi.editTags(mRequestEditTag)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<BaseEntity> markLike(Map<String,Object> map) {
        return mApi.markLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<UserInfo> getUserInfo(Map<String, Object> map) {
        return mApi.getUserInfo(map).compose(SchedulersCompat.toEntity());

    }

    public Observable<Map<String, Integer>> getMineMessage(Map<String, Object> map) {
        return mApi.getMineMessage(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> applyVip(Map<String,Object>map){
        return mApi.applyVIP(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the medal data as a raw JSON string; P parses it into MedalBean objects.
     */
    protected Observable<String> getMedalJson() {
        return mApi.getMedalJson()
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
