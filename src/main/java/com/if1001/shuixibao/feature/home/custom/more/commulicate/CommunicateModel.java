/*
 * Fetches one page of hot forum posts from GroupApi with the request parameters the caller
 * supplies.
 */
package com.if1001.shuixibao.feature.home.custom.more.commulicate;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class CommunicateModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * An error from the API call is replaced by an envelope with code 1, info Success and a page
     * whose totals are zero and whose data list is empty. The stream then emits that empty page
     * instead of ending with the error. The result, failed or not, then goes through
     * SchedulersCompat.toEntity.
     */
    public Observable<BasePageListEntity<ForumItemBean>> getHotForums(Map<String, Object> params) {
        return mApi.getHotForum(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    BasePageListEntity pageListEntity = new BasePageListEntity();
                    pageListEntity.setTotal(0);
                    pageListEntity.setVideo_total(0);
                    ArrayList list = new ArrayList();
                    pageListEntity.setData(list);
                    baseEntity.setContent(pageListEntity);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

}
