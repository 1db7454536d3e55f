/*
 * Builds signed parameter maps for the member list and for the category transfer, and sends them
 * through the model. It passes results to the view: paging state, no-data or has-data, the lists,
 * then load complete. The token and signing key are read once from preferences when the presenter
 * is constructed.
 */
package com.if1001.shuixibao.feature.home.group.member.choose;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.feature.home.group.member.MemberType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.MemberView, M> implements C.IMemberPresenter {

    private String token;
    private String key;

    {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMembers(boolean refresh, MemberType all, int cid, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", all.getParam());
        params.put("cid", cid);
        // A null or empty keyword leaves "keywords" out of the map, so the server receives no
        // filter.
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
        }
        params.put("token", token);
        // The signature is computed over every entry put before it, including the token. The sign
        // entry is added afterwards, so it is not part of what is signed.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getMembers(params).subscribe(member -> {
            // Page 3 of 3 gives true (no more data), and page 1 of 3 gives false.
            if (member.getMember().getCurrent_page() >= member.getMember().getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }

            List<MemberBean> data = member.getMember().getData();

            // The empty check runs only on refresh and looks at the admin list, not at data.
            if (refresh) {
                if (CollectionUtils.isEmpty(member.getAdmin())) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            mView.showMembers(refresh, member.getAdmin(), data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void transferThemeCategory(int cid, int tcid, int touid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tcid", tcid);
        params.put("touid", touid);
        params.put("token", token);
        // Only tcid, touid and token are signed and sent.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.transferThemeCategory(params).subscribe(content -> {
            mView.transferResult(content);
        }, throwable -> {
            // Every error from this call shows the same fixed toast, whatever its cause, and
            // transferResult is not called.
            ToastUtils.showShort("该主题分类已被转让！");
        }));
    }
}
