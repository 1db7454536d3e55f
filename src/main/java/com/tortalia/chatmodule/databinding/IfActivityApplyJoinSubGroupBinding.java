/*
 * Abstract data-binding type for the layout that applies to join a sub-group. It holds the five
 * views that have ids as public fields and keeps the bound ViewModel in mVm. The concrete subclass
 * fills these fields from the inflated view tree and implements setVm. The static inflate and bind
 * overloads resolve the layout resource through DataBindingUtil and cast the result to this type.
 * Overloads without a DataBindingComponent pass the app-wide default component.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.apply.ViewModel;

/**
* binding base class
*/
public abstract class IfActivityApplyJoinSubGroupBinding extends ViewDataBinding {
  /**
  * 选择图片
  */
  @NonNull
  public final ImageView ivChooseImage;

  /**
  * 选择视频
  */
  @NonNull
  public final ImageView ivChooseVideo;

  @NonNull
  public final CustomRoundAngleImageView ivGroupCover;

  @NonNull
  public final CustomRoundAngleImageView ivVideo;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the screen state that every bound expression reads. It is null until setVm is called,
   * and getVm then returns that last value without copying it.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * The local field count is the number of observables the subclass can track at once. The views
   * come already located in the inflated tree; this constructor only stores them.
   */
  protected IfActivityApplyJoinSubGroupBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ImageView ivChooseImage, ImageView ivChooseVideo,
      CustomRoundAngleImageView ivGroupCover, CustomRoundAngleImageView ivVideo,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChooseImage = ivChooseImage;
    this.ivChooseVideo = ivChooseVideo;
    this.ivGroupCover = ivGroupCover;
    this.ivVideo = ivVideo;
    this.rvList = rvList;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so the views
   * update on the next frame rather than inside this call.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityApplyJoinSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityApplyJoinSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding type registered for this layout
    // resource. When attachToRoot is false, root only supplies layout parameters.
    return (IfActivityApplyJoinSubGroupBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_apply_join_sub_group, root, attachToRoot, component);
  }

  @NonNull
  public static IfActivityApplyJoinSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityApplyJoinSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not resolved into LayoutParams until the
    // caller adds the root to a container.
    return (IfActivityApplyJoinSubGroupBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_apply_join_sub_group, null, false, component);
  }

  public static IfActivityApplyJoinSubGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityApplyJoinSubGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from this same layout, because the lookup is
    // keyed by that layout id.
    return (IfActivityApplyJoinSubGroupBinding)bind(component, view, R.layout.if_activity_apply_join_sub_group);
  }
}
