/*
 * Connects the fragment's annotated view fields to views in the inflated layout and sends clicks
 * on the search view to onSearchClick; unbind undoes both.
 */
package com.if1001.shuixibao.feature.shop.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMainFragment_ViewBinding implements Unbinder {
  private ShopMainFragment target;

  /**
   * Keeps the search view so that unbind can remove its click listener.
   */
  private View view2131298037;

  @UiThread
  public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the view is missing from the
    // layout.
    target.blank_view = Utils.findRequiredView(source, R.id.blank_view, "field 'blank_view'");
    target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", CoordinatorLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_search, "method 'onSearchClick'");
    view2131298037 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainFragment target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blank_view = null;
    target.cl_container = null;
    target.refresh_layout = null;
    target.mRecyclerView = null;

    view2131298037.setOnClickListener(null);
    view2131298037 = null;
  }
}
