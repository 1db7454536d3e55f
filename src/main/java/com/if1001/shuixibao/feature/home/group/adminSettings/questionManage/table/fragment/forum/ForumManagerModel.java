package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.forum;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Data source for the forum admin screen: each method sends its parameter map to the matching
 * GroupApi request. Announcement and post-list requests are composed through
 * SchedulersCompat.toEntity into entity types, while the review request keeps the whole BaseEntity
 * response, running on an io thread and delivering on the Android main thread.
 */
public class ForumManagerModel extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }
    protected Observable<ForumAnnouncement> getAnnouncement(Map<String,Object> params){
        return mApi.getAnnouncementDetail(params).compose(SchedulersCompat.toEntity());
    }
    protected Observable<BasePageListEntity<ForumBean>> getCircleForum(Map<String, Object> params) {
        return mApi.getCircleForum(params).compose(SchedulersCompat.toEntity());
    }
    /**
     * The raw BaseEntity is kept so callers can read both getMessage() and getInfo() from the
     * response.
     */
    protected Observable<BaseEntity> checkThread(Map<String, Object> params) {
        return mApi.checkThread(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
