/*
 * Binds PunchFragment's views and click handlers from an inflated layout, and later releases them,
 * as a ButterKnife Unbinder. The constructor finds each required view by id and stores it in the
 * fragment's fields. For four clickable views it attaches a debouncing listener that calls back
 * into the fragment, and it keeps those four views in fields so unbind can detach the listeners.
 * unbind may be called only once, and afterwards the fragment's bound fields are null.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.punch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.RadarView;

public class PunchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PunchFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the three fields below serve the same
   * purpose for the other clickable views.
   */
  private View view2131297663;

  private View view2131297064;

  private View view2131297062;

  private View view2131296950;

  @UiThread
  public PunchFragment_ViewBinding(final PunchFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view has
    // another type, so a layout mismatch shows up when binding rather than as a later null.
    target.tv_last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tv_now'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'slidingTabLayout'", CommonTabLayout.class);
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarChart'", RadarView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // tv_check is both a bound field and a click target, so it is found once as a plain View and
    // then cast; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'jumpToCheck'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    view2131297663 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does not
    // run jumpToCheck twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'before'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.before();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'after'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.after();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'showCalendar'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalendar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchFragment target = this.target;
    // A second call throws here instead of going on to the listener views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_last = null;
    target.tv_now = null;
    target.tv_next = null;
    target.recyclerView = null;
    target.slidingTabLayout = null;
    target.radarChart = null;
    target.tv_no_data = null;
    target.tv_check = null;

    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
