/*
 * Builds a signed request for the check report and sends it through the model. It then drives the
 * view's callbacks in a fixed order: the empty or has-data state, then the rows with the VIP flag,
 * then the end of loading.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.all;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthAnalysisComprehensivePresenter extends BasePresenter<HealthAnalysisComprehensiveContract.View, HealthAnalysisComprehensiveModel> implements HealthAnalysisComprehensiveContract.Presenter {
    private String token;
    private String key;

    /**
     * Token and user id are read from preferences once, when the presenter is built, and the user
     * id becomes the signing key.
     */
    public HealthAnalysisComprehensivePresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected HealthAnalysisComprehensiveModel getModel() {
        return new HealthAnalysisComprehensiveModel();
    }

    @Override
    public void getCheckReport(int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("token", token);
        // The sign is computed over type and token before it is added, so it never covers itself.
        String sign = SignUtils.getSign(param, key);
        param.put("sign", sign);

        addSubscription(mModel.getReportRecords(param)
                .subscribe(checkReportAnalysisEntity -> {
                    List<CheckReportAnalysisEntity.DataBean> datas = checkReportAnalysisEntity.getData();
                    // A null list is treated the same as an empty one.
                    if (CollectionUtils.isEmpty(datas)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }

                    mView.showCheckReport(checkReportAnalysisEntity.isIsVip(), datas);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView))
        );
    }
}
