/*
 * Connects a MemberCenterActivity to its layout. The constructor looks up three plan rows, the
 * start button and three price labels inside a root view. It stores them in the activity's fields
 * and routes each click to an activity handler through a DebouncingOnClickListener. The four
 * clickable views are also kept here so unbind can later detach their listeners. unbind may run
 * only once, after binding, and it clears both the activity fields and this object's references.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  private View quarterClickView;

  private View yearClickView;

  private View yearFiveClickView;

  private View startTestClickView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent. A layout missing
    // any of these ids therefore fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_quarter, "field 'll_quarter' and method 'onClickQuarter'");
    target.ll_quarter = Utils.castView(view, R.id.ll_quarter, "field 'll_quarter'", LinearLayout.class);
    quarterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuarter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'll_year' and method 'onClickYear'");
    target.ll_year = Utils.castView(view, R.id.ll_year, "field 'll_year'", LinearLayout.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year_five, "field 'll_year_five' and method 'onClickYearFive'");
    target.ll_year_five = Utils.castView(view, R.id.ll_year_five, "field 'll_year_five'", LinearLayout.class);
    yearFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYearFive(p0);
      }
    });
    // The start button is only wired to onClickCharge; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_start_test, "method 'onClickCharge'");
    startTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCharge(p0);
      }
    });
    // The order of the ids fixes the list order: index 0 is the season price, 1 the year price and
    // 2 the five-year price, matching the three plan rows above.
    target.tvPrices = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_season_price, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_five_year_price, "field 'tvPrices'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_quarter = null;
    target.ll_year = null;
    target.ll_year_five = null;
    target.tvPrices = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    quarterClickView.setOnClickListener(null);
    quarterClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    yearFiveClickView.setOnClickListener(null);
    yearFiveClickView = null;
    startTestClickView.setOnClickListener(null);
    startTestClickView = null;
  }
}
