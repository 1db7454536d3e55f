/*
 * Backs the reset-password screen by holding the typed password, the phone and code carried over
 * from the verification step, and the bound commands. showPassword flips a visibility flag
 * published on passwordSwitchEvent, which ResetPasswordActivity observes to mask or unmask the
 * field, and it also swaps the lock icon id. completeOnClick checks the password format and sends
 * phone, code and password through ResetPasswordModel. On success it moves the user to the login
 * screen, and on error it toasts the message.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.utils.ActivityStashManager;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.forgetAndRegister.reset.model.ResetPasswordModel;
import com.if1001.shuixibao.utils.CommonUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.galraro.plus.router.ILoginRouter;
import com.galraro.plus.router.RouterService;

/**
 * 重置密码
 */
public class ResetPasswordViewModel extends BaseViewModel {

    // 密码
    public ObservableField<String> passwordObservable = new ObservableField<>("");
    //密码明文开关
    public SingleLiveEvent<Boolean> passwordSwitchEvent = new SingleLiveEvent<>();
    //密码明文开关切换图片
    public final ObservableInt passwordSwitchResId = new ObservableInt(R.mipmap.ic_lock);

    /**
     * ResetPasswordActivity fills phone and code from its intent extras, and they are read only
     * when the reset request is built.
     */
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> code = new MutableLiveData<>();
    // back命令
    public BindingCommand back = new BindingCommand<>(this::finish);
    //显示密码
    public BindingCommand<Void> showPassword;

    public BindingCommand<Void> completeOnClick;


    private ResetPasswordModel model;

    public ResetPasswordViewModel(@NonNull Application application) {
        super(application);

        this.model = new ResetPasswordModel();

        showPassword = new BindingCommand<>(() -> {
            //切换后为true则显示密码,为false则隐藏密码
            final boolean switchCurrent;
            // No value yet counts as hidden, so the first tap shows the password. After that each
            // tap flips the flag, e.g. true becomes false and the icon goes back to ic_lock.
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

        completeOnClick = new BindingCommand<>(() -> {
            // The password must match CommonUtils.PASSWORD_REG before any request is made.
            // Otherwise only the format toast below appears.
            if (this.passwordObservable.get().matches(CommonUtils.PASSWORD_REG)) {
                addSubscribe(model.resetPassword(phone.getValue(), code.getValue(), passwordObservable.get())
                        .subscribe(
                                (BaseEntity baseEntity) -> {
                                    ToastUtils.showShort(baseEntity.getMessage());
                                    // On success every stacked activity is finished before the
                                    // login screen starts, and then this view model finishes its
                                    // own screen.
                                    ActivityStashManager.getInstance().finishAllActivity();
                                    RouterService.service(ILoginRouter.class).startLoginActivity(getApplication(), null);
                                    ResetPasswordViewModel.this.finish();
                                },
                                e -> ToastUtils.showShort(e.getMessage())
                        )
                );
            } else {
                ToastUtils.showShort("密码格式不正确！");
            }

        });
    }
}
