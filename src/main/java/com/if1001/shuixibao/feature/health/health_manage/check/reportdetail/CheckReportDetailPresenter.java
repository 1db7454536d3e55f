/*
 * Builds a signed request for one report's detail, passes it to the model, and hands the result to
 * the view; errors go to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.reportdetail;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity;

import java.util.HashMap;
import java.util.Map;

public class CheckReportDetailPresenter extends BasePresenter<CheckReportDetailContract.View,CheckReportDetailModel> implements CheckReportDetailContract.Presenter {

    /**
     * Both values are read once, when the presenter is created; the uid number as text is the
     * signing key.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = PreferenceUtil.getInstance().getInt("uid", 0) + "";

    @Override
    protected CheckReportDetailModel getModel() {
        return new CheckReportDetailModel();
    }

    @Override
    public void getCheckReportDetail(int reportId) {
        Map<String, Object> params = new HashMap<>();
        // A report id of 0, the activity's default, sends no frequency parameter.
        if (reportId != 0){
            params.put("frequency", reportId);
        }
        params.put("token", token);
        // The sign covers only frequency and token, because it is computed before it is put into
        // the same map.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getCheckReportDetail(params)
                .subscribe(checkReportDetailEntity -> {
                    mView.showCheckReportDetail(checkReportDetailEntity);
                },new SimpleThrowableConsumer(mView) ));
    }
}
