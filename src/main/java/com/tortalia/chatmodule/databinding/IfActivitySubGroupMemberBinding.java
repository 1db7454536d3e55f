/*
 * Declares the binding type for the if_activity_sub_group_member layout. It exposes six views as
 * public final fields, keeps the subGroupMember ViewModel in mVm, and offers static inflate and
 * bind factories. setVm is abstract; IfActivitySubGroupMemberBindingImpl implements it and the
 * binding pass. That subclass locates the views and hands them to the constructor, which stores
 * each one once.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.subGroupMember.ViewModel;

public abstract class IfActivitySubGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbHandle;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RecyclerView rvHandle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Switch swSwitch;

  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep; the Impl passes 4.
   */
  protected IfActivitySubGroupMemberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAll, RadioButton rbHandle, RadioGroup rgTab, RecyclerView rvHandle,
      RecyclerView rvList, Switch swSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAll = rbAll;
    this.rbHandle = rbHandle;
    this.rgTab = rgTab;
    this.rvHandle = rvHandle;
    this.rvList = rvList;
    this.swSwitch = swSwitch;
  }

  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivitySubGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivitySubGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding mapped to this layout. When
    // attachToRoot is false, root only supplies layout parameters.
    return (IfActivitySubGroupMemberBinding) DataBindingUtil.inflate(inflater, R.layout.if_activity_sub_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static IfActivitySubGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivitySubGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return (IfActivitySubGroupMemberBinding) DataBindingUtil.inflate(inflater, R.layout.if_activity_sub_group_member, null, false, component);
  }

  public static IfActivitySubGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivitySubGroupMemberBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind on a view that was already inflated from this layout.
    return (IfActivitySubGroupMemberBinding)bind(component, view, R.layout.if_activity_sub_group_member);
  }
}
