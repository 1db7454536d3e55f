/*
 * Retrofit interface for the trade-password call: one form-encoded POST whose map entries become
 * the form fields.
 */
package com.if1001.shuixibao.feature.mine.account_safe.transPassword;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface Api {
    //设置/修改交易密码（结算账户提现用）
    @FormUrlEncoded
    @POST("openAccount/setTransPassword")
    Observable<BaseEntity> setTransPassword(@FieldMap Map<String, Object> params);
}
