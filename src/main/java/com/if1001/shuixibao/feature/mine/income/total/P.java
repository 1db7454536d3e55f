/*
 * Builds a signed request for one income category and forwards the unwrapped result to the view;
 * errors go to a SimpleThrowableConsumer given the view.
 */
package com.if1001.shuixibao.feature.mine.income.total;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Token and uid are read once, when the presenter is created, so this instance keeps those
     * values for all later requests.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getIncomeData(int cate) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("cate",cate);
        // The sign is computed over the map after token and cate are put in, so any new parameter
        // must be added before this line.
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getTotalProfit(map)
        .subscribe(totalProfit -> {
            mView.showIncomeData(totalProfit);
        },new SimpleThrowableConsumer(mView)));
    }
}
