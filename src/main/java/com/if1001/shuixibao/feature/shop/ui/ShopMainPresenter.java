/*
 * Requests the shop home data with a token and a sign computed from it, then passes the result to
 * the view or hands failures to the shared error consumer.
 */
package com.if1001.shuixibao.feature.shop.ui;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ShopMainPresenter extends BasePresenter<ShopMainContract.View,ShopMainModel> implements ShopMainContract.Presenter {

    /**
     * Token and uid are read once, when the presenter is created, so this instance does not pick
     * up later changes to the stored values.
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    /**
     * The stored uid, turned into a string, serves as the signing key.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected ShopMainModel getModel() {
        return new ShopMainModel();
    }

    @Override
    public void getShopMainData() {
       Map<String,Object> map = new HashMap<>();
       map.put("token",token);
       // The sign is computed after the token is put into the map, so it covers that entry. Any
       // new parameter must be added before this line.
       map.put("sign", SignUtils.getSign(map,key));
       addSubscription(
               mModel.getShopMainData(map)
               .subscribe(new Consumer<ShopMainEntity>() {
                   @Override
                   public void accept(ShopMainEntity shopMainEntity) throws Exception {
                       // On success the entity goes to the view; errors go to a
                       // SimpleThrowableConsumer built with the same view.
                       mView.showGetShopMainData(shopMainEntity);
                   }
               },new SimpleThrowableConsumer(mView))
       );
    }
}
