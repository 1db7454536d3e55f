/*
 * Builds a signed request for one goods id, runs it through the model, and passes the entity to
 * the view. Failures are handed to SimpleThrowableConsumer together with the view.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.problem;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ShopProblemPresenter extends BasePresenter<ShopProblemContract.View,ShopProblemModel> implements
        ShopProblemContract.Presenter {
    /**
     * Token and uid are read once, when the presenter is constructed. A missing uid becomes the
     * key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    @Override
    protected ShopProblemModel getModel() {
        return new ShopProblemModel();
    }

    @Override
    public void getShopGoodsProblemDetail(int goodsId) {
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id",goodsId);
        map.put("token",token);
        // The sign is computed while the map holds only goods_id and token. It is added
        // afterwards, so it never covers itself.
        map.put("sign",SignUtils.getSign(map,key));
        // The subscription is passed to addSubscription so the base presenter holds it with its
        // other subscriptions.
        addSubscription(mModel.getProblems(map).subscribe(new Consumer<ShopGoodsDetilsProblemsEntity>() {
            @Override
            public void accept(ShopGoodsDetilsProblemsEntity shopGoodsDetilsProblemsEntity) throws Exception {
                mView.showShopGoodsProblemDetail(shopGoodsDetilsProblemsEntity);
            }
        },new SimpleThrowableConsumer(mView)));
    }
}
