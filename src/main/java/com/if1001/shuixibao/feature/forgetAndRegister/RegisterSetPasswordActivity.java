/*
 * Second registration step: the user enters a password and can toggle whether it is shown. The
 * navigation bar's right button checks the text against CommonUtils.PASSWORD_REG and, if it
 * matches, opens LabelActivity, passing the password with the phone, code, privacy flag and
 * message code received from the previous screen. The presenter is an empty BasePresenter whose
 * model is null, since this screen makes no model calls.
 */
package com.if1001.shuixibao.feature.forgetAndRegister;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.forgetAndRegister.label.LabelActivity;
import com.if1001.shuixibao.utils.CommonUtils;

public class RegisterSetPasswordActivity extends BaseMvpActivity {


    @BindView(R.id.iv_isVisible)
    ImageView iv_isVisible;

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Starts false, so the first tap switches to the open-lock icon and plain text, and the next
     * tap restores the masked text.
     */
    private boolean isVisible = false;

    @OnClick(R.id.iv_isVisible)
    void changeVisible(){
        isVisible = !isVisible;
        if(isVisible){
            iv_isVisible.setImageResource(R.mipmap.ic_lock_open);
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            iv_isVisible.setImageResource(R.mipmap.ic_lock);
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }
    private boolean validPassword(String pwd){
        // String.matches needs the whole password to fit the pattern; on a mismatch the hint
        // message is shown and false is returned.
        if(pwd.matches(CommonUtils.PASSWORD_REG)){
            return true;
        }
        // The click listener already runs on the UI thread, so runOnUiThread shows the message at
        // once.
        runOnUiThread(() -> {CommonUtils.showMessage(this,getResources().getString(R.string.if_register_password_hint));});
        return false;

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("设置密码");
        navigationBar.setRightText("下一步");
        navigationBar.setRightTextOnclickListener(view -> {
            if(validPassword(et_password.getText().toString())){
                Intent i = new Intent(this, LabelActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("phone",getIntent().getStringExtra("phone"));
                i.putExtra("code",getIntent().getStringExtra("code"));
                // If the previous screen sent no privacy flag, true is forwarded.
                i.putExtra("isReadPrivacy",getIntent().getBooleanExtra("isReadPrivacy",true));
                // The password is read from the field again, which is the same text just validated
                // in this click.
                i.putExtra("password",et_password.getText().toString());
                i.putExtra("message_code",getIntent().getStringExtra("message_code"));
                startActivity(i);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_regist_setting;
    }
}
