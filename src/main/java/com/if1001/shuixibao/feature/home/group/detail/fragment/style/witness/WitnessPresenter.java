/*
 * Builds signed request maps from the stored token and uid and keeps track of paging. getData
 * resets page to 1 on refresh, requests that page, and on reply sets page to current_page + 1. It
 * then reports to the view whether more pages remain, the empty state, the rows and completion.
 * getLike sends tid and cid and passes the reply to the callback on the main thread.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.witness;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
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

public class WitnessPresenter extends BasePresenter<WitnessContract.WitnessView, WitnessModel> implements WitnessContract.IWithPresenter {

    /**
     * token and the signing key are read from preferences once, in the constructor.
     */
    private String token;
    private String key;
    private int page;
    private int per_page;

    public int getPage() {
        return page;
    }

    public WitnessPresenter(){
        super();
        token = PreferenceUtil.getInstance().getString("token", "");
        // The key is the stored uid as text, "0" if none is stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        page = 1;
        per_page = 10;
    }

    @Override
    protected WitnessModel getModel() {
        return new WitnessModel();
    }

    @Override
    public void getData(boolean isReFresh, int cid) {
        if (isReFresh){
            page = 1;
        }
        Map<String, Object> groupDetailDataMap = new HashMap<>();
        groupDetailDataMap.put("page", page);
        groupDetailDataMap.put("per_page", per_page);
        groupDetailDataMap.put("cid", cid);
        groupDetailDataMap.put("type", 3);
        groupDetailDataMap.put("filter", 2);
        groupDetailDataMap.put("token", token);
        // The sign is computed from the map as filled so far, so any new parameter belongs above
        // this line.
        groupDetailDataMap.put("sign", SignUtils.getSign(groupDetailDataMap, key));

        addSubscription(mModel.getWitnessVideo(groupDetailDataMap).subscribe(recordEntityBasePageListEntity -> {
            try {
                // Example: current_page 3 with last_page 3 means no more data, so load-more is
                // turned off.
                if (recordEntityBasePageListEntity.getCurrent_page() >= recordEntityBasePageListEntity.getLast_page()){
                    mView.showLoadAllDataFinish(true);
                } else {
                    mView.showLoadAllDataFinish(false);
                }
                List<RecordEntity> demoPunchEntityList = recordEntityBasePageListEntity.getData();

                // The empty state changes only on refresh; an empty load-more page leaves the
                // shown rows.
                if (isReFresh) {
                    if (CollectionUtils.isEmpty(demoPunchEntityList)){
                        mView.showNoData();
                    } else {
                        mView.showHasData();
                    }
                }
                // Example: a reply for page 2 makes the next load-more request page 3.
                page = recordEntityBasePageListEntity.getCurrent_page() + 1;

                mView.setData(isReFresh, demoPunchEntityList, recordEntityBasePageListEntity.getTotal(), recordEntityBasePageListEntity.getVideo_total());

                mView.showLoadDataComplete();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getLike(int tid, int cid, Callback callback) {
        Map<String, Object> likeMap= new HashMap<>();
        likeMap.put("token", token);
        likeMap.put("tid", tid);
        likeMap.put("cid", cid);
        likeMap.put("sign", SignUtils.getSign(likeMap, key));
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the callback can update views; errors go to SimpleThrowableConsumer.
        addSubscription(mModel.like(likeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseEntity -> callback.success(baseEntity), new SimpleThrowableConsumer(mView)));
    }
}
