/*
 * Lets the user edit the store name and sends it as a NAME update through P. The "name" intent
 * extra fills the field at start. A reply with code 1 puts the saved name back on the launching
 * intent under "name" and finishes with RESULT_OK. Any other code shows the server message and
 * keeps the screen open.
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

public class StoreNameActivity extends BaseMvpActivity<P>
implements C.IV{

    @BindView(R.id.et_store_name)
    ClearEditText et_store_name;

    private String storeName; //店铺的名称

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("店铺名称");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        storeName = getIntent().getStringExtra("name");
        et_store_name.setText(TextUtils.isEmpty(storeName) ? "" : storeName);
    }

    @OnClick(R.id.tv_save)
    void save(){

        //获取店铺的名称
        String name = et_store_name.getText().toString();

        // Only zero-length text is rejected; whitespace passes. Unlike the description screen,
        // there is no repeat-click check here, so only the binding's debouncing listener filters
        // taps.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShort("店铺名字不能为空");
            return;
        }else {
            // The name is stored before the request, so showResult returns the name that was last
            // sent.
            storeName = name;
            mPresenter.getUpdateStore(UpdateType.NAME,storeName);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_store_name;
    }

    @Override
    public void showResult(BaseEntity entity) {
        if (entity.getCode() == 1){
            ToastUtils.showShort("修改成功！");
            Intent intent = getIntent();
            intent.putExtra("name",storeName);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtils.showShort(entity.getMessage());
        }
    }
}
