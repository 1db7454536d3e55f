/*
 * Fills GroupDanmuDialog's five view fields from its inflated layout by resource id, and clears
 * them again on unbind. GroupDanmuDialog reaches it through ButterKnife.bind(this, view) in init.
 * The findRequired lookups throw if an id is missing or the found view has the wrong type.
 */
package com.tortalia.chatmodule.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;

public class GroupDanmuDialog_ViewBinding implements Unbinder {
  private GroupDanmuDialog target;

  @UiThread
  public GroupDanmuDialog_ViewBinding(GroupDanmuDialog target, View source) {
    this.target = target;

    target.mShadowBg = Utils.findRequiredView(source, R.id.tv_bg, "field 'mShadowBg'");
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title_danmu = Utils.findRequiredViewAsType(source, R.id.tv_title_danmu, "field 'tv_title_danmu'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDanmuDialog target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any later use of them fails.
    target.mShadowBg = null;
    target.mSmartRefresh = null;
    target.mRecyclerView = null;
    target.tv_title_danmu = null;
    target.img_delete = null;
  }
}
