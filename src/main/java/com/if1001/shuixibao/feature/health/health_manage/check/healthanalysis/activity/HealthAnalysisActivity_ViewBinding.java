/*
 * Butter Knife binding for the activity: the constructor looks up each required view by id under
 * the source view, casts it to the field's type and loads the tab titles from resources, and
 * unbind clears the three view fields.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.if1001.shuixibao.R;

public class HealthAnalysisActivity_ViewBinding implements Unbinder {
  private HealthAnalysisActivity target;

  @UiThread
  public HealthAnalysisActivity_ViewBinding(HealthAnalysisActivity target) {
    // With no source given, views are looked up from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAnalysisActivity_ViewBinding(HealthAnalysisActivity target, View source) {
    this.target = target;

    target.tl_isVip = Utils.findRequiredViewAsType(source, R.id.tl_isVip, "field 'tl_isVip'", TabLayout.class);
    target.ll_noVip = Utils.findRequiredViewAsType(source, R.id.ll_noVip, "field 'll_noVip'", LinearLayout.class);
    target.fl_fragment_container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'fl_fragment_container'", FrameLayout.class);

    Context context = source.getContext();
    target.titles = context.getResources().getStringArray(R.array.if_health_analysis_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAnalysisActivity target = this.target;
    // A second unbind throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_isVip = null;
    target.ll_noVip = null;
    target.fl_fragment_container = null;
  }
}
