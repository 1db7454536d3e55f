/*
 * Builds signed request maps for the experience list screen and forwards model results to the
 * view. Every request carries the token read from preferences and ends with a sign entry from
 * SignUtils.getSign, which takes the map and the stored uid as key; both values are read once,
 * when the presenter is created. getTalentList keeps a page counter across calls: a refresh
 * restarts at page 1, and each response sets the next page from its current_page. Subscriptions go
 * through addSubscription, with errors handed to SimpleThrowableConsumer. refreshData reloads the
 * view when a DataRefreshEvent with code 4354 arrives, which ExperienceTypeEditActivity posts
 * after category changes.
 */
package com.if1001.shuixibao.feature.home.person.experience;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.ITalentPresenter {

    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid is stored as an int and turned into a string to serve as the signing key; a missing
     * uid gives "0".
     */
    private String key =   String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    /**
     * Next page to request; only a successful response in getTalentList moves it forward, and only
     * a refresh resets it.
     */
    private int page = 1;

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getTalentList(boolean isRefresh, int uid, int category) {
        // A refresh forgets the paging position; a load-more keeps the page left by the previous
        // response.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("page", page);
        map.put("per_page", 10);
        // Category 0 means no filter: the category_id parameter is left out entirely rather than
        // sent as 0.
        if (category != 0) {
            map.put("category_id", category);
        }
        // sign is put after every other entry, here and in each request below; any new parameter
        // goes above this line.
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getExperience(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBackEntity -> {
                    // Example: current_page 3 with last_page 3 marks the list fully loaded, while
                    // current_page 2 of 3 leaves load-more open.
                    if (baseBackEntity.getCurrent_page() >= baseBackEntity.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<RecordEntity> data = baseBackEntity.getData();
                    // The empty state is decided only on refresh; an empty load-more page leaves
                    // the current screen state as it is.
                    if(isRefresh) {
                        if (CollectionUtils.isEmpty(data)) {
                            mView.showNoData();
                        }else {
                            mView.showHasData();
                        }
                    }
                    // The next request follows the page the server reported rather than a local
                    // increment, e.g. current_page 2 makes page 3.
                    page = baseBackEntity.getCurrent_page()+1;
                    mView.showTalent(isRefresh, data);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLikeAndQuit(int id, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("tid", id);
        map.put("sign", SignUtils.getSign(map,key));
        // The model's like already sets io and main-thread schedulers, so none are added here.
        addSubscription(mModel.like(map)
                .subscribe(baseFoguoEntity -> {
                            callback.success(baseFoguoEntity);
                        }
                , new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getKind(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getKindList(map)
                .subscribe(kindEntities -> mView.showKind(kindEntities), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.shareApp( map)
                .subscribe(gift -> mView.shareResult(gift),new SimpleThrowableConsumer(mView)));
    }

    public void refreshData() {
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {
                // Only events with code 4354 trigger a reload; any other code is ignored.
                if(dataRefreshEvent.getCode() == 4354) {
                    mView.refreshData();
                }
            }
        });
    }

    @Override
    public void collect(int id, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // type is fixed at 6 for this request, and the item id travels as collect_id.
        map.put("type", 6);
        map.put("collect_id", id);
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.collect( map)
                .subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getFoguoCount( map)
                .subscribe(foguoDetail -> mView.showGetFoguoCount(foguoDetail),new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void getClockReward(int money, int id,int to,  int category, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        map.put("id", id);
        // The to argument is sent as uid and category as type; money and id pass through
        // unchanged.
        map.put("uid", to);
        map.put("type", category);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getClockReward( map)
                .subscribe(callback::success,new SimpleThrowableConsumer(mView)));
    }

}
