/*
 * Turns the view's requests into signed parameter maps, subscribes to AdminModel and forwards each
 * result to the matching AdminView callback. Errors go to SimpleThrowableConsumer with the view.
 */
package com.if1001.shuixibao.feature.home.group.admin;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class AdminPresenter extends BasePresenter<AdminContract.AdminView, AdminModel> implements AdminContract.IAdminPresenter {

    /**
     * token and key are read once, when the presenter is created. A later change to the stored
     * token or uid is not seen by this instance, and key becomes "0" when no uid is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected AdminModel getModel() {
        return new AdminModel();
    }

    @Override
    public void getAdminData(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        // The sign is computed after the other entries are added, so it covers token and cid; an
        // entry added after this line would not be part of it.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getAdminData(params).subscribe(admin -> mView.setAdminData(admin), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupSystemMsg(int cid, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("type", type);
        // Here the sign also covers type, because type is added before it.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getGroupSystemMsg(params).subscribe(response -> {
                            // A reply with no body or no content is ignored, and the badge keeps
                            // its previous number.
                            if (response != null && response.getContent() != null) {
                                // Only type 1 goes to the member badge; every other type,
                                // including 2, goes to the communication badge.
                                if (type == 1){
                                    // 成员管理
                                    mView.setGroupMemberMsg(response.getContent().getNum());
                                }
                                else{
                                    // 交流管理
                                    mView.setGroupCommunicateMsg(response.getContent().getNum());
                                }
                            }
                        },
                new SimpleThrowableConsumer(mView)));
    }

}
