/*
 * Connects the invitation screen's views and click handlers to the activity's fields and methods,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the content view is set. Each lookup throws if the id is missing from
 * the layout or the view has the wrong type. Views that carry click listeners are also kept in
 * fields here so that unbind can detach those listeners.
 */
package com.if1001.shuixibao.feature.home.group.invited;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class InvitedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InvitedActivity target;

  private View view7f09028f;

  private View view7f0902b5;

  private View view7f090767;

  private View view7f090755;

  @UiThread
  public InvitedActivity_ViewBinding(InvitedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedActivity_ViewBinding(final InvitedActivity target, View source) {
    this.target = target;

    View view;
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    // The left arrow is looked up once and serves both as the left field and as the click source
    // for setLeft.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'left' and method 'setLeft'");
    target.left = Utils.castView(view, R.id.iv_left, "field 'left'", ImageView.class);
    view7f09028f = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'right' and method 'setRight'");
    target.right = Utils.castView(view, R.id.iv_right, "field 'right'", ImageView.class);
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRight();
      }
    });
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_code'", ImageView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_invited_code = Utils.findRequiredViewAsType(source, R.id.tv_invited_code, "field 'tv_invited_code'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    view7f090767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    view7f090755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_container = null;
    target.left = null;
    target.right = null;
    target.iv_code = null;
    target.iv_background = null;
    target.tv_name = null;
    target.tv_invited_code = null;
    target.iv_avatar = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the activity.
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f090755.setOnClickListener(null);
    view7f090755 = null;
  }
}
