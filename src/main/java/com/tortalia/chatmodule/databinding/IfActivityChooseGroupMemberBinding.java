/*
 * Abstract data-binding type for the layout that chooses group members. It holds the search field,
 * three RecyclerViews and a completion TextView as public fields. It keeps the chooseMember
 * ViewModel in mVm, which a subclass sets through setVm. The static inflate and bind overloads
 * route through DataBindingUtil with this layout resource and cast the result. Overloads without a
 * component supply the default DataBindingComponent.
 */
package com.tortalia.chatmodule.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.chooseMember.ViewModel;

/**
* binding base class
*/
public abstract class IfActivityChooseGroupMemberBinding extends ViewDataBinding {
  /**
  * 搜索编辑框
  */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMatch;

  @NonNull
  public final TextView tvComplete;

  /**
   * The model the layout's expressions read. It is null until setVm is called, and getVm hands
   * back the stored value.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * The views arrive already looked up in the inflated tree. The local field count sets how many
   * observables a subclass may track.
   */
  protected IfActivityChooseGroupMemberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, RecyclerView rvAvatars, RecyclerView rvList,
      RecyclerView rvMatch, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvAvatars = rvAvatars;
    this.rvList = rvList;
    this.rvMatch = rvMatch;
    this.tvComplete = tvComplete;
  }

  /**
   * The subclass stores the model and schedules the views to rebind.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityChooseGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityChooseGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil mapping this layout to this binding type. When
    // attachToRoot is false, root is used only for layout parameters.
    return (IfActivityChooseGroupMemberBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_choose_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static IfActivityChooseGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityChooseGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams here.
    return (IfActivityChooseGroupMemberBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_choose_group_member, null, false, component);
  }

  public static IfActivityChooseGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityChooseGroupMemberBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on a view that is the root of this layout's inflated tree.
    return (IfActivityChooseGroupMemberBinding)bind(component, view, R.layout.if_activity_choose_group_member);
  }
}
