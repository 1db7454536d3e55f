/*
 * Binds MakeupPunchActivity's five view fields to their layout ids and clears them again. Each
 * findRequiredViewAsType finds the id under the root view and casts it to the field's type. It
 * fails with the quoted field name when the view is missing. unbind nulls target first, so a
 * second call throws instead of clearing twice.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.makeup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class MakeupPunchActivity_ViewBinding implements Unbinder {
  private MakeupPunchActivity target;

  @UiThread
  public MakeupPunchActivity_ViewBinding(MakeupPunchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeupPunchActivity_ViewBinding(MakeupPunchActivity target, View source) {
    this.target = target;

    target.makeupAble = Utils.findRequiredViewAsType(source, R.id.switch_makeup, "field 'makeupAble'", Switch.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.et_makeup_count = Utils.findRequiredViewAsType(source, R.id.et_makeup_count, "field 'et_makeup_count'", EditText.class);
    target.ll_makeup = Utils.findRequiredViewAsType(source, R.id.ll_makeup, "field 'll_makeup'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeupPunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeupAble = null;
    target.rg_group = null;
    target.et_makeup_count = null;
    target.ll_makeup = null;
    target.tv_notice = null;
  }
}
