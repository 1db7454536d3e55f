/*
 * Presenter that sends signed, paged requests for shared group chats and updates the view from
 * each response. Its page counter persists across calls: a refresh resets it to 1, and each
 * successful response sets it to the next page, so load-more continues in order. A response sets
 * the no-more-data state, marks empty or filled on a refresh, passes the rows on, and then ends
 * loading. An error shows a toast and ends loading.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, Model> implements C.IP {

    private String token;
    /**
     * Signing key taken from the stored numeric uid, or "0" when none is stored.
     */
    private String key;
    private int page;
    private int per_page;

    public P(){
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
        page = 1;
        per_page = 20;
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getCommonTeams(boolean isRefresh, String uid) {
        if(isRefresh){
            page = 1;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("page", page);
        map.put("per_page", per_page);
        // The sign is computed before it is put, so it covers only the other four parameters.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getCommonTeams(map)
        .subscribe(response -> {
            // Example: page 3 of 3 turns on the no-more-data state; page 1 of 3 turns it off.
            if(response.getCurrent_page() >= response.getLast_page()){
                mView.showLoadAllDataFinish(true);
            }else{
                mView.showLoadAllDataFinish(false);
            }

            List<TeamBean> list = response.getData();
            if(isRefresh){
                if(CollectionUtils.isEmpty(list)){
                    mView.showNoData();
                }else{
                    mView.showHasData();
                }
            }
            // An error skips this line, so the next load-more retries the same page.
            page = response.getCurrent_page() + 1;
            mView.showCommonTeams(isRefresh,list);
            mView.showLoadDataComplete();
        }, error -> {
            ToastUtils.showShort(error.getMessage());
            mView.showLoadDataComplete();
        }));
    }
}
