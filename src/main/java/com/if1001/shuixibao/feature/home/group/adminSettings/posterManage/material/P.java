/*
 * Builds signed request maps for poster material operations and hands each result to the view.
 * Every request carries the stored token and a sign that SignUtils computes over the map with the
 * stored uid as key. The paging position is kept in page: getMaterial resets it on refresh and
 * sets it from the server's current page after each success.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * The next page to request. It starts at 1 and becomes current_page + 1 after every successful
     * load.
     */
    private int page = 1;
    private int per_page = 10;
    /**
     * The uid and token are read once, when the presenter is created, so a later change in
     * preferences is not seen by this instance.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private String token = PreferenceUtil.getInstance().getString("token", "");

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getMaterial(boolean isRefresh, int cid) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("token", token);
        reqMap.put("cid", cid);
        reqMap.put("type", 2);
        reqMap.put("page", page);
        reqMap.put("per_page", per_page);
        // The sign is computed from the entries already in the map, so every other parameter must
        // be put before this line.
        reqMap.put("sign", SignUtils.getSign(reqMap, key));
        addSubscription(mModel.getMaterial(reqMap).subscribe(basePageListEntity -> {
            //是否加载完成标志
            if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<PosterMaterialEntity> dataBeans = basePageListEntity.getData();

            //刷新操作
            if (isRefresh) {
                if (CollectionUtils.isEmpty(dataBeans)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }

            // Follows the server's page number rather than counting locally: once page 2 arrives,
            // the next call asks for page 3.
            page = basePageListEntity.getCurrent_page() + 1;
            mView.showMaterials(isRefresh, dataBeans);
            mView.showLoadDataComplete();

        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadInit() {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("token", token);
        reqMap.put("sence", "circle_poster");
        reqMap.put("sign", SignUtils.getSign(reqMap, key));
        // Subscribes on io and observes on the main thread, so uploadInit touches the view on the
        // UI thread.
        addSubscription(mModel.getUploadConf(reqMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(uploadConfEntity -> {
            mView.uploadInit(uploadConfEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateMaterial(int cid, String image) {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("token", token);
        reqMap.put("cid", cid);
        reqMap.put("image", image);
        reqMap.put("sign", SignUtils.getSign(reqMap, key));
        addSubscription(mModel.updateMaterial(reqMap).subscribe(baseEntity -> {
            mView.showUpdateMaterialResult(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void delete(int cid, List ids, Callback callback) {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("token", token);
        // The ids go as one JSON array string, for example [12,15].
        reqMap.put("id", GsonUtils.toJson(ids));
        reqMap.put("cid", cid);
        reqMap.put("sign", SignUtils.getSign(reqMap, key));
        addSubscription(mModel.deletePosterMaterial(reqMap).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, throwable -> {
            mView.hideDialogLoading();
            ToastUtils.showShort(throwable.getMessage());
        }));
    }
}
