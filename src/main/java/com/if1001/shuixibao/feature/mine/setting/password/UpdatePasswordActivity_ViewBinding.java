/*
 * Connects UpdatePasswordActivity to its layout. The constructor looks up the two input fields and
 * the send-code view by id, stores them in the activity's fields, and routes clicks on the
 * send-code and next views to sendCode() and next(). unbind() reverses this.
 */
package com.if1001.shuixibao.feature.mine.setting.password;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.sdk.widget.ClearEditText;
import com.if1001.shuixibao.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View viewSendCode;

  private View viewNext;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups fail, and the quoted description names
    // the field in the error.
    target.et_first = Utils.findRequiredViewAsType(source, R.id.et_first, "field 'et_first'", ClearEditText.class);
    target.et_second = Utils.findRequiredViewAsType(source, R.id.et_second, "field 'et_second'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'sendCode'");
    target.tv_sendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, in addition to
    // the activity's own RepeatClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call. The listeners are
    // detached so the views stop calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_first = null;
    target.et_second = null;
    target.tv_sendCode = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
