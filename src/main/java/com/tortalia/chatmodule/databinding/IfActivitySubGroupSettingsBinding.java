/*
 * Declares the binding type for the if_activity_sub_group_settings layout, tied to
 * SubGroupSettingViewModel. It exposes the cvLogout CardView, the llManage LinearLayout, the
 * rvList RecyclerView and the swSwitch Switch as public final fields, and keeps the view model in
 * mVm. Static inflate and bind factories resolve this layout through DataBindingUtil. setVm is
 * abstract, so an implementing subclass stores the view model and updates the views.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingViewModel;

public abstract class IfActivitySubGroupSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLogout;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Switch swSwitch;

  @Bindable
  protected SubGroupSettingViewModel mVm;

  /**
   * The subclass locates the views and passes them in. _localFieldCount is the number of
   * observable slots that subclass can register.
   */
  protected IfActivitySubGroupSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvLogout, LinearLayout llManage, RecyclerView rvList,
      Switch swSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLogout = cvLogout;
    this.llManage = llManage;
    this.rvList = rvList;
    this.swSwitch = swSwitch;
  }

  public abstract void setVm(@Nullable SubGroupSettingViewModel vm);

  @Nullable
  public SubGroupSettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivitySubGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivitySubGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding mapped to this layout. When
    // attachToRoot is false, root only supplies layout parameters.
    return (IfActivitySubGroupSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.if_activity_sub_group_settings, root, attachToRoot, component);
  }

  @NonNull
  public static IfActivitySubGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivitySubGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
    return (IfActivitySubGroupSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.if_activity_sub_group_settings, null, false, component);
  }

  public static IfActivitySubGroupSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivitySubGroupSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind on a view that was already inflated from this layout.
    return (IfActivitySubGroupSettingsBinding)bind(component, view, R.layout.if_activity_sub_group_settings);
  }
}
