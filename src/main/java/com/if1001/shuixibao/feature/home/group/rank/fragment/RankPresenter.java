/*
 * Builds signed request maps from the stored token and uid, calls the model and hands results to
 * the view. It keeps the page cursor for rankings: a refresh restarts at page 1, and each answer
 * moves the cursor past the page the server reports.
 */
package com.if1001.shuixibao.feature.home.group.rank.fragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.ClockEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankPresenter extends BasePresenter<RankContract.RankView, RankModel>
        implements RankContract.IRankPresenter {

    /**
     * Read once when the presenter is created, so a token stored later is not picked up by this
     * instance.
     */
    private String token;
    private String key;
    private int per_page = 20;
    private int current_page = 1;

    public RankPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The signing key is the stored uid as text, "0" when none is stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected RankModel getModel() {
        return new RankModel();
    }

    @Override
    public void getRank(boolean isRefresh, int id, int type,int status) {
        if (isRefresh) {
            current_page = 1;
        }
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("cid", id);
        map.put("page", current_page);
        map.put("per_page", per_page);
        map.put("type", type);
        map.put("status", status);
        // The sign covers every parameter already in the map, so "sign" has to be put in last.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getRank(map).subscribe(entity -> {
            BasePageListEntity<ClockEntity> other = entity.getOther();
            // E.g. current_page 3 with last_page 3 turns load-more off.
            if (other.getCurrent_page() >= other.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<ClockEntity> data = other.getData();
            // The empty state is decided only on refresh; an empty load-more page leaves the list
            // as it is.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                }else {
                    mView.showHasData();
                }
            }
            // The next page comes from the server's answer, not from a local count: an answer for
            // page 2 sets the cursor to 3.
            current_page = other.getCurrent_page() + 1;
            mView.setRank(isRefresh,entity.getMine(),data);
            // Called after setRank, so the refresh and load-more spinners stop once the rows are
            // in place.
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int uid) {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("zuid", uid);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.like(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mView.setLike(result);
                },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.shareApp(map).subscribe(result -> {
            mView.shareResult(result);
        },new SimpleThrowableConsumer(mView)));
    }
}
