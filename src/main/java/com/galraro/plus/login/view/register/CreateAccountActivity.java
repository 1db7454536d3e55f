/*
 * Account-creation screen that receives the phone, invite code and SMS code from the previous step
 * as intent extras. initView copies them into CreateAccountViewModel observables and watches a
 * LiveData event that shows or masks the password field. startCreateAccountActivity and
 * parseIntent must use the same extra keys, "phone", "invitedCode" and "code". A mismatch leaves
 * the matching observable set to null.
 */
package com.galraro.plus.login.view.register;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.Observer;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.galraro.plus.login.BR;
import com.galraro.plus.login.R;
import com.galraro.plus.login.databinding.ActivityCreateAcountBinding;
import com.galraro.plus.login.viewmodel.CreateAccountViewModel;

public class CreateAccountActivity extends BaseVMActivity<ActivityCreateAcountBinding, CreateAccountViewModel> {
    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_acount;
    }

    /**
     * The parameter order is account, inviteCode, code, which differs from the order of the extras
     * read back in parseIntent.
     */
    public static void startCreateAccountActivity(Context context, String account, String inviteCode, String code) {
        Intent intent = new Intent(context, CreateAccountActivity.class);
        intent.putExtra("phone", account);
        intent.putExtra("invitedCode", inviteCode);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        AndroidBarUtils.setTranslucent(this);
        // This runs after super.initView, because parseIntent writes into viewModel.
        parseIntent();
        viewModel.passwordSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor is moved back to the end after the masking changes.
                binding.etPassword.setSelection(binding.etPassword.length());
            }
        });
    }

    private void parseIntent() {
        // getStringExtra returns null for any absent key, and that null is stored as is.
        viewModel.phoneObserve.set(getIntent().getStringExtra("phone"));
        viewModel.invitedObserve.set(getIntent().getStringExtra("invitedCode"));
        viewModel.codeObserve.set(getIntent().getStringExtra("code"));
    }
}
