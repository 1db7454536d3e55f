/*
 * Backs the account-creation screen through data binding: two-way fields hold phone, invite code,
 * SMS code, nickname and password, and two commands drive the screen. The complete command first
 * checks nickname and password locally, then asks LoginModel about the nickname, and only when
 * that reply's info flag is true sends the registration request built by register(). A successful
 * registration opens the login screen and closes every activity. The password toggle flips a
 * one-shot event that the view observes and swaps the lock icon to match.
 */
package com.galraro.plus.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.Constant;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingAction;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.galraro.plus.login.R;
import com.galraro.plus.login.model.LoginModel;
import com.galraro.plus.login.view.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *  注册界面的业务逻辑处理类
 *
 */

public class CreateAccountViewModel extends BaseViewModel {
    //手机号
    public ObservableField<String> phoneObserve = new ObservableField<>("");
    //邀请人
    public ObservableField<String> invitedObserve = new ObservableField<>("");
    //验证码
    public ObservableField<String> codeObserve = new ObservableField<>("");
    //昵称
    public ObservableField<String> nicknameObserve = new ObservableField<>("");
    //密码
    public ObservableField<String> passwordObserve = new ObservableField<>("");

    /**
     * Null until the first toggle, and treated the same as false (password hidden).
     */
    public SingleLiveEvent<Boolean> passwordSwitchEvent = new SingleLiveEvent<>();
    /**
     * Follows passwordSwitchEvent: closed lock while hidden, open lock while shown.
     */
    public final ObservableInt passwordSwitchResId = new ObservableInt(R.mipmap.ic_lock);
    //返回
    public BindingCommand<Void> backActivity = new BindingCommand<>(this::finish);
    //密码密文切换
    public BindingCommand<Void> switchShowPassword;

    public BindingCommand completeOnClickCommand;
    LoginModel model;

    public CreateAccountViewModel(@NonNull Application application) {
        super(application);
        this.model = new LoginModel();
        switchShowPassword = new BindingCommand<>(() -> {
            boolean toShow; //切换是否显示密码
            // Null or false both lead to showing, so the first tap reveals the password.
            if (passwordSwitchEvent.getValue() == null || !passwordSwitchEvent.getValue()) {
                toShow = true;
            } else {
                toShow = false;
            }
            //事件监听的value替换后，将立即回调onChanged()方法（post数据不触发方法回调）。
            passwordSwitchEvent.setValue(toShow);
            if (toShow) {
                passwordSwitchResId.set(R.mipmap.ic_lock_open);
            } else {
                passwordSwitchResId.set(R.mipmap.ic_lock);
            }

        });
        completeOnClickCommand = new BindingCommand<>(new BindingAction(){
            @Override
            public void call() {
                if (isValid()) {
                    // The subscription is handed to addSubscribe from BaseViewModel rather than
                    // left unreferenced.
                    addSubscribe(
                            model.isExistNickname(nicknameObserve.get())
                                    .subscribe(input -> {
                                        // A false info flag shows the server message and sends no
                                        // registration request.
                                        if (input.getInfo()){
                                            register();
                                        }else {
                                            ToastUtils.showShort(input.getMessage());
                                        }
                                    },throwable -> {
                                        ToastUtils.showShort(throwable.getMessage());
                                    })
                    );
                }
            }
        });
    }

    /**
     * 注册业务请求
     */
    final void register(){
        // Keys are the request field names, filled from the bound fields at tap time.
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phoneObserve.get());
        // invite_code is left out entirely when the field is null or empty, so it is optional.
        if (!TextUtils.isEmpty(invitedObserve.get()))map.put("invite_code",invitedObserve.get());
        map.put("nickname",nicknameObserve.get());
        map.put("password",passwordObserve.get());
        // device_no comes from CommonUtils.getMac using the application context.
        map.put("device_no", CommonUtils.getMac(Utils.getApp()));
        map.put("code",codeObserve.get());
        addSubscribe(
                model.register(map).subscribe(input -> {
                    ToastUtils.showShort(input.getMessage());
                    // The login screen is started before finishAllActivities, and finish() then
                    // closes this screen's own view.
                    ActivityUtils.startActivity(LoginActivity.class);
                    ActivityUtils.finishAllActivities();
                    finish();
                },throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                })
        );
    }

    /**
     * 注册校验
     */
    public boolean isValid() {
        // Only nickname and password are checked here; the first failing rule shows its toast and
        // returns false.
        if (TextUtils.isEmpty(nicknameObserve.get())) {
            ToastUtils.showShort("昵称不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(passwordObserve.get())) {
            ToastUtils.showShort("密码不能为空！");
            return false;
        }
        // passwordObserve.get() cannot be null at this point, because isEmpty returned false
        // above.
        if (!passwordObserve.get().matches(Constant.PASSWORD_REG)) {
            ToastUtils.showShort("密码格式不正确！");
            return false;
        }
        return true;
    }
}
