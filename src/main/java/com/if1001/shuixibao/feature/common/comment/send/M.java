/*
 * Turns the presenter's two requests into GroupApi calls: one posts a forum comment, the other
 * fetches the upload rule. Each returns an observable that SchedulersCompat.toEntity turns into
 * the entity type the presenter hands to its view.
 */
package com.if1001.shuixibao.feature.common.comment.send;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * The params map arrives complete and signed from P, so this method adds nothing to it.
     */
    public Observable<Gift> comment(Map<String, Object> params) {
        return mApi.postForumComment(params)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> initUpload(Map<String, Object> params) {
        return mApi.getUploadRule(params)
                .compose(SchedulersCompat.toEntity());
    }
}
