/*
 * Signs and sends the report request, then forwards the result to the view. Errors are routed to a
 * consumer built around the view.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.report;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class CheckReportPresenter extends BasePresenter<CheckReportContract.View, CheckReportModel> implements CheckReportContract.Presenter {
    /**
     * The token and uid are read once when the presenter is created, so later changes to those
     * preferences are not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    public void attachView(CheckReportContract.View view) {
        super.attachView(view);
    }

    @Override
    protected CheckReportModel getModel() {
        return new CheckReportModel();
    }


    @Override
    public void getCheckReport(int report_id) {
        Map<String, Object> params = new HashMap<>();

        // A report id of 0 leaves out "frequency", which asks for the report without a specific
        // id.
        if (report_id != 0) {
            params.put("frequency", report_id);
        }

        params.put("token", token);
        // The token is added before signing, so it is part of the signed parameters, while the
        // sign itself is added afterwards and is not.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getCheckReport(params)
                .subscribe(checkReportEntity -> {
                    mView.showCheckReport(checkReportEntity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
