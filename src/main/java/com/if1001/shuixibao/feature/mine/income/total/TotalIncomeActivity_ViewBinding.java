/*
 * Connects TotalIncomeActivity's annotated fields and click handler to views in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each required view, casts it to the field's type, and routes the tag
 * view's click to total_income_desc through a debouncing listener. After unbind, the activity's
 * view fields are null.
 */
package com.if1001.shuixibao.feature.mine.income.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.if1001.shuixibao.R;

public class TotalIncomeActivity_ViewBinding implements Unbinder {
  private TotalIncomeActivity target;

  private View viewTotalIncomeTag;

  @UiThread
  public TotalIncomeActivity_ViewBinding(TotalIncomeActivity target) {
    // The layout must already be set on the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalIncomeActivity_ViewBinding(final TotalIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_current_income = Utils.findRequiredViewAsType(source, R.id.tv_current_income, "field 'tv_current_income'", TextView.class);
    target.tv_past_income = Utils.findRequiredViewAsType(source, R.id.tv_past_income, "field 'tv_past_income'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_income_tag, "method 'total_income_desc'");
    // The view is kept so that unbind can detach its listener.
    viewTotalIncomeTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.total_income_desc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalIncomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.tv_income = null;
    target.tv_current_income = null;
    target.tv_past_income = null;
    target.chart = null;
    target.tv_type = null;

    viewTotalIncomeTag.setOnClickListener(null);
    viewTotalIncomeTag = null;
  }
}
