/*
 * Fills in NormalPostFragment's hooks for the experience tab: the presenter, the tip text, and the
 * picture and video buttons. Each button asks for storage permission and hands the outcome to a
 * callback in this package that checks the item limits.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.feature.home.person.NormalPostFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The normal tab of AddExperienceActivity (NormalPostFragment), posting through NormalNewExperiencePresenter.
 */
public class NormalNewExperienceFragment extends NormalPostFragment<NormalNewExperiencePresenter> implements NormalNewExperienceContract.View {

    public static NormalNewExperienceFragment newInstance() {
        return new NormalNewExperienceFragment();
    }

    @Override
    protected NormalNewExperiencePresenter initPresenter() {
        return new NormalNewExperiencePresenter();
    }

    @Override
    protected String noKindTip() {
        return "你还没有选择阅历分类哦";
    }

    @Override
    public void picture() {
        // getActivity() is null once the fragment is detached, so this must run only while
        // attached. A new RxPermissions is made on every tap.
        PermissionUtil.externalStorage(new NormalNewExperiencePhotoPermissionCallBack(this), new RxPermissions(getActivity()));
    }

    @Override
    public void video() {
        PermissionUtil.externalStorage(new NormalNewExperienceVideoPermissionCallBack(this), new RxPermissions(getActivity()));
    }
}
