/*
 * Abstract data binding for the if_activity_ruler_diary layout, holding final references to its
 * edit fields, radio buttons and their groups, a switch, the start and end text views and a
 * NavigationBar, plus a bindable vm slot. Instances come from the static inflate and bind
 * factories, each of which hands this layout id to DataBindingUtil. setVm is left to a subclass,
 * which stores the vm and schedules a rebind; getVm only returns the stored field.
 */
package com.if1001.shuixibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler.ViewModel;

public abstract class IfActivityRulerDiaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editCountPunchdayPerMonth;

  @NonNull
  public final AppCompatEditText editKeepPunchdayPerMonth;

  @NonNull
  public final AppCompatEditText editTextMinLimit;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final RadioButton rbKeepPunch;

  @NonNull
  public final RadioButton rbNoLimitDate;

  @NonNull
  public final RadioButton rbNoLimitTime;

  @NonNull
  public final RadioButton rbPunchCount;

  @NonNull
  public final RadioButton rbSpecialDate;

  @NonNull
  public final RadioButton rbSpecialTime;

  @NonNull
  public final RadioGroup rgDate;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final Switch swOpenSupplyCard;

  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Null until setVm runs; a subclass reads it when binding the views.
   */
  @Bindable
  protected ViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
   * watch; each view reference is stored exactly as passed, so the subclass must supply them in
   * this parameter order.
   */
  protected IfActivityRulerDiaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editCountPunchdayPerMonth,
      AppCompatEditText editKeepPunchdayPerMonth, AppCompatEditText editTextMinLimit,
      NavigationBar navigationBar, RadioButton rbKeepPunch, RadioButton rbNoLimitDate,
      RadioButton rbNoLimitTime, RadioButton rbPunchCount, RadioButton rbSpecialDate,
      RadioButton rbSpecialTime, RadioGroup rgDate, RadioGroup rgTime, Switch swOpenSupplyCard,
      AppCompatTextView tvEndDate, AppCompatTextView tvEndTime, AppCompatTextView tvStartDate,
      AppCompatTextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCountPunchdayPerMonth = editCountPunchdayPerMonth;
    this.editKeepPunchdayPerMonth = editKeepPunchdayPerMonth;
    this.editTextMinLimit = editTextMinLimit;
    this.navigationBar = navigationBar;
    this.rbKeepPunch = rbKeepPunch;
    this.rbNoLimitDate = rbNoLimitDate;
    this.rbNoLimitTime = rbNoLimitTime;
    this.rbPunchCount = rbPunchCount;
    this.rbSpecialDate = rbSpecialDate;
    this.rbSpecialTime = rbSpecialTime;
    this.rgDate = rgDate;
    this.rgTime = rgTime;
    this.swOpenSupplyCard = swOpenSupplyCard;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Implementations must assign vm to mVm and request a rebind, so views change on the next
   * binding pass and not during this call.
   */
  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static IfActivityRulerDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so only globally installed binding
    // adapters take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityRulerDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root at once; false only uses root for layout
    // parameters.
    return DataBindingUtil.<IfActivityRulerDiaryBinding>inflate(inflater, R.layout.if_activity_ruler_diary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IfActivityRulerDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fallback, producing a view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IfActivityRulerDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller must
    // attach getRoot() itself, for example through setContentView.
    return DataBindingUtil.<IfActivityRulerDiaryBinding>inflate(inflater, R.layout.if_activity_ruler_diary, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static IfActivityRulerDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IfActivityRulerDiaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only when view was inflated from if_activity_ruler_diary.
    return (IfActivityRulerDiaryBinding)bind(bindingComponent, view, R.layout.if_activity_ruler_diary);
  }
}
