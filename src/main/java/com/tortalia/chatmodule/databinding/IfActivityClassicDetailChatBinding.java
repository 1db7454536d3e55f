/*
 * Declares the public face of the classic-chat detail screen's binding: the more icon and list
 * reached by id, the bindable view model, and static factories that inflate or bind the layout.
 * The subclass supplies setVm and the binding logic.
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

/** Binding of if_activity_classic_detail_chat: the views the screen uses by id, and its view model. */
public abstract class IfActivityClassicDetailChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @Bindable
  protected com.tortalia.chatmodule.ui.activity.classicChatDetail.ViewModel mVm;

  /**
   * The views come already located by the subclass's mapping, and the local field count sizes the
   * observable-field registrations.
   */
  protected IfActivityClassicDetailChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMore, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rvList = rvList;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.tortalia.chatmodule.ui.activity.classicChatDetail.ViewModel vm);

  @Nullable
  public com.tortalia.chatmodule.ui.activity.classicChatDetail.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityClassicDetailChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return DataBindingUtil.<IfActivityClassicDetailChatBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_classic_detail_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityClassicDetailChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must add the root view.
    return DataBindingUtil.<IfActivityClassicDetailChatBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_classic_detail_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityClassicDetailChatBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast expects it to come from this layout.
    return (IfActivityClassicDetailChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.tortalia.chatmodule.R.layout.if_activity_classic_detail_chat);
  }
}
