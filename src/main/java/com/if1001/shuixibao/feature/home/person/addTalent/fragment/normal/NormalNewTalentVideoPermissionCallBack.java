/*
 * Handles the storage permission result for adding a video to the normal add-talent fragment. On
 * success it offers recording with CameraActivity or picking one video; on failure it shows a
 * permission toast.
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

class NormalNewTalentVideoPermissionCallBack implements PermissionUtil.RequestPermission {
   NormalNewTalentVideoPermissionCallBack(NormalNewTalentFragment fragment) {
      this.fragment = fragment;
   }

   public void onRequestPermissionSuccess() {
      // The single-video check comes before the count check, so a second video is refused even
      // when slots remain.
      if (this.fragment.hasVideo()) {
         ToastUtils.showShort("视频只能选择一个！");
      } else if (this.fragment.mAdapter.getItemCount() >= PostComposer.MAX) {
         ToastUtils.showShort("图片和视频最多九个");
      } else {
         CustomDialogUtil.getInstance().chooseCamera(this.fragment.getActivity(), 111, new CustomDialogUtil.CallBack() {
            public void call(View view) {
               // The intent is kept on the fragment; CameraActivity starts with type "4" and
               // replies under PostComposer.CAMERA_VIDEO.
               NormalNewTalentVideoPermissionCallBack.this.fragment.intent = new Intent(NormalNewTalentVideoPermissionCallBack.this.fragment.getContext(), CameraActivity.class);
               NormalNewTalentVideoPermissionCallBack.this.fragment.intent.putExtra("type", "4");
               NormalNewTalentVideoPermissionCallBack.this.fragment.startActivityForResult(NormalNewTalentVideoPermissionCallBack.this.fragment.intent, PostComposer.CAMERA_VIDEO);
            }
         }, new CustomDialogUtil.CallBack() {
            public void call(View view) {
               // The picker limit is 1, matching the single-video rule, and it replies under
               // PostComposer.PICK_VIDEO.
               PickImageUtil.pickVideo(NormalNewTalentVideoPermissionCallBack.this.fragment, 1, PostComposer.PICK_VIDEO);
            }
         });
      }
   }

   public void onRequestPermissionFailure() {
      ToastUtils.showShort("请开启存储权限");
   }

   final NormalNewTalentFragment fragment;
}
