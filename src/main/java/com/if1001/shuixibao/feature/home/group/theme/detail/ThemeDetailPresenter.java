/*
 * Turns view actions on the theme detail screen into signed requests through ThemeDetailModel and
 * routes each reply back to the view or to a caller-supplied Callback. Every method builds a fresh
 * parameter map with the cached token and signs it with SignUtils, using the cached uid string as
 * key. The result goes under "sign" before subscribing, and each subscription is registered
 * through addSubscription. The only state kept across calls is the punch-record page cursor, plus
 * the token and key read once from preferences when the presenter is created.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeDetailPresenter extends BasePresenter<ThemeDetailContract.ThemeDetailView, ThemeDetailModel> implements ThemeDetailContract.IThemeDetailPresenter {

    /**
     * Next punch-record page to fetch; it is reset to 1 on refresh and advanced from the server's
     * current_page after each load.
     */
    private int page = 1;
    private int per_page = 10;

    /**
     * Both values are read from preferences once, at construction, so a login change after that is
     * not seen until a new presenter is made; a stored uid of 0 becomes key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ThemeDetailModel getModel() {
        return new ThemeDetailModel();
    }

    @Override
    public void getThemeDetailData(int id) {
        // The view may already be detached, so loading is shown and hidden only when mView is
        // non-null.
        if (mView != null) {
            mView.showDialogLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        // The signature covers every entry put so far, so "sign" must be added last; a parameter
        // put after this call would be sent unsigned.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getThemeDetailData(map).subscribe(responseThemeDetailBaseEntity -> {
            if (mView != null) {
                mView.hideDialogLoading();
                mView.setThemeDetailData(responseThemeDetailBaseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.shareApp(map).subscribe(gift -> {
            mView.shareResult(gift);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void addCollect(int type, int collectId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("collect_id", collectId);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.addCollect(map).subscribe(baseEntity -> {
            // getInfo() is used as the success flag, and the server message is passed to the view
            // either way.
            if (baseEntity.getInfo()) {
                mView.showAddCollect(true, baseEntity.getMessage());
            } else {
                mView.showAddCollect(false, baseEntity.getMessage());
            }

        }, new SimpleThrowableConsumer(mView)));

    }


    @Override
    public void getThemePunchRecord(boolean isRefresh, int id) {
        // A refresh restarts from page 1, while a load-more keeps the page left by the previous
        // reply.
        if(isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("page", page);
        map.put("per_page", per_page);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getThemePunchRecord(map).subscribe(themePunchEntity -> {
            mView.showPunchHeaderView(themePunchEntity.getClock_num());
            // Paging ends once current_page reaches last_page: current_page 3 with last_page 3
            // reports all data loaded, while 2 of 3 leaves load-more on.
            if (themePunchEntity.getClock_record().getCurrent_page() >= themePunchEntity.getClock_record().getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<RecordEntity> data = themePunchEntity.getClock_record().getData();
            // The empty or has-data state is set only on refresh; load-more replies leave it
            // unchanged.
            if(isRefresh) {
                if(CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // The cursor follows the server rather than a local count: a reply with current_page 2
            // sets page to 3 for the next load-more.
            page = themePunchEntity.getClock_record().getCurrent_page() + 1;
            mView.showPunchRecord(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));

    }


    /**
     * Like, join, reward, ban, blacklist and delete results go to the caller's Callback rather
     * than to the view, while errors still go through SimpleThrowableConsumer with the view.
     */
    @Override
    public void getLike(int tid, int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", tid);
        map.put("cid", cid);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.like(map).subscribe(b -> callback.success(b), new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void getJoinGroup(int cid, String examineMsg, String examineFileUrl, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("token", token);
        // Examine message and file URL are optional; empty or null values are left out of both the
        // request and its signature.
        if(!TextUtils.isEmpty(examineMsg)) {
            map.put("examine_msg", examineMsg);
        }
        if(!TextUtils.isEmpty(examineFileUrl)) {
            map.put("examine_file_url", examineFileUrl);
        }
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.joinGroup(map).subscribe(b -> {
            callback.success(b);
        }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void goToPayOrder(int spec_id, int pay_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("spec_id", spec_id);
        map.put("pay_type", pay_type);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.goToPayOrder(map).subscribe(shopPayResultEntity -> {
            // Hides the loading dialog on success only; this method never shows it.
            mView.hideDialogLoading();
            mView.showGoToPayOrder(shopPayResultEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getOrderStatus(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        // Errors go to showOrderStatusError with the throwable's message instead of the shared
        // SimpleThrowableConsumer, so the view handles a failed status check itself.
        addSubscription(mModel.queryOrderStatus(map).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.showOrderStatus(o);
            }
        }, throwable -> {
            mView.showOrderStatusError(throwable.getMessage());
        }));
    }


    @Override
    public void getPunchSuccess(int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getPunchSuccess(map).subscribe(punchSuccessEntity -> {
            mView.setPunchSuccess(punchSuccessEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int money, int tid, int cid, int reward_id, int reward_type, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        // Parameter names differ from the argument names: tid goes out as "id", reward_id as "uid"
        // and reward_type as "type".
        map.put("money", money);
        map.put("id", tid);
        map.put("cid", cid);
        map.put("uid", reward_id);
        map.put("type", reward_type);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getClockReward(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getFoguoCount(map).subscribe(foguoDetail -> mView.showGetFoguoCount(foguoDetail), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void ban(int is_forbidden, int id, int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cid", cid);
        // type is fixed at 1; only is_forbidden, id and cid vary per call.
        map.put("type", 1);
        map.put("is_forbidden", is_forbidden);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.ban(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));

    }

    /**
     * Builds the same setBan request as ban, with type 1 and the given is_forbidden flag.
     */
    @Override
    public void joinBlackList(int is_forbidden, int id, int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("cid", cid);
        map.put("type", 1);
        map.put("is_forbidden", is_forbidden);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.ban(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void deleteTheme(int id, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.delCircleTheme(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroupData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        // The device MAC from CommonUtils.getMac is included, and so it is signed too.
        map.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        // The model replaces request failures with an empty GroupDetailBean, so setGroupDetail can
        // receive an empty bean.
        addSubscription(mModel.getGroupDetail(map).subscribe(groupDetailBean -> {
            mView.setGroupDetail(groupDetailBean);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The "sence" key is sent as spelled, with "circle_examine" as its value.
        map.put("sence", "circle_examine");
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
            addSubscription(mModel.getUploadConf(map).subscribe(uploadConfEntity -> {
            mView.setUploadData(uploadConfEntity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
