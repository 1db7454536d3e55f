/*
 * Binds ThemeCategoryActivity's view fields to views looked up by id under a root view and routes
 * clicks on the image-choosing area to addTheme. Each lookup is required, so a missing id or wrong
 * view type fails while binding. unbind nulls every bound field and removes the click listener,
 * and it may run only once per binding.
 */
package com.if1001.shuixibao.feature.home.group.theme.buidCategory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class ThemeCategoryActivity_ViewBinding implements Unbinder {
  private ThemeCategoryActivity target;

  private View chooseImageView;

  @UiThread
  public ThemeCategoryActivity_ViewBinding(ThemeCategoryActivity target) {
    // Uses the window's decor view as the root, so every id is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeCategoryActivity_ViewBinding(final ThemeCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.ll_show_hide = Utils.findRequiredViewAsType(source, R.id.ll_show_hide, "field 'll_show_hide'", LinearLayout.class);
    target.tv_add_themeImage = Utils.findRequiredViewAsType(source, R.id.tv_add_themeImage, "field 'tv_add_themeImage'", TextView.class);
    target.rb_free = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rb_free'", RadioButton.class);
    target.rb_pay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rb_pay'", RadioButton.class);
    target.tv_charge_money = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tv_charge_money'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.iv_theme_header_image = Utils.findRequiredViewAsType(source, R.id.iv_theme_header_image, "field 'iv_theme_header_image'", CustomRoundAngleImageView.class);
    target.et_theme_title = Utils.findRequiredViewAsType(source, R.id.et_theme_title, "field 'et_theme_title'", EditText.class);
    target.rg_mode = Utils.findRequiredViewAsType(source, R.id.rg_mode, "field 'rg_mode'", RadioGroup.class);
    target.rb_classic = Utils.findRequiredViewAsType(source, R.id.rb_classic, "field 'rb_classic'", RadioButton.class);
    target.rb_update = Utils.findRequiredViewAsType(source, R.id.rb_update, "field 'rb_update'", RadioButton.class);
    target.et_level = Utils.findRequiredViewAsType(source, R.id.et_level, "field 'et_level'", EditText.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    // The click area is kept only as a View so unbind can later remove its listener;
    // DebouncingOnClickListener drops clicks that come too close together.
    view = Utils.findRequiredView(source, R.id.rl_choose_image, "method 'addTheme'");
    chooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTheme();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeCategoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_group = null;
    target.ll_show_hide = null;
    target.tv_add_themeImage = null;
    target.rb_free = null;
    target.rb_pay = null;
    target.tv_charge_money = null;
    target.et_amount = null;
    target.iv_theme_header_image = null;
    target.et_theme_title = null;
    target.rg_mode = null;
    target.rb_classic = null;
    target.rb_update = null;
    target.et_level = null;
    target.tv_mode = null;
    target.ll_update = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    chooseImageView.setOnClickListener(null);
    chooseImageView = null;
  }
}
