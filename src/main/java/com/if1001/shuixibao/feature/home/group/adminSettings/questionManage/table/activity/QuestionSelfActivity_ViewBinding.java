/*
 * Binds the question-editing activity's input fields, recording controls and media buttons into
 * its fields, and wires the sound, image and video buttons to the activity's selectSound,
 * selectImage and selectVideo methods. Those three clickable views are also kept in this binder so
 * unbind can detach their listeners. unbind nulls every bound field on the activity and clears the
 * three listeners. A second call throws because the target reference is cleared on the first call.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity;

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

public class QuestionSelfActivity_ViewBinding implements Unbinder {
  private QuestionSelfActivity target;

  /**
   * The three View fields hold the clickable views only so that unbind can remove their listeners,
   * since the activity fields are nulled first.
   */
  private View ivSoundView;

  private View ivImageView;

  private View ivVideoView;

  @UiThread
  public QuestionSelfActivity_ViewBinding(QuestionSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSelfActivity_ViewBinding(final QuestionSelfActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click handler.
    View view;
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.edt_question = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edt_question'", EditText.class);
    target.edt_answer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edt_answer'", EditText.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
    // Views with a click method are first found as plain views, then cast for the field, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'selectSound'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    ivSoundView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a fast
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSound();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'selectImage'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'selectVideo'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    // From here on the views are bound as fields only; none of them gets a click handler in this
    // binder.
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_text_length_size = Utils.findRequiredViewAsType(source, R.id.tv_text_length_size, "field 'tv_text_length_size'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    // img_delete is bound as a TextView, unlike iv_delete, so the layout must declare it as a
    // TextView or a subclass.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSelfActivity target = this.target;
    // Guards against unbinding twice; the exception signals that the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_images = null;
    target.edt_question = null;
    target.edt_answer = null;
    target.rl_record = null;
    target.rl_play_record = null;
    target.iv_sound = null;
    target.iv_image = null;
    target.iv_video = null;
    target.iv_play_pause = null;
    target.current_progress_text_view = null;
    target.file_length_text_view = null;
    target.seekbar = null;
    target.iv_delete = null;
    target.chronometer_time = null;
    target.tv_complete = null;
    target.tv_text_length_size = null;
    target.tv_pause = null;
    target.img_delete = null;

    // Clearing the listeners releases the anonymous handlers, which hold the activity; the
    // activity view fields were nulled just above.
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
  }
}
