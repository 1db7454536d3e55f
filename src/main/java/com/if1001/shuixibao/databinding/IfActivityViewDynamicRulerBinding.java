/*
 * Abstract data binding for the if_activity_view_dynamic_ruler layout, holding final references to
 * two image views, a RecyclerView and three text views, plus a bindable vm slot of the
 * mine.setting.view ViewModel type. The static inflate and bind factories all pass this layout id
 * to DataBindingUtil. A subclass implements setVm to store the vm and request a rebind, while
 * getVm returns the stored field.
 */
package com.if1001.shuixibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.setting.view.ViewModel;

public abstract class IfActivityViewDynamicRulerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setVm is called; a subclass reads it during each binding pass.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount, passed on to ViewDataBinding, is the number of observable fields the
   * subclass will register; the views are stored as given, in parameter order.
   */
  protected IfActivityViewDynamicRulerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, ImageView ivDel, RecyclerView rvList,
      TextView tvComplete, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store vm into mVm and request a rebind; views update on the next pass.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityViewDynamicRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so only globally installed adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityViewDynamicRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<IfActivityViewDynamicRulerBinding>inflate(inflater, R.layout.if_activity_view_dynamic_ruler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityViewDynamicRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityViewDynamicRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // null parent and false leave the root view detached for the caller to attach.
    return DataBindingUtil.<IfActivityViewDynamicRulerBinding>inflate(inflater, R.layout.if_activity_view_dynamic_ruler, null, false, bindingComponent);
  }

  public static IfActivityViewDynamicRulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityViewDynamicRulerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Valid only for a view inflated from if_activity_view_dynamic_ruler; the cast fails for any
    // other layout.
    return (IfActivityViewDynamicRulerBinding)bind(bindingComponent, view, R.layout.if_activity_view_dynamic_ruler);
  }
}
