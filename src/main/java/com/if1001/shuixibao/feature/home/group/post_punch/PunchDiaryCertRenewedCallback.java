package com.if1001.shuixibao.feature.home.group.post_punch;

import chinapnr.android.paysdk.SdkManager;

import com.if1001.shuixibao.utils.ToastSingleUtils;

/**
 * Second stage of the PunchDiaryCertDeletedCallback payment flow. It runs only after initCert reports success, and only then
 * places the order.
 */
class PunchDiaryCertRenewedCallback implements SdkManager.Callback {
  final PunchDiaryCertDeletedCallback certDeletedCallback;
  
  PunchDiaryCertRenewedCallback(PunchDiaryCertDeletedCallback certDeletedCallback) {
    this.certDeletedCallback = certDeletedCallback;
  }
  
  /**
   * Posted to the UI thread so the toast is shown from the main thread, whichever thread the SDK
   * calls back on.
   */
  public void onFailed(final String msg) {
    this.certDeletedCallback.activity.runOnUiThread(new Runnable() {
          public void run() {
            ToastSingleUtils.showSingleToast(msg);
          }
        });
  }
  
  public void onSuccess() {
    this.certDeletedCallback.activity.mPresenter.goToPayOrder(this.certDeletedCallback.payId, this.certDeletedCallback.activity.payType);
  }
}
