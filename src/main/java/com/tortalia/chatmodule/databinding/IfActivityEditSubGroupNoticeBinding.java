/*
 * Abstract binding for the edit-notice layout: it exposes the content EditText and the length-tip
 * TextView by id and holds the view model, while a subclass supplies setVm and all rebinding.
 * Callers get an instance through the static inflate and bind methods, which pass the layout id
 * and the default binding component to DataBindingUtil so the framework builds the concrete class.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of if_activity_edit_sub_group_notice: the views the screen uses by id, and its view model. */
public abstract class IfActivityEditSubGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvLengthTip;

  /**
   * Written only by the subclass's setVm; getVm returns it as it is, so it is null until a model
   * has been set.
   */
  @Bindable
  protected com.tortalia.chatmodule.ui.activity.editNotice.ViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the subclass shown passes
   * 2.
   */
  protected IfActivityEditSubGroupNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etContent, android.widget.TextView tvLengthTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvLengthTip = tvLengthTip;
  }

  public abstract void setVm(@Nullable com.tortalia.chatmodule.ui.activity.editNotice.ViewModel vm);

  @Nullable
  public com.tortalia.chatmodule.ui.activity.editNotice.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityEditSubGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so the inflated root is added to root only when it
    // is true.
    return DataBindingUtil.<IfActivityEditSubGroupNoticeBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_edit_sub_group_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityEditSubGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root view somewhere
    // itself.
    return DataBindingUtil.<IfActivityEditSubGroupNoticeBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_edit_sub_group_notice, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityEditSubGroupNoticeBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (IfActivityEditSubGroupNoticeBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.tortalia.chatmodule.R.layout.if_activity_edit_sub_group_notice);
  }
}
