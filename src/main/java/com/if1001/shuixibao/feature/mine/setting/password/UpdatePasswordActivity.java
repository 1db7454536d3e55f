/*
 * One activity serves both steps of a password reset, and the "type" extra chooses the step. In
 * SEND mode the user enters a phone number, requests a code and submits it; when the server
 * accepts the code, the activity starts a new instance of itself in UPDATE mode with the phone and
 * code as extras. In UPDATE mode the fields take a new password and its confirmation, which are
 * checked before the presenter sends phone, password and code.
 */
package com.if1001.shuixibao.feature.mine.setting.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.ClearEditText;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.RepeatClickUtils;

public class UpdatePasswordActivity extends BaseMvpActivity<P> implements C.IV{

    @BindView(R.id.et_first)
    ClearEditText et_first;
    @BindView(R.id.et_second)
    ClearEditText et_second;
    @BindView(R.id.tv_sendCode)
    TextView tv_sendCode;

    private Intent intent;
    private int type;
    private String phone;
    private String password;
    private String code;
    private NavigationBar navigationBar;
    /**
     * Set by the first field's focus listener: true if the password matched
     * CommonUtils.PASSWORD_REG when the field last lost focus. next() requires it in UPDATE mode.
     */
    private boolean isValid;
    /**
     * Whether the confirmation equalled the password the last time the second field lost focus.
     */
    private boolean isEqual = false;

    /**
     * Takes the reply's info flag in showCodeResult. Until it is true, next() in SEND mode only
     * asks the user to send a code.
     */
    private boolean isSend = false;


    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_reset_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it reads type, which initEvent branches on, and it uses
        // navigationBar, which setNavigationBarLisener must already have stored.
        initView();
        initEvent();
    }

    private void initEvent() {
        if(type == Type.UPDATE){
            et_first.setOnFocusChangeListener((view,hasfocus)->{
                // password is refreshed on every focus change, but only losing focus runs the
                // check and may show the hint toast.
                password = et_first.getText().toString().trim();
                if (!hasfocus){
                    if (password.matches(CommonUtils.PASSWORD_REG)){
                        isValid = true;
                    } else {
                        isValid = false;
                        ToastUtils.showShort(getResources().getString(R.string.if_register_password_hint));
                    }
                }
            });

            et_second.setOnFocusChangeListener((view,hasfocus)->{
                // In UPDATE mode, code holds the confirmation text and is compared with the
                // password captured by the first field's listener.
                code = et_second.getText().toString().trim();
                if(!hasfocus){
                    if (code.equals(password)){
                        isEqual = true;
                    }else {
                        isEqual = false;
                        ToastUtils.showShort("密码前后输入不一致");
                    }
                }
            });
        }

    }

    // SEND: phone number and verification code; otherwise: new password and its confirmation
    private void initView() {
        type = getIntent().getIntExtra("type",0);
        // Any value other than SEND, including 0 when the extra is missing, gets the password
        // layout and hides the send-code button.
        if (type != Type.SEND){
            navigationBar.setMainTitle("重置密码");
            et_first.setHint("请输入新密码");
            et_first.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            et_first.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            et_second.setHint("请确认新密码");
            et_second.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            et_second.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            tv_sendCode.setVisibility(View.GONE);
        }else {
            navigationBar.setMainTitle("修改密码");
            et_first.setHint("请输入手机号");
            et_first.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            et_first.setInputType(EditorInfo.TYPE_CLASS_PHONE);
            et_second.setHint("请输入验证码");
            et_second.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @OnClick(R.id.tv_sendCode)
    void sendCode(){
        if (!RepeatClickUtils.isRepeatClick()){
            phone = et_first.getText().toString().trim();

            // phone is stored only here, so the later checkCode call uses the number from the last
            // send attempt even if the field was edited afterwards.
            if (phone.matches(CommonUtils.PHONE_REG)){
                mPresenter.sendCode(phone);
            }else {
                ToastUtils.showShort("手机号格式错误！");
            }
        }
    }

    @OnClick(R.id.tv_next)
    void next(){
        password = et_first.getText().toString().trim();
        code = et_second.getText().toString().trim();

        if (!RepeatClickUtils.isRepeatClick()){
            if (type == Type.SEND){

                if(isSend){
                    if (TextUtils.isEmpty(code)){
                        ToastUtils.showShort("请输入验证码！");
                    }else {
                        mPresenter.checkCode(phone,code);
                    }
                }else {
                    ToastUtils.showShort("请发送验证码！");
                }
            }else if (type == Type.UPDATE){
                // Clearing focus makes a focused field run its listener, so isValid is current
                // before it is checked.
                et_first.clearFocus();
                et_second.clearFocus();

                if (TextUtils.isEmpty(code))
                    ToastUtils.showShort("请确认你的密码");
                else if (!code.equals(password))
                    ToastUtils.showShort("密码前后输入不一致");
                else if (isValid){
                    // The reset request uses the phone and verification code passed in by the SEND
                    // step, so code is overwritten here after serving as the confirmation text.
                    phone = getIntent().getStringExtra("phone");
                    code = getIntent().getStringExtra("code");
                    mPresenter.updatePassword(phone,password,code);
                }
            }
        }
    }

    @Override
    public void showCodeResult(BaseEntity result) {
        // getInfo is read as the success flag; a false reply leaves next() blocked in SEND mode,
        // and the server message is shown either way.
        isSend = result.getInfo();
        runOnUiThread( () -> ToastUtils.showShort(result.getMessage()));
    }

    @Override
    public void updateResult(BaseEntity result) {

        if (result.getInfo()){
            runOnUiThread( () -> ToastUtils.showShort(result.getMessage()));
            IfApp.getInstance().logout();
        }else {
            runOnUiThread( () ->  ToastUtils.showShort(result.getMessage()));
        }
    }


    @Override
    public void checkCodeResult(BaseEntity result) {
        if (result.getInfo()){
            // code and phone here are the verification code and number from SEND mode, and the
            // UPDATE instance reads them back from its intent in next().
            intent = new Intent(this,UpdatePasswordActivity.class);
            intent.putExtra("type",Type.UPDATE);
            intent.putExtra("code",code);
            intent.putExtra("phone",phone);
            startActivity(intent);
        }else {
            runOnUiThread( () -> ToastUtils.showShort(result.getMessage()));
        }
    }

}
