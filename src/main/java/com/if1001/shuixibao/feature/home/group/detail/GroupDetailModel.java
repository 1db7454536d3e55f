/*
 * Wraps GroupApi calls for the group detail screen as RxJava Observables built from a parameter
 * map. Calls that return a typed result pass through SchedulersCompat.toEntity(). Calls that
 * return a raw BaseEntity instead subscribe on the io scheduler and deliver on the Android main
 * thread. getGroupDetail and getUploadConf replace an API error with a placeholder entity, so
 * callers get an empty result rather than an error from the API call itself.
 */
package com.if1001.shuixibao.feature.home.group.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.GroupSystemMsgBean;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GroupDetailModel extends BaseModel<GroupApi>
{
    @Override
    public Class getApiClass()
    {
        return GroupApi.class;
    }

    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> map) {
        // The fallback comes before compose so the placeholder goes through the same toEntity step
        // as a real response. It carries code 1 and an empty GroupDetailBean.
        return mApi.getGroupDetail(map).onErrorResumeNext(throwable -> {
                    BaseEntity entity = new BaseEntity();
                    GroupDetailBean bean = new GroupDetailBean();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(bean);
                    return Observable.just(entity);
                }
        ).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> joinGroup(Map<String, Object> map)
    {
        // unsubscribeOn moves disposal of the request onto the io scheduler as well, keeping it
        // off the main thread.
        return mApi.joinGroup(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PunchSuccessEntity> getPunchSuccess(Map<String, Object> map)
    {
        // There is no fallback here, so any API error reaches the subscriber.
        return mApi.getPunchSuccess(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> shareApp(Map<String, Object> map)
    {
        return mApi.shareApp(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map)
    {
        return mApi.getUploadRule(map).onErrorResumeNext(throwable -> {
                    BaseEntity entity = new BaseEntity();
                    // Unlike the group detail fallback, no info text is set; the placeholder has
                    // only code 1 and an empty UploadConfEntity.
                    entity.setCode(1);
                    UploadConfEntity item = new UploadConfEntity();
                    entity.setContent(item);
                    return Observable.just(entity);
                }
        ).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> askQuestion(Map<String, Object> map)
    {
        return mApi.askQuestion(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> quit(Map<String, Object> map)
    {
        return mApi.quit(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<BaseEntity> deleteGroup(Map<String, Object> map)
    {
        return mApi.deleteGroup(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Keeps the BaseEntity wrapper around a typed content, which the presenter unwraps itself.
     */
    public Observable<BaseEntity<GroupSystemMsgBean>> getGroupSystemMsg(Map<String, Object> map)
    {
        return mApi.getGroupSystemMsg(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



}
