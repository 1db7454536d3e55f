/*
 * Supplies the network calls behind the tracking screen. The presenter runs the two tracking calls
 * in sequence: getShopTypeLogistics identifies the carrier for a number, and queryLogistics
 * fetches the steps using that result. Each call builds a fresh Retrofit with its own OkHttpClient
 * and reads the base URL from preferences each time, so a changed setting takes effect on the next
 * request.
 */
package com.if1001.shuixibao.feature.shop.ui.logistics;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsTypeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Only getPersonLike uses mApi. The tracking calls build their own Retrofit for another host
 * (settings "kuaidi100_m" / "kuaidi100_www", the carrier hosts by default).
 */
public class ShopLogisticsModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    public Observable<ShopLogisticsTypeEntity> getShopTypeLogistics(Map<String, Object> data) {
        // Scalars is registered before Gson, so String responses are read raw and all other types
        // go through Gson.
        return new Retrofit.Builder()
                .baseUrl(PreferenceUtil.getInstance().getString("kuaidi100_m", "https://m.kuaidi100.com"))
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ShopApi.class)
                .kdquerytools(data);

    }

    public Observable<ShopLogisticsEntity> queryLogistics(Map<String, Object> data) {
        // Uses the same setup as the carrier lookup, against a second configurable host.
        return new Retrofit.Builder()
                .baseUrl(PreferenceUtil.getInstance().getString("kuaidi100_www", "https://www.kuaidi100.com"))
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ShopApi.class)
                .queryLogistics(data);

    }


    /**
     * A failed request is replaced by a list entity with code 1 and an empty content list. This
     * happens before the toListEntity transform, so the transform receives it like a normal reply.
     */
    Observable<List<ShopGuessLikeEntity>> getPersonLike(Map<String, Object> map) {
        return mApi.getPersonLike(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity baseListEntity = new BaseListEntity();
                    baseListEntity.setCode(1);
                    baseListEntity.setContent(new ArrayList<ShopGuessLikeEntity>());
                    return Observable.just(baseListEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

}
