package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;

/**
 * Runs after the storage permission request for adding a video.
 */
class NormalNewTalentFragment$6 implements PermissionUtil.RequestPermission {
   NormalNewTalentFragment$6(NormalNewTalentFragment fragment) {
      this.fragment = fragment;
   }

   public void onRequestPermissionSuccess() {
      // The one-video check runs before the count check. With a video present, its message wins
      // even at nine items.
      if (this.fragment.hasVideo()) {
         ToastUtils.showShort("视频只能选择一个！");
      } else if (this.fragment.mAdapter.getItemCount() >= 9) {
         ToastUtils.showShort("图片和视频最多九个");
      } else {
         CustomDialogUtil.getInstance().chooseCamera(this.fragment.getActivity(), 111, new CustomDialogUtil.CallBack() {
            public void call(View view) {
               NormalNewTalentFragment$6.this.fragment.intent = new Intent(NormalNewTalentFragment$6.this.fragment.getContext(), CameraActivity.class);
               NormalNewTalentFragment$6.this.fragment.intent.putExtra("type", "4");
               // The camera result comes back to the fragment with request code 104.
               NormalNewTalentFragment$6.this.fragment.startActivityForResult(NormalNewTalentFragment$6.this.fragment.intent, 104);
            }
         }, new CustomDialogUtil.CallBack() {
            public void call(View view) {
               // The picker is limited to a single video. The result returns under request code
               // 101.
               PickImageUtil.pickVideo(NormalNewTalentFragment$6.this.fragment, 1, 101);
            }
         });
      }
   }

   public void onRequestPermissionFailure() {
      ToastUtils.showShort("请开启存储权限");
   }

   final NormalNewTalentFragment fragment;
}
