/*
 * Binds iv_qrCode and attaches click listeners that call QRCodeActivity's share() and save() for
 * tv_share and tv_save. It keeps both clicked views in fields so unbind can detach their listeners
 * and drop every reference it set.
 */
package com.if1001.shuixibao.feature.health.activity.qr;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View tvShare;
  private View tvSave;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    tvShare = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // Only the first unbind works; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qrCode = null;

    // Listeners are cleared before the views are released, so their anonymous classes no longer
    // hold the activity.
    tvShare.setOnClickListener(null);
    tvShare = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
