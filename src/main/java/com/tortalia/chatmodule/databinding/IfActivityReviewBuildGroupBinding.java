/*
 * Declares the typed binding for the if_activity_review_build_group layout: two image views
 * reachable by id plus a bindable reference to the build-group review ViewModel. The static
 * inflate overloads either inflate the layout into a parent or inflate it detached, and the bind
 * overloads wrap a view tree that was already inflated from it. Overloads that take no
 * DataBindingComponent pass DataBindingUtil's default component. The subclass in
 * IfActivityReviewBuildGroupBindingImpl implements setVm and writes the view model's values into
 * the views.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tortalia.chatmodule.ui.activity.reviewBuild.ViewModel;

/**
 * 审核创群
 */
public abstract class IfActivityReviewBuildGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGroupCover;

  /**
   * Written only by setVm in the subclass; getVm returns it as is, so it stays null until a view
   * model is assigned.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The two image views come
   * from the view array the subclass builds by id.
   */
  protected IfActivityReviewBuildGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatar, AppCompatImageView ivGroupCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivGroupCover = ivGroupCover;
  }

  /**
   * Implementations must store the model in mVm and schedule a rebind, otherwise the views keep
   * showing the old model.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityReviewBuildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityReviewBuildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The view's root becomes the binding's root, and when attachToRoot is true it is also added
    // to root.
    return DataBindingUtil.<IfActivityReviewBuildGroupBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_review_build_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityReviewBuildGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityReviewBuildGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller has to add getRoot() to a
    // container itself.
    return DataBindingUtil.<IfActivityReviewBuildGroupBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_review_build_group, null, false, bindingComponent);
  }

  public static IfActivityReviewBuildGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityReviewBuildGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing tree inflated from this layout instead of inflating a new one. The result
    // is cast to this abstract type.
    return (IfActivityReviewBuildGroupBinding)bind(bindingComponent, view, com.tortalia.chatmodule.R.layout.if_activity_review_build_group);
  }
}
