/*
 * Binds the activity's three view fields by id from a root view and clears them again on unbind.
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has the
 * wrong type.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.imageAndVideo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;

public class ImageAndVideoActivity_ViewBinding implements Unbinder {
  private ImageAndVideoActivity target;

  @UiThread
  public ImageAndVideoActivity_ViewBinding(ImageAndVideoActivity target) {
    // When binding an activity, the search covers its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAndVideoActivity_ViewBinding(ImageAndVideoActivity target, View source) {
    this.target = target;

    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.ll_main_container, "field 'llMainContainer'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndVideoActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainContainer = null;
    target.refresh = null;
    target.rvList = null;
  }
}
