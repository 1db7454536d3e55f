/*
 * Connects a TalentFragment to its layout: the constructor finds the refresh layout, list, tag
 * layout and edit icon inside the given root view, stores them on the fragment, and routes
 * edit-icon clicks to talentTypeEdit, while unbind later clears all of them.
 */
package com.if1001.shuixibao.feature.home.person.talent;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TalentFragment_ViewBinding implements Unbinder {
  private TalentFragment target;

  /**
   * Keeps the edit icon so unbind can detach its click listener after the fragment's fields are
   * cleared.
   */
  private View view7f090200;

  @UiThread
  public TalentFragment_ViewBinding(final TalentFragment target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'talentTypeEdit'");
    target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
    view7f090200 = view;
    // A DebouncingOnClickListener is used, so a tap that arrives right after another may be
    // dropped instead of calling talentTypeEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.talentTypeEdit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv_list = null;
    target.tags = null;
    target.img_edit = null;

    view7f090200.setOnClickListener(null);
    view7f090200 = null;
  }
}
