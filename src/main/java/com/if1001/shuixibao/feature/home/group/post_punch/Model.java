/*
 * Thin data layer over GroupApi for the punch screen: each method forwards its parameter map to
 * one API call and returns the resulting Observable. The punch and writeLog calls set their own
 * threads, subscribing and unsubscribing on the io scheduler and delivering on the Android main
 * thread, and they keep the BaseEntity wrapper. The other methods pass through the
 * SchedulersCompat.toEntity transformer, whose result type is the bare bean. Nothing is sent until
 * the presenter subscribes.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.entity.ThemeDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /** 打卡 */
    public Observable<BaseEntity<ResponseThemeDetail>> punch(Map<String, Object> param){
        // The BaseEntity envelope is returned as is, so the caller gets the whole response rather
        // than only its ResponseThemeDetail payload.
        return mApi.punch(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 获取圈子初始进入的主题 */
    public Observable<ThemeDetailBean> getDefaultTheme(Map<String, Object> param){
        return mApi.getDefaultTheme(param)
                .compose(SchedulersCompat.<ThemeDetailBean>toEntity());
    }

    public Observable<UploadConfEntity> initUpload(Map<String, Object> param){
        // Backs the presenter's getUploadConf, though the request goes to getUploadRule.
        return mApi.getUploadRule(param)
                .compose(SchedulersCompat.<UploadConfEntity>toEntity());
    }

    public Observable<BaseEntity> writeLog(String keyWord,String messageInfo){
        return mApi.writeLog(keyWord,messageInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShopPayResultEntity> goToPayOrder(Map<String, Object> param){
        return mApi.goToPayOrder(param)
                .compose(SchedulersCompat.<ShopPayResultEntity>toEntity());
    }

    public Observable<Object> queryOrderStatus(Map<String, Object> param) {
        // Typed as Object, so the payload's shape is left for the view's showOrderStatus to
        // interpret.
        return mApi.queryOrderStatus(param).compose(SchedulersCompat.<Object>toEntity());
    }

    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params) {
        return mApi.getGroupDetail(params)
                .compose(SchedulersCompat.<GroupDetailBean>toEntity());
    }
}
