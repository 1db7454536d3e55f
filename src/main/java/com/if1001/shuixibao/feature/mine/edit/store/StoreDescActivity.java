/*
 * Lets the user edit the store description, sends it through P as a DESC update, and returns the
 * saved text to the caller. The starting text comes from the "desc" intent extra. On a reply with
 * code 1, the same extra is set on the launching intent and the screen finishes with RESULT_OK;
 * any other code shows the server message.
 */
package com.if1001.shuixibao.feature.mine.edit.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.ClearEditText;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.UpdateType;
import com.if1001.shuixibao.utils.RepeatClickUtils;

public class StoreDescActivity extends BaseMvpActivity<P> implements C.IV {

    @BindView(R.id.et_desc)
    ClearEditText et_desc;

    private String desc;//介绍描述

    private Intent intent;
    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("店铺介绍");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        desc = getIntent().getStringExtra("desc");
        // isEmpty also covers a null extra, so a launch without "desc" shows an empty field.
        et_desc.setText(TextUtils.isEmpty(desc) ? "" : desc);
    }
    @Override
    protected int getLayout() {
        return R.layout.if_activity_store_desc;
    }

    @Override
    public void showResult(BaseEntity entity) {
        if (entity.getCode() == 1){
            ToastUtils.showShort("修改成功！");
            // The launching intent is reused as the result, so the caller reads the new text under
            // the same "desc" key it sent.
            intent = getIntent();
            intent.putExtra("desc",desc);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    @OnClick(R.id.tv_save)
    void save(){
        // The field is overwritten only when a request is sent, so showResult returns the text from
        // the latest save.
        String text = et_desc.getText().toString();

        // A repeat click returns before validation, so it neither shows the empty-text toast nor
        // sends a request.
        if (RepeatClickUtils.isRepeatClick()) return;

        // Only zero-length text is rejected; a single space passes and is sent as the description.
        if (TextUtils.isEmpty(text)){
            ToastUtils.showShort("店铺介绍不能为空");
            return;
        }else {
            desc = text;
            mPresenter.getUpdateStore(UpdateType.DESC,desc);
        }
    }
}
