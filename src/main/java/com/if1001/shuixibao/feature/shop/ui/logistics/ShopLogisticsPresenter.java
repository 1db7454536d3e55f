/*
 * Drives the tracking screen. getShopLogistics chains a carrier lookup with a tracking query and
 * reports one result to the view. getPersonLike sends a signed request for recommendations, using
 * the token and key read once when the presenter is created.
 */
package com.if1001.shuixibao.feature.shop.ui.logistics;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsTypeEntity;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopLogisticsPresenter extends BasePresenter<ShopLogisticsContract.View, ShopLogisticsModel>
        implements ShopLogisticsContract.Presenter {
    /**
     * These values are read once at construction, so preference changes made later are not seen by
     * this instance. A missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopLogisticsModel getModel() {
        return new ShopLogisticsModel();
    }

    @Override
    public void getShopLogistics(String num, String temp, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "autoComNum");
        params.put("text", num);
        // Both requests run on the io scheduler, and the outcome reaches the view on the main
        // thread.
        addSubscription(mModel.getShopTypeLogistics(params)
                .flatMap(new Function<ShopLogisticsTypeEntity, ObservableSource<ShopLogisticsEntity>>() {
                    @Override
                    public ObservableSource<ShopLogisticsEntity> apply(ShopLogisticsTypeEntity shopLogisticsTypeEntity) throws Exception {
                        // The defaults send an empty type and the number as entered. If the lookup
                        // lists candidates, only the first is used: its comCode replaces type and
                        // its noPre replaces postid. For example, with two candidates the second
                        // is ignored.
                        Map<String, Object> params = new HashMap<>();
                        params.put("type", "");
                        params.put("postid", num);
                        params.put("temp", temp);
                        params.put("phone", phone);
                        if (shopLogisticsTypeEntity != null)
                            if (!CollectionUtils.isEmpty(shopLogisticsTypeEntity.getAuto())) {
                                params.put("type", shopLogisticsTypeEntity.getAuto().get(0).getComCode());
                                params.put("postid", shopLogisticsTypeEntity.getAuto().get(0).getNoPre());
                            }
                        return mModel.queryLogistics(params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopLogisticsEntity -> {
                    // Only status "200", in any letter case, counts as success. Any other status,
                    // and any error from either request, sends false and null, which the view
                    // shows as an empty list.
                    if ("200".equalsIgnoreCase(shopLogisticsEntity.getStatus())) {
                        mView.showShopLogistics(true, shopLogisticsEntity);
                    } else {
                        mView.showShopLogistics(false, null);
                    }

                }, throwable -> {
                    mView.showShopLogistics(false, null);
                }));
    }

    @Override
    public void getPersonLike() {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign is computed over the map while it holds only token, before sign itself is
        // added. Reordering these puts would change the signature.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(
                mModel.getPersonLike(params)
                        .subscribe((List<ShopGuessLikeEntity> dates) -> {
                            mView.showPersonLike(dates);
                        }, new SimpleThrowableConsumer(mView))
        );
    }

}
