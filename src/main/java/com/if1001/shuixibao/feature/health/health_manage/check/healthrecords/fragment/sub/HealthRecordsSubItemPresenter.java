/*
 * Builds signed, paged requests for check report records and hands each result to the view,
 * tracking which page to ask for next. The token and uid are read from preferences once, when the
 * presenter is created. The page counter is shared between refresh and load-more calls.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.sub;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthRecordsSubItemPresenter extends BasePresenter<HealthRecordsSubItemContract.View, HealthRecordsSubItemModel> implements HealthRecordsSubItemContract.Presenter {
  private String token = PreferenceUtil.getInstance().getString("token", "");
  private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

  int page = 1;
  int number = 10;

    @Override
    protected HealthRecordsSubItemModel getModel() {
      return new HealthRecordsSubItemModel();
    }

    @Override
    public void getCheckReport(boolean isRefresh, int type) {
      // A refresh restarts at page 1; a load-more sends the page stored from the last result.
      if (isRefresh){
        page = 1;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("page", page);
      map.put("per_page", number);
      map.put("type", type);
      map.put("token", token);
      // The sign is computed over page, per_page, type and token with the uid string as key, so it
      // must be added after the other entries.
      map.put("sign", SignUtils.getSign(map, key));
      addSubscription(
          mModel.getReportRecords(map).subscribe(entity -> {
            boolean isVip = entity.isIsVip();
            // No more data is flagged once current_page reaches total.
            if (entity.getData().getCurrent_page() >= entity.getData().getTotal()){
              mView.showLoadAllDataFinish(true);
            }else {
              mView.showLoadAllDataFinish(false);
            }
            List<CheckReportRecordsEntity.DataBeanX.DataBean> data = entity.getData().getData();
            if (isRefresh){
              if (CollectionUtils.isEmpty(data)){
                mView.showNoData();
              }else {
                mView.showHasData();
              }
            }
            // The next page follows the server's current page; for example, a result for page 2
            // sets page to 3.
            page = entity.getData().getCurrent_page() + 1;
            mView.showCheckReport(data, isRefresh, isVip);
            mView.showLoadDataComplete();
          }, new SimpleThrowableConsumer(mView))
      );
    }
}
