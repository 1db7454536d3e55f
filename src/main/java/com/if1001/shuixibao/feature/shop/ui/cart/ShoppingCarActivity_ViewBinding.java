/*
 * Wires a ShoppingCarActivity to its layout. The constructor looks up twelve views by id, stores
 * each in a field of the activity, and attaches click listeners to six of them that forward to the
 * activity's onClick handler methods. unbind undoes both steps by nulling the fields and detaching
 * the listeners, and it may run only once per binding. The views that carry listeners are also
 * kept in this object's own fields, so unbind can reach them without relying on the activity's
 * fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects a second call
   * and throws IllegalStateException.
   */
  private ShoppingCarActivity target;

  /**
   * Plain View handles for the six clickable views, held only so unbind can remove their
   * listeners.
   */
  private View checkboxAllClickTarget;

  private View btnCheckOutClickTarget;

  private View checkboxAllEditClickTarget;

  private View btnDeleteClickTarget;

  private View btnCollectionClickTarget;

  private View emptyCartToBuyClickTarget;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the view by id under source and casts it to the given class. The
    // quoted text names the field in the exception raised when the id is absent or the type does
    // not match.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRv'", RecyclerView.class);
    target.ll_empty_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopcart, "field 'll_empty_shopcart'", LinearLayout.class);
    target.rl_check_all = Utils.findRequiredViewAsType(source, R.id.rl_check_all, "field 'rl_check_all'", RelativeLayout.class);
    // A view with a click handler is found once as a plain View and then cast for the typed field,
    // so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkbox_all' and method 'onClickCheckAll'");
    target.checkbox_all = Utils.castView(view, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
    checkboxAllClickTarget = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap on select-all reaches onClickCheckAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckAll(p0);
      }
    });
    target.tv_shopcart_total = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_total, "field 'tv_shopcart_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'btn_check_out' and method 'onClickCheckOut'");
    target.btn_check_out = Utils.castView(view, R.id.btn_check_out, "field 'btn_check_out'", TextView.class);
    btnCheckOutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckOut(p0);
      }
    });
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all_edit, "field 'checkbox_all_edit' and method 'onClickCheckAllEdit'");
    target.checkbox_all_edit = Utils.castView(view, R.id.checkbox_all_edit, "field 'checkbox_all_edit'", CheckBox.class);
    checkboxAllEditClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckAllEdit(p0);
      }
    });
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
    ShoppingCarActivity target = this.target;
    // Calling unbind twice fails fast here instead of nulling fields on an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields will find null.
    target.refresh_layout = null;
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

    // Each anonymous listener holds the activity as target. Removing the listener breaks the
    // view-to-activity reference before the handle is dropped.
    checkboxAllClickTarget.setOnClickListener(null);
    checkboxAllClickTarget = null;
    btnCheckOutClickTarget.setOnClickListener(null);
    btnCheckOutClickTarget = null;
    checkboxAllEditClickTarget.setOnClickListener(null);
    checkboxAllEditClickTarget = null;
    btnDeleteClickTarget.setOnClickListener(null);
    btnDeleteClickTarget = null;
    btnCollectionClickTarget.setOnClickListener(null);
    btnCollectionClickTarget = null;
    emptyCartToBuyClickTarget.setOnClickListener(null);
    emptyCartToBuyClickTarget = null;
  }
}
