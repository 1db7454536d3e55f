/*
 * Binds MoneyManageActivity to its layout. The constructor finds the four required TextViews and
 * stores them in the activity's fields. It also attaches a debounced click listener to each of
 * nine views, and each listener forwards to one handler method on the activity. unbind reverses
 * all of this once: it clears the activity's fields, removes every listener and drops the stored
 * view references. A second unbind call throws.
 */
package com.if1001.shuixibao.feature.mine.money;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class MoneyManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses this to detect a repeated call.
   */
  private MoneyManageActivity target;

  /**
   * Kept only so unbind can detach this view's listener. Each field below holds one clicked view
   * for the same purpose.
   */
  private View view7f09048d;

  private View view7f090475;

  private View view7f0904ae;

  private View view7f090499;

  private View view7f09037c;

  private View view7f090377;

  private View view7f090378;

  private View view7f0905df;

  private View view7f090472;

  @UiThread
  public MoneyManageActivity_ViewBinding(MoneyManageActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyManageActivity_ViewBinding(final MoneyManageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or has the wrong type, and the quoted text names the
    // field in that failure.
    target.tv_today_income = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tv_today_income'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_wait_income = Utils.findRequiredViewAsType(source, R.id.tv_wait_income, "field 'tv_wait_income'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // The local variable is reused for each clickable view. It is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_income_detail, "method 'incomeDetail'");
    view7f09048d = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance_detail, "method 'balanceDetail'");
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw_detail, "method 'withdraw_detail'");
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw_detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_detail, "method 'recharge_detail'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge_detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_income_desc, "method 'wait_income_desc'");
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wait_income_desc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_income, "method 'today_income'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.today_income();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_income, "method 'total_income'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.total_income();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "method 'withdraw'");
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_for_account, "method 'openAccount'");
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManageActivity target = this.target;
    // Clearing target first makes any later call fail at this check rather than dereference views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after unbinding.
    target.tv_today_income = null;
    target.tv_total_income = null;
    target.tv_wait_income = null;
    target.tv_balance = null;

    // The listeners hold a reference to the activity, so removing them stops the views from
    // keeping it alive.
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
  }
}
