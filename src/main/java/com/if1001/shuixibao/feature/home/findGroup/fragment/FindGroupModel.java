/*
 * Fetches one page of groups for the category screens from the group API. The caller supplies the
 * paging, category, token and sign parameters. SchedulersCompat.toEntity turns the response
 * wrapper into the BasePageListEntity<PopularGroup> that the return type shows.
 */
package com.if1001.shuixibao.feature.home.findGroup.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.PopularGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

public class FindGroupModel extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    /**
     * Request failures are passed on to the subscriber as errors, so the caller's error handling
     * runs instead of receiving an empty page.
     */
    protected Observable<BasePageListEntity<PopularGroup>> getRecommendGroup(Map<String,Object> params) {
        // The params map goes to the API exactly as the caller built it; this method adds nothing
        // to it.
        return mApi.getGroupList(params)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<PopularGroup>>>>() {
                    @Override
                    public ObservableSource<? extends BaseEntity<BasePageListEntity<PopularGroup>>> apply(Throwable throwable) throws Exception {
                        BaseEntity<BasePageListEntity<PopularGroup>> entity = new BaseEntity<BasePageListEntity<PopularGroup>>();
                        entity.setInfo("Success");
                        entity.setCode(1);
                        BasePageListEntity<PopularGroup> entity1 = new BasePageListEntity<PopularGroup>();
                        entity1.setData(new ArrayList<>());
                        entity.setContent(entity1);
                        return Observable.error(throwable);
                    }
                }).compose(SchedulersCompat.toEntity());
    }
}
