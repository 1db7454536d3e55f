/*
 * Reads a transaction password from two fields, checks it on the device, and passes it to the
 * presenter's setTransPassword only when both checks hold. showSetResult then shows the server's
 * answer on this screen.
 */
package com.if1001.shuixibao.feature.mine.account_safe.transPassword;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

/**
 * 设置交易密码：6 位数字，输入两次一致后提交
 */
public class TransPasswordActivity extends BaseMvpActivity<P> implements C.IV {
    /**
     * Only the first field is checked for format; the second only has to equal it.
     */
    private EditText et_password, et_password_again;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_trans_password;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("交易密码");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_password = findViewById(R.id.et_password);
        et_password_again = findViewById(R.id.et_password_again);
        // Checks run on the button click only, not while the user types.
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String password = et_password.getText().toString();
        // matches needs the whole text to fit, so "123456" passes, but "12345", "1234567" and
        // "12a456" are rejected. Java's \d covers only the ASCII digits 0 to 9.
        if (!password.matches("\\d{6}")) {
            ToastUtils.showShort("交易密码为6位数字");
        } else if (!password.equals(et_password_again.getText().toString())) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else {
            mPresenter.setTransPassword(password);
        }
    }

    @Override
    public void showSetResult(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // The server message is shown in every case. The screen closes only when getInfo is true;
        // otherwise the fields stay for another try.
        if (baseEntity.getInfo()) finish();
    }
}
