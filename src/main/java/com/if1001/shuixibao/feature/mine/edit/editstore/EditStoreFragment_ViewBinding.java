/*
 * Connects EditStoreFragment to its layout. The constructor finds the cover image and both text
 * views, and it attaches click handlers to three rows that call editAvatar, editStoreName and
 * editStoreDesc. The row views are kept in fields so unbind can remove their listeners. unbind
 * also nulls the fragment's view fields and can run only once.
 */
package com.if1001.shuixibao.feature.mine.edit.editstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class EditStoreFragment_ViewBinding implements Unbinder {
  private EditStoreFragment target;

  private View viewRlAvatar;

  private View viewRlStoreName;

  private View viewRlStoreDesc;

  @UiThread
  public EditStoreFragment_ViewBinding(final EditStoreFragment target, View source) {
    this.target = target;

    // view is reused for each row, and the matching field keeps it for unbind.
    View view;
    target.iv_story_cover = Utils.findRequiredViewAsType(source, R.id.iv_story_cover, "field 'iv_story_cover'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'editAvatar'");
    viewRlAvatar = view;
    // DebouncingOnClickListener drops further clicks until its queued reset runs, so a quick
    // double tap opens one picker or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_name, "method 'editStoreName'");
    viewRlStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editStoreName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store_desc, "method 'editStoreDesc'");
    viewRlStoreDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editStoreDesc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than touch views that are already
    // cleared.
    this.target = null;

    target.iv_story_cover = null;
    target.tv_name = null;
    target.tv_desc = null;

    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewRlStoreName.setOnClickListener(null);
    viewRlStoreName = null;
    viewRlStoreDesc.setOnClickListener(null);
    viewRlStoreDesc = null;
  }
}
