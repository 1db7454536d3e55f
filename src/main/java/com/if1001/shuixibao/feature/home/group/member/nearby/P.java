/*
 * Presenter for the nearby-members screen. It builds signed parameter maps, sends them through the
 * model and passes the results to the view. It keeps the page counter between calls: a reload
 * starts at page 1, and each response sets the next page from the server's current page.
 */
package com.if1001.shuixibao.feature.home.group.member.nearby;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MemberBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Token and signing key are read once, when the presenter is created; the key is the stored
     * uid as text, or "0" when none is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    /**
     * Next page to request, shared between reload and load-more calls.
     */
    private int currentPage = 1;
    private int per_page = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMembers(boolean reload, int type, int cid,String keywords, double lng, double lat) {
        if(reload){
            currentPage = 1;
        }

        Map<String,Object> params = new HashMap<>();

        params.put("type", type);
        params.put("cid", cid);
        // Keywords are sent only when non-empty.
        if(!(keywords == null || TextUtils.isEmpty(keywords)))
            params.put("keywords", keywords);

        params.put("lon", lng);
        params.put("lat", lat);

        params.put("page", currentPage);
        params.put("per_page", per_page);

        params.put("token", token);
        // The sign is computed over all other parameters before "sign" itself is added.
        String sign = SignUtils.getSign(params,key);
        params.put("sign", sign);
        addSubscription(mModel.getMembers(params)
                .subscribe(member -> {
                    // For example, current page 3 of last page 5 keeps load-more on, while page 5
                    // of 5 turns it off.
                    if(member.getMember().getCurrent_page() < member.getMember().getLast_page()){
                        mView.showLoadAllDataFinish(false);
                    }else {
                        mView.showLoadAllDataFinish(true);
                    }

                    List<MemberBean> memberBeans = member.getMember().getData();
                    if(reload){
                        // The empty state is chosen only on reload, and only when both members and
                        // admins are empty.
                        if(CollectionUtils.isEmpty(memberBeans) && CollectionUtils.isEmpty(member.getAdmin())){
                            mView.showNoData();
                        }else {
                            mView.showHasData();
                        }
                    }
                    // A response for page 3 makes the next load-more ask for page 4.
                    currentPage = member.getMember().getCurrent_page() + 1;
                    mView.setMembers(reload,memberBeans);
                    mView.setAdmin(reload,member.getAdmin());
                    mView.showLoadDataComplete();
                },new SimpleThrowableConsumer(mView)));
    }



    @Override
    public void focus(int uid, int cid,Callback callback) {
        Map<String,Object> params = new HashMap<>();

        params.put("token", token);
        params.put("fuid", uid);
        params.put("cid", cid);

        // The sign covers token, fuid and cid.
        String sign = SignUtils.getSign(params,key);
        params.put("sign", sign);

        addSubscription(mModel.focus(params).subscribe(baseEntity -> {
            // Runs on the main thread, since the model observes the follow request there; errors
            // go to SimpleThrowableConsumer instead of the callback.
            callback.success(baseEntity);
        },new SimpleThrowableConsumer(mView)));
    }
}
