/*
 * Connects ShopPayResultActivity to its layout with ButterKnife: the constructor looks up the
 * container and the recommendation list by id, stores them in the activity's fields, and hooks the
 * view-order button to viewOrder. unbind reverses this once, clearing the fields and removing the
 * listener.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderpayresult;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopPayResultActivity_ViewBinding implements Unbinder {
  private ShopPayResultActivity target;

  private View viewOrderView;

  @UiThread
  public ShopPayResultActivity_ViewBinding(ShopPayResultActivity target) {
    // When no root view is given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayResultActivity_ViewBinding(final ShopPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.rv_recommend_like_good = Utils.findRequiredViewAsType(source, R.id.rv_recommend_like_good, "field 'rv_recommend_like_good'", RecyclerView.class);
    // A required lookup throws if the id is not present in the layout, so the layout has to
    // contain tv_view_order.
    view = Utils.findRequiredView(source, R.id.tv_view_order, "method 'viewOrder'");
    viewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayResultActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.rv_recommend_like_good = null;

    viewOrderView.setOnClickListener(null);
    viewOrderView = null;
  }
}
