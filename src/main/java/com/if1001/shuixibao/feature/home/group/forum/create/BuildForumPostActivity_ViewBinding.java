/*
 * Wires the post-creation screen's layout into its activity: the constructor looks up ten required
 * views by id into the activity's fields and attaches tap handlers to four icons that call the
 * activity's word, record, picture and video methods. The four clickable views are kept here only
 * so unbind can detach their listeners. Bind once after the layout is in place and call unbind
 * once; a second unbind throws.
 */
package com.if1001.shuixibao.feature.home.group.forum.create;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class BuildForumPostActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private BuildForumPostActivity target;

  /**
   * Held only so unbind can clear the listener, since each listener captures the activity and
   * would otherwise keep it reachable from the view.
   */
  private View wordClickView;
  private View recordClickView;
  private View pictureClickView;
  private View videoClickView;

  @UiThread
  public BuildForumPostActivity_ViewBinding(BuildForumPostActivity target) {
    // Searches from the window's decor view, so this constructor works only after the activity's
    // content view is set; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildForumPostActivity_ViewBinding(final BuildForumPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // the layout or the view is not of the given class.
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
    target.ll_media_choose = Utils.findRequiredViewAsType(source, R.id.ll_media_choose, "field 'll_media_choose'", LinearLayout.class);
    // These four icons get no field in the activity, only a debounced listener, so a rapid repeat
    // tap is ignored instead of running the method twice.
    view = Utils.findRequiredView(source, R.id.iv_word, "method 'word'");
    wordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.word();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recording, "method 'record'");
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'picture'");
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildForumPostActivity target = this.target;
    // A null target means unbind already ran, so this keeps unbind to one call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_reason = null;
    target.et_reason = null;
    target.et_title = null;
    target.rv_list = null;
    target.rl_record = null;
    target.chronometer_time = null;
    target.tv_complete = null;
    target.tv_pause = null;
    target.img_delete = null;
    target.ll_media_choose = null;

    // Removing each listener drops the reference to the activity that it holds through the
    // captured target.
    wordClickView.setOnClickListener(null);
    wordClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
