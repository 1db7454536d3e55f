/*
 * Wires the two tool rows of GroupMasterMarketToolActivity to its setCode and makeCard handlers
 * and removes those listeners on unbind. The row views are kept in fields only so that unbind can
 * reach them, and no field of the activity itself is set.
 */
package com.if1001.shuixibao.feature.home.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class GroupMasterMarketToolActivity_ViewBinding implements Unbinder {
  private GroupMasterMarketToolActivity target;

  private View viewGenerateGroupCode;

  private View viewMakeCard;

  @UiThread
  public GroupMasterMarketToolActivity_ViewBinding(GroupMasterMarketToolActivity target) {
    // When only the activity is given, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMasterMarketToolActivity_ViewBinding(final GroupMasterMarketToolActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws, and the quoted text names the handler method in that error.
    view = Utils.findRequiredView(source, R.id.rl_generate_group_code, "method 'setCode'");
    viewGenerateGroupCode = view;
    // Debounced listeners keep a rapid double tap from starting the same screen twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_make_card, "method 'makeCard'");
    viewMakeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMasterMarketToolActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both listeners releases the activity they call into.
    viewGenerateGroupCode.setOnClickListener(null);
    viewGenerateGroupCode = null;
    viewMakeCard.setOnClickListener(null);
    viewMakeCard = null;
  }
}
