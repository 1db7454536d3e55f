/*
 * Connects ShopProductDetailActivity to its layout. The constructor finds each required view under
 * the given root, stores it in the activity's fields and attaches debounced click listeners that
 * call onClickToBuy, onClickToDelete and onClickToEdit. unbind undoes this exactly once, clearing
 * the fields and the listeners so the views no longer reference the activity.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private ShopProductDetailActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0802ac;

  private View view7f080088;

  private View view7f08008a;

  @UiThread
  public ShopProductDetailActivity_ViewBinding(ShopProductDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopProductDetailActivity_ViewBinding(final ShopProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // instead of leaving the field null.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
    target.tv_shop_describe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tv_shop_describe'", TextView.class);
    target.ll_edit1 = Utils.findRequiredViewAsType(source, R.id.ll_edit1, "field 'll_edit1'", LinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickToBuy'");
    view7f0802ac = view;
    // DebouncingOnClickListener ignores clicks that come in before it re-enables after the
    // previous one, so a quick double tap does not open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClickToDelete'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClickToEdit'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToEdit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.banner = null;
    target.tv_shop_name = null;
    target.tv_shop_price = null;
    target.tv_shop_describe = null;
    target.ll_edit1 = null;
    target.ll_buy = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners held
    // through the views.
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
