/*
 * Connects the views of a WitnessActivity layout to the activity's fields and routes taps on four
 * of them to activity methods. The constructor looks up every id under the given root, casts each
 * view to its field type, and keeps the four clickable views in its own fields. unbind reverses
 * this: it clears the activity's view fields, then removes the click listeners through those kept
 * references. It may run only once per binding.
 */
package com.if1001.shuixibao.feature.home.group.witnessUpload;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class WitnessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second call can be detected.
   */
  private WitnessActivity target;

  /**
   * Clickable views are kept here because unbind nulls the activity's fields before it removes
   * their listeners.
   */
  private View boundJumpPublishView;

  private View boundSoundView;

  private View boundImageView;

  private View boundVideoView;

  @UiThread
  public WitnessActivity_ViewBinding(WitnessActivity target) {
    // Searches the activity's whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WitnessActivity_ViewBinding(final WitnessActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout, naming the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_jump_publish, "field 'll_jump_publish' and method 'jump2publish'");
    target.ll_jump_publish = Utils.castView(view, R.id.ll_jump_publish, "field 'll_jump_publish'", LinearLayout.class);
    boundJumpPublishView = view;
    // A debouncing listener is used so that quick repeated taps do not each call jump2publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jump2publish();
      }
    });
    // Views that need no click handling are looked up and cast in one call; a missing id or a
    // wrong type fails here, during binding.
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'selectSound'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    boundSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectSound();
      }
    });
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'selectImage'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    boundImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'selectVideo'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    boundVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectVideo();
      }
    });
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_text_length_size = Utils.findRequiredViewAsType(source, R.id.tv_text_length_size, "field 'tv_text_length_size'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    // img_delete is bound as a TextView, so the layout element with this id must be a TextView or
    // a subclass of it.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WitnessActivity target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_jump_publish = null;
    target.rv_images = null;
    target.tv_cate = null;
    target.et_content = null;
    target.rl_record = null;
    target.rl_play_record = null;
    target.iv_sound = null;
    target.iv_play_pause = null;
    target.current_progress_text_view = null;
    target.file_length_text_view = null;
    target.seekbar = null;
    target.iv_delete = null;
    target.iv_image = null;
    target.iv_video = null;
    target.chronometer_time = null;
    target.tv_complete = null;
    target.tv_text_length_size = null;
    target.tv_pause = null;
    target.img_delete = null;

    // Listeners are removed through the kept views rather than the activity fields, which are
    // already null by this point; nulling the views then releases them from this binding.
    boundJumpPublishView.setOnClickListener(null);
    boundJumpPublishView = null;
    boundSoundView.setOnClickListener(null);
    boundSoundView = null;
    boundImageView.setOnClickListener(null);
    boundImageView = null;
    boundVideoView.setOnClickListener(null);
    boundVideoView = null;
  }
}
