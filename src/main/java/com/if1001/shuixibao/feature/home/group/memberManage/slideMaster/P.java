/*
 * Builds signed request maps for the member list and identity changes and hands each result to the
 * view. getMembers keeps a page cursor: a refresh restarts it at 1, and each successful reply
 * moves it to that reply's page plus one, so load-more continues from there. The token and signing
 * key are read from preferences once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.slideMaster;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.HashMap;
import java.util.List;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Next page to request; only getMembers reads and writes it.
     */
    private int page = 1;
    private int per_page = 10;
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid as a string, used as the signing key; it is not the keyword parameter also named key
     * in getMembers.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMembers(boolean isRefresh, int cid, String key, int type, int cate) {
        if (isRefresh) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("page", page);
        map.put("per_page", per_page);
        if (!TextUtils.isEmpty(key)) {
            map.put("keywords", key);
        }
        map.put("type", type);
        if (cate != 0) {
            map.put("cate", cate);
        }
        // The sign is computed after every other entry is put, so it covers all the fields sent; a
        // field added after this line would not be covered.
        map.put("sign", SignUtils.getSign(map, this.key));
        P presenter = this;
        addSubscription(mModel.getMembers(map).subscribe(entity -> {
            // Example: current_page 3 with last_page 3 tells the view that no more pages remain.
            if (entity.getCurrent_page() >= entity.getLast_page()) {
                presenter.mView.showLoadAllDataFinish(true);
            } else {
                presenter.mView.showLoadAllDataFinish(false);
            }
            List<MemberEntity> data = entity.getData();
            int total = entity.getTotal();
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Taken from the reply rather than counted locally, so a reply for page 2 sets the
            // next request to page 3.
            presenter.page = entity.getCurrent_page() + 1;
            mView.showMembers(isRefresh, data, total);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUpdateIdentity(int cid,int id, int urole) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("id", id);
        map.put("urole", urole);
        map.put("sign", SignUtils.getSign(map, this.key));
        P presenter = this;
        addSubscription(mModel.updateIdentity(map).subscribe(entity -> {
            presenter.mView.showUpdateIdentity(entity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
