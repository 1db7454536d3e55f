/*
 * Model for the return-order screen that ties it to ShopApi through getApiClass and declares no
 * requests of its own.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderreturn;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.ShopApi;

public class ShopOrderReturnModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }
}
