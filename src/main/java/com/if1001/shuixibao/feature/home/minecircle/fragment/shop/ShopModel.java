package com.if1001.shuixibao.feature.home.minecircle.fragment.shop;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.minecircle.bean.ShopBean;

import io.reactivex.Observable;

import java.util.Map;

public class ShopModel extends BaseModel<MyCirclesApi> {

    @Override
    public Class<MyCirclesApi> getApiClass() {
        return MyCirclesApi.class;
    }

    public Observable<BasePageListEntity<ShopBean>> getShopList(Map<String, Object> options) {

        return mApi.getShopList(options)
                .compose(SchedulersCompat.<BasePageListEntity<ShopBean>>toEntity());
    }
}
