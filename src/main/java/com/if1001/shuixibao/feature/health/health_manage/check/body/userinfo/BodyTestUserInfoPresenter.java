/*
 * Holds the token and signing key for this screen, builds the signed load and post requests, and
 * passes their results back to the view. Both requests carry a sign that SignUtils computes over
 * the map after token is added. Failures go to a SimpleThrowableConsumer bound to the view. The
 * presenter also validates the form fields in a fixed order and closes the screen on a refresh
 * event.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BodyTestUserInfoPresenter extends BasePresenter<BodyTestUserInfoContract.View,BodyTestUserInfoModel>
        implements BodyTestUserInfoContract.Presenter {
    private String token;
    private String key;
    @Override
    protected BodyTestUserInfoModel getModel() {
        return new BodyTestUserInfoModel();
    }

    /**
     * Token and uid are read once here; a missing token becomes "" and a missing uid gives the key
     * "0".
     */
    public BodyTestUserInfoPresenter(){
        token = PreferenceUtil.getInstance().getString(  "token", "");
        key = String.valueOf(PreferenceUtil
                .getInstance().
                        getInt(  "uid", 0));


    }

    @Override
    public void getUserInfo() {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("token",token);
        // The sign is computed before it is put, so here it covers only token.
        paramsMap.put("sign", SignUtils.getSign(paramsMap,key));
        addSubscription(mModel.getCheckUserInfo(paramsMap)
        .subscribe(data->mView.showUserInfo(data),
                new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void postUserInfo(Map<String, Object> paramsMap) {
        paramsMap.put("token",token);
        // For a post the sign covers every form field plus token, so any key added after this line
        // would not be signed.
        paramsMap.put("sign", SignUtils.getSign(paramsMap,key));
        addSubscription(mModel.postCheckUserInfo(paramsMap)
        .subscribe(data->{
            // A failed result is thrown as an ApiException with the code as both arguments;
            // because it is thrown inside onNext, RxJava routes it to the SimpleThrowableConsumer.
            if(data.getInfo()){
                mView.showPostUserInfo(data.getMessage());
            }else {
                throw new ApiException(String.valueOf(data.getCode()), String.valueOf(data.getCode()));
            }
        },new SimpleThrowableConsumer(mView)));
    }

    public void finishActivity() {
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent event) throws Exception {
                // Casts the view to Activity, so the view must be an Activity.
                if (event.getCode() == 4096){
                    ((Activity) mView).finish();
                }


            }
        });
    }


    public boolean checkData(String name,String sex,
                             String birth_day,
                             String origin_city,
                             String marriage,
                             String stature,
                             String weight) {
        // Checks run in form order and stop at the first empty value, so at most one toast is
        // shown per attempt.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showShort("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(birth_day)) {
            ToastUtils.showShort("请选择出生日期");
            return false;
        }
        if (TextUtils.isEmpty(origin_city)) {
            ToastUtils.showShort("请选择常住地址");
            return false;
        }

        if (TextUtils.isEmpty(marriage)) {
            ToastUtils.showShort("请选择婚姻状况");
            return false;
        }

        if (TextUtils.isEmpty(stature)) {
            ToastUtils.showShort("请输入身高");
            return false;
        }

        if (TextUtils.isEmpty(weight)) {
            ToastUtils.showShort("请输入体重");
            return false;
        }


        return true;
    }
}
