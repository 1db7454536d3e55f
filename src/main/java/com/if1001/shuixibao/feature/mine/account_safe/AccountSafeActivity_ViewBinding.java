/*
 * Wires the account-safe activity's five rows to its click methods and undoes that wiring on
 * unbind. It stores no views in the activity. It keeps each clicked view in its own field only so
 * unbind can remove the listener, which also drops the reference to the activity that each
 * listener captured. Unbind may be called once, and only after the constructor has finished.
 */
package com.if1001.shuixibao.feature.mine.account_safe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View viewOpenAccount;

  private View viewSafeProblem;

  private View viewIdentity;

  private View viewBankInfo;

  private View viewTransPassword;

  /**
   * For an activity, the root searched is the window's decor view, so this must run after the
   * layout has been set, or every lookup below throws.
   */
  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted method, so renaming a row id in
    // the layout breaks here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_open_account, "method 'openAccount'");
    viewOpenAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe_problem, "method 'safeProblem'");
    viewSafeProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.safeProblem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity, "method 'identity'");
    viewIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.identity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_info, "method 'bank_info'");
    viewBankInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank_info();
      }
    });
    view = Utils.findRequiredView(source, R.id.trans_password, "method 'trans_password'");
    viewTransPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trans_password();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a cleared binding. The activity has no view fields to clear, so only the
    // listeners are detached below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOpenAccount.setOnClickListener(null);
    viewOpenAccount = null;
    viewSafeProblem.setOnClickListener(null);
    viewSafeProblem = null;
    viewIdentity.setOnClickListener(null);
    viewIdentity = null;
    viewBankInfo.setOnClickListener(null);
    viewBankInfo = null;
    viewTransPassword.setOnClickListener(null);
    viewTransPassword = null;
  }
}
