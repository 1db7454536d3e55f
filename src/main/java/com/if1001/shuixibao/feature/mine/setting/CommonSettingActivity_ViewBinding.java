/*
 * Wires the four settings entries to their handlers on the activity. Each view is found by id,
 * kept in a field, and given a debouncing click listener that calls the matching method. The views
 * are kept only so that unbind can remove their listeners and drop the references. A second call
 * to unbind throws.
 */
package com.if1001.shuixibao.feature.mine.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  private CommonSettingActivity target;

  /**
   * This and the next three fields exist only so that unbind can detach each listener.
   */
  private View viewLogout;

  private View viewPrivacyRule;

  private View viewEditUserInfo;

  private View viewAccountSafe;

  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSettingActivity_ViewBinding(final CommonSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so all four entries must be present
    // in it.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    viewLogout = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not,
    // for example, start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_rule, "method 'updatePassword'");
    viewPrivacyRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "method 'editUserInfo'");
    viewEditUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_safe, "method 'accountSafe'");
    viewAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accountSafe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checked and cleared before the views are released, so a repeated call fails here instead of
    // on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewPrivacyRule.setOnClickListener(null);
    viewPrivacyRule = null;
    viewEditUserInfo.setOnClickListener(null);
    viewEditUserInfo = null;
    viewAccountSafe.setOnClickListener(null);
    viewAccountSafe = null;
  }
}
