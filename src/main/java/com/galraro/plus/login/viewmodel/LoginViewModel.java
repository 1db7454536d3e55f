/*
 * Runs the login screen, where isCodeLogin selects password or SMS-code login and
 * passwordObservable carries whichever one is entered. Login checks the input, then chains the
 * account login into a chat-service login via flatMap. It writes session values to PreferenceUtil
 * along the way, and finally logs in through IChatRouter; on success it opens the main app
 * activity and closes all others. Sending an SMS code checks the phone number, then starts a
 * 60-second countdown whose subscription also fires the code request. A non-API failure of that
 * request cancels the countdown through the stored disposable. It also builds the privacy notice
 * with two clickable links.
 */
package com.galraro.plus.login.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.MD5Util;
import com.if1001.sdk.utils.PreferenceUtil;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.galraro.plus.login.R;
import com.galraro.plus.login.model.LoginModel;
import com.galraro.plus.login.model.bean.Constant;
import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.galraro.plus.login.model.bean.LoginEntity;
import com.galraro.plus.login.view.register.RegisterActivity;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends BaseViewModel {

    private static final String CODE_LOGIN = "验证码登录";
    private static final String PASSWORD_LOGIN = "密码登录";
    private static final String SMS_CODE_BTN_LABEL = "获取验证码";
    /**
     * Countdown length in seconds; intervalRange below emits 0 through 60, 61 ticks in all.
     */
    private static final int SMS_CODE_INTERVAL = 60;
    /**
     * Both link words must occur in this text exactly, since setPrivacyObservable locates them
     * with indexOf; the newline puts them on a second line.
     */
    private static final String privacy_tips = "登录或完成注册即表示您已阅读并同意\n隐私政策 和 用户协议";
    private static final String privacy_tips_one = "隐私政策";
    private static final String privacy_tips_two = "用户协议";

    /**
     * 登录方式：密码登录/验证码登录
     */
    public ObservableBoolean isCodeLogin = new ObservableBoolean(false);
    /**
     * 登录方式文本
     */
    public ObservableField<String> loginWayText = new ObservableField<String>(CODE_LOGIN);

    /**
     * Label of the send-code button, replaced by the countdown text while a code is pending.
     */
    public ObservableField<String> codeObservable = new ObservableField<>(SMS_CODE_BTN_LABEL);

    /**
     * False while a countdown runs, so the button cannot start a second one.
     */
    public ObservableBoolean sendCodeBtnEnableObservable = new ObservableBoolean(true);

    /**
     * Account input; sendSmsCode additionally requires it to match CommonUtils.PHONE_REG.
     */
    public ObservableField<String> accountObservable = new ObservableField<>("");

    /**
     * Holds the password in password mode and the SMS code in code mode.
     */
    public ObservableField<String> passwordObservable = new ObservableField<>("");

    public SingleLiveEvent<Boolean> passwordSwitchEvent = new SingleLiveEvent<>();

    public final ObservableInt passwordSwitchResId = new ObservableInt(R.mipmap.ic_lock);
    /**
     * Stays empty until setPrivacyObservable is called.
     */
    public ObservableField<SpannableString> privacyObservable = new ObservableField<>();

    public BindingCommand loginClickCommand;
    public BindingCommand registerClickCommand;
    public BindingCommand sendCodeClickCommand;

    //密码密文切换
    public BindingCommand<Void> switchShowPassword;
    private LoginModel loginModel;
    /**
     * Kept so that requestSmsCode can stop the countdown when the request fails.
     */
    private Disposable smsCountdown;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        loginModel = new LoginModel();
        // checkLogin gates the tap, and login() itself checks again before sending.
        loginClickCommand = new BindingCommand<>(() -> {
            if (!checkLogin()) return;
            login();
        });
        registerClickCommand = new BindingCommand<>(() -> {
            ActivityUtils.startActivity(RegisterActivity.class);
        });
        sendCodeClickCommand = new BindingCommand<>(() -> sendSmsCode());
        switchShowPassword = new BindingCommand<>(() -> {
            boolean toShow; //切换是否显示密码
            // Only an explicit true hides; null (never toggled) or false shows.
            if (passwordSwitchEvent.getValue() != null && passwordSwitchEvent.getValue()) {
                toShow = false;
            } else {
                toShow = true;
            }

            //事件监听的value替换后，将立即回调onChanged()方法（post数据不触发方法回调）。
            passwordSwitchEvent.setValue(toShow);
            if (toShow) {
                passwordSwitchResId.set(R.mipmap.ic_lock_open);
            } else {
                passwordSwitchResId.set(R.mipmap.ic_lock);
            }
        });

    }

    /**
     * Offsets come from indexOf on the fixed text: the first line has 17 characters plus the
     * newline, so 隐私政策 spans 18 to 22 and 用户协议 spans 25 to 29 (end exclusive).
     */
    public void setPrivacyObservable() {
        //隐私政策 和 用户协议在 privacy_tips 的起始下标
        int startTips1 = privacy_tips.indexOf(privacy_tips_one);
        int startTips2 = privacy_tips.indexOf(privacy_tips_two);
        SpannableString span = new SpannableString(privacy_tips);

        //隐私政策 和 用户协议 点击事件
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Falls back to the application context when no activity is on top; this link
                // passes -1, the other passes 1.
                RouterService.service(IAppRouter.class).startPrivacyActivity(ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity(), -1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn without underline and in a fixed color instead of the default
                // link style.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#4cd0ca"));
            }
        }, startTips1, startTips1 + privacy_tips_one.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterService.service(IAppRouter.class).startPrivacyActivity(ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#4cd0ca"));
            }
        }, startTips2, startTips2 + privacy_tips_two.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyObservable.set(span);
    }

    /**
     * 发送短信验证码（验证码登录）
     */
    @SuppressLint("CheckResult")
    private void sendSmsCode() {
        // An invalid number shows a toast and starts neither the countdown nor the request.
        if (!accountObservable.get().matches(CommonUtils.PHONE_REG)) {
            ToastUtils.showShort("手机号格式不对");
            return;
        }
        Observable
                .intervalRange(0, SMS_CODE_INTERVAL + 1, 0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> {
                    sendCodeBtnEnableObservable.set(false);
                    accept(disposable);
                    smsCountdown = disposable;
                    requestSmsCode();
                })
                .subscribe(aLong -> {
                    // Tick 0 shows "60s后重试", tick 59 shows "1s后重试", and tick 60 restores "重新获取"
                    // and re-enables the button.
                    if (aLong == SMS_CODE_INTERVAL) {
                        codeObservable.set("重新获取");
                        sendCodeBtnEnableObservable.set(true);
                        // Each branch re-applies the lock icon from the current toggle state.
                        passwordSwitchResId.set(Boolean.TRUE.equals(passwordSwitchEvent.getValue()) ? R.mipmap.ic_lock_open : R.mipmap.ic_lock);
                    } else {
                        passwordSwitchResId.set(Boolean.TRUE.equals(passwordSwitchEvent.getValue()) ? R.mipmap.ic_lock_open : R.mipmap.ic_lock);
                        codeObservable.set("" + (SMS_CODE_INTERVAL - aLong) + "s后重试");
                    }
                }, throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                    passwordSwitchResId.set(Boolean.TRUE.equals(passwordSwitchEvent.getValue()) ? R.mipmap.ic_lock_open : R.mipmap.ic_lock);
                });

    }


    @SuppressLint("CheckResult")
    private void requestSmsCode() {
        // Composed with loadingTransformer from BaseViewModel using the text 请稍候.
        loginModel.sendLoginSmsCode(accountObservable.get())
                .compose(loadingTransformer("请稍候"))
                .subscribe(input -> {
                    ToastUtils.showShort("验证码发送成功");
                }, throwable -> {
                    throwable.printStackTrace();
                    // An ApiException only shows its message and the countdown keeps running; any
                    // other error cancels it and resets the button at once.
                    if (throwable instanceof ApiException)
                        ToastUtils.showShort(throwable.getMessage());
                    else {
                        ToastUtils.showShort("验证码发送失败");
                        // Disposing stops further ticks, so the countdown cannot overwrite the
                        // reset label below.
                        if (smsCountdown != null) smsCountdown.dispose();
                        codeObservable.set("重新获取");
                        sendCodeBtnEnableObservable.set(true);
                    }
                });
    }

    /**
     * 校验输入
     */
    private boolean checkLogin() {
        // Checks run in order: account empty, then password or code empty with a mode-specific
        // message, then code length.
        if (TextUtils.isEmpty(accountObservable.get())) {
            ToastUtils.showShort("账户不能为空!");
            return false;
        } else if (TextUtils.isEmpty(passwordObservable.get())) {
            if (isCodeLogin.get()) {
                ToastUtils.showShort("验证码不能为空!");
            } else {
                ToastUtils.showShort("密码不能为空!");
            }

            return false;
        }
        // Code mode requires exactly Constant CODE_LENGTH characters; password mode has no length
        // rule here.
        if (isCodeLogin.get() && passwordObservable.get().length() != Constant.Companion.getCODE_LENGTH()) {
            ToastUtils.showShort(R.string.login_message_code_error);
            return false;
        }
        return true;
    }

    /**
     * 登录逻辑
     */
    @SuppressLint("WrongConstant")
    private void login() {
        if (!checkLogin()) return;
        showDialog("登录中...");
        addSubscribe(
                loginModel.login(accountObservable.get(), passwordObservable.get(), isCodeLogin.get() ? 1 : 0)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .flatMap((Function<LoginEntity, ObservableSource<LoginChatEntity>>) input -> {
                            // reset is called before the new session values are written.
                            PreferenceUtil.getInstance().reset(Utils.getApp());
                            PreferenceUtil.getInstance().put("uid", input.getAuthId());
                            PreferenceUtil.getInstance().put("token", input.getToken());
                            PreferenceUtil.getInstance().put("is_vip", input.isVip());
                            PreferenceUtil.getInstance().put("phone", accountObservable.get());
                            // The stored key is MD5Util.crypt of the phone number, not the raw
                            // number.
                            String key = MD5Util.crypt(accountObservable.get());
                            PreferenceUtil.getInstance().put("key", key);
                            PreferenceUtil.getInstance().put("invite_code", input.getInviteCode());
                            // Because of flatMap, the chat login starts only after the account
                            // login succeeds, and an error from either request reaches the one
                            // error handler below.
                            return loginModel.loginChat(input.getToken(), input.getAuthId() + "");
                        })
                        .subscribe(input -> {
                            // Chat credentials are stored before the router login, whatever its
                            // outcome.
                            PreferenceUtil.getInstance().put("sms_accid", input.getSms_accid());
                            PreferenceUtil.getInstance().put("sms_token", input.getSms_token());

                            IChatRouter router = RouterService.service(IChatRouter.class);
                            router.login(input.getSms_accid(), input.getSms_token(),
                                    new IChatRouter.YxLoginCallback() {
                                        @Override
                                        public void loginSuccess() {
                                            // Sets the push alias from the stored uid, defaulting
                                            // to -1, and then opens the main app activity and
                                            // closes all activities including this one.
                                            router.setJPushAlias(getApplication(), PreferenceUtil.getInstance().getInt("uid", -1));
                                            RouterService.service(IAppRouter.class).startAppActivity(ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity());
                                            ActivityUtils.finishAllActivities();
                                            finish();
                                            dismissDialog();
                                        }

                                        @Override
                                        public void loginFail(int code) {
                                            // The dialog is closed first; each listed code maps to
                                            // its own message, and any other code shows the
                                            // generic failure text.
                                            dismissDialog();
                                            if (code == 302) {
                                                ToastUtils.showShort("用户名或密码错误");
                                            } else if (code == 408) {
                                                ToastUtils.showShort("登录超时");
                                            } else if (code == 415) {
                                                ToastUtils.showShort("网络连接失败");
                                            } else if (code == 416) {
                                                ToastUtils.showShort("登录过于频繁，请一分钟后再试");
                                            } else if (code == 417) {
                                                ToastUtils.showShort("登录失败");
                                            } else {
                                                ToastUtils.showShort("登录失败");
                                            }
                                        }
                                    });
                        }, throwable -> {
                            // Only ApiException messages reach the user; other errors are printed
                            // to the log.
                            dismissDialog();
                            throwable.printStackTrace();
                            if (throwable instanceof ApiException)
                                ToastUtils.showShort(throwable.getMessage());
                        })
        );
    }
}
