/*
 * Binds the fragment's refresh layout, list and empty view from its inflated view, and sets those
 * fields back to null on unbind. Because of that, the fragment's show methods check these fields
 * for null before using them.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCollectionChatFragment_ViewBinding implements Unbinder {
  private MineCollectionChatFragment target;

  @UiThread
  public MineCollectionChatFragment_ViewBinding(MineCollectionChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so a layout without
    // these ids fails at bind time.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionChatFragment target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rv_list = null;
    target.rl_empty = null;
  }
}
