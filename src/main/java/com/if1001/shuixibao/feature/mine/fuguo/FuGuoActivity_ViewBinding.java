/*
 * Binds FuGuoActivity's views and click handlers from a view tree, and clears them again. The
 * constructor looks up each required view by id and stores it in the activity's fields. It then
 * wires the income and pay rows to income() and pay() through debouncing listeners, keeping those
 * rows so unbind can detach them. unbind sets everything back to null and may run only once.
 */
package com.if1001.shuixibao.feature.mine.fuguo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuGuoActivity_ViewBinding implements Unbinder {
  private FuGuoActivity target;

  private View incomeView;

  private View payView;

  @UiThread
  public FuGuoActivity_ViewBinding(FuGuoActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuGuoActivity_ViewBinding(final FuGuoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_foguo_income, "method 'income'");
    incomeView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.income();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foguo_pay, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuGuoActivity target = this.target;
    // target is cleared first, so a second unbind fails this check and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.tv_total = null;
    target.tv_income = null;
    target.tv_pay = null;
    target.rv_list = null;

    // Removing the listeners stops the rows from holding anonymous classes that reference the
    // activity.
    incomeView.setOnClickListener(null);
    incomeView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
