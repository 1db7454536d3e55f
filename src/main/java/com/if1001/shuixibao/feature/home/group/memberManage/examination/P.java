/*
 * Builds signed request maps for the review list and for a verdict, and hands the results to the
 * view. The token and signing key are read from preferences when the presenter is created, so
 * later changes to them are not seen. Paging state lives in page, which a refresh resets to 1 and
 * each successful response moves past the page just received.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends
        BasePresenter<C.IV, M> implements
        C.IP {

    @Override
    protected M getModel() {
        return new M();
    }

    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Next page to request. A failed request leaves it unchanged, so the next load-more retries
     * the same page.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    public void getMembers(boolean isRefresh, int cid, String keyword, int type,int cate) {
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("page", page);
        params.put("per_page", per_page);
        if(!TextUtils.isEmpty(keyword)){
            params.put("keywords",keyword);
        }
        params.put("type",type);
        if(cate!=0){
            params.put("cate",cate);
        }

        // The sign is computed from the map as it stands at this point, so it must stay after all
        // other entries.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getMembers(params)
                .subscribe(result -> {
                    // When the current page reaches the last page, no more data is flagged; for
                    // example, current page 2 of last page 3 leaves load-more on.
                    if (result.getCurrent_page() >= result.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<MemberEntity> authorities = result.getData();
                    int total=result.getTotal();
                    // The empty and has-data states change only on refresh, so an empty later page
                    // keeps the rows already shown.
                    if(isRefresh){
                        if (CollectionUtils.isEmpty(result.getData())) {
                            mView.showNoData();

                        } else {
                            mView.showHasData();
                        }
                    }

                    // Example: a response for page 2 sets page to 3 for the next load-more.
                    page = result.getCurrent_page() + 1;

                    mView.showMembers(isRefresh, authorities,total);

                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void examination(int cid, int memberId, int result) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("id", memberId);
        params.put("is_examine", result);

        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.examMember(params)
                .subscribe(entity -> mView.showExaminationResult(entity), new SimpleThrowableConsumer(mView)));
    }
}
