/*
 * Drives the step where a phone number receives an SMS code and that code is verified before the
 * password reset. sendCode checks the number against CommonUtils.PHONE_REG. send then runs a
 * one-second countdown whose subscription disables the send button and fires the request through
 * SendCodeModel, and the button label counts down until the button is re-enabled. nextOnClick
 * checks the code and number locally, then checkCode asks SendCodeModel to verify them and opens
 * ResetPasswordActivity on success. switchShowPassword flips the visibility event that
 * SendCodeActivity observes.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.forgetAndRegister.reset.ui.ResetPasswordActivity;
import com.if1001.shuixibao.feature.forgetAndRegister.sendCode.model.SendCodeModel;
import com.if1001.shuixibao.utils.CommonUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.galraro.plus.login.model.bean.Constant;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SendCodeViewModel extends BaseViewModel {

    //发送验证码btnLabel
    private static final String SMS_CODE_BTN_LABEL = "发送验证码";

    // 发送验证码间隔
    private static final int SMS_CODE_INTERVAL = 60;

    // 账号
    public ObservableField<String> accountObservable = new ObservableField<>("");
    // 验证码
    public ObservableField<String> codeObservable = new ObservableField<>("");

    //密码明文开关
    public SingleLiveEvent<Boolean> passwordSwitchEvent = new SingleLiveEvent<>();
    // 密码明文开关切换图片
    public final ObservableInt passwordSwitchResId = new ObservableInt(R.mipmap.ic_lock);

    // 发送验证码按钮是否可点击
    public ObservableBoolean sendCodeBtnEnableObservable = new ObservableBoolean(true);
    // 下一步按钮是否可点击
    public ObservableBoolean nextBtnEnableObservable = new ObservableBoolean(false);
    // 发送验证码按钮文字
    public ObservableField<String> sendCodeObservable = new ObservableField<>(SMS_CODE_BTN_LABEL);

    /**
     * sendCode checks the account first, and send repeats that check before starting the
     * countdown. With a valid account the second check passes silently, so at most one toast
     * appears.
     */
    public BindingCommand sendCode;

    //显示密码
    public BindingCommand<Void> switchShowPassword;

    public BindingCommand back;

    // 下一步按钮
    public BindingCommand nextOnClick;

    public SendCodeModel sendCodeModel;

    public SendCodeViewModel(@NonNull Application application) {
        super(application);

        sendCode = new BindingCommand<>(() -> {
            if (!isAccountValid()) return;
            send();
        });

        switchShowPassword = new BindingCommand<>(() -> {
            //切换后为true则显示密码,为false则隐藏密码
            final boolean switchCurrent;
            // This works like the toggle on the reset screen: an unset value counts as hidden, so
            // the first tap yields true and shows the field's text.
            if (passwordSwitchEvent.getValue() == null) {
                switchCurrent = true;
            } else {
                switchCurrent = !passwordSwitchEvent.getValue();
            }
            passwordSwitchEvent.setValue(switchCurrent);
            if (switchCurrent) {
                passwordSwitchResId.set(R.mipmap.ic_lock_open);
            } else {
                passwordSwitchResId.set(R.mipmap.ic_lock);
            }
        });

        back = new BindingCommand<>(this::finish);

        nextOnClick = new BindingCommand<>(() -> {
            if (isValid()) {
                // The next button's enabled flag is set true before the server check starts and
                // set false when local validation fails.
                nextBtnEnableObservable.set(true);
                checkCode();
            } else {
                nextBtnEnableObservable.set(false);
            }
        });

        // 初始化
        sendCodeModel = new SendCodeModel();
    }

    /**
     * 是否有效账号
     *
     * @return 结果
     */
    private boolean isAccountValid() {
        String content = accountObservable.get();
        // The account must match CommonUtils.PHONE_REG. Any mismatch shows a toast and returns
        // false.
        if (content.matches(CommonUtils.PHONE_REG)) {
            return true;
        }
        ToastUtils.showShort("账号格式不正确!");
        return false;
    }

    /**
     * 发送验证码
     */
    @SuppressLint("CheckResult")
    private void send() {
        if (!isAccountValid()) {
            return;
        }

        // The progress dialog shown here is dismissed by requestSmsCode's success or error
        // callback.
        showDialog("发送中...");
        //设置倒计时
        Observable.intervalRange(0, SMS_CODE_INTERVAL + 1, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    // Runs once when the countdown is subscribed, before the first tick. It
                    // disables the send button, passes the countdown's disposable to accept, and
                    // fires the SMS request.
                    sendCodeBtnEnableObservable.set(false);
                    accept(disposable);
                    requestSmsCode();
                })
                .subscribe(aLong -> {
                    // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, the first one at
                    // once. Tick 60 is the last one, and it restores the label and enables the
                    // button again.
                    if (aLong == SMS_CODE_INTERVAL) {
                        sendCodeObservable.set("重新发送验证码");
                        sendCodeBtnEnableObservable.set(true);
                    } else {
                        // The remaining seconds are 60 minus the tick, e.g. tick 0 gives "60s" and
                        // tick 59 gives "1s".
                        sendCodeObservable.set(((60 - aLong) + "s"));
                    }
                });
    }

    /**
     * 请求发送验证码
     */
    private void requestSmsCode() {
        // Either outcome dismisses the dialog and toasts the server or error message. A failure
        // does not stop the countdown, so the button stays disabled until tick 60.
        addSubscribe(sendCodeModel.sendCode(accountObservable.get())
                .subscribe(
                        (BaseEntity baseEntity) -> {
                            dismissDialog();
                            ToastUtils.showShort(baseEntity.getMessage());
                        },
                        e -> {
                            dismissDialog();
                            ToastUtils.showShort(e.getMessage());
                        }
                )
        );
    }

    /**
     * Checks run in this order: empty code, code length against Constant's CODE_LENGTH, then the
     * phone pattern. The first failure shows its toast and returns false.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(codeObservable.get())) {
            ToastUtils.showShort("验证码为空!");
            return false;
        } else if (codeObservable.get().length() != Constant.Companion.getCODE_LENGTH()) {
            ToastUtils.showShort(R.string.login_message_code_error);
            return false;
        } else {
            if (!accountObservable.get().matches(CommonUtils.PHONE_REG)) {
                ToastUtils.showShort("手机号码格式不正确");
                return false;
            }
            return true;
        }
    }

    /**
     * Sends the current phone and code for server verification. On success ResetPasswordActivity
     * starts with both values, using the top activity as its Context, or the application when no
     * activity is on top.
     */
    private void checkCode() {
        addSubscribe(sendCodeModel.checkCode(accountObservable.get(), codeObservable.get())
                .subscribe(
                        (BaseEntity baseEntity) -> ResetPasswordActivity.start(ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity(), accountObservable.get(), codeObservable.get()),
                        e -> ToastUtils.showShort(e.getMessage())
                )
        );
    }
}
