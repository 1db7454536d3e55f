/*
 * Connects the activity's annotated view fields and click handlers to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Three views get debouncing click listeners that forward to setTv_goods_logistics,
 * UpdateAddress and calcPrice. Those views are kept in fields so unbind can detach their
 * listeners. unbind works once, and a second call throws IllegalStateException.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderconfirm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShopOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShopOrderConfirmActivity target;

  /**
   * Each of these three view fields keeps a clicked view only so unbind can remove its listener.
   */
  private View view7f090684;

  private View view7f0902f1;

  private View view7f0905f5;

  @UiThread
  public ShopOrderConfirmActivity_ViewBinding(ShopOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderConfirmActivity_ViewBinding(final ShopOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or is not of
    // the given type.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_price_final = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_final, "field 'tv_goods_price_final'", TextView.class);
    // This view is both a bound field and a click target, so it is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_logistics, "field 'tv_goods_logistics' and method 'setTv_goods_logistics'");
    target.tv_goods_logistics = Utils.castView(view, R.id.tv_goods_logistics, "field 'tv_goods_logistics'", TextView.class);
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTv_goods_logistics(p0);
      }
    });
    target.tv_logistic_price = Utils.findRequiredViewAsType(source, R.id.tv_logistic_price, "field 'tv_logistic_price'", TextView.class);
    target.et_goods_remark = Utils.findRequiredViewAsType(source, R.id.et_goods_remark, "field 'et_goods_remark'", EditText.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'UpdateAddress'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpdateAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calc, "method 'calcPrice'");
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calcPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderConfirmActivity target = this.target;
    // Guards against a second unbind, since the view fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_address = null;
    target.tv_goods_count = null;
    target.tv_goods_price = null;
    target.tv_goods_price_final = null;
    target.tv_goods_logistics = null;
    target.tv_logistic_price = null;
    target.et_goods_remark = null;
    target.rv_shop = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
  }
}
