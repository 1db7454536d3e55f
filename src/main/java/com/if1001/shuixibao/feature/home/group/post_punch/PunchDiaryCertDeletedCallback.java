/*
 * Payment SDK callback. On failure it shows the SDK's message as a toast; on success it hands over
 * to a PunchDiaryCertRenewedCallback that wraps this object, which gives that callback the
 * activity and payId.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

import chinapnr.android.paysdk.SdkManager;

import com.if1001.shuixibao.utils.ToastSingleUtils;

class PunchDiaryCertDeletedCallback implements SdkManager.Callback {
  final PunchDiaryActivity activity;
  final int payId;
  
  PunchDiaryCertDeletedCallback(PunchDiaryActivity activity, int payId) {
    this.activity = activity;
    this.payId = payId;
  }
  
  public void onFailed(final String msg) {
    // runOnUiThread makes the toast show on the main thread, whatever thread the SDK calls back
    // on.
    this.activity.runOnUiThread(() -> ToastSingleUtils.showSingleToast(msg));
  }
  
  public void onSuccess() {
    // Initialise the certificate first; the order is placed once that succeeds.
    this.activity.initCert(new PunchDiaryCertRenewedCallback(this));
  }
}
