/*
 * Presenter that builds signed request maps for M and turns the replies into IV calls. The page
 * counter is state shared across calls: a refresh resets it to 1, and each reply sets it to the
 * returned current_page plus one, so load-more continues after the last page received. token and
 * the key made from uid are read from preferences once, in the constructor.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.forum;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.ForumBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * The next page to request. It starts at 1.
     */
    private int page = 1;
    private int per_page = 10;
    private String token;
    private String key;

    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getForumList(boolean refresh, int cid) {
        if(refresh)
            page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", per_page);
        params.put("cid", cid);
        params.put("token", token);
        // The signature is computed before "sign" is put in the map, so it covers page, per_page,
        // cid and token.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getForums(params).subscribe(baseEntityBasePageListEntity -> {

                    // Paging is finished when current_page reaches last_page. For example, current
                    // 3 of last 3 turns load-more off.
                    mView.showLoadAllDataFinish(baseEntityBasePageListEntity.getCurrent_page() >= baseEntityBasePageListEntity.getLast_page());

                    List<ForumBean> list = baseEntityBasePageListEntity.getData();
                    // The empty state is decided only on a refresh. An empty later page leaves the
                    // list as it is.
                    if(refresh){
                        if(CollectionUtils.isEmpty(list)){
                            mView.showNoData();
                        }else {
                            mView.showHasData();
                        }
                    }
                    // For example, a reply with current_page 2 makes the next load-more ask for
                    // page 3.
                    page = baseEntityBasePageListEntity.getCurrent_page() + 1;
                    mView.showForumList(refresh, list);
                    // Called after the list update so that the refresh or load-more indicator
                    // stops only once the data is shown.
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView))
        );

    }

    @Override
    public void getAnnouncement(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("cid", cid);
        params.put("token", token);
        // Signed the same way as the list request, over type, cid and token.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getAnnouncement(params).subscribe(baseEntityBasePageListEntity -> {
                    mView.showAnnouncement(baseEntityBasePageListEntity);
                }, new SimpleThrowableConsumer(mView))
        );
    }

}
