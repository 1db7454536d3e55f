package com.if1001.shuixibao.feature.home.group.post_punch;

import chinapnr.android.paysdk.SdkManager;

import com.if1001.shuixibao.utils.ToastSingleUtils;

/**
 * Payment SDK callback that requires a certificate step before ordering. payId is captured at
 * creation, while payType is read from the activity only on success.
 */
class PunchDiaryActivity$7 implements SdkManager.Callback {
  final PunchDiaryActivity this$0;
  final int val$payId;
  
  PunchDiaryActivity$7(PunchDiaryActivity this$0, int payId) {
    this.this$0 = this$0;
    this.val$payId = payId;
  }
  
  public void onFailed(final String msg) {
    this.this$0.runOnUiThread(() -> ToastSingleUtils.showSingleToast(msg));
  }
  
  public void onSuccess() {
    // Initialise the certificate first; the order is placed once that succeeds.
    this.this$0.initCert(new PunchDiaryActivity$7$1(this));
  }
}
