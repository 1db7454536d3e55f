/*
 * Builds signed request maps for the style screen and routes results either to the view or to a
 * caller's Callback. Every map is signed by SignUtils.getSign with key, the stored uid as a
 * string, after all other parameters are in place. Paged style lists share currentPage, which a
 * refresh resets to 1 and each response moves to the server's current_page plus one. Each
 * subscription is registered through addSubscription, and each error goes to a
 * SimpleThrowableConsumer bound to mView.
 */
package com.if1001.shuixibao.feature.home.custom.style;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.IV, Model> implements Contract.IP{
    /**
     * token and key are read once, when the presenter is created. Only focus reads the token again
     * at call time.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * currentPage is the next page to request.
     */
    private int currentPage = 1;
    private int perPage = 10;
    private int comment_page = 1;
    private int comment_per_page = 10;

    @Override
    protected Model getModel() {
        return new Model();
    }

    /**
     * Lets a caller override the next page number before calling getStyleList without a refresh.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void getStyleList(boolean isRefresh, int type) {
        if (isRefresh) {
            currentPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // type is always sent as 3. The method's type argument only picks the endpoint below.
        map.put("type", 3);
        map.put("page", currentPage);
        map.put("per_page", perPage);
        // getSign receives the map with every other parameter already in it, so the sign entry is
        // put last.
        map.put("sign", SignUtils.getSign(map, key));
        //热门
        if (type == 2) {
            // A type of 2 selects the hot-style endpoint, and any other value falls through to the
            // user's own styles.
            addSubscription(mModel.getHotStyle(map).subscribe(basePageListEntity  -> {
                handlePageData(isRefresh, basePageListEntity);
            }, new SimpleThrowableConsumer(mView)));
        }else {
            // 个人
            addSubscription(mModel.getUserStyle(map).subscribe(basePageListEntity  -> {
                handlePageData(isRefresh, basePageListEntity);
            }, new SimpleThrowableConsumer(mView)));
        }
    }



    /**
     * Example: a response with current_page 3 and last_page 3 reports that all data is loaded and
     * sets currentPage to 4. With current_page 1 and last_page 3, loading stays open and
     * currentPage becomes 2.
     */
    private void handlePageData(boolean isRefresh, BasePageListEntity<StyleItemBean> basePageListEntity) {

        if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()) {
            mView.showLoadAllDataFinish(true);
        } else {
            mView.showLoadAllDataFinish(false);
        }

        List<StyleItemBean> dataList = basePageListEntity.getData();
        // The empty or has-data state changes only on refresh, and later pages leave it as it is.
        if (isRefresh) {
            if (CollectionUtils.isEmpty(dataList)) {
                mView.showNoData();
            } else {
                mView.showHasData();
            }
        }
        // The next page comes from the server's own page number, not from a local counter.
        currentPage = basePageListEntity.getCurrent_page() + 1;
        mView.showStyleList(isRefresh, dataList);
        mView.showLoadDataComplete();
    }

    @Override
    public void getHomeStyle() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", 3);
        map.put("sign", SignUtils.getSign(map, key));
        // The home list has no page parameters, and its items are read from
        // BaseHomeEntity.getData().
        addSubscription(mModel.getHomeStyle(map).subscribe(baseEntity -> {
            mView.showHomeStyleList(baseEntity.getData());
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void focus(int fuid, int type, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferenceUtil.getInstance().getString("token", ""));
        map.put("fuid", fuid);
        map.put("cid", type);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.focus(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void doLike(int tid, int type, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", tid);
        map.put("cid", type);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setLike(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int coin, int id, int cid, int uid, int type, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", coin);
        map.put("id", id);
        map.put("uid", uid);
        map.put("cid", cid);
        map.put("type", type);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getClockReward(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getFoguoCount(map).subscribe(baseEntity -> {
            mView.showGetFoguoCount(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void playCountAdd(int cid, int id, int type) {
        // Posts through Model.shareClock and discards the response, so only errors reach the view.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("id", id);
        map.put("type", 2);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.shareClock(map).subscribe(baseEntity -> {
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        // On success, the returned Gift is passed to the view's shareResult.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.shareApp(params).subscribe(gift -> {
            mView.shareResult(gift);
        }, new SimpleThrowableConsumer(mView)));
    }
}
