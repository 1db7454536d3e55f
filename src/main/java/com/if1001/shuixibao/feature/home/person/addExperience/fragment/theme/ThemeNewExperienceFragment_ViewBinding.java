/*
 * Binds the theme experience fragment's layout to its fields and handlers with ButterKnife. The
 * constructor looks up each required view in source, stores it on the fragment and attaches click
 * or long-click listeners that call the fragment's methods. Views carrying listeners are also kept
 * in private fields so unbind can detach them. The constructor must run before any use of the
 * fragment's view fields, and unbind may run only once; afterwards the fragment's bound fields are
 * null.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ThemeNewExperienceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ThemeNewExperienceFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the other View fields below.
   */
  private View viewTvHeadImage;

  private View viewIvHeadImage;

  private View viewIvWord;

  private View viewIvRecording;

  private View viewIvPicture;

  private View viewIvVideo;

  @UiThread
  public ThemeNewExperienceFragment_ViewBinding(final ThemeNewExperienceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every id
    // looked up here; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_headImage, "field 'tv_headImage' and method 'addHeadImage'");
    target.tv_headImage = Utils.castView(view, R.id.tv_headImage, "field 'tv_headImage'", TextView.class);
    viewTvHeadImage = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls addHeadImage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addHeadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headImage, "field 'headImage' and method 'headImage'");
    target.headImage = Utils.castView(view, R.id.iv_headImage, "field 'headImage'", ImageView.class);
    viewIvHeadImage = view;
    // Long press on the image; the boolean returned by the fragment's headImage() tells Android
    // whether the press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.headImage();
      }
    });
    // Views without handlers are only looked up and cast to their declared types, so a wrong view
    // type fails here rather than at first use.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_itemlist, "field 'rvItemList'", RecyclerView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
    target.ll_media_choose = Utils.findRequiredViewAsType(source, R.id.ll_media_choose, "field 'll_media_choose'", LinearLayout.class);
    // The four media buttons are not stored on the fragment; only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.iv_word, "method 'setText'");
    viewIvWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recording, "method 'setRecording'");
    viewIvRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'setPicture'");
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'setVideo'");
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeNewExperienceFragment target = this.target;
    // A second unbind call fails with IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_headImage = null;
    target.headImage = null;
    target.et_title = null;
    target.rvItemList = null;
    target.ll_type = null;
    target.mRecyclerView = null;
    target.rl_record = null;
    target.chronometer_time = null;
    target.tv_complete = null;
    target.tv_pause = null;
    target.img_delete = null;
    target.ll_media_choose = null;

    // Removing the listeners drops the references from the views back to the fragment, so a view
    // that outlives the binding no longer calls into it.
    viewTvHeadImage.setOnClickListener(null);
    viewTvHeadImage = null;
    viewIvHeadImage.setOnLongClickListener(null);
    viewIvHeadImage = null;
    viewIvWord.setOnClickListener(null);
    viewIvWord = null;
    viewIvRecording.setOnClickListener(null);
    viewIvRecording = null;
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
  }
}
