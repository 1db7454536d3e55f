/*
 * Abstract data-binding class for the send-code layout. It exposes the phone field, the
 * verification-code field and the send-code text view, and holds the SendCodeViewModel bound to
 * them. Callers get an instance from the static inflate overloads, which create the layout's
 * views, or from bind, which attaches to views already inflated from if_activity_login_send_code.
 * The overloads without a component fall back to the default binding component. A subclass must
 * supply setVm to store the model and refresh the views.
 */
package com.if1001.shuixibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel;

public abstract class IfActivityLoginSendCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etValidCode;

  @NonNull
  public final TextView tvSendCode;

  @Bindable
  protected SendCodeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields it will track; the three
   * views arrive already resolved from the inflated layout.
   */
  protected IfActivityLoginSendCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPhone, AppCompatEditText etValidCode, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etValidCode = etValidCode;
    this.tvSendCode = tvSendCode;
  }

  /**
   * Implementations are expected to store the model in mVm, which getVm reads back.
   */
  public abstract void setVm(@Nullable SendCodeViewModel vm);

  @Nullable
  public SendCodeViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static IfActivityLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated root to the given parent, which must then be non-null.
    return DataBindingUtil.<IfActivityLoginSendCodeBinding>inflate(inflater, R.layout.if_activity_login_send_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the layout is inflated detached, so the caller must add the root view to a
    // container itself.
    return DataBindingUtil.<IfActivityLoginSendCodeBinding>inflate(inflater, R.layout.if_activity_login_send_code, null, false, bindingComponent);
  }

  public static IfActivityLoginSendCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityLoginSendCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for views inflated from if_activity_login_send_code; the base bind looks
    // up the binding for that layout id.
    return (IfActivityLoginSendCodeBinding)bind(bindingComponent, view, R.layout.if_activity_login_send_code);
  }
}
