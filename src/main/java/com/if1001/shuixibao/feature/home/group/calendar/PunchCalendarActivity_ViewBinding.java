/*
 * Connects PunchCalendarActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields, and wires five clickable views to the before, after,
 * tv_punch_day, btn_card and tv_card_day handlers. unbind undoes this exactly once, clearing the
 * activity's fields and removing the listeners so the views stop referencing the activity.
 */
package com.if1001.shuixibao.feature.home.group.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.if1001.shuixibao.R;

public class PunchCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that are already cleared.
   */
  private PunchCalendarActivity target;

  /**
   * These five clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBefore;
  private View viewAfter;
  private View viewPunchDay;
  private View viewBtnCard;
  private View viewCardDay;

  @UiThread
  public PunchCalendarActivity_ViewBinding(PunchCalendarActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCalendarActivity_ViewBinding(final PunchCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of the wrong type; the quoted text
    // names the field in that error.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", CalendarView.class);
    target.tv_join_date = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'tv_join_date'", TextView.class);
    target.tv_punch_days = Utils.findRequiredViewAsType(source, R.id.tv_punch_days, "field 'tv_punch_days'", TextView.class);
    target.tv_make_up_days = Utils.findRequiredViewAsType(source, R.id.tv_make_up_days, "field 'tv_make_up_days'", TextView.class);
    target.tv_continues_days = Utils.findRequiredViewAsType(source, R.id.tv_continues_days, "field 'tv_continues_days'", TextView.class);
    target.tv_fuguo_num = Utils.findRequiredViewAsType(source, R.id.tv_fuguo_num, "field 'tv_fuguo_num'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    // Clickable views are first fetched as plain Views, then cast for the field, then given a
    // listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_before, "field 'iv_before' and method 'before'");
    target.iv_before = Utils.castView(view, R.id.iv_before, "field 'iv_before'", ImageView.class);
    viewBefore = view;
    // DebouncingOnClickListener ignores further clicks until the current one is processed, so a
    // rapid double tap runs before() only once; the same holds for the other four handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.before();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_after, "field 'iv_after' and method 'after'");
    target.iv_after = Utils.castView(view, R.id.iv_after, "field 'iv_after'", ImageView.class);
    viewAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.after();
      }
    });
    target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
    target.ll_CardedContainer = Utils.findRequiredViewAsType(source, R.id.ll_CardedContainer, "field 'll_CardedContainer'", LinearLayout.class);
    target.tv_punch_time = Utils.findRequiredViewAsType(source, R.id.tv_punch_time, "field 'tv_punch_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_punch_day, "field 'tv_punch_day' and method 'tv_punch_day'");
    target.tv_punch_day = Utils.castView(view, R.id.tv_punch_day, "field 'tv_punch_day'", TextView.class);
    viewPunchDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_punch_day();
      }
    });
    target.ll_CardedContainerNot = Utils.findRequiredViewAsType(source, R.id.ll_CardedContainerNot, "field 'll_CardedContainerNot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_card, "field 'btn_card' and method 'btn_card'");
    target.btn_card = Utils.castView(view, R.id.btn_card, "field 'btn_card'", Button.class);
    viewBtnCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_card();
      }
    });
    target.tv_card_content = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'tv_card_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_day, "field 'tv_card_day' and method 'tv_card_day'");
    target.tv_card_day = Utils.castView(view, R.id.tv_card_day, "field 'tv_card_day'", TextView.class);
    viewCardDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_card_day();
      }
    });
    target.fl_supply_card = Utils.findRequiredViewAsType(source, R.id.fl_supply_card, "field 'fl_supply_card'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCalendarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.tv_join_date = null;
    target.tv_punch_days = null;
    target.tv_make_up_days = null;
    target.tv_continues_days = null;
    target.tv_fuguo_num = null;
    target.tv_like_num = null;
    target.tv_comment_num = null;
    target.iv_before = null;
    target.iv_after = null;
    target.tv_year_month = null;
    target.ll_CardedContainer = null;
    target.tv_punch_time = null;
    target.tv_punch_day = null;
    target.ll_CardedContainerNot = null;
    target.btn_card = null;
    target.tv_card_content = null;
    target.tv_card_day = null;
    target.fl_supply_card = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewBefore.setOnClickListener(null);
    viewBefore = null;
    viewAfter.setOnClickListener(null);
    viewAfter = null;
    viewPunchDay.setOnClickListener(null);
    viewPunchDay = null;
    viewBtnCard.setOnClickListener(null);
    viewBtnCard = null;
    viewCardDay.setOnClickListener(null);
    viewCardDay = null;
  }
}
