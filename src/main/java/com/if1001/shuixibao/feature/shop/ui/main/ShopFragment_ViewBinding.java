/*
 * Connects ShopFragment's fields and click handlers to the inflated layout: the constructor looks
 * up each view by id and assigns it to the fragment, and unbind clears the fields again. The
 * floating cart button and the search text are also wired to onCarClick and onSearchClick. Those
 * two views are kept so their listeners can be removed later. unbind may run only once per
 * binding.
 */
package com.if1001.shuixibao.feature.shop.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View floatingButtonClickView;

  private View orderSearchClickView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.blank_view = Utils.findRequiredView(source, R.id.blank_view, "field 'blank_view'");
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", LinearLayout.class);
    target.tv_default_text1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tv_default_text1'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.floatingButton, "field 'floatingButton' and method 'onCarClick'");
    target.floatingButton = Utils.castView(view, R.id.floatingButton, "field 'floatingButton'", FloatingActionButton.class);
    floatingButtonClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has finished
    // dispatching, so a quick double tap opens only one cart screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_search, "field 'tv_order_search' and method 'onSearchClick'");
    target.tv_order_search = Utils.castView(view, R.id.tv_order_search, "field 'tv_order_search'", TextView.class);
    orderSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blank_view = null;
    target.default_layout = null;
    target.tv_default_text1 = null;
    target.refresh_layout = null;
    target.floatingButton = null;
    target.tv_order_search = null;
    target.rv_menu = null;
    target.rv_home = null;

    // Removing the listeners stops taps on a view that outlives the binding from reaching the
    // fragment.
    floatingButtonClickView.setOnClickListener(null);
    floatingButtonClickView = null;
    orderSearchClickView.setOnClickListener(null);
    orderSearchClickView = null;
  }
}
