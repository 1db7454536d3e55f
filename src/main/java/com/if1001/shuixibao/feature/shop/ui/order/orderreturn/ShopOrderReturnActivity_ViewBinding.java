/*
 * Attaches ShopOrderReturnActivity to its layout with ButterKnife: the constructor finds the goods
 * views and the list by id, stores them in the activity's fields, wires the reason text to
 * reasonClick and loads the reason string array from resources. unbind undoes the view work once,
 * clearing each view field and the click listener.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderreturn;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class ShopOrderReturnActivity_ViewBinding implements Unbinder {
  private ShopOrderReturnActivity target;

  private View tvGoodsReasonView;

  @UiThread
  public ShopOrderReturnActivity_ViewBinding(ShopOrderReturnActivity target) {
    // When no root view is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderReturnActivity_ViewBinding(final ShopOrderReturnActivity target, View source) {
    this.target = target;

    View view;
    target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", CustomRoundAngleImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    // tv_goods_reason is both a field and a click target, so it is looked up once and then cast,
    // and both uses share the same view.
    view = Utils.findRequiredView(source, R.id.tv_goods_reason, "field 'tv_goods_reason' and method 'reasonClick'");
    target.tv_goods_reason = Utils.castView(view, R.id.tv_goods_reason, "field 'tv_goods_reason'", TextView.class);
    tvGoodsReasonView = view;
    // The debouncing listener drops further clicks until the main thread has run its next posted
    // task. It passes the tapped view on to reasonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reasonClick(p0);
      }
    });
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

    // The array comes from the source view's context resources rather than from a view, so unbind
    // leaves reasonArrays as it is.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.reasonArrays = res.getStringArray(R.array.if_order_return_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderReturnActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods_img = null;
    target.tv_goods_name = null;
    target.tv_goods_type = null;
    target.tv_goods_reason = null;
    target.tv_goods_price = null;
    target.mRecyclerView = null;

    tvGoodsReasonView.setOnClickListener(null);
    tvGoodsReasonView = null;
  }
}
