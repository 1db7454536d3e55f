package com.if1001.shuixibao.feature.home.minecircle.fragment.style;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;

import io.reactivex.Observable;

import java.util.Map;

public class StyleModel extends BaseModel<MyCirclesApi> {

    @Override
    public Class<MyCirclesApi> getApiClass() {
        return MyCirclesApi.class;
    }

    public Observable<BasePageListEntity<StyleItemBean>> getStyleList(Map<String, Object> map){
        return mApi.getStyleList(map)
                .compose(SchedulersCompat.toEntity());
    }
}
