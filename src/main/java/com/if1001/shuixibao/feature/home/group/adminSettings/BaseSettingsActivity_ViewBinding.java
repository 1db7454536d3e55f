/*
 * Connects BaseSettingsActivity's six clickable rows to its handler methods and releases them
 * again. The constructor looks up each row by id in the source view and installs a debouncing
 * listener that calls the matching method on the target. unbind clears every listener and
 * reference, and it may run only once.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class BaseSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private BaseSettingsActivity target;

  private View rlNoticeManage;
  private View rlGroupDetail;
  private View rlPrivacy;
  private View rlPunchPosterManage;
  private View rlRuler;
  private View rlSign;

  @UiThread
  public BaseSettingsActivity_ViewBinding(BaseSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSettingsActivity_ViewBinding(final BaseSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_notice_manage, "method 'noticeManage'");
    rlNoticeManage = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noticeManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_detail, "method 'jumpGroupDetail'");
    rlGroupDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpGroupDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'privacy'");
    rlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_punch_poster_manage, "method 'punch_poster_manage'");
    rlPunchPosterManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.punch_poster_manage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ruler, "method 'ruler'");
    rlRuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ruler();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'sign'");
    rlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call fails at once instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous class's reference to the target activity.
    rlNoticeManage.setOnClickListener(null);
    rlNoticeManage = null;
    rlGroupDetail.setOnClickListener(null);
    rlGroupDetail = null;
    rlPrivacy.setOnClickListener(null);
    rlPrivacy = null;
    rlPunchPosterManage.setOnClickListener(null);
    rlPunchPosterManage = null;
    rlRuler.setOnClickListener(null);
    rlRuler = null;
    rlSign.setOnClickListener(null);
    rlSign = null;
  }
}
