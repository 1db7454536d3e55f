/*
 * Connects a ChatNormalFragment's refresh layout and list to its fields, and nulls those fields
 * when unbind is called.
 */
package com.tortalia.chatmodule.ui.activity.home.fragment.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;

public class ChatNormalFragment_ViewBinding implements Unbinder {
  private ChatNormalFragment target;

  @UiThread
  public ChatNormalFragment_ViewBinding(ChatNormalFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing refresh or rv_list throws here with a message
    // that names the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNormalFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv_list = null;
  }
}
