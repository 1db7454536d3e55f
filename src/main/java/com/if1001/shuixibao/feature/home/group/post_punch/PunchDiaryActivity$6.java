package com.if1001.shuixibao.feature.home.group.post_punch;

import android.content.Intent;
import android.view.View;

import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

/**
 * Dialog callback that opens CameraActivity. The request code 103 must match the one handled in
 * the activity's result handling, or the captured media is ignored.
 */
class PunchDiaryActivity$6 implements CustomDialogUtil.CallBack {
  final PunchDiaryActivity this$0;
  
  PunchDiaryActivity$6(PunchDiaryActivity this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public void call(View view) {
    // Stored on the activity's intent field, replacing whatever intent that field held before.
    this.this$0.intent = new Intent(this.this$0, CameraActivity.class);
    this.this$0.intent.putExtra("type", "3");
    this.this$0.startActivityForResult(this.this$0.intent, 103);
  }
}
