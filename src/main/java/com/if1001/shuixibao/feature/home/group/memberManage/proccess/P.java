/*
 * Builds signed request maps for the member list and the ban change, and it keeps the paging
 * cursor between calls. The model runs each request. The results go to the view through
 * subscriptions that the base presenter tracks. The view is told whether more pages exist, whether
 * a refresh came back empty, and when loading is done.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.proccess;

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
     * The token and the uid-based signing key are read once, when the presenter is created.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");

    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Holds the next page to request, so load-more calls continue from the last reply.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMembers(boolean isRefresh,int cid, String keyword,int type,int cate) {
        // A refresh restarts at page 1, while load-more keeps the stored page.
        if (isRefresh) page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("page", page);
        map.put("per_page", per_page);
        // The keyword and a zero cate are left out of the map, so the server gets only the filters
        // that are set.
        if (!TextUtils.isEmpty(keyword)) map.put("keywords", keyword);
        map.put("type",type);
        if (cate!=0)map.put("cate",cate);
        // The sign is computed last, over every entry already in the map, so any parameter added
        // after this line would not be covered by it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getMembers(map)
                .subscribe(memberEntityBasePageListEntity -> {
                    // When the reply reports a current page of 3 and a last page of 3, there are
                    // no more pages, so load-more is switched off.
                    if (memberEntityBasePageListEntity.getCurrent_page()>=memberEntityBasePageListEntity.getLast_page()){
                        mView.showLoadAllDataFinish(true);
                    }else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<MemberEntity> data = memberEntityBasePageListEntity.getData();
                    int total = memberEntityBasePageListEntity.getTotal();
                    if (isRefresh){
                        if (CollectionUtils.isEmpty(data)){
                            mView.showNoData();
                        }else {
                            mView.showHasData();
                        }
                    }
                    // The next request follows the server's page number: current page 2 leads to a
                    // request for page 3.
                    page = memberEntityBasePageListEntity.getCurrent_page()+1;
                    mView.showMembers(isRefresh,data,total);
                    mView.showLoadDataComplete();
                },new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void releaseBlack(int cid, int id,int isForbidden) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("id", id);
        map.put("is_forbidden",isForbidden);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.setBan(map)
                .subscribe(baseEntity -> {
                    mView.showReleaseBlackList(baseEntity);
                },new SimpleThrowableConsumer(mView)));
    }
}
