/*
 * Presenter for the goods detail screen. It builds the signed request parameters for a goods id,
 * subscribes to the model's aggregated stream off the main thread, and passes the result or a
 * failure to the view. It also listens on the event bus for DataRefreshEvent codes that ask the
 * view to reload its collect or evaluation data.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailPresenter extends BasePresenter<ShopDetailContract.View, ShopDetailModel>
        implements ShopDetailContract.Presenter{

    /**
     * Read once when the presenter is created; every map built in getShopGoodsDetail uses these
     * values.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopDetailModel getModel() {
        return new ShopDetailModel();
    }

    /**
     * Registers two separate observers for the same event type, so each event is checked by both:
     * 4099 and 4101 both call refreshEvaluateData, 4100 calls refreshShopCollectData, and other
     * codes are ignored. Calling this twice would register the observers twice.
     */
    public void initRefreshData(){
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {
                if(dataRefreshEvent.getCode() == 4099){
                    mView.refreshEvaluateData();
                }
            }
        });

        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {
                switch (dataRefreshEvent.getCode()){
                    case 4100:
                        mView.refreshShopCollectData();
                        break;
                    case 4101:
                        mView.refreshEvaluateData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds three parameter maps; in each, sign is computed last over the keys already added. The
     * problems request uses the key "goods_id", and only the detail map carries type 1.
     */
    @Override
    public void getShopGoodsDetail(int id) {
        Map<String, Object> shopDetailMap = new HashMap<>();
        shopDetailMap.put("id", id);
        shopDetailMap.put("type", 1);
        shopDetailMap.put("token", token);
        shopDetailMap.put("sign", SignUtils.getSign(shopDetailMap, key));

        Map<String, Object> evaluateMap = new HashMap<>();
        evaluateMap.put("id", id);
        evaluateMap.put("token", token);
        evaluateMap.put("sign", SignUtils.getSign(evaluateMap, key));

        Map<String, Object> problemMap = new HashMap<>();
        problemMap.put("goods_id", id);
        problemMap.put("token", token);
        problemMap.put("sign", SignUtils.getSign(problemMap, key));

        // The request runs on the io scheduler and the results arrive on the main thread. Both
        // paths end with showLoadDataComplete; on failure the user sees the exception message as a
        // toast and the view gets false with a null entity.
        addSubscription(mModel.getShopGoodsDetail(shopDetailMap, evaluateMap, problemMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopGoodsDetailAllEntity -> {
                            mView.showShopGoodsDetail(true, shopGoodsDetailAllEntity);
                            mView.showLoadDataComplete();
                        }, throwable -> {
                            ToastUtils.showShort(throwable.getMessage());
                            mView.showShopGoodsDetail(false, null);
                            mView.showLoadDataComplete();
                        }));
    }
}
