/*
 * Abstract binding for the member-search layout: it exposes the search EditText and the result
 * RecyclerView by id and holds the view model, while a subclass supplies setVm and rebinding. The
 * static inflate and bind methods pass this layout id and the default component to
 * DataBindingUtil, which builds the concrete class.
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

/** Binding of if_activity_member_search: the views the screen uses by id, and its view model. */
public abstract class IfActivityMemberSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * Written only by the subclass's setVm; it is null until a model has been set.
   */
  @Bindable
  protected com.tortalia.chatmodule.ui.activity.search.ViewModel mVm;

  /**
   * The subclass shown passes 1, for its single watched field.
   */
  protected IfActivityMemberSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable com.tortalia.chatmodule.ui.activity.search.ViewModel vm);

  @Nullable
  public com.tortalia.chatmodule.ui.activity.search.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityMemberSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is added to root only when attachToRoot is true.
    return DataBindingUtil.<IfActivityMemberSearchBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_member_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root view itself.
    return DataBindingUtil.<IfActivityMemberSearchBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_member_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityMemberSearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return (IfActivityMemberSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.tortalia.chatmodule.R.layout.if_activity_member_search);
  }
}
