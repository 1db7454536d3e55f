/*
 * Abstract data binding for the if_activity_poster_material layout, holding final references to
 * its views and a bindable vm slot. Callers get an instance from the static inflate or bind
 * factories, all of which go through DataBindingUtil with this layout id. The concrete subclass is
 * where setVm stores the vm and triggers a rebind, and getVm only returns what was stored.
 */
package com.if1001.shuixibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material.ViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class IfActivityPosterMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddMaterial;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llPosterDefine;

  @NonNull
  public final LinearLayout llPosterLib;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RadioButton rbDefine;

  @NonNull
  public final RadioButton rbLib;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMaterial;

  /**
   * Stays null until setVm is called; the subclass reads this field at the start of each binding
   * pass, so a null vm is shown as false flags and absent click commands.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount is passed on to ViewDataBinding and tells it how many observable fields the
   * subclass will register listeners for; each view argument is stored as given, in the order the
   * subclass pulls them from the mapped layout.
   */
  protected IfActivityPosterMaterialBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddMaterial, ImageView ivDel, LinearLayout llPosterDefine,
      LinearLayout llPosterLib, NavigationBar navigationBar, RadioButton rbDefine,
      RadioButton rbLib, SmartRefreshLayout refresh, RecyclerView rvMaterial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddMaterial = ivAddMaterial;
    this.ivDel = ivDel;
    this.llPosterDefine = llPosterDefine;
    this.llPosterLib = llPosterLib;
    this.navigationBar = navigationBar;
    this.rbDefine = rbDefine;
    this.rbLib = rbLib;
    this.refresh = refresh;
    this.rvMaterial = rvMaterial;
  }

  /**
   * Implementations must store vm into mVm and schedule a rebind; views only change on the next
   * binding pass, not inside this call.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityPosterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, so custom binding adapters apply
    // only if one was installed globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityPosterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<IfActivityPosterMaterialBinding>inflate(inflater, R.layout.if_activity_poster_material, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityPosterMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fallback as the attachable overload, but the view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityPosterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the root view has no layout parent yet, so the
    // caller must add getRoot() to a window or container itself.
    return DataBindingUtil.<IfActivityPosterMaterialBinding>inflate(inflater, R.layout.if_activity_poster_material, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout without a binding, for example by plain
   * LayoutInflater.
   */
  public static IfActivityPosterMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityPosterMaterialBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view's layout is if_activity_poster_material; any other layout
    // yields a binding of another type.
    return (IfActivityPosterMaterialBinding)bind(bindingComponent, view, R.layout.if_activity_poster_material);
  }
}
