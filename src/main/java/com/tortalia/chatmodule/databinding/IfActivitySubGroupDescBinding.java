/*
 * Abstract binding for the sub-group description layout: it exposes no views by id and holds only
 * the view model, which a subclass sets through setVm. Only the three-argument inflate and bind
 * are offered; both pass this layout id and the default component to DataBindingUtil.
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

import com.tortalia.chatmodule.ui.activity.desc.ViewModel;

/** Binding of if_activity_sub_group_desc: all its views are bound, none is used by id. */
public abstract class IfActivitySubGroupDescBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setVm; it is null until set.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * The count of watched fields comes from the subclass.
   */
  protected IfActivitySubGroupDescBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivitySubGroupDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is added to root only when attachToRoot is true.
    return DataBindingUtil.<IfActivitySubGroupDescBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_sub_group_desc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivitySubGroupDescBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (IfActivitySubGroupDescBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.tortalia.chatmodule.R.layout.if_activity_sub_group_desc);
  }
}
