/*
 * Connects ExperienceTypeEditActivity's annotated fields to views found under a root view, which
 * defaults to the window's decor view. ll_add is wired to addType and btn_commit to refreshData
 * through DebouncingOnClickListener. The views carrying those listeners are kept so unbind can
 * detach them. unbind clears every field and listener and may run only once; a second call throws.
 */
package com.if1001.shuixibao.feature.home.person.experience.kind;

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

public class ExperienceTypeEditActivity_ViewBinding implements Unbinder {
  private ExperienceTypeEditActivity target;

  private View viewLlAdd;

  private View viewBtnCommit;

  @UiThread
  public ExperienceTypeEditActivity_ViewBinding(ExperienceTypeEditActivity target) {
    // The decor view is used as the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceTypeEditActivity_ViewBinding(final ExperienceTypeEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // ll_add is both a field and a click target, so the same view is cast into the field and kept
    // in viewLlAdd for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'addType'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    viewLlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addType(v);
      }
    });
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // btn_commit has no field on the activity, only the click handler, so it is looked up just to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'refreshData'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshData(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceTypeEditActivity target = this.target;
    // A null target means unbind already ran; repeating it is rejected rather than ignored.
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

    // Removing the listeners drops the anonymous handlers that hold the activity, so the views no
    // longer keep it reachable.
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
