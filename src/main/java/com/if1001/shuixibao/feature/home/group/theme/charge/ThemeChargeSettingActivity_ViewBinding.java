/*
 * Butter Knife binding that looks up the activity's price box, switch and charge panel, and clears
 * those fields again on unbind.
 */
package com.if1001.shuixibao.feature.home.group.theme.charge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ThemeChargeSettingActivity_ViewBinding implements Unbinder {
  private ThemeChargeSettingActivity target;

  @UiThread
  public ThemeChargeSettingActivity_ViewBinding(ThemeChargeSettingActivity target) {
    // Uses the window's decor view as the root in which the three views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeChargeSettingActivity_ViewBinding(ThemeChargeSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.et_pay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'et_pay'", EditText.class);
    target.sw_switch = Utils.findRequiredViewAsType(source, R.id.sw_switch, "field 'sw_switch'", Switch.class);
    target.ll_charge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'll_charge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeChargeSettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pay = null;
    target.sw_switch = null;
    target.ll_charge = null;
  }
}
