/*
 * Backs a phone-number registration screen with data-binding fields and commands. The constructor
 * wires each command to a private method. Sending a code validates the phone number, then starts a
 * countdown that disables the button and fires the SMS request as it subscribes. An SMS failure
 * that is not an ApiException cancels that countdown and restores the button. Registering
 * validates the inputs and privacy consent, asks LoginModel.detect to check them, and on success
 * opens CreateAccountActivity with the same phone, invite and SMS code values.
 */
package com.galraro.plus.login.viewmodel;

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
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.utils.CommonUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.galraro.plus.login.R;
import com.galraro.plus.login.model.LoginModel;
import com.galraro.plus.login.model.bean.Constant;
import com.galraro.plus.login.view.register.CreateAccountActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Holds null until the first toggle, and switchShowPassword treats null as "hidden".
     */
    public SingleLiveEvent<Boolean> passwordSwitchEvent = new SingleLiveEvent<>();
    public final ObservableInt passwordSwitchResId = new ObservableInt(R.mipmap.ic_lock);
    public ObservableField<String> phoneObservable = new ObservableField<>("");
    public ObservableField<String> codeObservable = new ObservableField<>("");
    /**
     * Button label, rewritten every second by the countdown in sendSmsCode.
     */
    public ObservableField<String> sendCodeObservable = new ObservableField<>("获取验证码");
    public ObservableBoolean sendCodeBtnEnableObservable = new ObservableBoolean(true);
    public ObservableField<String> inviteCodeObservable = new ObservableField<>("");
    public SingleLiveEvent<Boolean> checkPrivacyObservable = new SingleLiveEvent<>();
    private LoginModel loginModel;
    private Disposable smsCountdownDisposable;

    private static final int SMS_CODE_INTERVAL = 60; //获取验证码的倒计时
    private static final String SMS_CODE_BTN_LABEL = "获取验证码";

    public BindingCommand sendRegisterCode;
    public BindingCommand backActivity;
    public BindingCommand<Void> switchShowPassword;
    public BindingCommand registerClickCommand;
    public BindingCommand privacyCheckedChangeCommand;
    public RegisterViewModel(@NonNull Application application) {
        super(application);
        sendRegisterCode = new BindingCommand(()->sendSmsCode());
        backActivity = new BindingCommand(() -> finish());
        switchShowPassword = new BindingCommand(() -> {
            // Null or false becomes true, so the first tap gives true and the open-lock icon, and
            // each later tap flips the value.
            boolean flag = passwordSwitchEvent.getValue() == null || !passwordSwitchEvent.getValue();
            passwordSwitchEvent.setValue(flag);
            if (flag) {
                passwordSwitchResId.set(R.mipmap.ic_lock_open);
            } else {
                passwordSwitchResId.set(R.mipmap.ic_lock);
            }
        });
        registerClickCommand = new BindingCommand(() -> register());
        // Only stores the checkbox state; checkInput reads it later as the privacy consent.
        privacyCheckedChangeCommand = new BindingCommand<>((Boolean b) ->{
            checkPrivacyObservable.setValue(b);
        });
        loginModel = new LoginModel();
    }
    @SuppressLint("CheckResult")
    private void sendSmsCode() {
        // Validation comes before the countdown, so an invalid number leaves the button enabled
        // and sends no request.
        if (!phoneObservable.get().matches(CommonUtils.PHONE_REG)) {
            ToastUtils.showShort("手机号格式不对");
            return;
        }
        // Emits 0 through 60, the first at once and then one per second: 0 shows "60s后重试", 59
        // shows "1s后重试", and 60 ends the countdown.
        Observable.intervalRange(0, SMS_CODE_INTERVAL + 1, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    sendCodeBtnEnableObservable.set(false);
                    // Kept in smsCountdownDisposable as well, so requestSmsCode can stop the
                    // countdown when sending fails.
                    accept(disposable);
                    smsCountdownDisposable = disposable;
                    // Running the request inside doOnSubscribe starts it together with the
                    // countdown, once per tap.
                    requestSmsCode();
                }).subscribe(aLong -> {
            // The last emission, after the full interval, re-enables the button with a retry
            // label.
            if (aLong == SMS_CODE_INTERVAL){
                sendCodeObservable.set("重新获取");
                sendCodeBtnEnableObservable.set(true);
            }else {
                sendCodeObservable.set((SMS_CODE_INTERVAL - aLong) + "s后重试");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestSmsCode() {
        loginModel.sendRegisterSmsCode(phoneObservable.get())
                  .compose(loadingTransformer("请稍候"))
                  .subscribe(o -> ToastUtils.showShort("验证码发送成功"), e -> {
                    e.printStackTrace();
                    // A server ApiException only shows its message and the countdown keeps
                    // running; any other error stops the countdown and resets the label and
                    // button.
                    if (e instanceof ApiException) {
                        ToastUtils.showShort(e.getMessage());
                    } else {
                        ToastUtils.showShort("验证码发送失败");
                        if (smsCountdownDisposable != null) smsCountdownDisposable.dispose();
                        sendCodeObservable.set(SMS_CODE_BTN_LABEL);
                        sendCodeBtnEnableObservable.set(true);
                    }
                });
    }

    private void register() {
        if (!checkInput()) return;
        // detect takes phone, code, invite, while the activity starter takes phone, invite, code.
        // If there is no top activity, the application context is used.
        addSubscribe(loginModel.detect(phoneObservable.get(), codeObservable.get(),inviteCodeObservable.get())
                               .subscribe(o -> CreateAccountActivity.startCreateAccountActivity(ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity(),phoneObservable.get() , inviteCodeObservable.get(), codeObservable.get()), e -> ToastUtils.showShort(e.getMessage()))
        );
    }

    /**
     * Checks run in order: phone format, code present, code length, then privacy. The first
     * failure shows its toast and returns false. requireNonNull throws if the phone field was set
     * to null.
     */
    private boolean checkInput() {
        if (!Objects.requireNonNull(phoneObservable.get()).matches(CommonUtils.PHONE_REG)) {
            ToastUtils.showShort("手机号格式不对");
            return false;
        } else if (TextUtils.isEmpty(codeObservable.get())) {
            ToastUtils.showShort("请填写短信验证码");
            return false;
        } else if (codeObservable.get().length() != Constant.Companion.getCODE_LENGTH()) {
            ToastUtils.showShort(R.string.login_message_code_error);
            return false;
        }
        // Null means the checkbox was never changed, which counts as not agreed.
        if (checkPrivacyObservable.getValue() == null ||  !checkPrivacyObservable.getValue() ){
            ToastUtils.showShort("请先阅读隐私条款");
            return false;
        }
        return true;
    }
}
