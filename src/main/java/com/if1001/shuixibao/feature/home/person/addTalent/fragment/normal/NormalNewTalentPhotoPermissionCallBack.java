/*
 * Handles the storage permission result for adding an image to the normal add-talent fragment. On
 * success it offers a dialog to take a photo or pick from the gallery; on failure it shows a toast
 * asking for storage permission.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.person.PostComposer;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;

class NormalNewTalentPhotoPermissionCallBack implements PermissionUtil.RequestPermission {
   NormalNewTalentPhotoPermissionCallBack(NormalNewTalentFragment fragment) {
      this.fragment = fragment;
   }

   public void onRequestPermissionSuccess() {
      // At PostComposer.MAX adapter items or more, no dialog opens and only a limit toast appears.
      if (this.fragment.mAdapter.getItemCount() >= PostComposer.MAX) {
         ToastUtils.showShort("图片和视频最多九个");
      } else {
         CustomDialogUtil.getInstance().chooseCamera(this.fragment.getActivity(), 111, new CustomDialogUtil.CallBack() {
            public void call(View view) {
                // The intent is kept on the fragment; CameraActivity starts with type "3" and
                // replies under PostComposer.CAMERA_IMAGE.
                NormalNewTalentPhotoPermissionCallBack.this.fragment.intent = new Intent(NormalNewTalentPhotoPermissionCallBack.this.fragment.getContext(), CameraActivity.class);
                NormalNewTalentPhotoPermissionCallBack.this.fragment.intent.putExtra("type", "3");
                NormalNewTalentPhotoPermissionCallBack.this.fragment.startActivityForResult(NormalNewTalentPhotoPermissionCallBack.this.fragment.intent, PostComposer.CAMERA_IMAGE);
            }
         }, new CustomDialogUtil.CallBack() {
            public void call(View view) {
               // The gallery picker gets PostComposer.MAX as its limit and replies under
               // PostComposer.PICK_IMAGE.
               PickImageUtil.pickImage(NormalNewTalentPhotoPermissionCallBack.this.fragment, PostComposer.MAX, PostComposer.PICK_IMAGE);
            }
         });
      }
   }

   public void onRequestPermissionFailure() {
      ToastUtils.showShort("请开启存储权限");
   }

   final NormalNewTalentFragment fragment;
}
