/*
 * Builds signed request maps and tracks paging for the blacklist screen. The constructor reads the
 * stored token and uid once, and the uid string is the key that SignUtils.getSign uses for every
 * map before "sign" is added. getBlackBook keeps the page counter: a refresh resets it to 1, and
 * each success sets it to the server's current page plus one, so a load-more asks for the
 * following page. removeBlackList reports back only through the DoResult it is given, not through
 * the view.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.setting.DoResult;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, Model> implements C.IP {
    private String token;
    private String key;
    /**
     * Next page to request, counting from 1.
     */
    private int page;
    /**
     * Page size sent with every list request.
     */
    private int per_page;

    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // A missing uid gives the key "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        page = 1;
        per_page = 10;
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getBlackBook(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("page", page);
        param.put("per_page", per_page);
        // The sign covers token, page and per_page, so it is computed after they are added and
        // "sign" is added last.
        String sign = SignUtils.getSign(param, key);
        param.put("sign", sign);
        addSubscription(mModel.getBlackBook(param).subscribe(privacyMemberBeanBasePageListEntity -> {
            // Example: current_page 3 with last_page 3 turns load-more off, while current_page 2
            // of 3 leaves it on.
            if (privacyMemberBeanBasePageListEntity.getCurrent_page() >= privacyMemberBeanBasePageListEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<PrivacyMemberBean> data = privacyMemberBeanBasePageListEntity.getData();
            // Empty-state handling runs only on refresh, so an empty load-more page leaves the
            // existing rows as they are.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // The counter comes from the reply rather than a local increment; a reply for page 2
            // sets page to 3.
            page = privacyMemberBeanBasePageListEntity.getCurrent_page() + 1;
            mView.showResult(isRefresh, data);
            // Reached only on the success path; errors are handed to SimpleThrowableConsumer with
            // the view.
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void removeBlackList(String id, int type, DoResult doResult) {
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("uid", id);
        param.put("type", type);
        // As with the list request, the sign covers token, uid and type.
        String sign = SignUtils.getSign(param, key);
        param.put("sign", sign);
        addSubscription(mModel.removeBlackList(param).subscribe(baseEntity -> {
                    // Both outcomes go to the caller's DoResult, and the view's loading callbacks
                    // are not used here.
                    doResult.success(baseEntity);
                },
                throwable -> {
                    doResult.failed(throwable);
                }));

    }
}
