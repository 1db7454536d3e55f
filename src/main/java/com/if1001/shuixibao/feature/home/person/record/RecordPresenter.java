/*
 * Loads and changes a user's records on a server. Each method puts its arguments and the stored
 * token into a map, signs the map with the stored uid, and sends it through RecordModel. Each
 * subscription is handed to the base presenter through addSubscription. Results go to the view or
 * to a Callback from the caller. Errors go to SimpleThrowableConsumer with the view, except in
 * addCollect. Only getData keeps state between calls: the page counter.
 */
package com.if1001.shuixibao.feature.home.person.record;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPresenter extends BasePresenter<RecordContract.RecordView, RecordModel> implements RecordContract.IRecordPresenter{

    /**
     * Read once in the constructor, so a token stored later is not seen by this instance.
     */
    private String token;
    /**
     * Signing key for every request: the stored uid as text, or "0" when no uid is stored.
     */
    private String key;
    /**
     * The next page to request. It is reset to 1 on refresh and set again from each getData
     * response.
     */
    private int page = 1;
    private int per_page = 10;

    public RecordPresenter() {
        this.token = PreferenceUtil.getInstance().getString("token","");
        this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected RecordModel getModel() {
        return new RecordModel();
    }

    @Override
    public void getData(boolean isRefresh, int uid, int clockType) {
        // A load-more call reuses the page left by the last response, so calls must follow one
        // another, not overlap.
        if (isRefresh) page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("uid",uid);
        map.put("page",page);
        map.put("per_page",per_page);
        // The sign is computed before it is added to the map, so it covers only the other
        // parameters; each method here follows this order.
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.getRecordList(map).subscribe(new Consumer<BasePageListEntity<RecordEntity>>() {
            @Override
            public void accept(BasePageListEntity<RecordEntity> entity) throws Exception {
                // For example, current_page 3 with last_page 3 tells the view that all data is
                // loaded, while 2 of 3 tells it more remains.
                if(entity.getCurrent_page()>=entity.getLast_page()){
                    mView.showLoadAllDataFinish(true);
                }else{
                    mView.showLoadAllDataFinish(false);
                }
                List<RecordEntity> records = entity.getData();
                // The empty and has-data states change only on refresh, so an empty load-more page
                // leaves the current state as it is.
                if(isRefresh){
                    if(CollectionUtils.isEmpty(records)){
                        mView.showNoData();
                    }else {
                        mView.showHasData();
                    }
                }
                // Taken from the response, not counted locally: a response for page 2 makes the
                // next load-more ask for page 3.
                page = entity.getCurrent_page() + 1;
                // The view gets the refresh flag together with the records, then the completion
                // signal.
                mView.showData(isRefresh,records);
                mView.showLoadDataComplete();
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int tid, int cid, final Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("tid",tid);
        map.put("cid",cid);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        // Only this request names a scheduler here; it subscribes on the RxJava IO scheduler.
        addSubscription(mModel.like(map).subscribeOn(Schedulers.io()).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
               // The raw entity goes to the caller's callback; the view sees only errors.
               callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void delete(int id, final Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("id",id);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        // On success the view is not told; the caller's callback gets the entity.
        addSubscription(mModel.delete(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.shareApp(map).subscribe(new Consumer<Gift>() {
            @Override
            public void accept(Gift gift) throws Exception {
                // The gift from the share request goes straight to the view.
                mView.shareResult(gift);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void addCollect(int type, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("collect_id",id);
        map.put("token",token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        // Both outcomes reach the view with the server message; getInfo only chooses the success
        // flag.
        addSubscription(mModel.addCollect(map).subscribe(collectEntity -> {
            if(collectEntity.getInfo()){
                mView.showAddCollect(true,collectEntity.getMessage());
            }else{
                mView.showAddCollect(false,collectEntity.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    @Override
    public void getClockReward(int money, int id, int cid, int uid, int type, final Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("money",money);
        map.put("id",id);
        map.put("cid",cid);
        map.put("uid",uid);
        map.put("type",type);
        map.put("token",token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.getClockReward(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.getFoguoCount(map).subscribe(new Consumer<FoguoDetail>() {
            @Override
            public void accept(FoguoDetail foguoDetail) throws Exception {
                // The count details go to the view unchanged.
                mView.showGetFoguoCount(foguoDetail);
            }
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void checkCircleIsExist(int cid, final Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("cid",cid);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.checkCircleIsExist(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                // The caller's callback decides what the server's answer means for the circle.
                callback.success(entity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
