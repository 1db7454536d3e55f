/*
 * Fetches one page of a member/MyCircles list. A Call chooses which MyCirclesApi request to make,
 * and getList runs it against the model's api instance and passes it through
 * SchedulersCompat.toEntity, so callers get the page entity without the BaseEntity wrapper.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.entity.BasePageListEntity;

import io.reactivex.Observable;

import java.util.Map;

public class MyCircleListModel extends BaseModel<MyCirclesApi> {

    /** One of the member/MyCircles lists of MyCirclesApi. */
    public interface Call<T> {
        /**
         * An unbound method reference such as MyCirclesApi::getNoticeList fits here: the api
         * argument becomes the receiver of the call.
         */
        Observable<BaseEntity<BasePageListEntity<T>>> list(MyCirclesApi api, Map<String, Object> options);
    }

    @Override
    public Class<MyCirclesApi> getApiClass() {
        return MyCirclesApi.class;
    }

    public <T> Observable<BasePageListEntity<T>> getList(Call<T> call, Map<String, Object> options) {
        return call.list(mApi, options)
                .compose(SchedulersCompat.toEntity());
    }
}
