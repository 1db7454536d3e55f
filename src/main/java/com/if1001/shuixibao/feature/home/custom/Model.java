/*
 * Loads the home sections and the login-day count from GroupApi. getHomeData runs five list
 * requests in parallel and combines them with Observable.zip into a single HomeResponse. Each
 * request's error is replaced by a code-1 entity wrapping an empty ArrayList, so one failed
 * section becomes an empty section instead of failing the whole zip. The combined result is
 * subscribed on the io scheduler and delivered on the Android main thread, which lets the
 * Presenter update the view directly.
 */
package com.if1001.shuixibao.feature.home.custom;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.feature.home.custom.bean.BaseHomeEntity;
import com.if1001.shuixibao.feature.home.custom.bean.HomeResponse;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.GroupItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.ThemeItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class Model extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }


    /**
     * The parameter order must match the zip sources: param1 user groups, param2 hot groups,
     * param3 hot themes, param4 style list, param5 forum. Presenter fills these with types 6, 1,
     * 2, 3 and 5.
     */
    protected Observable<HomeResponse> getHomeData(Map<String, Object> param1, Map<String, Object> param2, Map<String, Object> param3, Map<String, Object> param4,Map<String, Object> param5) {
        return Observable.zip(
                mApi.getUserGroupList(param1).onErrorResumeNext(throwable -> {
                    BaseEntity<BaseHomeEntity<GroupItemBean>> item = new BaseEntity<>();
                    item.setCode(1);
                    item.setContent(new BaseHomeEntity<>(new ArrayList<>()));
                    return Observable.just(item);
                }), mApi.getHotGroupList(param2).onErrorResumeNext(throwable -> {
                    BaseEntity<BaseHomeEntity<GroupItemBean>> item = new BaseEntity<>();
                    item.setCode(1);
                    item.setContent(new BaseHomeEntity<>(new ArrayList<>()));
                    return Observable.just(item);
                }), mApi.getHotThemeList(param3).onErrorResumeNext(throwable -> {
                    BaseEntity<BaseHomeEntity<ThemeItemBean>> item = new BaseEntity<>();
                    item.setCode(1);
                    item.setContent(new BaseHomeEntity<>(new ArrayList<>()));
                    return Observable.just(item);
                }), mApi.getStyleList(param4).onErrorResumeNext(throwable -> {
                    BaseEntity<BaseHomeEntity<StyleItemBean>> item = new BaseEntity<>();
                    item.setCode(1);
                    item.setContent(new BaseHomeEntity<>(new ArrayList<>()));
                    return Observable.just(item);
                }),mApi.getForumList(param5).onErrorResumeNext(throwable -> {
                    BaseEntity<BaseHomeEntity<ForumItemBean>> item = new BaseEntity<>();
                    item.setCode(1);
                    item.setContent(new BaseHomeEntity<>(new ArrayList<>()));
                    return Observable.just(item);
                })
                ,(groupApiBaseEntity, groupApiBaseEntity2, groupApiBaseEntity3, groupApiBaseEntity4, ForumApiBaseEntity) -> {
                    HomeResponse homeResponse = new HomeResponse();
                    homeResponse.setUserGroup(groupApiBaseEntity.getContent().getData());
                    homeResponse.setHotGroup(groupApiBaseEntity2.getContent().getData());
                    homeResponse.setHotTheme(groupApiBaseEntity3.getContent().getData());
                    homeResponse.setStyle(groupApiBaseEntity4.getContent().getData());
                    homeResponse.setForum(ForumApiBaseEntity.getContent().getData());
                    return homeResponse;
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Presenter reads the "days" key from the map this returns.
     */
    public Observable<Map<String, Integer>> getUserLoginDay(Map<String, Object> param) {
        return mApi.getUserLoginDay(param)
                .compose(SchedulersCompat.toEntity());

    }
}
