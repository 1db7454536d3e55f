/*
 * Builds signed parameter maps for the three remark requests and forwards results to the view. The
 * token and signing key are read once from preferences in the constructor. Each request adds its
 * parameters, then a sign computed over them, and subscribes through addSubscription.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, Model>
        implements C.IP {
    private String token;
    private String key;

    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The key is the stored uid as text, or "0" when none is stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getMemberDetail(String uid) {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        // The sign must be put last, since it is computed over the entries present at this moment;
        // a parameter added afterwards would not be covered.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getMemberDetail(map).subscribe(memberDetail -> {
            mView.showMemberDetail(memberDetail);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateRemark(String uid, String name, String tag, String phone, String describe, String image) {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("uid", uid);
        // The name is left out when empty, while label, phone and describe below are always sent,
        // as an empty string when blank.
        if (!TextUtils.isEmpty(name))
            map.put("name", name);

        if (!TextUtils.isEmpty(tag)) {
            map.put("label", tag);
        } else {
            map.put("label", "");
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        } else {
            map.put("phone", "");
        }
        if (!TextUtils.isEmpty(describe)) {
            map.put("describe", describe);
        } else {
            map.put("describe", "");
        }
        map.put("image", image);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.updateMemeberRemark(map).subscribe(entity -> {
            mView.showUpdateResult(entity);
        }, e->ToastUtils.showShort(e.getMessage())));
    }

    @Override
    public void getUploadConf() {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("sence", "im_friend_image");
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getUploadConf(map).subscribe(entity -> {
            mView.showUploadConf(entity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
