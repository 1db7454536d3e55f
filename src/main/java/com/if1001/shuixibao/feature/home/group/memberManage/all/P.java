/*
 * Turns the fragment's requests into signed parameter maps, sends them through M and passes
 * replies back to the view. Each map carries the stored token and a sign from SignUtils computed
 * over the map, keyed by the stored uid. The sign is added last so it covers every other entry.
 * Paging state lives here: a refresh resets page to 1, and successful multi-page replies move it
 * past the server's current page. Errors go to a SimpleThrowableConsumer holding the view.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.all;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Next page to request. per_page is fixed at 10.
     */
    private int page = 1;
    private int per_page = 10;

    /**
     * Token and uid are read once, when the presenter is constructed, so a later change in
     * preferences does not reach this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMembers(boolean isRefresh, int cid, String keyword, int type, int cate) {
        if (isRefresh){
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("page", page);
        map.put("per_page", per_page);
        // A null or empty keyword leaves the key out entirely.
        if (!TextUtils.isEmpty(keyword)){
            map.put("keywords", keyword);
        }
        map.put("type", type);
        // cate 0 omits the key.
        if (cate != 0){
            map.put("cate", cate);
        }
        // Signed last so every parameter above is included in the sign.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getMembers(map)
                .subscribe(basePageListEntity -> {
                    // A single-page reply is always shown as a refresh, which replaces the list,
                    // and page is left unchanged. This branch sends neither the no-more-data nor
                    // the empty-state callback.
                    if (basePageListEntity.getLast_page() == 1){
                        List<MemberEntity> memberEntities = basePageListEntity.getData();
                        int all_count = basePageListEntity.getTotal();
                        mView.showMembers(true, memberEntities, all_count);
                        mView.showLoadDataComplete();
                    }else {
                        // For example, current 3 of last 3 marks the end, while current 2 of 5
                        // allows more.
                        if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()){
                            mView.showLoadAllDataFinish(true);
                        }else {
                            mView.showLoadAllDataFinish(false);
                        }
                        List<MemberEntity> memberEntities = basePageListEntity.getData();
                        int all_count = basePageListEntity.getTotal();
                        // The empty state is decided only on a refresh. On load-more, an empty
                        // page simply appends nothing.
                        if (isRefresh){
                            if (CollectionUtils.isEmpty(memberEntities)){
                                mView.showNoData();
                            }else {
                                mView.showHasData();
                            }
                        }
                        // The next request continues after the server's page, so current 2 makes
                        // page 3.
                        page = basePageListEntity.getCurrent_page() + 1;
                        mView.showMembers(isRefresh, memberEntities, all_count);
                        mView.showLoadDataComplete();
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int cid, int id, int is_forbidden) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("id", id);
        map.put("is_forbidden", is_forbidden);
        map.put("sign", SignUtils.getSign(map, key));
        // The reply goes straight to the view, which shows its message and reloads.
        addSubscription(mModel.setBan(map).subscribe(baseEntity -> mView.showBanResult(baseEntity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUpdateIdentity(int cid, int id, int urole) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("id", id);
        map.put("urole", urole);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.updateIdentity(map).subscribe(baseEntity -> mView.showUpdateIdentity(baseEntity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void transfer(int cid, int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("uid", uid);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.transferCircle(map).subscribe(baseEntity -> mView.showTransferResult(baseEntity), new SimpleThrowableConsumer(mView)));
    }
}
