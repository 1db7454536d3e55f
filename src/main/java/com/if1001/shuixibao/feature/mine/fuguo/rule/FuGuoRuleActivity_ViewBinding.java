/*
 * Connects FuGuoRuleActivity's eight TextView fields to views found by id, and nulls them all on
 * unbind, which may run only once.
 */
package com.if1001.shuixibao.feature.mine.fuguo.rule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class FuGuoRuleActivity_ViewBinding implements Unbinder {
  private FuGuoRuleActivity target;

  @UiThread
  public FuGuoRuleActivity_ViewBinding(FuGuoRuleActivity target) {
    // The decor view is the search root, so every id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuGuoRuleActivity_ViewBinding(FuGuoRuleActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view, or one that is not a TextView, fails during
    // binding, and the field string names the field in that error.
    target.tv_invited = Utils.findRequiredViewAsType(source, R.id.tv_invited, "field 'tv_invited'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tv_tag3'", TextView.class);
    target.tv_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
    target.tv_tag5 = Utils.findRequiredViewAsType(source, R.id.tv_tag5, "field 'tv_tag5'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuGuoRuleActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's TextView fields are null, so showView must not run after
    // unbinding.
    target.tv_invited = null;
    target.tv_share = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.tv_tag3 = null;
    target.tv_tag4 = null;
    target.tv_tag5 = null;
    target.tv_activity = null;
  }
}
