/*
 * Fetches one page of hot theme items through GroupApi and returns the page unwrapped from its
 * response entity. Any upstream error is replaced by a successful-looking entity holding an empty
 * page, so subscribers receive an empty list instead of an error.
 */
package com.if1001.shuixibao.feature.home.custom.more.subject;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class SubjectModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<SubjectBean>> getHotTheme(Map<String, Object> map){
        return mApi.getHotTheme(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<SubjectBean>> entity = new BaseEntity();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    BasePageListEntity<SubjectBean> bean = new BasePageListEntity<>();
                    bean.setTotal(0);
                    bean.setVideo_total(0);
                    bean.setData(new ArrayList());
                    entity.setContent(bean);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
