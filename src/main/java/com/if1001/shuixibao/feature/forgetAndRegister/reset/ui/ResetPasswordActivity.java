/*
 * Displays the reset-password screen for a phone number and verification code that start hands
 * over as intent extras. onCreate copies both extras into the view model's phone and code
 * LiveData. initView observes the view model's visibility event and switches the password field
 * between plain and masked text.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.reset.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.databinding.IfActivityLoginResetPasswordBinding;
import com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel.ResetPasswordViewModel;
import com.galraro.plus.base.activity.BaseVMActivity;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseVMActivity<IfActivityLoginResetPasswordBinding, ResetPasswordViewModel> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidBarUtils.setTranslucent(this);
        // The keys "phone" and "code" must match those written by start. A missing extra yields
        // null, which is passed on unchanged.
        String phone = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("code");
        viewModel.phone.setValue(phone);
        viewModel.code.setValue(code);
    }

    /**
     * Starts the screen from any Context. The mobile and code given here become the values later
     * sent with the new password.
     */
    public static void start(Context ctx, String mobile, String code) {
        Intent intent = new Intent(ctx, ResetPasswordActivity.class);
        intent.putExtra("phone", mobile);
        intent.putExtra("code", code);
        ctx.startActivity(intent);
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarDarkMode(this, true);
        viewModel.passwordSwitchEvent.observe(this, aBoolean -> {
            //显示密码
            if (aBoolean) {
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back after the last character once the display mode has changed.
            binding.etPassword.setSelection(binding.etPassword.length());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_login_reset_password;
    }

    /**
     * 设置BR key
     */
    @Override
    protected int initVariableId() {
        return 1;
    }
}
