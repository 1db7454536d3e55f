/*
 * Binds PosterManageActivity's ten view fields and wires its three click handlers, then undoes
 * both. Views are found by id under the root and cast to their field types. A missing view fails
 * with the quoted field or method name. Each clickable view is kept in a field so unbind can
 * detach its listener. unbind nulls target first, so calling it again throws
 * IllegalStateException.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class PosterManageActivity_ViewBinding implements Unbinder {
  private PosterManageActivity target;

  /**
   * Each of these three fields holds one clickable row found in the constructor, so unbind can
   * remove its listener later.
   */
  private View view7f09049f;

  private View view7f0904a0;

  private View view7f090492;

  @UiThread
  public PosterManageActivity_ViewBinding(PosterManageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterManageActivity_ViewBinding(final PosterManageActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before being stored in its own field.
    View view;
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_user_cover = Utils.findRequiredViewAsType(source, R.id.iv_user_cover, "field 'iv_user_cover'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_early_wake_up = Utils.findRequiredViewAsType(source, R.id.tv_early_wake_up, "field 'tv_early_wake_up'", TextView.class);
    target.tv_early_title = Utils.findRequiredViewAsType(source, R.id.tv_early_title, "field 'tv_early_title'", TextView.class);
    target.tv_punch_data = Utils.findRequiredViewAsType(source, R.id.tv_punch_data, "field 'tv_punch_data'", TextView.class);
    target.iv_apk_url = Utils.findRequiredViewAsType(source, R.id.iv_apk_url, "field 'iv_apk_url'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_poster_content, "method 'setPosterContent'");
    view7f09049f = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
    // handled, so a fast double tap calls setPosterContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPosterContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_poster_material, "method 'setPosterMaterial'");
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPosterMaterial();
      }
    });
    // The market tool row follows the same pattern as the two rows above: found as required,
    // stored, then given a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_market_tool, "method 'marketTool'");
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.marketTool();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_background = null;
    target.iv_user_cover = null;
    target.tv_time = null;
    target.tv_early_wake_up = null;
    target.tv_early_title = null;
    target.tv_punch_data = null;
    target.iv_apk_url = null;
    target.tv_date = null;
    target.tv_slogan = null;
    target.tv_word = null;

    // The anonymous listeners capture target, so clearing them before nulling the fields stops the
    // rows from keeping the activity reachable.
    view7f09049f.setOnClickListener(null);
    view7f09049f = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
  }
}
