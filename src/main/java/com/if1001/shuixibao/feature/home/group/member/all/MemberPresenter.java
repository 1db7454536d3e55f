/*
 * Loads group members page by page and sends follow requests for the member screen. It tracks the
 * next page to ask for and signs each parameter map with the stored token and key. Each response
 * becomes view calls in a fixed order: no-more-data state, then has-data or no-data on a refresh,
 * then members, admins and load completion.
 */
package com.if1001.shuixibao.feature.home.group.member.all;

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

public class MemberPresenter extends BasePresenter<MemberContract.MemberView, MemberModel>
    implements MemberContract.IMemberPresenter {
    private String token, key;
    /**
     * Next page to request. A refresh resets it to 1, and otherwise it is set from the server's
     * current page after each response.
     */
    private int currentPage=1;
    private int per_page=10;

    public MemberPresenter() {
        this.token = PreferenceUtil.getInstance().getString("token", "");
        this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected MemberModel getModel() {
        return new MemberModel();
    }

    @Override
    public void getMembers(boolean isRefresh,int type,int cid,String keywords) {
        if (isRefresh) currentPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("cid", cid);
        // Keywords are sent only when non-empty, so an empty search lists all members.
        if (keywords!=null && !TextUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        map.put("page", currentPage);
        map.put("per_page", per_page);
        map.put("token", token);
        // The sign is computed over every entry added before it, so it must stay the last put.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getMembers(map).subscribe(member -> {
            try{
                // Example: current_page 2 with last_page 3 keeps load-more on and sets the next
                // page to 3, while current_page 3 with last_page 3 turns load-more off.
                if(member.getMember().getCurrent_page() >= member.getMember().getLast_page()){
                    mView.showLoadAllDataFinish(true);
                }else {
                    mView.showLoadAllDataFinish(false);
                }

                List<MemberBean> beans = member.getMember().getData();
                if (isRefresh){
                    // On a refresh the screen counts as having data when either members or admins
                    // are non-empty.
                    if (!CollectionUtils.isEmpty(beans) || !CollectionUtils.isEmpty(member.getAdmin())){
                        mView.showHasData();
                    }else {
                        mView.showNoData();
                    }
                }
                currentPage =member.getMember().getCurrent_page() + 1;

                mView.setMembers(isRefresh,beans);
                mView.setAdmin(isRefresh,member.getAdmin());
                mView.showLoadDataComplete();
            }catch(NullPointerException e){
                e.printStackTrace();
                if (isRefresh) mView.showNoData();
                mView.showLoadDataComplete();
            }

        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFocus(int userId,int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("fuid", userId);
        map.put("cid", cid);
        // The sign covers token, fuid and cid. The callback runs only on success, and errors go to
        // SimpleThrowableConsumer.
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.focus(map).subscribe(
                entity -> {
                    callback.success(entity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
