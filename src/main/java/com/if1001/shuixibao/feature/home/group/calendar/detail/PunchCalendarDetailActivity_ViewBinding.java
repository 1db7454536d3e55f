/*
 * Wires PunchCalendarDetailActivity's annotated view field and click handler to the inflated
 * layout, and clears them on unbind. The constructor looks up default_layout and btn_punch in the
 * given root and routes btn_punch clicks to goPunch; unbind may run only once.
 */
package com.if1001.shuixibao.feature.home.group.calendar.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class PunchCalendarDetailActivity_ViewBinding implements Unbinder {
  private PunchCalendarDetailActivity target;

  private View viewBtnPunch;

  @UiThread
  public PunchCalendarDetailActivity_ViewBinding(PunchCalendarDetailActivity target) {
    // The activity's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCalendarDetailActivity_ViewBinding(final PunchCalendarDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent from the
    // layout.
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_punch, "method 'goPunch'");
    viewBtnPunch = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so goPunch runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPunch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCalendarDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.default_layout = null;

    // Removing the listener drops the view's hold on the activity through the click callback.
    viewBtnPunch.setOnClickListener(null);
    viewBtnPunch = null;
  }
}
