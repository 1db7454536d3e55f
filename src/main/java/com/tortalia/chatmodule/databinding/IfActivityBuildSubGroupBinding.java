/*
 * Abstract data-binding type for the layout that builds a sub-group. It holds seven views that
 * have ids, including a content field, a cover picker frame, an avatar image and three radio
 * buttons with their container. It also keeps a BuildSubGroupViewModel in mVm, which a subclass
 * sets through setVm. The static inflate and bind overloads locate the layout through
 * DataBindingUtil and cast the result to this type. Variants without a component use the default
 * DataBindingComponent.
 */
package com.tortalia.chatmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel.BuildSubGroupViewModel;

/**
* binding base class
*/
public abstract class IfActivityBuildSubGroupBinding extends ViewDataBinding {
  /**
  * 子群内容
  */
  @NonNull
  public final EditText etContent;

  /**
  * 选择封面布局
  */
  @NonNull
  public final FrameLayout flPickImage;

  /**
  * 群头像
  */
  @NonNull
  public final CustomRoundAngleImageView ivGroupAvatar;

  @NonNull
  public final RadioButton rbImage;

  @NonNull
  public final RadioButton rbReason;

  /**
  * 视频加入
  */
  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final LinearLayout rgGroup;

  /**
   * The model behind this layout. It is null until setVm runs, and getVm returns whatever was last
   * set.
   */
  @Bindable
  protected BuildSubGroupViewModel mVm;

  /**
   * Stores views that were already found in the inflated tree. The local field count is how many
   * observables a subclass can register.
   */
  protected IfActivityBuildSubGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, FrameLayout flPickImage,
      CustomRoundAngleImageView ivGroupAvatar, RadioButton rbImage, RadioButton rbReason,
      RadioButton rbVideo, LinearLayout rgGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flPickImage = flPickImage;
    this.ivGroupAvatar = ivGroupAvatar;
    this.rbImage = rbImage;
    this.rbReason = rbReason;
    this.rbVideo = rbVideo;
    this.rgGroup = rgGroup;
  }

  /**
   * A concrete subclass records the model and schedules a rebind of the views.
   */
  public abstract void setVm(@Nullable BuildSubGroupViewModel vm);

  @Nullable
  public BuildSubGroupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityBuildSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityBuildSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Relies on DataBindingUtil returning the binding type registered for this layout. When
    // attachToRoot is false, root only supplies layout parameters.
    return (IfActivityBuildSubGroupBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_build_sub_group, root, attachToRoot, component);
  }

  @NonNull
  public static IfActivityBuildSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityBuildSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the root's layout_ attributes stay unresolved until the caller
    // attaches it.
    return (IfActivityBuildSubGroupBinding)DataBindingUtil.inflate(inflater, R.layout.if_activity_build_sub_group, null, false, component);
  }

  public static IfActivityBuildSubGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityBuildSubGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of this same layout. Any other view cannot yield this binding
    // type.
    return (IfActivityBuildSubGroupBinding)bind(component, view, R.layout.if_activity_build_sub_group);
  }
}
