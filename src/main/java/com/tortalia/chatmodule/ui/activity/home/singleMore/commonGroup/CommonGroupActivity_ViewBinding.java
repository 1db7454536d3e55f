package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class CommonGroupActivity_ViewBinding implements Unbinder {
  private CommonGroupActivity target;

  @UiThread
  public CommonGroupActivity_ViewBinding(CommonGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonGroupActivity_ViewBinding(CommonGroupActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
  }
}
