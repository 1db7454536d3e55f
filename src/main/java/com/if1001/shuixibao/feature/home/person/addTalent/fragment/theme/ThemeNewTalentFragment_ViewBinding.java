/*
 * Binds the fragment's layout views to its fields and click handlers, and undoes that on unbind.
 * The constructor looks up each view by id, casts it and assigns it, then wires taps and one long
 * press to fragment methods. Views used only for listeners are kept in private fields so unbind
 * can detach their listeners. unbind must run once, after the constructor; a second call throws.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.theme;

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

/**
 * Holds the fragment until unbind. A null target marks the bindings as already cleared.
 */
public class ThemeNewTalentFragment_ViewBinding implements Unbinder {
  private ThemeNewTalentFragment target;

  /**
   * Each of these six fields keeps a view whose listener unbind must remove; the fragment has no
   * field for four of them.
   */
  private View tvHeadImageView;

  private View headImageView;

  private View wordView;

  private View recordingView;

  private View pictureView;

  private View videoView;

  @UiThread
  public ThemeNewTalentFragment_ViewBinding(final ThemeNewTalentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_headImage, "field 'tv_headImage' and method 'addHeadImage'");
    target.tv_headImage = Utils.castView(view, R.id.tv_headImage, "field 'tv_headImage'", TextView.class);
    tvHeadImageView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so addHeadImage is not triggered
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHeadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headImage, "field 'headImage' and method 'headImage'");
    target.headImage = Utils.castView(view, R.id.iv_headImage, "field 'headImage'", ImageView.class);
    headImageView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean from headImage tells Android whether the long press was consumed. When it is
        // false, a normal click may also fire.
        return target.headImage();
      }
    });
    // These views get no listener, so only the fragment field is set and nothing needs detaching
    // later.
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
    // iv_word has no fragment field; the view is kept in wordView only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_word, "method 'setText'");
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recording, "method 'setRecording'");
    recordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'setPicture'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'setVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally so the instance field can be cleared before the target's fields
    // are reset.
    ThemeNewTalentFragment target = this.target;
    // Rejects a second unbind, because the listener views below would already be null.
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

    // Removes listeners so the anonymous classes stop holding the fragment through the views.
    tvHeadImageView.setOnClickListener(null);
    tvHeadImageView = null;
    headImageView.setOnLongClickListener(null);
    headImageView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    recordingView.setOnClickListener(null);
    recordingView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
