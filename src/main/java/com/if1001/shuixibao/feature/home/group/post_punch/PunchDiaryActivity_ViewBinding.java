/*
 * Connects PunchDiaryActivity's view fields to its layout and wires its click handlers, in the
 * ButterKnife Unbinder style. The constructor looks up each id under the source view, casts the
 * result to the field's type and stores it on the activity. Five of the views also get a
 * DebouncingOnClickListener that calls an activity method, and those five views are kept in this
 * object's own fields. unbind reverses all of it, nulling the activity fields and detaching the
 * listeners, and it may be called only once.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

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

/**
 * Holds the activity and the five clickable views from construction until unbind.
 */
public class PunchDiaryActivity_ViewBinding implements Unbinder {
  private PunchDiaryActivity target;
  
  /**
   * Kept only so that unbind can remove this view's listener; the same holds for the four fields
   * below.
   */
  private View viewJumpPublish;
  
  private View viewCate;
  
  private View viewSound;
  
  private View viewImage;
  
  private View viewVideo;
  
  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's content.
   */
  @UiThread
  public PunchDiaryActivity_ViewBinding(PunchDiaryActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public PunchDiaryActivity_ViewBinding(final PunchDiaryActivity target, View source) {
    this.target = target;
    // findRequiredView throws, using this description, when the id is missing. A layout change
    // that drops the view therefore fails here, while the screen is being bound.
    View view = Utils.findRequiredView(source, R.id.ll_jump_publish, "field 'll_jump_publish' and method 'jump2publish'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the view is of another type.
    target.ll_jump_publish = Utils.castView(view, R.id.ll_jump_publish, "field 'll_jump_publish'", LinearLayout.class);
    this.viewJumpPublish = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled, so a double tap does not call jump2publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.jump2publish();
          }
        });
    // Views with no handler combine the find and the cast in one call.
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'tv_cate' and method 'goThemeDetail'");
    target.tv_cate = Utils.castView(view, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    this.viewCate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.goThemeDetail();
          }
        });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'selectSound'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    this.viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.selectSound();
          }
        });
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'selectImage'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    this.viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.selectImage();
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'selectVideo'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    this.viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.selectVideo();
          }
        });
    target.tv_text_length_size = Utils.findRequiredViewAsType(source, R.id.tv_text_length_size, "field 'tv_text_length_size'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared first, so a second call finds null and reaches
    // the exception below.
    PunchDiaryActivity punchDiaryActivity = this.target;
    if (punchDiaryActivity != null) {
      this.target = null;
      punchDiaryActivity.ll_jump_publish = null;
      punchDiaryActivity.rv_images = null;
      punchDiaryActivity.tv_cate = null;
      punchDiaryActivity.et_content = null;
      punchDiaryActivity.rl_record = null;
      punchDiaryActivity.rl_play_record = null;
      punchDiaryActivity.iv_sound = null;
      punchDiaryActivity.iv_play_pause = null;
      punchDiaryActivity.current_progress_text_view = null;
      punchDiaryActivity.file_length_text_view = null;
      punchDiaryActivity.seekbar = null;
      punchDiaryActivity.iv_delete = null;
      punchDiaryActivity.chronometer_time = null;
      punchDiaryActivity.tv_complete = null;
      punchDiaryActivity.iv_image = null;
      punchDiaryActivity.iv_video = null;
      punchDiaryActivity.tv_text_length_size = null;
      punchDiaryActivity.tv_pause = null;
      punchDiaryActivity.img_delete = null;
      // Each listener is removed before its reference is dropped, so the views no longer hold
      // handlers that call into the activity.
      this.viewJumpPublish.setOnClickListener(null);
      this.viewJumpPublish = null;
      this.viewCate.setOnClickListener(null);
      this.viewCate = null;
      this.viewSound.setOnClickListener(null);
      this.viewSound = null;
      this.viewImage.setOnClickListener(null);
      this.viewImage = null;
      this.viewVideo.setOnClickListener(null);
      this.viewVideo = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
