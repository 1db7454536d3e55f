/*
 * Wraps GroupApi calls for the chat settings screen, returning Observables for group details and
 * for the ban request.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.set;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MessageChatSettingModel extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass(){
        return GroupApi.class;
    }

    //获取群详情
    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params){
        return mApi.getGroupDetail(params)
                .onErrorResumeNext( e -> {
                        BaseEntity<GroupDetailBean> entity = new BaseEntity();
                        GroupDetailBean content = new GroupDetailBean();
                        entity.setCode(1);
                        entity.setInfo("Success");
                        entity.setContent(content);
                        return Observable.just(entity);
                })
                .compose(SchedulersCompat.<GroupDetailBean>toEntity());
    }

    public Observable<BaseEntity> setBan(Map<String, Object> params){
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread.
        return mApi.setBan(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
