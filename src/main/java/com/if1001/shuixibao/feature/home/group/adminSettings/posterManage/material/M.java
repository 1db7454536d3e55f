/*
 * Wraps the GroupApi calls for poster materials: a page of materials, poster content, upload
 * rules, a poster content update and material deletion. Each takes a request map that is already
 * built and signed. The three fetches pass through SchedulersCompat.toEntity(). Update and delete
 * set their own threading, subscribing and unsubscribing on the io scheduler and delivering on the
 * Android main thread.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterContentEntity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * 修改海报
     * @param map
     * @return BaseEntity
     */
    public Observable<BaseEntity> updateMaterial(Map<String, Object> map) {
        // Sends the map to updatePosterContent, so this changes poster content rather than a
        // single material item.
        return mApi.updatePosterContent(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BasePageListEntity<PosterMaterialEntity>> getMaterial(Map<String, Object> map) {
        return mApi.getPosterMaterial(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<PosterContentEntity> getPosterContent(Map<String, Object> map) {
        return mApi.getPosterContent(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return mApi.getUploadRule(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> deletePosterMaterial(Map<String, Object> map) {
        return mApi.deletePosterMaterial(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
