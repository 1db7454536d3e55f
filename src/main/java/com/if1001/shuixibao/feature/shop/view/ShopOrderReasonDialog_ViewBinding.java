/*
 * Connects ShopOrderReasonDialog to its inflated layout: the constructor looks up the required
 * views, fills the mRecyclerView field and routes confirm-button clicks to confirmClick. unbind
 * undoes this and may run only once.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopOrderReasonDialog_ViewBinding implements Unbinder {
  private ShopOrderReasonDialog target;

  private View btnConfirmView;

  @UiThread
  public ShopOrderReasonDialog_ViewBinding(final ShopOrderReasonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    btnConfirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls confirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderReasonDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
