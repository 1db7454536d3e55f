/*
 * Binds NewExperienceActivity's views and click handlers. Fields are looked up by id under the
 * given root, which defaults to the window's decor view. Three views get click listeners that call
 * record, picture and video on the activity. These three views are kept in fields so that unbind
 * can detach their listeners after clearing the activity's view fields, and unbind can run only
 * once.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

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

public class NewExperienceActivity_ViewBinding implements Unbinder {
  private NewExperienceActivity target;

  /**
   * Held only so unbind can remove the listener. iv_sound is also assigned to an activity field;
   * the image and video views are not.
   */
  private View viewIvSound;

  private View viewIvImage;

  private View viewIvVideo;

  @UiThread
  public NewExperienceActivity_ViewBinding(NewExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExperienceActivity_ViewBinding(final NewExperienceActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.rl_play_record = Utils.findRequiredViewAsType(source, R.id.rl_play_record, "field 'rl_play_record'", RelativeLayout.class);
    // The description names both the field and the method, and it appears in the exception if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'record'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    viewIvSound = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the next main-thread pass, so a quick double tap calls record once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
    // iv_image and iv_video are bound only as click targets; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'picture'");
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    viewIvVideo = view;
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
    NewExperienceActivity target = this.target;
    // Throws on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_images = null;
    target.et_content = null;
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
    target.tv_pause = null;
    target.img_delete = null;

    // Removing the listeners drops the anonymous handlers, which capture the activity, so the
    // views no longer refer back to it.
    viewIvSound.setOnClickListener(null);
    viewIvSound = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
  }
}
