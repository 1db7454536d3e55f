/*
 * Wraps the group API calls for the edit screen into observables that the presenter subscribes to.
 * Group details fall back to an empty bean instead of failing. An edit sends the info update alone
 * or together with a cover change. Upload settings are read for a given request map.
 */
package com.if1001.shuixibao.feature.home.group.group_edit;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.Map;

public class GroupEditModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params) {
        // on failure an empty detail is delivered as a successful result
        return mApi.getGroupDetail(params).onErrorResumeNext(throwable -> {
            // The substitute wrapper carries code 1 and a freshly made GroupDetailBean, so the
            // view receives a bean with none of its fields filled from the server.
            BaseEntity<GroupDetailBean> baseEntity = new BaseEntity<>();
            GroupDetailBean data = new GroupDetailBean();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            baseEntity.setContent(data);
            return Observable.just(baseEntity);
        })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> editGroup(Map<String, Object> editCoverParams, Map<String, Object> paramsContent) {
        if (editCoverParams == null || editCoverParams.isEmpty()) {
            // With no cover parameters only the info update is sent, and its raw response goes
            // straight to the caller.
            return mApi.updateGroupInfo(paramsContent);
        }
        // zip waits for both responses. If the check on either one fails, it throws an
        // ApiException that reaches the subscriber's error path; otherwise it returns the info
        // update's response. If either request errors, the zipped stream errors as well.
        return Observable.zip(mApi.editGroupCover(editCoverParams), mApi.updateGroupInfo(paramsContent), new BiFunction<BaseEntity, BaseEntity, BaseEntity>() {
            @Override
            public BaseEntity apply(BaseEntity baseEntity, BaseEntity baseEntity2) throws Exception {
                if (!baseEntity.getInfo() || !baseEntity2.getInfo()){
                    throw new ApiException("404","网络请求失败...");
                }
                return baseEntity2;
            }
        });

    }

    public Observable<UploadConfEntity> getConf(Map<String, Object> params) {
        return mApi.getUploadRule(params).compose(SchedulersCompat.toEntity());
    }
}
