/*
 * Abstract binding for one poster material item. It holds ivDelTag and ivImage and exposes two
 * bindable variables, a PosterMaterialEntity and a click listener, whose setters a subclass
 * supplies. Its static factories inflate or attach the if_item_poster_material layout through
 * DataBindingUtil.
 */
package com.if1001.shuixibao.databinding;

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

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;

public abstract class IfItemPosterMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelTag;

  @NonNull
  public final ImageView ivImage;

  /**
   * Only the subclass setter writes this field; getMaterial reads it back.
   */
  @Bindable
  protected PosterMaterialEntity mMaterial;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The field count lets the base size its observable registrations; both views arrive already
   * resolved from the layout.
   */
  protected IfItemPosterMaterialBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelTag, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelTag = ivDelTag;
    this.ivImage = ivImage;
  }

  public abstract void setMaterial(@Nullable PosterMaterialEntity material);

  @Nullable
  public PosterMaterialEntity getMaterial() {
    return mMaterial;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IfItemPosterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads that take no component fall back to DataBindingUtil's default component, which is
    // null unless one was set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfItemPosterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; a non-null root also supplies
    // its layout params.
    return DataBindingUtil.<IfItemPosterMaterialBinding>inflate(inflater, R.layout.if_item_poster_material, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfItemPosterMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfItemPosterMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the view itself.
    return DataBindingUtil.<IfItemPosterMaterialBinding>inflate(inflater, R.layout.if_item_poster_material, null, false, bindingComponent);
  }

  public static IfItemPosterMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfItemPosterMaterialBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated if_item_poster_material layout for this cast to
    // hold.
    return (IfItemPosterMaterialBinding)bind(bindingComponent, view, R.layout.if_item_poster_material);
  }
}
