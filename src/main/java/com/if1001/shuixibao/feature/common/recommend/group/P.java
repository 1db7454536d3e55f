/*
 * Drives the recommended-groups block: it fetches batches of two groups, sends likes and claims
 * the share gift. Every request is a map signed with the stored token and uid, and it runs through
 * model M under addSubscription. Group loads keep a page counter that only a refresh-flagged call
 * moves. Results go to the view as showNoData, showGroupList and showLoadDataComplete, like
 * replies go to the caller's Callback, and gift results go to shareResult.
 */
package com.if1001.shuixibao.feature.common.recommend.group;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter< C.IV, M > implements C.IP
{

    private int page = 1;
    /**
     * Each batch holds two groups.
     */
    private int per_page = 2;
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf( PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel()
    {
        return new M();
    }

    @Override
    public void getGroupList( boolean isRefresh, int cate_id )
    {
        // Here true means "next batch": page goes up before the request. With false, the current
        // page is fetched again.
        if (isRefresh)
            page ++;


        Map< String, Object > map = new HashMap<>();
        map.put("cate_id", cate_id);
        map.put("token", token);
        map.put("page", page);
        map.put("per_page", per_page);
        // Every other entry is in the map before the sign is computed, because the sign is
        // calculated over the map's contents.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription( mModel.getPopularGroup( map ).subscribe( entity -> {
            // A total of 0 triggers the empty view, but the list is still passed on below.
            if (entity.getTotal() == 0) {
                mView.showNoData();
            }

            // wrap around to the first page once the last one has been shown
            if (isRefresh && entity.getCurrent_page() >= entity.getLast_page()) {
                // Setting page to 0 makes the next change() increment back to 1. For example, with
                // 3 pages the sequence is 1, 2, 3, then 1 again.
                page = 0;
            }
            List< PopularGroup > list = entity.getData();
            mView.showGroupList( isRefresh, list);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer( mView )));
    }

    @Override
    public void getLike( int tid, int type, Callback callback )
    {
        Map< String, Object > map = new HashMap<>();
        map.put("token", token);
        map.put("tid", tid);
        // The type argument is sent under the key cid.
        map.put("cid", type);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription( mModel.like( map ).subscribe(entity -> {
            // The reply goes to the caller's callback rather than to the view's setLike.
            callback.success(entity);
        } , new SimpleThrowableConsumer( mView ) ));
    }

    @Override
    public void shareApp()
    {
        Map< String, Object > map = new HashMap<>();
        map.put("token", token);
        // Only the token is signed here, because no other parameters are sent.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription( mModel.shareApp(map).subscribe(gift -> {
            mView.shareResult(gift);
        }, new SimpleThrowableConsumer( mView )));
    }

}
