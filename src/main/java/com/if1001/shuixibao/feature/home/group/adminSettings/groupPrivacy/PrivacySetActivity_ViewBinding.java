/*
 * Butter Knife binding for PrivacySetActivity. The constructor looks up each bound field by id in
 * the given view and casts it. unbind clears the stored target and every bound field. The
 * one-argument constructor binds against the window's decor view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class PrivacySetActivity_ViewBinding implements Unbinder {
  private PrivacySetActivity target;

  @UiThread
  public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
    // The decor view is the root of the activity's window, so every view in its layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySetActivity_ViewBinding(PrivacySetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when an id is missing or has
    // another type, so the layout and the field declarations must match.
    target.rb_open = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'rb_open'", RadioButton.class);
    target.rb_half_privacy = Utils.findRequiredViewAsType(source, R.id.rb_half_privacy, "field 'rb_half_privacy'", RadioButton.class);
    target.rb_privacy = Utils.findRequiredViewAsType(source, R.id.rb_privacy, "field 'rb_privacy'", RadioButton.class);
    target.switch_ban = Utils.findRequiredViewAsType(source, R.id.switch_ban, "field 'switch_ban'", Switch.class);
    target.switchMemberPrivacy = Utils.findRequiredViewAsType(source, R.id.switch_member_privacy, "field 'switchMemberPrivacy'", Switch.class);
    target.et_exam_content = Utils.findRequiredViewAsType(source, R.id.et_exam_content, "field 'et_exam_content'", EditText.class);
    target.ll_exam = Utils.findRequiredViewAsType(source, R.id.ll_exam, "field 'll_exam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_open = null;
    target.rb_half_privacy = null;
    target.rb_privacy = null;
    target.switch_ban = null;
    target.switchMemberPrivacy = null;
    target.et_exam_content = null;
    target.ll_exam = null;
  }
}
