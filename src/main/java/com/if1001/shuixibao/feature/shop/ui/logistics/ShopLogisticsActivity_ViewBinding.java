/*
 * Looks up the activity's recommendations frame and both lists by id in the given root view,
 * stores them in the activity's fields, and sets them back to null on unbind. The one-argument
 * form searches from the window's decor view.
 */
package com.if1001.shuixibao.feature.shop.ui.logistics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopLogisticsActivity_ViewBinding implements Unbinder {
  private ShopLogisticsActivity target;

  @UiThread
  public ShopLogisticsActivity_ViewBinding(ShopLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopLogisticsActivity_ViewBinding(ShopLogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type.
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.rv_recommend_like_good = Utils.findRequiredViewAsType(source, R.id.rv_recommend_like_good, "field 'rv_recommend_like_good'", RecyclerView.class);
    target.rv_logistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rv_logistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLogisticsActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.rv_recommend_like_good = null;
    target.rv_logistics = null;
  }
}
