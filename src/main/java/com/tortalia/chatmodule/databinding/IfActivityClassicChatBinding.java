/*
 * Declares the public face of the classic-chat screen's binding: the refresh layout and list that
 * the screen reaches by id, the bindable view model, and static factories that inflate or bind the
 * layout. The concrete subclass fills in setVm and the binding logic.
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

/** Binding of if_activity_classic_chat: the views the screen uses by id, and its view model. */
public abstract class IfActivityClassicChatBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @Bindable
  protected com.tortalia.chatmodule.ui.activity.classicChat.ViewModel mVm;

  /**
   * The local field count is the number of observable fields the subclass registers; the views
   * arrive already found by the subclass's mapping.
   */
  protected IfActivityClassicChatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refresh, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable com.tortalia.chatmodule.ui.activity.classicChat.ViewModel vm);

  @Nullable
  public com.tortalia.chatmodule.ui.activity.classicChat.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityClassicChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default component; when attachToRoot is false, root only
    // supplies layout parameters.
    return DataBindingUtil.<IfActivityClassicChatBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_classic_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityClassicChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root view itself.
    return DataBindingUtil.<IfActivityClassicChatBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_classic_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityClassicChatBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast expects it to come from this layout.
    return (IfActivityClassicChatBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.tortalia.chatmodule.R.layout.if_activity_classic_chat);
  }
}
