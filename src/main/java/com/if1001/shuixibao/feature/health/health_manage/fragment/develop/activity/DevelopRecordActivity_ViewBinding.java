/*
 * Wires the development record activity's view fields to views in its layout and later clears
 * them, following ButterKnife's Unbinder contract. The one-argument constructor passes the
 * window's decor view to the two-argument one, which assigns all eighteen fields from that root.
 * unbind may be called only once; after it, the activity holds none of these view references.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.ScatterChart;
import com.haibin.calendarview.CalendarView;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class DevelopRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings were already
   * cleared, and unbind treats that as an error.
   */
  private DevelopRecordActivity target;

  @UiThread
  public DevelopRecordActivity_ViewBinding(DevelopRecordActivity target) {
    // Searching from the decor view covers the whole window, so this form only works once the
    // activity's content view is in place; before that the required lookups below would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopRecordActivity_ViewBinding(DevelopRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class, so the layout must hold all eighteen ids. The quoted string names the
    // field in that error message.
    target.iv_group_image = Utils.findRequiredViewAsType(source, R.id.iv_group_image, "field 'iv_group_image'", CustomRoundAngleImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ScatterChart.class);
    target.rg_date_select = Utils.findRequiredViewAsType(source, R.id.rg_date_select, "field 'rg_date_select'", RadioGroup.class);
    target.rb_week = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rb_week'", RadioButton.class);
    target.rb_month = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rb_month'", RadioButton.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.iv_before = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'iv_before'", ImageView.class);
    target.iv_after = Utils.findRequiredViewAsType(source, R.id.iv_after, "field 'iv_after'", ImageView.class);
    target.tv_date_interval = Utils.findRequiredViewAsType(source, R.id.tv_date_interval, "field 'tv_date_interval'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_punch_info = Utils.findRequiredViewAsType(source, R.id.tv_punch_info, "field 'tv_punch_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopRecordActivity target = this.target;
    // A second call, or any call after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views; none of these fields may
    // be used after this point.
    target.iv_group_image = null;
    target.tv_group_name = null;
    target.tv_cate = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.rl_group = null;
    target.chart = null;
    target.rg_date_select = null;
    target.rb_week = null;
    target.rb_month = null;
    target.calendarView = null;
    target.tv_year_month = null;
    target.iv_before = null;
    target.iv_after = null;
    target.tv_date_interval = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tv_punch_info = null;
  }
}
