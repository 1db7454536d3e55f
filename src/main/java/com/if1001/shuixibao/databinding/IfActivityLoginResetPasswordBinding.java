/*
 * Abstract data-binding class for the reset-password layout. It exposes the password field and the
 * visibility-toggle icon as public views and holds the ResetPasswordViewModel bound to them.
 * Callers get an instance from the static inflate overloads, which create the layout's views, or
 * from bind, which attaches to views already inflated from that layout. The overloads without a
 * component fall back to the default binding component. IfActivityLoginResetPasswordBindingImpl
 * supplies setVm, which stores the model and schedules a rebind.
 */
package com.if1001.shuixibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel.ResetPasswordViewModel;

public abstract class IfActivityLoginResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivIsVisible;

  @Bindable
  protected ResetPasswordViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields it will track; the two views
   * arrive already resolved from the inflated layout.
   */
  protected IfActivityLoginResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword, AppCompatImageView ivIsVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.ivIsVisible = ivIsVisible;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind; passing null clears the model,
   * and the next bind then pushes empty values to the views.
   */
  public abstract void setVm(@Nullable ResetPasswordViewModel vm);

  @Nullable
  public ResetPasswordViewModel getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static IfActivityLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<IfActivityLoginResetPasswordBinding>inflate(inflater, R.layout.if_activity_login_reset_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the layout is inflated detached, so the caller must add the root view to a
    // container itself.
    return DataBindingUtil.<IfActivityLoginResetPasswordBinding>inflate(inflater, R.layout.if_activity_login_reset_password, null, false, bindingComponent);
  }

  public static IfActivityLoginResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityLoginResetPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for views inflated from if_activity_login_reset_password; the base bind
    // looks up the binding for that layout id.
    return (IfActivityLoginResetPasswordBinding)bind(bindingComponent, view, R.layout.if_activity_login_reset_password);
  }
}
