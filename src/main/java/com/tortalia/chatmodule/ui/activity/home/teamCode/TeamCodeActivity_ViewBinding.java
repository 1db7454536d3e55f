/*
 * Connects TeamCodeActivity's layout to its fields: the constructor finds six required views, and
 * only the save button gets a listener that calls saveCode. unbind must be called once; it nulls
 * the activity's view fields, which the activity's null checks rely on, and removes the save
 * listener. A second unbind throws IllegalStateException.
 */
package com.tortalia.chatmodule.ui.activity.home.teamCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class TeamCodeActivity_ViewBinding implements Unbinder {
  private TeamCodeActivity target;

  /**
   * Kept only so unbind can clear the save button's listener, which holds the activity.
   */
  private View saveView;

  /**
   * Uses the decor view, so the activity's layout must be set before binding.
   */
  @UiThread
  public TeamCodeActivity_ViewBinding(TeamCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCodeActivity_ViewBinding(final TeamCodeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    // Looked up once as a View, then cast and stored, so the listener and the field share one
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'saveCode'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through as saveCode's argument.
        target.saveCode(v);
      }
    });
    target.tv_valid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tv_valid'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    // cv_container is the view that saveCode snapshots.
    target.cv_container = Utils.findRequiredViewAsType(source, R.id.cv_container, "field 'cv_container'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamCodeActivity target = this.target;
    // Clearing target first turns any repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.tv_save = null;
    target.tv_valid = null;
    target.tv_tip = null;
    target.tv_team_name = null;
    target.cv_container = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
