/*
 * Builds signed page requests for check-report records and turns each response into view
 * callbacks. page and number are the paging state shared across calls. A refresh resets page to 1,
 * and each successful response moves it to the server's current page plus one, so the next
 * load-more asks for the following page. The token and the signing key are read from preferences
 * once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.all;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthRecordsComprehensivePresenter extends BasePresenter<HealthRecordsComprehensiveContract.View,HealthRecordsComprehensiveModel> implements HealthRecordsComprehensiveContract.Presenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as a string; with no stored uid it becomes "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    int page = 1;
    int number = 10;
    @Override
    protected HealthRecordsComprehensiveModel getModel() {
        return new HealthRecordsComprehensiveModel();
    }

    @Override
    public void getCheckReport(boolean isRefresh,int type) {
        if (isRefresh){
            page = 1;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("per_page",number);
        map.put("type",type);
        map.put("token",token);
        // The sign is computed before it is inserted, so getSign sees only page, per_page, type
        // and token.
        map.put("sign", SignUtils.getSign(map,key));

        addSubscription(mModel.getReportRecords(map ) .subscribe(checkReportRecordsEntity -> {
            boolean isVip = checkReportRecordsEntity.isIsVip();
            // Paging ends when current_page reaches total; for example, current_page 1 with total
            // 1 disables load-more.
            if ((checkReportRecordsEntity.getData().getCurrent_page())>=checkReportRecordsEntity.getData().getTotal()){
                mView.showLoadAllDataFinish(true);
            }else {
                mView.showLoadAllDataFinish(false);
            }
            List<CheckReportRecordsEntity.DataBeanX.DataBean> data = checkReportRecordsEntity.getData().getData();
            // The placeholder is updated only on refresh: empty or null data shows it, and any
            // rows hide it.
            if (isRefresh){
                if (CollectionUtils.isEmpty(data)){
                    mView.showNoData();
                }else {
                    mView.showHasData();
                }
            }
            // The next page comes from the server's answer, not a local increment; if the server
            // returns current_page 2, the next load-more requests page 3.
            page = checkReportRecordsEntity.getData().getCurrent_page()+1;
            mView.showCheckReport(data,isRefresh,isVip);
            mView.showLoadDataComplete();
        },new SimpleThrowableConsumer(mView)));
    }
}
