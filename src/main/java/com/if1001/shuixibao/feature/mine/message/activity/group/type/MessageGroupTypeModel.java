/*
 * Requests circle message statistics from MineApi and turns the response into a stream of
 * MineMessageGroupStatusEntity.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group.type;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageGroupStatusEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MessageGroupTypeModel extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

   Observable<MineMessageGroupStatusEntity> getMessageStatistics(Map<String,Object> map){
        // The map must already hold the token and sign, because this method adds nothing to it.
        return mApi.getCircleMessagesStatistics(map)
                // on failure fall back to an empty statistics entity
                .onErrorResumeNext(e -> {
                    BaseEntity entity = new BaseEntity<>();
                    // The substitute is built before compose(SchedulersCompat.toEntity()), so it
                    // passes through the same unwrapping step as a reply from the server.
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(new MineMessageGroupStatusEntity());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
