/*
 * Fetches the Foguo rule figures from MineApi and passes the stream through
 * SchedulersCompat.toEntity to yield a FoguoDetail, with no error fallback, unlike the detail
 * model.
 */
package com.if1001.shuixibao.feature.mine.fuguo.rule;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;

import java.util.Map;

public class FuGuoRuleModel extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    protected Observable<FoguoDetail> getData(Map<String,Object> map) {
        return mApi.getFoguoCount(map)
                .compose(SchedulersCompat.toEntity());
    }
}
