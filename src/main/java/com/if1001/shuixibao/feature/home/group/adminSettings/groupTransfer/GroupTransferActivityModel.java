/*
 * Wraps the group API for the transfer screen. One call transfers the circle and the other fetches
 * a page of members; each takes a parameter map already built and signed by the presenter and
 * returns an Observable.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupTransfer;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.MemberEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

@Deprecated
public class GroupTransferActivityModel extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<BaseEntity> transferCircle(Map<String, Object> params) {
        // Subscribes and unsubscribes on the io scheduler and delivers on the main thread, so the
        // presenter's callback can touch views directly.
        return mApi.transferMaster(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Threading and unwrapping of this call are left to SchedulersCompat.toEntity().
     */
    public Observable<BasePageListEntity<MemberEntity>> getMemberList(Map<String, Object> params) {
        // Any request error is passed on, so the subscriber gets the error instead of an empty page.
        return mApi.getGroupMember(params)
                .compose(SchedulersCompat.toEntity());
    }


}
