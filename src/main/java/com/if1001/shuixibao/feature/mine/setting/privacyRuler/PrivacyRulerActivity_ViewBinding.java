/*
 * Connects PrivacyRulerActivity to its layout. The constructor looks up the switch and two text
 * views by id and assigns them to the activity's fields. It then finds eight clickable views and
 * gives each a DebouncingOnClickListener that calls the matching activity method. Each clickable
 * view is kept in its own field so unbind can remove its listener. The one-argument constructor
 * uses the window's decor view as the root. unbind works once, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class PrivacyRulerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the check for whether unbind
   * has already run.
   */
  private PrivacyRulerActivity target;

  private View view7f0906fa;

  private View view7f0901a6;

  private View view7f090199;

  private View view7f0907ee;

  private View view7f0905f1;

  private View view7f090787;

  private View view7f090786;

  private View view7f0907dc;

  @UiThread
  public PrivacyRulerActivity_ViewBinding(PrivacyRulerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyRulerActivity_ViewBinding(final PrivacyRulerActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied to a field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type. The string names the field in that error.
    target.swLocation = Utils.findRequiredViewAsType(source, R.id.sw_location, "field 'swLocation'", Switch.class);
    target.tvTalentStatus = Utils.findRequiredViewAsType(source, R.id.tv_talent_status, "field 'tvTalentStatus'", AppCompatTextView.class);
    target.tvExperienceStatus = Utils.findRequiredViewAsType(source, R.id.tv_experience_status, "field 'tvExperienceStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_view, "method 'otherView'");
    view7f0906fa = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.otherView();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_talent, "method 'talent'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.talent();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_experience, "method 'experience'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.experience();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_other, "method 'viewOther'");
    view7f0907ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "method 'blackList'");
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.blackList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_ruler, "method 'onClickSystemRuler'");
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSystemRuler();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_privacy, "method 'onClickSystemPrivacy'");
    view7f090786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSystemPrivacy();
      }
    });
    // Last of the eight click bindings, and unbind expects all eight fields to be non-null.
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'onClickUserPrivacy'");
    view7f0907dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUserPrivacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyRulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeat call fails at the check above.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.swLocation = null;
    target.tvTalentStatus = null;
    target.tvExperienceStatus = null;

    // Each listener is removed before its field is cleared, which also drops the listener's
    // reference to the activity.
    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0907ee.setOnClickListener(null);
    view7f0907ee = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
    view7f090786.setOnClickListener(null);
    view7f090786 = null;
    view7f0907dc.setOnClickListener(null);
    view7f0907dc = null;
  }
}
