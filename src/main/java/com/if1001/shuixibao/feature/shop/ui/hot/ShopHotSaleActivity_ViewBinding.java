/*
 * Binds the activity's tab bar and goods list fields to views in its layout, and sets them back to
 * null on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.if1001.shuixibao.feature.shop.ui.hot;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;

public class ShopHotSaleActivity_ViewBinding implements Unbinder {
  private ShopHotSaleActivity target;

  @UiThread
  public ShopHotSaleActivity_ViewBinding(ShopHotSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHotSaleActivity_ViewBinding(ShopHotSaleActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.rv_sale_shop = Utils.findRequiredViewAsType(source, R.id.rv_hot_sale, "field 'rv_sale_shop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHotSaleActivity target = this.target;
    // A second unbind call throws here instead of repeating the clear. This check holds because
    // target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.rv_sale_shop = null;
  }
}
