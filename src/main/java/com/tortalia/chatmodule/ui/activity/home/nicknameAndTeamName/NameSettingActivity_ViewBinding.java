/*
 * Links NameSettingActivity's two view fields to views found by id and clears them again on
 * unbind; unbind may run only once, and a second call throws IllegalStateException.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.sdk.widget.ClearEditText;
import com.tortalia.chatmodule.R;

public class NameSettingActivity_ViewBinding implements Unbinder {
  private NameSettingActivity target;

  @UiThread
  public NameSettingActivity_ViewBinding(NameSettingActivity target) {
    // With no explicit source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameSettingActivity_ViewBinding(NameSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tv_complete = null;
  }
}
