/*
 * Builds the network calls for the circle list screen from the api instance held by the base
 * model. The list call goes through a shared transform, while the top-status call sets its threads
 * itself: the request runs and is disposed on the io scheduler and results arrive on the Android
 * main thread, where the presenter's callback touches views.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.circle;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.minecircle.bean.MyCirclesBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CircleModel extends BaseModel<MyCirclesApi> {

    @Override
    public Class<MyCirclesApi> getApiClass() {
        return MyCirclesApi.class;
    }

    /**
     * Failures reach the presenter's error handler.
     */
    public Observable<BasePageListEntity<MyCirclesBean>> getCirclesList(Map<String, Object> map) {
        return mApi.getMyCircles(map)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setTop(Map<String, Object> map) {
        return mApi.setTop(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
