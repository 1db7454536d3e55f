/*
 * Builds signed requests for loading and deleting a product and forwards each reply to the detail
 * view. Both methods put their fields and the token, sign the map with the stored uid as key, then
 * register the subscription with the base presenter. Failures go to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopProductDetailPresenter extends BasePresenter<ShopProductDetailContract.View, ShopProductDetailModel>
        implements ShopProductDetailContract.Presenter {

    /**
     * Token and key are read once when the presenter is created, and the key is "-1" when no uid
     * is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", -1));


    @Override
    protected ShopProductDetailModel getModel() {
        return new ShopProductDetailModel();
    }

    @Override
    public void getGoodsDetail(int id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        // Type is always 4, whatever value is passed in.
        params.put("type", 4);
        // Signed last so that every other entry is covered.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getGoodsDetailData(params).subscribe(entity -> {
            // Stops the refresh spinner before the product is shown.
            mView.showLoadDataComplete();
            mView.showGetGoodsDetail(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteGoods(int id,int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        // Unlike the detail call, an error here is not replaced, so a failed delete reaches the
        // error consumer and the screen stays open.
        addSubscription(mModel.delCircleTheme(params)
                .subscribe(entity -> {
                    mView.showDeleteGoods(entity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
