/*
 * Declares the public face of the edit-chat-background screen's binding: the choose and camera
 * text views reached by id, the bindable view model, and static inflate and bind factories. The
 * subclass supplies setVm and the binding logic.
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

/** Binding of if_activity_edit_chat_background: the views the screen uses by id, and its view model. */
public abstract class IfActivityEditChatBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvChoose;

  @NonNull
  public final android.widget.TextView tvCamera;

  @Bindable
  protected com.tortalia.chatmodule.ui.activity.editChatBackground.ViewModel mVm;

  /**
   * The views arrive already located by the subclass's mapping; the local field count sizes the
   * observable registrations, and the subclass passes zero.
   */
  protected IfActivityEditChatBackgroundBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvChoose, android.widget.TextView tvCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChoose = tvChoose;
    this.tvCamera = tvCamera;
  }

  public abstract void setVm(@Nullable com.tortalia.chatmodule.ui.activity.editChatBackground.ViewModel vm);

  @Nullable
  public com.tortalia.chatmodule.ui.activity.editChatBackground.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityEditChatBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return DataBindingUtil.<IfActivityEditChatBackgroundBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_edit_chat_background, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityEditChatBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must add the root view.
    return DataBindingUtil.<IfActivityEditChatBackgroundBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_edit_chat_background, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityEditChatBackgroundBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the cast expects it to come from this layout.
    return (IfActivityEditChatBackgroundBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.tortalia.chatmodule.R.layout.if_activity_edit_chat_background);
  }
}
