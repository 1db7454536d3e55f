/*
 * Binds the detail activity's text view and two image views by id, and clears them on unbind. The
 * one-argument constructor uses the window's decor view as its root, so it must run after the
 * content view is set. Unbind throws if it is called a second time.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class ExaminationDetailActivity_ViewBinding implements Unbinder {
  private ExaminationDetailActivity target;

  @UiThread
  public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.iv_play = null;
    target.iv_content = null;
  }
}
