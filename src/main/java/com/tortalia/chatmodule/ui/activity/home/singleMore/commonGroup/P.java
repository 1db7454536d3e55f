/*
 * Presenter that builds signed page requests for the common-group list and drives the view from
 * the responses. It keeps a page counter between calls: a refresh resets it to 1, and each
 * successful response sets it to the following page, so load-more continues where the last
 * response ended. For each response it reports whether more pages remain, marks the empty or
 * filled state on a refresh, hands over the rows, and finally ends the loading indicators. On an
 * error it shows a toast and ends them too.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup.Model> implements C.IP {

    private String token;
    /**
     * Signing key: the stored numeric uid as text, or "0" when none is stored.
     */
    private String key;
    private int page;
    /**
     * Page size sent with each request, fixed at 20.
     */
    private int per_page;

    public P(){
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
        page = 1;
        per_page = 20;
    }

    @Override
    protected com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup.Model getModel() {
        return new Model();
    }

    @Override
    public void getCommonGroup(boolean isRefresh, String uid) {
        if(isRefresh){
            page = 1;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("page", page);
        map.put("per_page", per_page);
        // The sign is computed before it is put, so it covers only token, uid, page and per_page.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getCommonGroup(map)
                .subscribe(response -> {
                    // Example: current_page 2 with last_page 3 reports that more data remains;
                    // page 3 of 3 turns on the no-more-data state.
                    if(response.getCurrent_page() >= response.getLast_page()){
                        mView.showLoadAllDataFinish(true);
                    }else{
                        mView.showLoadAllDataFinish(false);
                    }

                    List<GroupBean> list = response.getData();
                    if(isRefresh){
                        if(CollectionUtils.isEmpty(list)){
                            mView.showNoData();
                        }else{
                            mView.showHasData();
                        }
                    }
                    // Example: after page 2 arrives, page becomes 3 for the next load-more. An
                    // error skips this line and leaves page unchanged, so a retry asks for the
                    // same page.
                    page = response.getCurrent_page() + 1;
                    mView.showCommonGroupList(isRefresh, list);
                    mView.showLoadDataComplete();
                }, error -> {
                    ToastUtils.showShort(error.getMessage());
                    mView.showLoadDataComplete();
                }));
    }
}
