/*
 * Connects the five annotated view fields of MessageCollectionDetailActivity to views looked up by
 * id in a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so it only works once the content view is set.
 */
package com.tortalia.chatmodule.ui.activity.collection.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class MessageCollectionDetailActivity_ViewBinding implements Unbinder {
  private MessageCollectionDetailActivity target;

  @UiThread
  public MessageCollectionDetailActivity_ViewBinding(MessageCollectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCollectionDetailActivity_ViewBinding(MessageCollectionDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails here rather than
    // leaving a null field.
    target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
    target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
    target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCollectionDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the check above catch a repeated call.
    this.target = null;

    target.tvDefaultImage = null;
    target.tvDefaultText1 = null;
    target.tvDefaultText2 = null;
    target.defaultLayout = null;
    target.rv_list = null;
  }
}
