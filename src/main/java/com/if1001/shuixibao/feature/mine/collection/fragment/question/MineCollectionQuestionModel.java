/*
 * Data source for the presenter. It forwards the presenter's parameter map, already signed, to
 * MineApi.getCollectList and applies SchedulersCompat.toEntity to the resulting stream.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.question;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MineCollectionQuestionModel extends BaseModel<MineApi> {
    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    /**
     * Package-private; only code in this package, such as the presenter, can call it.
     */
    Observable<BasePageListEntity<MineCollectionEntity>> getCollectList(Map<String, Object> map) {
        return mApi.getCollectList(map)
                .compose(SchedulersCompat.toEntity());
    }
}
