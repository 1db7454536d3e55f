/*
 * Builds signed, paged requests for Foguo detail records and feeds each result back to the view.
 * page is the only state kept between calls. A reset sets it to 1, and each result moves it to one
 * past the page the server reports, so the next load more asks for the following page.
 */
package com.if1001.shuixibao.feature.mine.fuguo.detail;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.entity.Foguo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuGuoDetailPresenter extends BasePresenter<FuGuoDetailContract.View,FuGuoDetailModel> implements FuGuoDetailContract.Presenter {
    /**
     * Both values are read once, when the presenter is created.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int page = 1;
    private int per_page = 10;

    @Override
    protected FuGuoDetailModel getModel() {
        return new FuGuoDetailModel();
    }

    @Override
    public void getDetail(boolean reset, int type) {
        if (reset) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        params.put("per_page", per_page);
        // params goes to getSign after the four request entries are in and before sign itself is
        // added, so any new parameter belongs above this line.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getDetail(params)
                .subscribe(integral -> {
                    // For example, current_page 2 with last_page 3 keeps load more on, while
                    // current_page 3 with last_page 3 turns it off.
                    if (integral.getCurrent_page() >= integral.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<Foguo> data = integral.getData();
                    // The empty view changes only on a reset, so an empty load-more page never
                    // shows it.
                    if (reset) {
                        if (CollectionUtils.isEmpty(data)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // With current_page 2, the next non-reset request asks for page 3.
                    page = integral.getCurrent_page()
                    + 1;
                    (mView).showDetail(reset, data);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView))
        );
    }
}
