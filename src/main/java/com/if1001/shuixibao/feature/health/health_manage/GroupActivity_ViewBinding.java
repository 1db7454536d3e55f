/*
 * Butter Knife binding for GroupActivity. It finds the tab layout and pager, wires the back
 * image's click to back(), and on unbind clears the fields and removes that click listener.
 */
package com.if1001.shuixibao.feature.health.health_manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CustomViewPager;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  /**
   * The back view is kept so that unbind can detach its listener.
   */
  private View view7f09025a;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f09025a = view;
    // DebouncingOnClickListener ignores taps that come before it re-enables, so a quick double tap
    // calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;

    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
  }
}
