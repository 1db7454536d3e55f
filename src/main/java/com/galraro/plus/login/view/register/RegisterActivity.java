/*
 * Registration screen bound to RegisterViewModel. Its only view logic applies the
 * passwordSwitchEvent LiveData to the message-code field. True shows the field's text, false masks
 * it.
 */
package com.galraro.plus.login.view.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.Observer;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.galraro.plus.login.BR;
import com.galraro.plus.login.R;
import com.galraro.plus.login.databinding.ActivityRegisterBinding;
import com.galraro.plus.login.viewmodel.RegisterViewModel;

public class RegisterActivity extends BaseVMActivity<ActivityRegisterBinding, RegisterViewModel> {
    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        AndroidBarUtils.setTranslucent(this);
        viewModel.passwordSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                if (isShow) {
                    // The visibility toggle targets etMessageCode, not a password field.
                    binding.etMessageCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etMessageCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor is returned to the end of the code after the transformation changes.
                binding.etMessageCode.setSelection(binding.etMessageCode.length());
            }
        });
    }
}
