/*
 * Binds the address RecyclerView into the activity's rv_address_list field and clears it on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails if the id is missing or has another type. unbind nulls the stored target first, so a
 * second call throws IllegalStateException.
 */
package com.if1001.shuixibao.feature.shop.ui.address.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopAddressManageActivity_ViewBinding implements Unbinder {
  private ShopAddressManageActivity target;

  @UiThread
  public ShopAddressManageActivity_ViewBinding(ShopAddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressManageActivity_ViewBinding(ShopAddressManageActivity target, View source) {
    this.target = target;

    target.rv_address_list = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rv_address_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_address_list = null;
  }
}
