/*
 * Builds signed request maps for the fans list and for following or unfollowing a user, sends them
 * through MineFansModel, and passes each result to the view. Every request carries the stored
 * token and then a sign computed from the finished map, with the user id as the key. getData keeps
 * a page cursor between calls: a refresh restarts it at 1, and each response moves it past the
 * page just returned, so repeated non-refresh calls walk forward one page at a time. Failures go
 * to SimpleThrowableConsumer together with the view.
 */
package com.if1001.shuixibao.feature.mine.fans;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.fans.MineFansEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFansPresenter extends BasePresenter<MineFansContract.View, MineFansModel> implements MineFansContract.Presenter {
    /**
     * Token and key are read once, when the presenter is created, so later changes to the stored
     * values are not seen by this instance; a missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request; it is reset on refresh and advanced only by a successful response.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected MineFansModel getModel() {
        return new MineFansModel();
    }

    @Override
    public void quitFocus(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        // The sign is computed from the map before the sign entry itself is added, so it covers
        // only id and token.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.quitFocus(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                mView.showQuitFocus(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void addFocus(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("fuid", userId);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.markLike(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                mView.showAddFocus(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getData(boolean isRefresh, int type, String keywords, int id) {
        // Only a refresh resets the cursor, so a load-more after a failed request asks for the
        // same page again.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        // Keywords are sent as given, even when empty.
        map.put("keywords", keywords);
        // An id of 0 means the parameter is left out of the request.
        if (id != 0) {
            map.put("id", id);

        }
        map.put("page", page);
        map.put("per_page", per_page);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getData(map).subscribe(new Consumer<BasePageListEntity<MineFansEntity>>() {
            @Override
            public void accept(BasePageListEntity<MineFansEntity> entity) throws Exception {
                // For example, current_page 3 with last_page 3 tells the view that no more pages
                // exist.
                if (entity.getCurrent_page() >= entity.getLast_page()) {
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }
                List<MineFansEntity> data = entity.getData();
                // The empty or non-empty state is decided only on refresh; an empty load-more page
                // leaves the current list showing.
                if (isRefresh) {
                    if (CollectionUtils.isEmpty(data)) {
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                }
                // The cursor follows the server's page number rather than a local count, so a
                // reply for page 2 makes the next load-more ask for page 3.
                page = entity.getCurrent_page() + 1;
                mView.showData(isRefresh, data);
                mView.showLoadDataComplete();
            }
        }, new SimpleThrowableConsumer(mView)));

    }
}
