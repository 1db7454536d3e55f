/*
 * Handles the storage-permission result for adding a video. On success it enforces a one-video
 * limit and a MAX-item limit, then offers a dialog to record with the camera or pick one video
 * from the gallery. On failure it shows a toast asking for storage permission. Results return to
 * the fragment under the CAMERA_VIDEO or PICK_VIDEO request codes.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.person.PostComposer;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;

class NormalNewExperienceVideoPermissionCallBack implements PermissionUtil.RequestPermission {
    final NormalNewExperienceFragment fragment;

    NormalNewExperienceVideoPermissionCallBack(NormalNewExperienceFragment normalNewExperienceFragment) {
        this.fragment = normalNewExperienceFragment;
    }

    @Override // com.if1001.sdk.utils.PermissionUtil.RequestPermission
    public void onRequestPermissionSuccess() {
        // The checks run in order and an existing video blocks first, so with one video and MAX
        // items the user sees the one-video toast, not the count toast.
        if (this.fragment.hasVideo()) {
            ToastUtils.showShort("视频只能选择一个！");
        } else if (this.fragment.mAdapter.getItemCount() >= PostComposer.MAX) {
            ToastUtils.showShort("图片和视频最多九个");
        } else {
            CustomDialogUtil instance = CustomDialogUtil.getInstance();
            CustomDialogUtil.CallBack recordVideoListener = new CustomDialogUtil.CallBack() {
                @Override
                public void call(View v) {
                    CameraActivity.startActivityForResult(NormalNewExperienceVideoPermissionCallBack.this.fragment, "4", PostComposer.CAMERA_VIDEO);
                }
            };
            CustomDialogUtil.CallBack pickVideoListener = new CustomDialogUtil.CallBack() {
                @Override
                public void call(View view) {
                    // A count of 1 keeps the gallery to a single video, matching the one-video
                    // rule above.
                    PickImageUtil.pickVideo(NormalNewExperienceVideoPermissionCallBack.this.fragment, 1, PostComposer.PICK_VIDEO);
                }
            };
            instance.chooseCamera(this.fragment.getActivity(), 111, recordVideoListener, pickVideoListener);
        }
    }

    @Override // com.if1001.sdk.utils.PermissionUtil.RequestPermission
    public void onRequestPermissionFailure() {
        ToastUtils.showShort("请开启存储权限");
    }
}
