/*
 * Connects OpenAccountActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the address row, date row and submit button to chooseAddress, chooseDate and
 * submit. A required view missing from the layout makes the lookup fail at construction. unbind
 * clears the five view fields and the three listeners, and throws if called a second time.
 */
package com.if1001.shuixibao.feature.mine.account_safe.open;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.sdk.widget.ClearEditText;
import com.if1001.shuixibao.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
  private OpenAccountActivity target;

  private View addressView;
  private View dateView;
  private View submitView;

  @UiThread
  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    // With no root given, the activity's decor view is used, so the lookup covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup also checks the view's type, so a layout with a different widget type
    // under the id fails here and not at first use.
    target.tv_card_valid_period = Utils.findRequiredViewAsType(source, R.id.tv_card_valid_period, "field 'tv_card_valid_period'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", ClearEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    // The three clickable rows have no fields; their Views are kept only so unbind can remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'chooseAddress'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'chooseDate'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    submitView = view;
    // Submit clicks pass through ButterKnife's debouncing listener before reaching submit, which
    // also does its own repeat-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind finds null and throws.
    this.target = null;

    target.tv_card_valid_period = null;
    target.tv_address = null;
    target.et_phone = null;
    target.et_id_card = null;
    target.et_name = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    addressView.setOnClickListener(null);
    addressView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
