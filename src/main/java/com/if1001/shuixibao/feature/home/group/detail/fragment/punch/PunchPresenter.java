/*
 * Presenter for the punch record list. Each action builds a parameter map, adds the token cached
 * at construction, appends a sign computed with the stored uid as key, and subscribes to the
 * matching PunchModel call through addSubscription. List loads track a page cursor taken from the
 * server's paging fields. Single-record actions hand the raw response to the caller's Callback,
 * while collecting, sharing and the count go to the view. Errors go to SimpleThrowableConsumer
 * with the view, except in addCollect, which reports them itself.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.punch;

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

public class PunchPresenter extends BasePresenter<PunchContract.PunchView, PunchModel> implements PunchContract.IPunchPresenter {
    /**
     * Next page to request; it is reset to 1 on refresh and otherwise set from the server's
     * current page after each response.
     */
    private int page = 1;
    private int per_page = 10;

    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as text, or "0" when none is stored. Both values stay
     * fixed for the life of the presenter.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected PunchModel getModel() {
        return new PunchModel();
    }

    @Override
    public void getPunchData(boolean refresh, int cid) {
        // Without refresh the page is not advanced here; it still holds the value set by the
        // previous response.
        if (refresh)
            page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("page", page);
        params.put("per_page", per_page);
        params.put("cid", cid);
        params.put("token", token);
        // The sign is put last so it covers every other parameter, the token included.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getPunchData(params).subscribe(data -> {
            // With current_page 1 and last_page 3 the view is told more data remains. At page 3 of
            // 3 it is told everything is loaded.
            if (data.getCurrent_page() >= data.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<RecordEntity> records = data.getData();
            // The empty state changes only on refresh; an empty load-more page leaves the current
            // state alone.
            if (refresh) {
                if (CollectionUtils.isEmpty(records)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Advances the cursor from the server's answer: current_page 2 makes the next
            // load-more request page 3.
            page = data.getCurrent_page() + 1;
            mView.setPunchData(refresh, records);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int tid, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("tid", tid);
        params.put("cid", cid);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.like(params).subscribe(entity -> {
            // The raw BaseEntity goes to the caller's callback unchecked, and reading its code or
            // message is left to the caller.
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getStyle(int cid, int tid, int uid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("tid", tid);
        params.put("uid", uid);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.addStyle(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getExperience(int cid, int tid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("tid", tid);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.addExperience(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.shareApp(params).subscribe(entity -> {
            mView.shareResult(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void addCollect(int type, int collectId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("collect_id", collectId);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.addCollect(params).subscribe(entity -> {
                    // Success is decided by the response's info flag, and the server message is
                    // shown in both cases.
                    if (entity.getInfo()) {
                        mView.showAddCollect(true, entity.getMessage());
                    } else {
                        mView.showAddCollect(false, entity.getMessage());
                    }
                },
                e -> {
                    mView.showAddCollect(false, "网络请求失败");
                }));
    }

    @Override
    public void setTopping(int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // Topping requests always send a fixed type of 7.
        params.put("type", 7);
        params.put("id", id);
        params.put("cid", cid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.setTopping(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deletePunchRecord(int id, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.delete(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int is_forbidden, int uid, int gid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", uid);
        params.put("cid", gid);
        params.put("type", 1);
        params.put("is_forbidden", is_forbidden);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.ban(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void joinBlackList(int is_forbidden, int uid, int gid, Callback callback) {
        // Builds exactly the same parameters as ban and calls the same model method, so the two
        // differ only in name.
        Map<String, Object> params = new HashMap<>();
        params.put("id", uid);
        params.put("cid", gid);
        params.put("type", 1);
        params.put("is_forbidden", is_forbidden);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.ban(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getFoguoCount(params).subscribe(entity -> {
            mView.showGetFoguoCount(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int clock_day_count, int id, int cid, int uid, int reward_type, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The first argument is sent under the key money, and reward_type is sent under type.
        params.put("money",clock_day_count);
        params.put("id",id);
        params.put("cid",cid);
        params.put("uid",uid);
        params.put("type",reward_type);

        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getClockReward(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
