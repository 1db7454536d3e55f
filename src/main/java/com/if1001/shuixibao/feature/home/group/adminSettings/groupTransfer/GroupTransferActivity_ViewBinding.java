/*
 * ButterKnife binding for GroupTransferActivity: it looks up each view by id, assigns it to the
 * activity's fields and routes taps on btn_submit to onTransfer. unbind undoes this by clearing
 * the fields and removing the click listener.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupTransfer;

import android.view.View;
import android.widget.EditText;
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

public class GroupTransferActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind throws.
   */
  private GroupTransferActivity target;

  private View btnSubmit;

  @UiThread
  public GroupTransferActivity_ViewBinding(GroupTransferActivity target) {
    // Binds against the window's decor view, so ids anywhere in the layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupTransferActivity_ViewBinding(final GroupTransferActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if a view is missing or has another type.
    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // btn_submit is the only view given a listener; it is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onTransfer'");
    btnSubmit = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onTransfer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTransfer(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTransferActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.refresh_layout = null;
    target.rv_list = null;
    target.et_search = null;

    // Removing the listener lets go of the inner class that holds the activity.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
