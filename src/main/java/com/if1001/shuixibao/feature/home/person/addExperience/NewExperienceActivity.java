/*
 * Plugs the experience variant into NewPostActivity by supplying P as presenter, its own layout, a
 * title string and the camera callback, while the composing flow stays in the base class.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.person.NewPostActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

/**
 * Legacy experience composer (NewPostActivity), started by ExperienceKindActivity with the chosen "cate_id".
 */
public class NewExperienceActivity extends NewPostActivity<P> implements C.NewTalentView {

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_new_experience;
    }

    @Override
    protected String title() {
        return "阅历";
    }

    @Override
    protected CustomDialogUtil.CallBack camera() {
        // Each call returns a new callback bound to this activity.
        return new NewExperienceCameraCallback(this);
    }
}
