/*
 * Connects HealthFragment's layout to its fields and click handlers. The constructor looks up the
 * spacer, pager, tab strip and refresh layout by id and assigns them to the fragment, then wires
 * four clickable views to createGroup, createByMe, joined and search through debouncing listeners.
 * unbind reverses this: it clears the fragment's view fields, detaches every listener and drops
 * its own references, and it may run only once.
 */
package com.if1001.shuixibao.feature.health;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  /**
   * Clicked views are held so unbind can remove their listeners later.
   */
  private View view7f0905c0;

  private View view7f090632;

  private View view7f0906b6;

  private View view7f090212;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout; the quoted text names the
    // field or method in that error.
    target.blank_view = Utils.findRequiredView(source, R.id.blank_view, "field 'blank_view'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'createGroup'");
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_me, "method 'createByMe'");
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createByMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_joined, "method 'joined'");
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joined();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'search'");
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blank_view = null;
    target.vp = null;
    target.slidingTabLayout = null;
    target.refresh = null;

    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
  }
}
