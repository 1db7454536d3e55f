/*
 * Login screen bound to LoginViewModel through the layout's vm variable. initView wires three
 * things: the privacy text links, a LiveData observer that shows or masks the password field, and
 * two click handlers. One handler opens forgot-password through the router. The other switches
 * between password and SMS-code login by flipping the view model's observable fields.
 */
package com.galraro.plus.login.view.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.galraro.plus.login.BR;
import com.galraro.plus.login.R;
import com.galraro.plus.login.databinding.ActivityLoginBinding;
import com.galraro.plus.login.model.bean.Constant;
import com.galraro.plus.login.viewmodel.LoginViewModel;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseVMActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        super.initView();
        AndroidBarUtils.setTranslucent(this);
        // This prepares the privacy observable before the tips view below is given its link
        // handling.
        viewModel.setPrivacyObservable();
        // LinkMovementMethod makes spans in the text clickable. The transparent highlight stops a
        // coloured block from showing on a tap.
        binding.tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());

        viewModel.passwordSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so the selection is put
                // back at the end of the text.
                binding.etPassword.setSelection(binding.etPassword.length());
            }
        });


        RxView.clicks(binding.tvForget)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o-> {
                    RouterService.service(IAppRouter.class).startForgetPasswordActivity(this);
                }, e->{
                    ToastUtils.showShort(e.getMessage());
                });

        binding.tvLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.passwordSwitchResId.set(R.mipmap.ic_lock);
                // The flip must come before the reads below, because the label and the masking
                // both use the new mode.
                viewModel.isCodeLogin.set(!viewModel.isCodeLogin.get());
                // The label names the other mode. In code mode it shows the password-login text,
                // so it describes what the next tap will switch to.
                viewModel.loginWayText.set(viewModel.isCodeLogin.get() ? Constant.Companion.getPASSWORD_LOGIN() : Constant.Companion.getCODE_LOGIN());
                if (viewModel.isCodeLogin.get()) {
                    // Code mode shows the field in plain text. Password mode masks it again.
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The field is cleared on every switch, so a half-typed password is never sent as
                // a code, or a code as a password.
                viewModel.passwordObservable.set("");
                binding.etPassword.setSelection(binding.etPassword.length());
            }
        });
    }
}
