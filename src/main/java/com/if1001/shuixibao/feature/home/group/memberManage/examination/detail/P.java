/*
 * Requests one member's review detail with a signed map of token, group id and user id, and
 * chooses the view state from the reply. The token and signing key are read from preferences when
 * the presenter is created.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination.detail;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    @Override
    protected M getModel() {
        return new M();
    }

    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    public void getData(int cid, int uid) {
        Map<String,Object> params=new HashMap<>();
        params.put("token",token);
        params.put("cid",cid);
        params.put("uid",uid);

        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getEmanationDetail(params).subscribe(entity -> {
            // No data is shown only when both the file URL and the message are empty; either one
            // alone is enough to show the content.
            if(TextUtils.isEmpty(entity.getExamine_file_url())&&TextUtils.isEmpty(entity.getExamine_msg())){
                mView.showNoData();
                return;
            }
            mView.showHasData();
            mView.showData(entity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
