/*
 * Binds three views of RegisterSetNicknameActivity by id: the nickname field, the notice text and
 * the container. findRequiredViewAsType fails when a view is missing or has the wrong type, so the
 * layout must define all three. unbind nulls each field and the target, so a second call throws
 * IllegalStateException.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.nickname;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class RegisterSetNicknameActivity_ViewBinding implements Unbinder {
  private RegisterSetNicknameActivity target;

  @UiThread
  public RegisterSetNicknameActivity_ViewBinding(RegisterSetNicknameActivity target) {
    // Without a source view, lookups run under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSetNicknameActivity_ViewBinding(RegisterSetNicknameActivity target, View source) {
    this.target = target;

    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSetNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nickname = null;
    target.tv_notice = null;
    target.container = null;
  }
}
