/*
 * Declares the view fields and the vm variable of the poster-content layout, and leaves the
 * binding work to a concrete subclass. Its static methods inflate that layout or bind an existing
 * view, then cast the result to this type. The overloads without a DataBindingComponent fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package com.if1001.shuixibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.ViewModel;

public abstract class IfActivityPosterContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final ImageView ivAddSlogan;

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
  public final RecyclerView rvSlogan;

  /**
   * Holds the view model last given to setVm; the subclass assigns it, and getVm only reads it.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Each view is stored
   * exactly as given, with no null check.
   */
  protected IfActivityPosterContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText et1, EditText et2, ImageView ivAddSlogan, LinearLayout llPosterDefine,
      LinearLayout llPosterLib, NavigationBar navigationBar, RadioButton rbDefine,
      RadioButton rbLib, RecyclerView rvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et2 = et2;
    this.ivAddSlogan = ivAddSlogan;
    this.llPosterDefine = llPosterDefine;
    this.llPosterLib = llPosterLib;
    this.navigationBar = navigationBar;
    this.rbDefine = rbDefine;
    this.rbLib = rbLib;
    this.rvSlogan = rvSlogan;
  }

  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityPosterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only when DataBindingUtil returns a binding generated for
    // if_activity_poster_content.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityPosterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (IfActivityPosterContentBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_poster_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityPosterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityPosterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so the root view gets no layout parameters from a
    // parent.
    return (IfActivityPosterContentBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_poster_content, null, false, bindingComponent);
  }

  public static IfActivityPosterContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityPosterContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from if_activity_poster_content, using the given component.
    return (IfActivityPosterContentBinding)bind(bindingComponent, view, R.layout.if_activity_poster_content);
  }
}
