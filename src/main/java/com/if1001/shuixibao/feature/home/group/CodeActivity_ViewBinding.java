/*
 * Connects CodeActivity's annotated fields, its tab-title array and its save click handler to the
 * views of its layout, and removes those links on unbind. The constructor fills each field from
 * the source view and fails fast when a required id is absent. unbind clears the same set of
 * fields.
 */
package com.if1001.shuixibao.feature.home.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View viewSave;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id,
    // so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class. The quoted
    // string names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.iv_logo_code = Utils.findRequiredViewAsType(source, R.id.iv_logo_code, "field 'iv_logo_code'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_user_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tv_user_desc'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    viewSave = view;
    // Clicks go through a debouncing listener, so a quick double tap does not start two saves at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // Read from resources rather than from a view, so it needs only the source's context.
    target.titles = source.getContext().getResources().getStringArray(R.array.if_qr_code_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    // A second unbind throws instead of running again, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.iv_code = null;
    target.iv_logo_code = null;
    target.tv_name = null;
    target.tv_friend_name = null;
    target.tv_role = null;
    target.tv_user_desc = null;
    target.iv_avatar = null;
    target.cl_content = null;
    target.tv_desc = null;

    // Detaching the listener drops its reference to the activity through target.save, so the
    // finished activity can be collected.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
