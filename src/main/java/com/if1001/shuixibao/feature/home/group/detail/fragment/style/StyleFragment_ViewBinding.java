/*
 * Wires StyleFragment's filter radio group and its two tab buttons from the given root view, and
 * nulls those fields on unbind.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class StyleFragment_ViewBinding implements Unbinder {
  private StyleFragment target;

  @UiThread
  public StyleFragment_ViewBinding(StyleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or holds a different view type, so
    // layout changes surface here.
    target.rg_filter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rg_filter'", RadioGroup.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_video = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rb_video'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_filter = null;
    target.rb_all = null;
    target.rb_video = null;
  }
}
