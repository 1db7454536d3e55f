/*
 * Shows a sub-group's description text, bound to the desc ViewModel through BR.vm. The text comes
 * from the "desc" extra and replaces the ViewModel's placeholder as soon as data is initialised.
 */
package com.tortalia.chatmodule.ui.activity.desc;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivitySubGroupDescBinding;

public class SubGroupDescActivity extends BaseVMActivity<IfActivitySubGroupDescBinding, ViewModel> {
    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_sub_group_desc;
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this,true);
        // A missing extra yields null, which still overwrites the placeholder.
        viewModel.desc.set(this.getIntent().getStringExtra("desc"));
    }
}
