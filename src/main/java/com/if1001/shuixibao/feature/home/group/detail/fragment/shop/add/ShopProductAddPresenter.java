/*
 * Builds signed request maps for the shop product edit screen and passes each server reply to the
 * view. Every method follows the same path: put the request fields, add the stored token, compute
 * "sign" from the map and the uid-derived key, then subscribe to the model call and forward the
 * result to the view. Failures go to a SimpleThrowableConsumer built on the view, and each
 * subscription is registered with the base presenter through addSubscription.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopProductAddPresenter extends BasePresenter<ShopProductAddContract.View, ShopProductAddModel>
        implements ShopProductAddContract.Presenter {


    /**
     * Read once when the presenter is created, so a token saved later is not seen by this
     * instance; it is an empty string when no token is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as text: uid 42 gives "42", and with no uid stored it is
     * "-1".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", -1));


    @Override
    protected ShopProductAddModel getModel() {
        return new ShopProductAddModel();
    }

    @Override
    public void getUploadConf() {
        Map<String, Object> params = new HashMap<>();
        params.put("sence", "circle_goods_images");
        params.put("token", token);
        // The sign is computed over the map as it stands at this point, so it must be put after
        // every other field or those fields would not be covered.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getUploadConf(params).subscribe(entity -> {
            mView.setUploadConf(entity);
        }, new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void editCircleGoods(int cid,String goods_name, String goods_desc, String goods_banner, String goods_link, String price, String store, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("goods_name", goods_name);
        params.put("goods_desc", goods_desc);
        params.put("goods_banner", goods_banner);
        params.put("goods_link", goods_link);
        params.put("price", price);
        params.put("store", store);
        // With an empty or null id the key is left out altogether, so neither the request nor its
        // sign includes it.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.editCircleGoods(params).subscribe(entity -> {
            mView.showEditCircleGoods(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGoodsDetail(int cid, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The cid argument is sent under "id" and the id argument under "type".
        params.put("id", cid);
        params.put("type", id);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getGoodsDetailData(params).subscribe(entity -> {
            mView.showLoadDataComplete();
            mView.showGetGoodsDetail(entity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
