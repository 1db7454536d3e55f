/*
 * Builds the signed report request, sends it through the model and routes the result to the view.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.sub;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisSubEntity;

import java.util.HashMap;
import java.util.Map;

public class HealthAnalysisSubItemPresenter extends BasePresenter<HealthAnalysisSubItemContract.View,
        HealthAnalysisSubItemModel> implements HealthAnalysisSubItemContract.Presenter {

    /**
     * token and key are read from preferences once, when the presenter is created; a missing uid
     * gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected HealthAnalysisSubItemModel getModel() {
        return new HealthAnalysisSubItemModel();
    }

    @Override
    public void getCheckReport(int i) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", i);
        hashMap.put("token", token);
        // The sign is computed while the map holds only type and token, and is added to the map
        // afterwards.
        hashMap.put("sign", SignUtils.getSign(hashMap, key));
        // addSubscription keeps the subscription with the presenter; errors go to a
        // SimpleThrowableConsumer built with the view.
        addSubscription(mModel.getReportRecords(hashMap).subscribe(checkReportAnalysisSubEntity -> {
            CheckReportAnalysisSubEntity.DataBean data = checkReportAnalysisSubEntity.getData();
            // A null data object selects the empty layout, yet showCheckReport still runs with
            // null, so the four text views are cleared.
            if (data == null){
                mView.showNoData();
            }else {
                mView.showHasData();
            }
            mView.showCheckReport(checkReportAnalysisSubEntity.isIsVip(),data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
