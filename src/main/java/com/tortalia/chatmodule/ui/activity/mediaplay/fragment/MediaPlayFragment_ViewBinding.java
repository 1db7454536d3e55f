/*
 * Looks up the media fragment's views under a given root view and stores each one in a field of
 * the fragment, then sets those fields back to null on unbind. The constructor does every lookup
 * at once, so all of the listed ids must exist in the root view. unbind can run only once per
 * binding; a second call throws.
 */
package com.tortalia.chatmodule.ui.activity.mediaplay.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.tortalia.chatmodule.R;

public class MediaPlayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose view fields this binding fills; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private MediaPlayFragment target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws if the id is absent from
   * source or the view has another type, and uses the quoted field description in its message.
   */
  @UiThread
  public MediaPlayFragment_ViewBinding(MediaPlayFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'img'", PhotoView.class);
    target.fl_container_video = Utils.findRequiredViewAsType(source, R.id.fl_container_video, "field 'fl_container_video'", FrameLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", TextView.class);
    target.rl_container_operation = Utils.findRequiredViewAsType(source, R.id.rl_container_operation, "field 'rl_container_operation'", RelativeLayout.class);
    target.ll_container_controller = Utils.findRequiredViewAsType(source, R.id.ll_container_controller, "field 'll_container_controller'", LinearLayout.class);
    target.tv_video_play = Utils.findRequiredViewAsType(source, R.id.tv_video_play, "field 'tv_video_play'", TextView.class);
    target.tv_video_current_time = Utils.findRequiredViewAsType(source, R.id.tv_video_current_time, "field 'tv_video_current_time'", TextView.class);
    target.seekBar_video = Utils.findRequiredViewAsType(source, R.id.seekBar_video, "field 'seekBar_video'", SeekBar.class);
    target.tv_video_all_time = Utils.findRequiredViewAsType(source, R.id.tv_video_all_time, "field 'tv_video_all_time'", TextView.class);
    target.tv_original = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tv_original'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_medias = Utils.findRequiredViewAsType(source, R.id.tv_medias, "field 'tv_medias'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.default_dialog = Utils.findRequiredViewAsType(source, R.id.default_dialog, "field 'default_dialog'", LinearLayout.class);
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // second call throws at once instead of working on a fragment that was already released.
    MediaPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding views it no longer displays.
    target.img = null;
    target.fl_container_video = null;
    target.surfaceView = null;
    target.iv_play = null;
    target.rl_container_operation = null;
    target.ll_container_controller = null;
    target.tv_video_play = null;
    target.tv_video_current_time = null;
    target.seekBar_video = null;
    target.tv_video_all_time = null;
    target.tv_original = null;
    target.tv_close = null;
    target.tv_save = null;
    target.tv_medias = null;
    target.tv_more = null;
    target.default_dialog = null;
    target.tv_status_name = null;
  }
}
