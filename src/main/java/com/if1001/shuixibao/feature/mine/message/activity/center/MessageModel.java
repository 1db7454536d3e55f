/*
 * Fetches the message statistics through MineApi and hands the presenter a stream of
 * MineMessageStatusEntity. When the request fails, the model emits a successful-looking empty
 * result instead of an error.
 */
package com.if1001.shuixibao.feature.mine.message.activity.center;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageStatusEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MessageModel extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    /**
     * 获取所有消息类型总计总数，请求失败时返回空的统计
     */
    Observable<MineMessageStatusEntity> getMessageStatistics(Map<String, Object> param){
        // onErrorResumeNext swaps any upstream error for a BaseEntity with code 1 and an empty
        // MineMessageStatusEntity as its content. The screen then shows zero counts instead of
        // receiving an error. compose turns the entity stream into the content type this method
        // returns.
        return mApi.getMessageStatistics(param).onErrorResumeNext(throwable -> {
            BaseEntity entity = new BaseEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            MineMessageStatusEntity empty = new MineMessageStatusEntity();
            entity.setContent(empty);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }
}
