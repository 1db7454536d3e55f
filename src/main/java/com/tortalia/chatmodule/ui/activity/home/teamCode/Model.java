/*
 * Data access for the team code: getCode sends the form map through Api.generate and, via
 * SchedulersCompat.toEntity, emits plain CodeBean items instead of the wrapped entity.
 */
package com.tortalia.chatmodule.ui.activity.home.teamCode;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;

import java.util.Map;

public class Model extends BaseModel<Api> {

    //获取二维码
    public Observable<CodeBean> getCode(Map<String, Object> map) {
        return mApi.generate(map).compose(SchedulersCompat.toEntity());
    }

    @Override
    public Class getApiClass() {
        return Api.class;
    }

}
