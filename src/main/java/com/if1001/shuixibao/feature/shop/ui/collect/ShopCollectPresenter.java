/*
 * Backs the collection screen: it fetches a guess-you-like list and the user's collected goods,
 * and removes a collection entry by its collect_id. Each call builds a parameter map, adds the
 * token and a sign over that map, and subscribes through addSubscription. Results go to the view
 * and errors to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.shop.ui.collect;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShopCollectPresenter extends BasePresenter<ShopCollectContract.View, ShopCollectModel> implements ShopCollectContract.Presenter {

    /**
     * Both values are read once, when the presenter is created. key is the stored uid turned into
     * text.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopCollectModel getModel() {
        return new ShopCollectModel();
    }

    @Override
    public void getPersonLike() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign for this call covers only the token, since no other parameter is put before it.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getPersonLike(params)
                .subscribe(list -> mView.showPersonLike(list), new SimpleThrowableConsumer(mView)));
    }

    /**
     * 收藏的商品（type 3，与收藏商品时相同）
     */
    @Override
    public void getShopCollectList() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        // Only getData() of the reply goes to the view, not the wrapper entity itself.
        addSubscription(mModel.getShopCollectList(params)
                .subscribe(entity -> mView.showShopCollectList(entity.getData()), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void cancelShopCollect(String collect_id) {
        Map<String, Object> params = new HashMap<>();
        // collect_id is passed on as the String the caller gives, without conversion.
        params.put("collect_id", collect_id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.delShopCollectrGoods(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseEntity entity) -> mView.showCancelShopCollect(entity), new SimpleThrowableConsumer(mView)));
    }
}
