/*
 * Handles the result of the storage-permission request for adding photos. On success it offers a
 * dialog to take a photo with the camera or pick images from the gallery. On failure it shows a
 * toast asking the user to enable storage permission. Both choices start activities from the
 * fragment, so results come back to it under PostComposer request codes.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.person.PostComposer;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;

class NormalNewExperiencePhotoPermissionCallBack implements PermissionUtil.RequestPermission {
    final NormalNewExperienceFragment fragment;

    NormalNewExperiencePhotoPermissionCallBack(NormalNewExperienceFragment normalNewExperienceFragment) {
        this.fragment = normalNewExperienceFragment;
    }

    @Override // com.if1001.sdk.utils.PermissionUtil.RequestPermission
    public void onRequestPermissionSuccess() {
        CustomDialogUtil instance = CustomDialogUtil.getInstance();
        CustomDialogUtil.CallBack takePhotoListener = new CustomDialogUtil.CallBack() {
            @Override
            public void call(View v) {
                // Only the camera choice checks the limit: with MAX or more items already in the
                // adapter it shows a toast and opens nothing.
                if (NormalNewExperiencePhotoPermissionCallBack.this.fragment.mAdapter.getItemCount() >= PostComposer.MAX) {
                    ToastUtils.showShort("图片和视频最多九个");
                } else {
                    CameraActivity.startActivityForResult(NormalNewExperiencePhotoPermissionCallBack.this.fragment, "3", PostComposer.CAMERA_IMAGE);
                }
            }
        };
        CustomDialogUtil.CallBack pickImageListener = new CustomDialogUtil.CallBack() {
            @Override
            public void call(View view) {
                // The gallery picker gets PostComposer.MAX as its count and PICK_IMAGE as the
                // request code.
                PickImageUtil.pickImage(NormalNewExperiencePhotoPermissionCallBack.this.fragment, PostComposer.MAX, PostComposer.PICK_IMAGE);
            }
        };
        instance.chooseCamera(this.fragment.getActivity(), 111, takePhotoListener, pickImageListener);
    }

    @Override // com.if1001.sdk.utils.PermissionUtil.RequestPermission
    public void onRequestPermissionFailure() {
        ToastUtils.showShort("请开启存储权限");
    }
}
