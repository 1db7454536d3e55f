/*
 * Talent variant of NewPostActivity that differs from the experience one only in layout, title
 * string and camera callback. P and C.IV here are this package's own.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.person.NewPostActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

/**
 * Legacy talent composer (NewPostActivity), started by TalentKindActivity with the chosen "cate_id".
 */
public class NewTalentActivity extends NewPostActivity<P> implements C.IV {

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_new_talent;
    }

    @Override
    protected String title() {
        return "才华";
    }

    @Override
    protected CustomDialogUtil.CallBack camera() {
        // Each call returns a new callback bound to this activity.
        return new NewTalentActivityCameraCallback(this);
    }
}
