/*
 * Finds the three views that AddLabelActivity uses by id, stores them in its package-visible
 * fields and clears them on unbind. The one-argument constructor searches the window's decor view;
 * the other searches a given root. Each lookup is required and type-checked, so a missing id or a
 * wrong view class fails at bind time with a message naming the field.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddLabelActivity_ViewBinding implements Unbinder {
  private AddLabelActivity target;

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target, View source) {
    this.target = target;

    target.tfl_tag_db = Utils.findRequiredViewAsType(source, R.id.tfl_tag_db, "field 'tfl_tag_db'", TagFlowLayout.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", FlowLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfl_tag_db = null;
    target.ll_container = null;
    target.ll_content = null;
  }
}
