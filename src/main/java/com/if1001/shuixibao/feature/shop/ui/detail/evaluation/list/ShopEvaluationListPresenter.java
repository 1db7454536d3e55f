/*
 * Builds signed page requests for one product's evaluations and passes the results to the view.
 * page holds the next page to ask for: a refresh resets it to 1, and each successful response sets
 * it to current_page + 1, so the next load-more continues from there. token and the uid-based
 * signing key are read from preferences once, when the presenter is created. initRefreshData lets
 * a DataRefreshEvent with the matching code trigger a reload from the view.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.list;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopEvaluationListPresenter extends BasePresenter<ShopEvaluationListContract.View, ShopEvaluationListModel> implements ShopEvaluationListContract.Presenter {

    /**
     * Read once per presenter instance, so a token stored later is not seen by requests from this
     * screen.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * With no stored uid the key becomes "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    int page = 1;
    /**
     * Page size, sent as per_page.
     */
    int number = 10;


    @Override
    protected ShopEvaluationListModel getModel() {
        return new ShopEvaluationListModel();
    }


    public void initRefreshData() {
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent event) throws Exception {
                // event code for refreshing the evaluation list
                if (event.getCode() == 4099) {
                    mView.refreshEvaluateData();
                }

            }
        });

    }


    @Override
    public void getShopGoodsEvaluateDetail(boolean isRefresh, int goods_id) {
        if (isRefresh){
            page = 1;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", goods_id);
        paramsMap.put("type", 2);
        paramsMap.put("page", page);

        paramsMap.put("per_page", number);
        paramsMap.put("token", token);
        // The signature covers every entry put so far, so "sign" itself must be added last and any
        // new parameter must be put before this line.
        String sign = SignUtils.getSign(paramsMap, key);
        paramsMap.put("sign", sign);
        // On error, SimpleThrowableConsumer gets the view, and page keeps its old value.
        addSubscription(mModel.getEvaluates(paramsMap).subscribe(new Consumer<ShopEvaluateListEntity>() {
            @Override
            public void accept(final ShopEvaluateListEntity evaluateBeanBaseEntity) throws Exception {

                // For example, current 3 with last 3 disables load-more, and current 1 with last 3
                // keeps it enabled.
                if (evaluateBeanBaseEntity.getEvaluate().getCurrent_page() >= evaluateBeanBaseEntity.getEvaluate().getLast_page()) {
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }
                List<ShopEvaluateListEntity.EvaluateBean.DataBean> data = evaluateBeanBaseEntity.getEvaluate().getData();
                // Only a refresh decides the empty state, so an empty load-more page leaves the
                // items already shown.
                if (isRefresh) {
                    if (CollectionUtils.isEmpty(data)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                }
                // For example, a response for page 2 sets page to 3, which the next load-more then
                // requests.
                page = evaluateBeanBaseEntity.getEvaluate().getCurrent_page()+1;

                mView.showShopGoodsEvaluateDetail(data,evaluateBeanBaseEntity.getPraise(),isRefresh);
                mView.showLoadDataComplete();
            }
        }, new SimpleThrowableConsumer(mView)));

    }


}
