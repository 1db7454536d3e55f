/*
 * Talent counterpart of the experience tab's fragment. It gives NormalPostFragment a
 * NormalNewTalentPresenter and the category tip, and routes the picture and video buttons through
 * a storage permission request whose callbacks enforce the nine-item and one-video limits.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.feature.home.person.NormalPostFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The normal tab of AddTalentActivity (NormalPostFragment), posting through NormalNewTalentPresenter.
 */
public class NormalNewTalentFragment extends NormalPostFragment<NormalNewTalentPresenter> implements NormalNewTalentContract.View {

    public static NormalNewTalentFragment newInstance() {
        return new NormalNewTalentFragment();
    }

    @Override
    protected NormalNewTalentPresenter initPresenter() {
        return new NormalNewTalentPresenter();
    }

    @Override
    protected String noKindTip() {
        return "你还没有选择才华分类哦";
    }

    @Override
    public void picture() {
        // The callback reads mAdapter and hasVideo() from this fragment when the permission result
        // arrives, not when the button is tapped.
        PermissionUtil.externalStorage(new NormalNewTalentPhotoPermissionCallBack(this), new RxPermissions(getActivity()));
    }

    @Override
    public void video() {
        PermissionUtil.externalStorage(new NormalNewTalentVideoPermissionCallBack(this), new RxPermissions(getActivity()));
    }
}
