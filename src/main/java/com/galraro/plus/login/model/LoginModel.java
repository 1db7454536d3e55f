/*
 * Builds the request parameters for login, chat login, SMS code, registration check, registration
 * and nickname lookups, and sends them through the LoginApi instance that BaseModel exposes as
 * mApi. Phone login and chat login pass their responses through SchedulersCompat.toEntity(). The
 * SMS methods use RxUtils.schedulersTransformer(). The detect, register and nickname calls
 * subscribe on the io scheduler and deliver on the Android main thread. getSign is a static helper
 * that loginChat uses to sign its parameters with the supplied chat key.
 */
package com.galraro.plus.login.model;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.MD5Util;
import com.galraro.plus.login.api.LoginApi;
import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.galraro.plus.login.model.bean.LoginEntity;
import com.galraro.plus.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel<LoginApi> {
    /**
     * 登录
     * @param phone 手机号
     * @param passwordOrCode 密码或验证码
     * @param loginType 登录方式 1：验证码登录 其他：密码登录
     */
    public Observable<LoginEntity> login(String phone, String passwordOrCode, int loginType) {
        // Every login carries the phone and a device_no taken from CommonUtils.getMac on the
        // application context, whichever branch is chosen below.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("device_no", CommonUtils.getMac(Utils.getApp()));
        // Only the value 1 selects the code endpoint and sends the secret under "code". Any other
        // value, such as 0 or 2, falls to default and sends it under "password" to mApi.login.
        switch (loginType){
            case 1:
                params.put("code", passwordOrCode);
                return mApi.codeLogin(params).compose(SchedulersCompat.toEntity());
            default:
                params.put("password", passwordOrCode);
                return mApi.login(params).compose(SchedulersCompat.toEntity());
        }
    }

    public Observable<LoginChatEntity> loginChat(String token, String chatKey){
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign is computed while params holds only "token", so the sign is not part of its own
        // input. For token "abc" and key "s", the signed text is "token=abc&key=s".
        params.put("sign", getSign(params, chatKey));
        return mApi.loginChat(params).compose(SchedulersCompat.toEntity());
    }

    /**
     * 计算签名
     * @param map 请求参数
     * @param secret 私钥
     * @return 签名
     */
    public static String getSign(Map<String, Object> map, String secret){
        // 将参数按 key 的字典序排列
        String[] keys = map.keySet().toArray(new String[map.size()]);
        // Each entry is written as key=value& in lexicographic key order, and then "key=secret" is
        // appended. A null map value is appended as the text "null".
        StringBuilder input = new StringBuilder();
        for(int i = 0;i < map.size();i++){
            // 对 keys 进行字典序排序
            Arrays.sort(keys);
            input.append(keys[i]).append("=").append(map.get(keys[i])).append("&");
        }
        // 在查询字符串之后追加密钥key=secretKey
        input.append("key=").append(secret);
        // 计算MD5值
        try {
            // The MD5 result is upper-cased before it is returned. If MD5Util throws, the stack
            // trace is printed and the method returns null, so the caller sends a null sign.
            return MD5Util.crypt(input.toString()).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Observable<Object> sendRegisterSmsCode(String phone){
        return mApi.sendRegisterCode(phone).compose(RxUtils.schedulersTransformer()); // 发送验证码
    }

    public Observable<Object> sendLoginSmsCode(String phone){
        return mApi.sendLoginCode(phone).compose(RxUtils.schedulersTransformer()); // 发送验证码
    }

    public Observable<BaseEntity> detect(String account, String code, String inviteCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", account);
        params.put("invite_code", inviteCode);
        params.put("code", code);
        // Unlike login, this returns the raw BaseEntity, so the caller has to check the result
        // itself.
        return mApi.detect(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller builds the whole parameter map, and this method only adds threading.
     */
    public Observable<BaseEntity> register(Map<String, Object> params) {
        return mApi.register(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> isExistNickname(@NonNull String nickname) {
        return mApi.isExistNickname(nickname)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Class getApiClass() {
        return LoginApi.class;
    }

}
