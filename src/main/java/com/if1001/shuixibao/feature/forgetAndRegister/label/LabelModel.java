/*
 * Supplies the registration API's tag list as an Observable. It passes the raw call through
 * SchedulersCompat.toListEntity, which turns the response into the List<Tag> stream that
 * LabelPresenter subscribes to.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.label;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.RegisterApi;
import com.if1001.shuixibao.entity.Tag;

import io.reactivex.Observable;

import java.util.List;

public class LabelModel extends BaseModel<RegisterApi> {

    @Override
    public Class getApiClass() {
        return RegisterApi.class;
    }

    public Observable<List<Tag>> getTags(){
        return mApi.getTags()
                .compose(SchedulersCompat.toListEntity());
    }
}
