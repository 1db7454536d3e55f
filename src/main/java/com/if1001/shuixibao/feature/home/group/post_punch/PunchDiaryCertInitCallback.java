/*
 * Payment SDK callback for certificate setup. On success it places the order through the
 * activity's presenter, using the stored payId as the spec id. On failure it shows the SDK's
 * message as a toast on the UI thread.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

import chinapnr.android.paysdk.SdkManager;

import com.if1001.shuixibao.utils.ToastSingleUtils;

class PunchDiaryCertInitCallback implements SdkManager.Callback {
  final PunchDiaryActivity activity;
  final int payId;
  
  PunchDiaryCertInitCallback(PunchDiaryActivity activity, int payId) {
    this.activity = activity;
    this.payId = payId;
  }
  
  public void onFailed(final String msg) {
    this.activity.runOnUiThread(new Runnable() {
          public void run() {
            ToastSingleUtils.showSingleToast(msg);
          }
        });
  }
  
  public void onSuccess() {
    // payType is read from the activity when the callback succeeds, not when it is built, so any
    // change made in between is used.
    this.activity.mPresenter.goToPayOrder(this.payId, this.activity.payType);
  }
}
