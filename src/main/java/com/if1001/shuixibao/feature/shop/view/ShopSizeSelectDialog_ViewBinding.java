/*
 * Connects ShopSizeSelectDialog's annotated fields to views found under a given root, and routes
 * clicks on the close and commit views to close and confirmOnClick through debouncing listeners.
 * The constructor does every lookup at once, and each required lookup throws if its view is
 * absent. unbind reverses this by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopSizeSelectDialog_ViewBinding implements Unbinder {
  private ShopSizeSelectDialog target;

  /**
   * Holds the close view so that unbind can detach its listener; view7f0a059b does the same for
   * the commit view.
   */
  private View view7f0a00e8;

  private View view7f0a059b;

  @UiThread
  public ShopSizeSelectDialog_ViewBinding(ShopSizeSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'confirmOnClick'");
    view7f0a059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSizeSelectDialog target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_price = null;
    target.tv_stock = null;
    target.iv_pic = null;
    target.tv_title = null;

    // Detaching the listeners stops later clicks from reaching the released dialog.
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a059b.setOnClickListener(null);
    view7f0a059b = null;
  }
}
