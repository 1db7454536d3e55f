package com.if1001.shuixibao.feature.home.group.post_punch;

import chinapnr.android.paysdk.SdkManager;

import com.if1001.shuixibao.utils.ToastSingleUtils;

/**
 * Second stage of the $7 payment flow. It runs only after initCert reports success, and only then
 * places the order.
 */
class PunchDiaryActivity$7$1 implements SdkManager.Callback {
  final PunchDiaryActivity$7 this$1;
  
  PunchDiaryActivity$7$1(PunchDiaryActivity$7 this$1) {
    this.this$1 = this$1;
  }
  
  /**
   * Posted to the UI thread so the toast is shown from the main thread, whichever thread the SDK
   * calls back on.
   */
  public void onFailed(final String msg) {
    this.this$1.this$0.runOnUiThread(new Runnable() {
          public void run() {
            ToastSingleUtils.showSingleToast(msg);
          }
        });
  }
  
  public void onSuccess() {
    ((Presenter)this.this$1.this$0.mPresenter).goToPayOrder(this.this$1.val$payId, this.this$1.this$0.payType);
  }
}
