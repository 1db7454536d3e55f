/*
 * Binds EditQuestionActivity's fields to views in its layout and wires four views to its sound,
 * video, image and complete methods through debouncing click listeners. The constructor must run
 * before the activity uses those fields. unbind nulls each field and detaches each listener, and
 * throws if called twice.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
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

public class EditQuestionActivity_ViewBinding implements Unbinder {
  private EditQuestionActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners without looking
   * them up again.
   */
  private View viewImage;

  private View viewSound;

  private View viewVideo;

  private View viewSubmit;

  @UiThread
  public EditQuestionActivity_ViewBinding(EditQuestionActivity target) {
    // The decor view root lets lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQuestionActivity_ViewBinding(final EditQuestionActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a click listener; each one is copied into
    // its own field before the next lookup.
    View view;
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
    // iv_sound is both a field and a click target, so it is found untyped and then cast. The
    // description names both uses so a missing view reports them.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'sound'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    viewSound = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap calls sound only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sound();
      }
    });
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    // The video, image and submit views are click-only: no activity field is set, only a listener
    // that calls the matching method.
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'image'");
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image();
      }
    });
    // The submit view calls complete, not a method named after the view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'complete'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditQuestionActivity target = this.target;
    // The target is cleared first so a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_question = null;
    target.et_answer = null;
    target.rv_images = null;
    target.rl_record = null;
    target.rl_play_record = null;
    target.iv_sound = null;
    target.iv_play_pause = null;
    target.current_progress_text_view = null;
    target.file_length_text_view = null;
    target.seekbar = null;
    target.iv_delete = null;
    target.chronometer_time = null;
    target.tv_complete = null;

    // Removing each listener drops the anonymous class that holds the activity.
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
