/*
 * Connects TalentTypeEditActivity's annotated fields to the views in its layout and routes taps on
 * the add row and the commit button to addType and refreshData. The constructor looks up every
 * view by id and keeps the two clicked views so that unbind can detach their listeners. unbind
 * then clears all references and may run only once.
 */
package com.if1001.shuixibao.feature.home.person.talent_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalentTypeEditActivity_ViewBinding implements Unbinder {
  private TalentTypeEditActivity target;

  private View llAddClickView;

  private View btnCommitClickView;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole content.
   */
  @UiThread
  public TalentTypeEditActivity_ViewBinding(TalentTypeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentTypeEditActivity_ViewBinding(final TalentTypeEditActivity target, View source) {
    this.target = target;

    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout lacks this id. A renamed view id that the layout does
    // not match therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'addType'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddClickView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addType(p0);
      }
    });
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'refreshData'");
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshData(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls the target first, then every
   * view field, and then removes both click listeners so the views no longer hold callbacks into
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TalentTypeEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.refresh_layout = null;
    target.mRecyclerView = null;
    target.ll_add = null;
    target.img_add = null;
    target.tv_add = null;

    llAddClickView.setOnClickListener(null);
    llAddClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
  }
}
