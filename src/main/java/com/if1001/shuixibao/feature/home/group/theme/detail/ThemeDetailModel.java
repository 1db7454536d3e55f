/*
 * Wraps each theme-detail request to GroupApi in an RxJava Observable for the presenter to
 * subscribe to. Methods come in two shapes. Those that return the raw BaseEntity set the io
 * scheduler and deliver on the Android main thread themselves. The others hand threading and
 * unwrapping to SchedulersCompat.toEntity(), which turns a BaseEntity<T> stream into a T stream.
 * The group-detail and upload-rule calls also swap request errors for an empty result before that
 * unwrapping, and no state is kept beyond the inherited mApi.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.entity.ThemePunchEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ThemeDetailModel extends BaseModel<GroupApi> {

    /**
     * Reports GroupApi, the same type BaseModel is parameterised with here.
     */
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * 获取主题详情
     */
    public Observable<BaseEntity<ResponseThemeDetail>> getThemeDetailData(Map<String, Object> map) {
        // Subscription and disposal both run on io, so the network call and its teardown stay off
        // the UI thread, while results arrive on the main thread for the view.
        return mApi.getThemeDetailData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分享APP
     */
    public Observable<Gift> shareApp(Map<String, Object> map) {
        // Unlike getThemeDetailData, the caller receives the Gift content itself rather than the
        // BaseEntity wrapper.
        return mApi.shareApp(map).compose(SchedulersCompat.toEntity());
    }

    /**
     * 收藏
     */
    public Observable<BaseEntity> addCollect(Map<String, Object> map) {
        return mApi.addCollect(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 获取打卡记录
     */
    public Observable<ThemePunchEntity> getThemePunchRecord(Map<String, Object> map) {
        return mApi.getThemeRecord(map).compose(SchedulersCompat.toEntity());
    }

    /**
     * 点赞
     */
    public Observable<BaseEntity> like(Map<String, Object> map) {
        return mApi.punchLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> joinGroup(Map<String, Object> map) {
        return mApi.joinGroup(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<ShopPayResultEntity> goToPayOrder(Map<String, Object> map) {
        return mApi.goToPayOrder(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Object> queryOrderStatus(Map<String, Object> map) {
        return mApi.queryOrderStatus(map).compose(SchedulersCompat.toEntity());
    }


    public Observable<PunchSuccessEntity> getPunchSuccess(Map<String, Object> map) {
        return mApi.getPunchSuccess(map).compose(SchedulersCompat.toEntity());

    }

    /**
     * Protected rather than public; the presenter reaches it because it sits in the same package.
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> map) {
        return mApi.getFoguoCount(map).compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> getClockReward(Map<String, Object> map) {
        return mApi.postClockReward(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backs both ban and joinBlackList in the presenter.
     */
    public Observable<BaseEntity> ban(Map<String, Object> map) {
        return mApi.setBan(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delCircleTheme(Map<String, Object> map) {
        return mApi.delCircleTheme(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取圈子详情，请求失败时返回空的详情
     */
    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> map) {
        return mApi.getGroupDetail(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<GroupDetailBean> error = new BaseEntity<>();
                    error.setCode(1);
                    error.setInfo("Success");
                    error.setContent(new GroupDetailBean());
                    return Observable.just(error);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return mApi.getUploadRule(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<UploadConfEntity> error = new BaseEntity<>();
                    error.setCode(1);
                    error.setContent(new UploadConfEntity());
                    return Observable.just(error);
                })
                .compose(SchedulersCompat.toEntity());

    }

}
