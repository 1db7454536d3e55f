/*
 * Declares the typed binding for the if_activity_review_join_team layout. It exposes an avatar
 * image, a video image view and a RecyclerView by id, together with a bindable reference to the
 * join-review ViewModel. The static inflate overloads either inflate the layout into a parent or
 * inflate it detached, and the bind overloads wrap an existing tree from the same layout.
 * Overloads that take no DataBindingComponent use DataBindingUtil's default one. setVm is left
 * abstract, and the implementing subclass writes model values into the views.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tortalia.chatmodule.ui.activity.reviewJoin.ViewModel;

/**
 * 审核入团
 */
public abstract class IfActivityReviewJoinTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The list view is exposed directly, so its adapter and layout manager have to be set up by the
   * screen code.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds whatever setVm stored. getVm returns null until a model has been assigned.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * The three views are passed in already resolved from the inflated tree. _localFieldCount is the
   * number of observable slots that the subclass tracks.
   */
  protected IfActivityReviewJoinTeamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatar, ImageView ivVideo, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVideo = ivVideo;
    this.rvList = rvList;
  }

  /**
   * An implementation has to store the model in mVm and schedule a rebind, or the views keep the
   * previous model's values.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityReviewJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityReviewJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated root is also added to root.
    return DataBindingUtil.<IfActivityReviewJoinTeamBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_review_join_team, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityReviewJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityReviewJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to its
    // container.
    return DataBindingUtil.<IfActivityReviewJoinTeamBinding>inflate(inflater, com.tortalia.chatmodule.R.layout.if_activity_review_join_team, null, false, bindingComponent);
  }

  public static IfActivityReviewJoinTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityReviewJoinTeamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree inflated from this layout instead of inflating again, and casts the result
    // to this type.
    return (IfActivityReviewJoinTeamBinding)bind(bindingComponent, view, com.tortalia.chatmodule.R.layout.if_activity_review_join_team);
  }
}
