/*
 * Connects BindBankActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the bind button and the bank row to bindBank and chooseBank. A required view missing
 * from the layout makes the lookup fail at construction. unbind undoes this: it clears the
 * activity's view fields and removes both click listeners. A second unbind throws, because target
 * is already null.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  private View bindBankView;
  private View chooseBankView;

  @UiThread
  public BindBankActivity_ViewBinding(BindBankActivity target) {
    // With no root given, the activity's decor view is used, so the lookup covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.et_bank_address = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'et_bank_address'", EditText.class);
    target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", EditText.class);
    // tv_bind_bank is both a field and a click target, so it is fetched once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_bind_bank, "field 'tv_bind_bank' and method 'bindBank'");
    target.tv_bind_bank = Utils.castView(view, R.id.tv_bind_bank, "field 'tv_bind_bank'", TextView.class);
    bindBankView = view;
    // Clicks go through ButterKnife's debouncing listener before bindBank is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindBank();
      }
    });
    // rl_choose_bank has no field, only a click handler; its View is kept solely so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_choose_bank, "method 'chooseBank'");
    chooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBank();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, which is what makes a repeated unbind throw.
    this.target = null;

    target.tv_bank_name = null;
    target.et_bank_address = null;
    target.et_bank_no = null;
    target.tv_bind_bank = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    bindBankView.setOnClickListener(null);
    bindBankView = null;
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
  }
}
