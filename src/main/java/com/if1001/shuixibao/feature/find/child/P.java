/*
 * Turns view requests into signed API calls through M and hands the results back to mView. Each
 * method fills a parameter map, adds the stored token, and then puts a sign computed from that map
 * with the uid-based key. getData keeps a page counter across calls: a refresh resets it to 1, and
 * each reply moves it to the page after the one returned, which drives load-more. Every
 * subscription is registered with addSubscription, and errors go to a SimpleThrowableConsumer
 * built on the view.
 */
package com.if1001.shuixibao.feature.find.child;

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

public class P extends BasePresenter<C.View,M> implements C.Presenter {

    /**
     * Token and key are read from preferences once, when the presenter is created; values saved
     * afterwards are not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * With no stored uid the key becomes "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    private int page = 1;
    private int per_page = 10;
    @Override
    protected M getModel() {
        return new M();
    }

    /**
     *
     * @param isRefresh true 刷新  false 加载
     */
    @Override
    public void getData(boolean isRefresh,int type,int cate) {
        if(isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("per_page", per_page);
        map.put("type", type);
        map.put("cate",cate);
        map.put("token",token);
        // The sign covers only the entries already in the map, so it has to be the last value put
        // in, here and in every other request.
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getMainData(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity ->{

                    // For example, current_page 3 with last_page 3 means no more pages, while
                    // current_page 2 with last_page 5 leaves load-more enabled.
                    if(entity.getCurrent_page()>=entity.getLast_page()) {
                        //没有更多数据了
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }

                    List<RecordEntity> data = entity.getData();
                    // The empty or has-data state is decided only on refresh; an empty load-more
                    // page leaves the current list as it is.
                    if(isRefresh){
                        if(CollectionUtils.isEmpty(data)) {
                            //没有数据
                            mView.showNoData();
                        }else{
                            mView.showHasData();
                        }
                    }

                    // A reply with current_page 2 makes the next load-more ask for page 3. On
                    // error this line is not reached, so a retry asks for the same page.
                    page = entity.getCurrent_page()+1;
                    mView.showData(isRefresh,data);
                    mView.showLoadDataComplete();
                },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int type, int id, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        // Here the type goes out as tid and the id as cid, while the experience and talent likes
        // send the id itself as tid.
        map.put("tid", type);
        map.put("cid", id);
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.like(map).subscribe(entity -> callback.success(entity),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getExperienceLike(int id,Callback callback) {

        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("tid", id);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.exprienceLike(map).subscribe(entity -> callback.success(entity),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getTalentLike(int id, Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("tid", id);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.talentLike(map).subscribe(entity -> callback.success(entity),new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("sign", SignUtils.getSign(map,key));

        addSubscription(mModel.shareApp(map).subscribe(gift -> {
            mView.showShareResult(gift);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int money, int id, int cid, int uid,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("money",money);
        map.put("id",id);
        map.put("cid",cid);
        map.put("uid",uid);
        map.put("type",type);
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));

        addSubscription(mModel.getClockReward(map).subscribe(entity -> {
            mView.showClockReward(entity);
        },new SimpleThrowableConsumer(mView)));


    }

    @Override
    public void getFoguoCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("sign",SignUtils.getSign(map,key));
        addSubscription(mModel.getFoguoCount(map).subscribe(detail -> {
            mView.showGetFoguoCount(detail);
        },new SimpleThrowableConsumer(mView)));
    }
}
