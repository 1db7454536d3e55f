/*
 * Shows an editable description for one cid, prefilled from the launching intent, and sends it to
 * the presenter when the navigation bar's right text is tapped. The presenter's result comes back
 * through updateResult, which shows the server message and closes the screen only when the entity
 * reports success.
 */
package com.if1001.shuixibao.feature.home.group.setting.desc;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

public class MasterDescActivity extends BaseMvpActivity<P> implements C.IV {


    @BindView(R.id.et_desc)
    EditText et_desc;

    private String desc;
    private int cid;


    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar nb_bar) {
        super.setNavigationBarLisener(nb_bar);
        nb_bar.setMainTitle("介绍");
        nb_bar.setRightText("保存");
        nb_bar.setRightTextOnclickListener(v -> {
            // The field is read at tap time, so what is sent is the user's current text, not the
            // value from the intent.
            desc = et_desc.getText().toString();
            mPresenter.updateDesc( cid, desc);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        // If the intent has no "cid" extra, cid becomes 0.
        cid = getIntent().getIntExtra("cid",0);
        desc = getIntent().getStringExtra("desc");
        et_desc.setText(desc);
    }


    @Override
    public void updateResult(BaseEntity entity) {
        if (entity.getInfo()) {
            ToastUtils.showShort(entity.getMessage());
            finish();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_update_master_desc;
    }
}
