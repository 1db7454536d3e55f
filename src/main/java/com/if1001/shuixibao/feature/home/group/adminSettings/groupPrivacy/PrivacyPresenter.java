/*
 * Turns privacy screen actions into signed requests. Each method builds a parameter map with the
 * stored token and the group id, appends a signature computed from that map with the uid-based
 * key, and subscribes to the model. Loaded settings go to the view's setPrivacyData, and a
 * successful save goes to the caller's Callback. Errors on both paths go to a
 * SimpleThrowableConsumer built with the view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ResponsePrivacySet;

import java.util.HashMap;
import java.util.Map;

public class PrivacyPresenter extends BasePresenter<PrivacyContract.PrivacyView, PrivacyModel>
        implements PrivacyContract.IPrivacyPresenter {
    //获取token
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored uid as a decimal string, "0" when absent; it is the signing key, and both values
     * are read once per presenter.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected PrivacyModel getModel() {
        return new PrivacyModel();
    }

    @Override
    public void getPrivacyData(int cid) {
        Map<String, Object> pros = new HashMap<>();
        pros.put("token", token);
        pros.put("cid", cid);
        pros.put("cate", 4);//隐私设置
        // sign goes in last, so the signature is computed over token, cid and cate.
        pros.put("sign", SignUtils.getSign(pros, key));
        addSubscription(mModel.adminSetPrivacy(pros)
                .subscribe(response -> mView.setPrivacyData(response),
                        new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getPrivacyUpdate(int cid, int isForbidden, int isExamineJoinCircle, String examineMsg, int memberPrivacy, Callback callback) {
        Map<String, Object> pros = new HashMap<>();
        pros.put("token", token);
        pros.put("set_type", "privacy_set");
        pros.put("cid", cid);  //群聊ID
        pros.put("privacy_type", 1);//社群隐私设置
        pros.put("member_privacy", memberPrivacy);//社群会员隐私
        // Receives the activity's privacy_state, which is 0, 1 or 2, under the join-review key.
        pros.put("is_examine_join_circle", isExamineJoinCircle);//是否需要加群审核   0:公开社群 1:半隐私社群 2:完全隐私社群
        pros.put("is_forbidden", isForbidden);//禁止非会员查看社群
        // A null or empty message is sent as an empty string rather than as null.
        pros.put("examine_msg", TextUtils.isEmpty(examineMsg) ? "" : examineMsg);//社群审核消息
        pros.put("sign", SignUtils.getSign(pros, key));
        // callback.success runs on the main thread because adminSet observes there, so the caller
        // can finish the activity from it.
        addSubscription(mModel.adminSet(pros)
                .subscribe(callback::success,
                        new SimpleThrowableConsumer(mView)));
    }
}
