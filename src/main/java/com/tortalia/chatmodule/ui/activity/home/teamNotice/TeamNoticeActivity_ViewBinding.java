/*
 * Connects TeamNoticeActivity's et_notcie and tv_save fields to the views with ids et_notice and
 * tv_save, failing if either is missing or of another type. The one-argument constructor searches
 * the window's decor view; unbind clears the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.tortalia.chatmodule.ui.activity.home.teamNotice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class TeamNoticeActivity_ViewBinding implements Unbinder {
  private TeamNoticeActivity target;

  @UiThread
  public TeamNoticeActivity_ViewBinding(TeamNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNoticeActivity_ViewBinding(TeamNoticeActivity target, View source) {
    this.target = target;

    target.et_notcie = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'et_notcie'", AppCompatEditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_notcie = null;
    target.tv_save = null;
  }
}
