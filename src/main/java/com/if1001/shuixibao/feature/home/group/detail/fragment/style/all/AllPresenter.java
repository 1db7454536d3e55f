/*
 * Turns the all-records tab's user actions into signed requests and routes the answers back. Each
 * method builds a parameter map, adds the token, signs the map with the stored uid as key, calls
 * the matching AllModel method and registers the result with addSubscription. Success goes to the
 * view or to the caller's Callback, and each error goes to a SimpleThrowableConsumer bound to the
 * view. Only getData keeps state between calls: the next page number.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.all;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.RecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllPresenter extends BasePresenter<AllContract.AllView, AllModel> implements AllContract.IWithPresenter {
    /**
     * token and key are both read once at construction, so later changes to the stored values are
     * not seen by this presenter.
     */
    private String token;
    /**
     * The stored uid as decimal text: uid 42 gives "42", and with no stored uid the key becomes
     * "0".
     */
    private String key;
    /**
     * Next page to request; a refresh resets it to 1 and each response advances it.
     */
    private int page = 1;
    private int per_page = 10;

    public AllPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected AllModel getModel() {
        return new AllModel();
    }

    @Override
    public void getData(boolean isRefresh,int cid) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("page", page);
        stringMap.put("per_page", per_page);
        stringMap.put("cid", cid);
        stringMap.put("type", 3);
        stringMap.put("filter", 1);
        stringMap.put("token", token);
        // The sign is computed from the map as it stands, so every parameter must be put before
        // this call and "sign" only after it.
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.getWitnessVideo(stringMap).subscribe(basePageListEntity -> {
            // current_page at or past last_page means there is nothing more to load; for example,
            // page 3 of 3 tells the view that loading is finished.
            if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<RecordEntity> data = basePageListEntity.getData();
            // The empty and non-empty states are decided only on refresh, so an empty later page
            // leaves the current state in place.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                }else {
                    mView.showHasData();
                }
            }
            // The next page comes from the server's current_page, not the local counter: a
            // response for page 2 sets the next request to page 3, overwriting whatever page held.
            page = basePageListEntity.getCurrent_page() + 1;
            mView.showData(isRefresh, data, basePageListEntity.getTotal(),basePageListEntity.getVideo_total());
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int tid,int cid,Callback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("token", token);
        stringMap.put("tid", tid);
        stringMap.put("cid", cid);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.like(stringMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.shareApp(stringMap).subscribe(data -> {
            mView.shareResult(data);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setTopping(int id,int cid, Callback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("type", 3);
        stringMap.put("id", id);
        stringMap.put("cid", cid);
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.setTopping(stringMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void delete(int id, Callback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", id);
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.delete(stringMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.getFoguoCount(stringMap).subscribe(foguoDetail -> {
            mView.showGetFoguoCount(foguoDetail);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int money, int witnessOrReplyId,int cid,int gid,int type,Callback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("money", money);
        stringMap.put("id", witnessOrReplyId);
        stringMap.put("cid", cid);
        stringMap.put("uid", gid);
        stringMap.put("type", type);
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.getClockReward(stringMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int ban, int gid,int cid,Callback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", gid);
        stringMap.put("cid", cid);
        stringMap.put("type", 1);
        stringMap.put("is_forbidden", ban);
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.ban(stringMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void joinBlackList(int ban, int gid,int cid,Callback callback) {
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", gid);
        stringMap.put("cid", cid);
        stringMap.put("type", 1);
        stringMap.put("is_forbidden", ban);
        stringMap.put("token", token);
        String sign = SignUtils.getSign(stringMap, key);
        stringMap.put("sign", sign);
        addSubscription(mModel.ban(stringMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
