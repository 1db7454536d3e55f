/*
 * Binds a ShoppingCartActivity to its layout in the same way as the ShoppingCarActivity binding,
 * but without a refresh layout and with click forwarding on only four views: checkout, delete,
 * collection and the empty-cart button. The two select-all checkboxes are bound as plain fields,
 * and this binding attaches no listener to them. unbind nulls the eleven view fields, detaches the
 * four listeners, and throws if it is called a second time.
 */
package com.if1001.shuixibao.feature.shop.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to reject a repeated call.
   */
  private ShoppingCartActivity target;

  /**
   * Kept so unbind can detach the checkout listener even after the activity's btn_check_out field
   * is cleared.
   */
  private View btnCheckOutClickTarget;

  private View btnDeleteClickTarget;

  private View btnCollectionClickTarget;

  private View emptyCartToBuyClickTarget;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches the whole window, so call this only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRv'", RecyclerView.class);
    target.ll_empty_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopcart, "field 'll_empty_shopcart'", LinearLayout.class);
    target.rl_check_all = Utils.findRequiredViewAsType(source, R.id.rl_check_all, "field 'rl_check_all'", RelativeLayout.class);
    // Unlike in ShoppingCarActivity_ViewBinding, checkbox_all gets no listener here; only the
    // typed field is filled.
    target.checkbox_all = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
    target.tv_shopcart_total = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_total, "field 'tv_shopcart_total'", TextView.class);
    // findRequiredView followed by castView is used for views that need both a field and a
    // listener, so both refer to one instance.
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'btn_check_out' and method 'onClickCheckOut'");
    target.btn_check_out = Utils.castView(view, R.id.btn_check_out, "field 'btn_check_out'", TextView.class);
    btnCheckOutClickTarget = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling
    // onClickCheckOut on the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckOut(p0);
      }
    });
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // Bound as a field only; select-all in edit mode has no forwarded click in this binding.
    target.checkbox_all_edit = Utils.findRequiredViewAsType(source, R.id.checkbox_all_edit, "field 'checkbox_all_edit'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClickDelete'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", TextView.class);
    btnDeleteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btn_collection' and method 'onClickCollection'");
    target.btn_collection = Utils.castView(view, R.id.btn_collection, "field 'btn_collection'", TextView.class);
    btnCollectionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_cart_to_buy, "field 'tv_empty_cart_to_buy' and method 'onClickEmpty'");
    target.tv_empty_cart_to_buy = Utils.castView(view, R.id.tv_empty_cart_to_buy, "field 'tv_empty_cart_to_buy'", TextView.class);
    emptyCartToBuyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmpty(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.ll_empty_shopcart = null;
    target.rl_check_all = null;
    target.checkbox_all = null;
    target.tv_shopcart_total = null;
    target.btn_check_out = null;
    target.ll_delete = null;
    target.checkbox_all_edit = null;
    target.btn_delete = null;
    target.btn_collection = null;
    target.tv_empty_cart_to_buy = null;

    // Listeners are removed after the activity fields are nulled. This order works because the
    // handle fields, not the activity fields, are used here.
    btnCheckOutClickTarget.setOnClickListener(null);
    btnCheckOutClickTarget = null;
    btnDeleteClickTarget.setOnClickListener(null);
    btnDeleteClickTarget = null;
    btnCollectionClickTarget.setOnClickListener(null);
    btnCollectionClickTarget = null;
    emptyCartToBuyClickTarget.setOnClickListener(null);
    emptyCartToBuyClickTarget = null;
  }
}
