/*
 * Binds et_desc on a UserIntroduceActivity to its view and clears it in unbind. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType throws if the id is
 * missing or has another type.
 */
package com.if1001.shuixibao.feature.mine.edit;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class UserIntroduceActivity_ViewBinding implements Unbinder {
  private UserIntroduceActivity target;

  @UiThread
  public UserIntroduceActivity_ViewBinding(UserIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntroduceActivity_ViewBinding(UserIntroduceActivity target, View source) {
    this.target = target;

    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind throws instead of running twice.
    this.target = null;

    target.et_desc = null;
  }
}
