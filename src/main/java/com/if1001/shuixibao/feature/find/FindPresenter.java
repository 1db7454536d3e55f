/*
 * Builds signed request maps for the find screen, passes them to FindModel, and sends each reply
 * to FindContract.View or to a caller's Callback. Every request carries the stored token and a
 * sign that SignUtils computes from the map and a key derived from the uid. Both the token and the
 * key are read once, when the presenter is created. Subscriptions are registered through
 * addSubscription, and failures go to SimpleThrowableConsumer with the view. getData also keeps a
 * paging cursor that persists across calls.
 */
package com.if1001.shuixibao.feature.find;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.RecordEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPresenter extends BasePresenter<FindContract.View, FindModel> implements FindContract.Presenter {

    /**
     * Read once at construction, so a token stored later is not seen by this presenter; if no
     * token is stored it is sent as an empty string.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as text; for example, uid 42 gives "42", and with no
     * stored uid it is "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));


    /**
     * Next page to request: set to 1 on refresh, and after each successful load set to the
     * server's current_page plus one.
     */
    private int page= 1;
    private int per_page = 10;

    @Override
    protected FindModel getModel() {
        return new FindModel();
    }

    @Override
    public void getData(boolean isRefreash, int type, int cate) {
        // A refresh restarts paging from the first page, whatever earlier loads reached.
        if (isRefreash){
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("type", type);
        map.put("cate", cate);
        map.put("token", token);

        // The sign is computed after every other parameter is in the map, so all of them are
        // passed to getSign; an entry added after this line would not be.
        map.put("sign", SignUtils.getSign(map, key));

        // Subscription and disposal run on io, and results arrive on the main thread, where the
        // view is updated.
        addSubscription(mModel.getMainData(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basePageListEntity -> {
                    // Loading is finished once current_page reaches last_page: page 3 of 3 reports
                    // true, and page 2 of 3 reports false.
                    if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()){
                        mView.showLoadAllDataFinish(true);
                    }else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<RecordEntity> list = basePageListEntity.getData();

                    // The empty or has-data state is decided only on refresh, so an empty later
                    // page does not switch the view to its no-data state.
                    if (isRefreash){
                        if (CollectionUtils.isEmpty(list)){
                            mView.showNoData();
                        }else {
                            mView.showHasData();
                        }
                    }
                    // The cursor follows the page the server returned, not the one requested; a
                    // reply with current_page 2 makes the next request ask for page 3.
                    page = basePageListEntity.getCurrent_page() + 1;
                    mView.showData(isRefreash, list);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int tid, int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", tid);
        map.put("cid", cid);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.like(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * The cid argument is sent under the "tid" key, and no "cid" entry is added.
     */
    @Override
    public void getExperienceLike(int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", cid);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.exprienceLike(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * Same request shape as getExperienceLike: cid is sent as "tid", but it goes to the talent
     * like endpoint.
     */
    @Override
    public void getTalentLike(int cid, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", cid);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.talentLike(map).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.shareApp(map).subscribe(giftResultEntity -> mView.showShareResult(giftResultEntity),
                new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int money, int id, int cid, int userId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("id", id);
        map.put("cid", cid);
        map.put("uid", userId);
        map.put("type", type);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getClockReward(map).subscribe(baseEntity -> {
            mView.showClockReward(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getFoguoCount(map).subscribe(foguoDetail -> {
            mView.showGetFoguoCount(foguoDetail);
        }, new SimpleThrowableConsumer(mView)));
    }
}
