/*
 * Maps each presenter request to a MineApi call. It takes an already-signed parameter map and
 * returns the call's Observable without subscribing.
 */
package com.if1001.shuixibao.feature.mine.message.activity.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MessageGroupDetailModel extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    Observable<MessageDetailEntity> getMessageDetail(Map<String, Object> params) {
        // Only the detail call is composed with SchedulersCompat.toEntity(); the two transfer
        // calls are returned exactly as the API gives them.
        return mApi.getMessageInfo(params).compose(SchedulersCompat.<MessageDetailEntity>toEntity());
    }

    Observable<BaseEntity> transferMasterAuth(Map<String, Object> params) {
        return mApi.transferMasterAuth(params);
    }

    Observable<BaseEntity> transferThemeCategory(Map<String, Object> params) {
        return mApi.transferThemeCategory(params);
    }
}
