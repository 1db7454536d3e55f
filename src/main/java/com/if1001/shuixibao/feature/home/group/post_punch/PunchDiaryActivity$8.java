package com.if1001.shuixibao.feature.home.group.post_punch;

import chinapnr.android.paysdk.SdkManager;

import com.if1001.shuixibao.utils.ToastSingleUtils;

/**
 * Payment SDK callback that places the order directly, with no initCert step. payId is fixed at
 * creation.
 */
class PunchDiaryActivity$8 implements SdkManager.Callback {
  final PunchDiaryActivity this$0;
  final int val$payId;
  
  PunchDiaryActivity$8(PunchDiaryActivity this$0, int payId) {
    this.this$0 = this$0;
    this.val$payId = payId;
  }
  
  public void onFailed(final String msg) {
    this.this$0.runOnUiThread(new Runnable() {
          public void run() {
            ToastSingleUtils.showSingleToast(msg);
          }
        });
  }
  
  /**
   * payType is read when the SDK succeeds, not when this callback was made. A change in between is
   * what gets sent.
   */
  public void onSuccess() {
    ((Presenter)this.this$0.mPresenter).goToPayOrder(this.val$payId, this.this$0.payType);
  }
}
