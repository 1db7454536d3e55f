/*
 * Dialog callback that opens CameraActivity. It stores the intent in the activity's shared intent
 * field, tags it with type "3" and starts it with request code 103, so the result returns to the
 * activity under code 103.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

import android.content.Intent;
import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

class PunchDiaryCameraCallBack implements CustomDialogUtil.CallBack {
  final PunchDiaryActivity activity;
  
  PunchDiaryCameraCallBack(PunchDiaryActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(View view) {
    this.activity.intent = new Intent(this.activity, CameraActivity.class);
    this.activity.intent.putExtra("type", "3");
    this.activity.startActivityForResult(this.activity.intent, 103);
  }
}
