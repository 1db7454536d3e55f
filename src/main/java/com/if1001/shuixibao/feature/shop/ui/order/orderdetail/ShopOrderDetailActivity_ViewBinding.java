/*
 * Binds ShopOrderDetailActivity's views and click handlers. The constructor looks up each view by
 * id in a source view, stores it in the activity's field, and attaches click listeners that call
 * the activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields, so unbind can remove those listeners later. unbind reverses the constructor and can run
 * only once, after which the activity's bound fields are null.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

/**
 * ButterKnife binding of ShopOrderDetailActivity (its @BindView fields and @OnClick methods), in
 * the form the annotation processor generates.
 */
public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is the bound activity, set in the constructor and cleared in unbind. unbind uses its
   * null value to detect a second call.
   */
  private ShopOrderDetailActivity target;
  /**
   * These references are kept only for views that have a click handler, so unbind can detach the
   * listeners. Views bound to plain fields need no such copy.
   */
  private View view_tv_update_logistics;
  private View view_tv_view_logistics;
  private View view_tv_commit_receive_shop;
  private View view_tv_order_contact;
  private View view_tv_order_cancel;
  private View view_tv_go_pay;

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type. A layout that drops a view therefore fails at binding time instead of
    // leaving a null field.
    target.ll_logistic = Utils.findRequiredViewAsType(source, R.id.ll_logistic, "field 'll_logistic'", LinearLayout.class);
    // Clickable views are first found as a plain View and then cast, so one lookup serves both the
    // field and the listener. The description names both the field and the method so that any
    // error message points at both.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tv_order_cancel' and method 'commitOrderCancel'");
    target.tv_order_cancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
    view_tv_order_cancel = view;
    // Each listener is an anonymous class that holds the activity, which is why unbind must remove
    // it. DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrderCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_contact, "field 'tv_order_contact' and method 'commitOrderContact'");
    target.tv_order_contact = Utils.castView(view, R.id.tv_order_contact, "field 'tv_order_contact'", TextView.class);
    view_tv_order_contact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrderContact();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_receive_shop, "field 'tv_commit_receive_shop' and method 'commitReceiveShop'");
    target.tv_commit_receive_shop = Utils.castView(view, R.id.tv_commit_receive_shop, "field 'tv_commit_receive_shop'", TextView.class);
    view_tv_commit_receive_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitReceiveShop();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.iv_shop_image = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'iv_shop_image'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_logistic_time = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tv_logistic_time'", TextView.class);
    target.tv_last_logistic = Utils.findRequiredViewAsType(source, R.id.tv_last_logistic, "field 'tv_last_logistic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay' and method 'commitGoPay'");
    target.tv_go_pay = Utils.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    view_tv_go_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitGoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_logistics, "field 'tv_update_logistics' and method 'updateLogistics'");
    target.tv_update_logistics = Utils.castView(view, R.id.tv_update_logistics, "field 'tv_update_logistics'", TextView.class);
    view_tv_update_logistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLogistics();
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_logistics, "field 'tv_view_logistics' and method 'viewLogistics'");
    target.tv_view_logistics = Utils.castView(view, R.id.tv_view_logistics, "field 'tv_view_logistics'", TextView.class);
    view_tv_view_logistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLogistics();
      }
    });
    target.rv_recommend_like_good = Utils.findRequiredViewAsType(source, R.id.rv_recommend_like_good, "field 'rv_recommend_like_good'", RecyclerView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.ll_receiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'll_receiver'", LinearLayout.class);
  }

  /**
   * unbind clears every field the constructor set on the activity and every listener it attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this object stops holding the activity even if a
    // later step throws.
    this.target = null;

    target.ll_logistic = null;
    target.tv_order_cancel = null;
    target.tv_order_contact = null;
    target.mRecyclerView = null;
    target.tv_commit_receive_shop = null;
    target.tv_user_name = null;
    target.tv_user_address = null;
    target.iv_shop_image = null;
    target.tv_shop_name = null;
    target.tv_logistic_time = null;
    target.tv_last_logistic = null;
    target.tv_go_pay = null;
    target.tv_update_logistics = null;
    target.tv_order_status = null;
    target.tv_view_logistics = null;
    target.rv_recommend_like_good = null;
    target.fl_container = null;
    target.ll_receiver = null;

    // The listeners are detached before the saved views are dropped. Otherwise views that outlive
    // this binding would still reach the activity through the listeners.
    view_tv_update_logistics.setOnClickListener(null);
    view_tv_update_logistics = null;
    view_tv_view_logistics.setOnClickListener(null);
    view_tv_view_logistics = null;
    view_tv_commit_receive_shop.setOnClickListener(null);
    view_tv_commit_receive_shop = null;
    view_tv_order_contact.setOnClickListener(null);
    view_tv_order_contact = null;
    view_tv_order_cancel.setOnClickListener(null);
    view_tv_order_cancel = null;
    view_tv_go_pay.setOnClickListener(null);
    view_tv_go_pay = null;
  }
}
