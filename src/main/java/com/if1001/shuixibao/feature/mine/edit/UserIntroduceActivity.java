/*
 * Edits one text value, either the nickname or the signature depending on the isUpdateNickname
 * extra, and returns it to the caller. The starting text comes from the desc extra. Saving
 * validates the field and sends the text back as the desc extra of the activity result, and it
 * does so without a request. showResult treats a server reply the same way on success.
 */
package com.if1001.shuixibao.feature.mine.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.RepeatClickUtils;

public class UserIntroduceActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R.id.et_desc)
    EditText et_desc;
    private String desc = "";
    private boolean isUpdateNickname = false;
    /**
     * init runs after super.onCreate and uses this bar, so it depends on setNavigationBarLisener
     * having already stored it; otherwise init would fail on a null bar.
     */
    private NavigationBar navigationBar;//toolbar
    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that RepeatClickUtils reports as repeats are dropped.
                if (!RepeatClickUtils.isRepeatClick()) {
                    initData();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        isUpdateNickname = getIntent().getBooleanExtra("isUpdateNickname", false);
        desc = getIntent().getStringExtra("desc");
        et_desc.setText(TextUtils.isEmpty(desc) ? "" : desc);
        navigationBar.setMainTitle(isUpdateNickname ? "更改昵称" : "更改签名");
        navigationBar.setRightText("保存");
        navigationBar.getRightText().setTextColor(getResources().getColor(R.color.if_app_theme_color));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_user_desc;
    }

    private void initData() {
        if (checkRule()) {
            // The launching intent is reused as the result, with desc overwritten by the edited
            // text.
            setResult(RESULT_OK, getIntent().putExtra("desc", desc));
            finish();
        } else {
            ToastUtils.showShort(isUpdateNickname ? "昵称不能为空！" : "介绍不能为空！");
        }
    }

    private boolean checkRule() {
        desc = et_desc.getText().toString();
        // Only zero length fails, so whitespace such as "  " is accepted as a value.
        return !TextUtils.isEmpty(desc);
    }

    @Override
    public void showResult(BaseEntity baseEntity) {
        hideDialogLoading();
        // Code 1 is treated as success. Any other code shows the server message and keeps the
        // screen open.
        if (baseEntity.getCode() == 1) {
            runOnUiThread(() -> {
                ToastUtils.showShort("修改成功！");
            });
            setResult(RESULT_OK, getIntent().putExtra("desc", desc));
            finish();
        } else {
            runOnUiThread(() -> {
                ToastUtils.showShort(baseEntity.getMessage());
            });
        }
    }
}
