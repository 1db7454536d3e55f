/*
 * Connects SettingsActivity's layout to its fields and click handlers: the constructor looks up
 * three views, assigns the two TextViews and the description row, and attaches debounced listeners
 * that call updateDesc, quit and updateNickname. unbind clears those fields and listeners, and may
 * run only once per binding.
 */
package com.if1001.shuixibao.feature.home.group.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View llDescView;

  private View tvDeletePunchView;

  private View rlNicknameView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no source view given, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent, naming the quoted field or method in the
    // error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_desc, "field 'll_desc' and method 'updateDesc'");
    target.ll_desc = Utils.castView(view, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    // The view is kept so that unbind can remove its listener later.
    llDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateDesc();
      }
    });
    // This row and the nickname row only have click handlers and no field, so only the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_delete_punch, "method 'quit'");
    tvDeletePunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'updateNickname'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateNickname();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_desc = null;
    target.ll_desc = null;

    llDescView.setOnClickListener(null);
    llDescView = null;
    tvDeletePunchView.setOnClickListener(null);
    tvDeletePunchView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
  }
}
