/*
 * Shows the verification-code screen. initView makes the status bar translucent and observes the
 * view model's visibility event, switching the code field etValidCode between plain and masked
 * text. The layout and binding variable come from getLayoutId and initVariableId, while input
 * checks, countdown and navigation are handled in SendCodeViewModel.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.sendCode.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.databinding.IfActivityLoginSendCodeBinding;
import com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel;
import com.galraro.plus.base.activity.BaseVMActivity;

public class SendCodeActivity extends BaseVMActivity<IfActivityLoginSendCodeBinding, SendCodeViewModel> {

    /**
     * 初始界面
     */
    @Override
    public void initView() {
        AndroidBarUtils.setTranslucent(this);
        viewModel.passwordSwitchEvent.observe(this, aBoolean -> {
            //显示密码
            if (aBoolean) {
                binding.etValidCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                binding.etValidCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back after the last character once the display mode has changed.
            binding.etValidCode.setSelection(binding.etValidCode.length());
        });
    }

    /**
     * 设置rootView
     */
    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_login_send_code;
    }

    @Override
    protected int initVariableId() {
        return 1;
    }
}
