/*
 * Butter Knife binding for RulerActivity. The constructor finds the five row views in the source
 * view and gives each a debouncing click listener that calls the activity's onClickSetting. The
 * five view fields are kept only so unbind can detach those listeners later. It is built on the UI
 * thread, and unbind may be called only once.
 */
package com.if1001.shuixibao.feature.mine.setting.ruler;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class RulerActivity_ViewBinding implements Unbinder {
  private RulerActivity target;

  private View viewPhone;

  private View viewPhoto;

  private View viewMic;

  private View viewLocation;

  private View viewTake;

  @UiThread
  public RulerActivity_ViewBinding(RulerActivity target) {
    // With no source view given, the window's decor view is used as the root to search for the row
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulerActivity_ViewBinding(final RulerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // bound method for that error.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClickSetting'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClickSetting'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mic, "method 'onClickSetting'");
    viewMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClickSetting'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take, "method 'onClickSetting'");
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws here instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the activity, so clearing them keeps the views from holding it after
    // unbinding.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
  }
}
