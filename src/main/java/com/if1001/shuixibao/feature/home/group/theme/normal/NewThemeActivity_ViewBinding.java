/*
 * Connects NewThemeActivity's view fields to the widgets in its layout, routes clicks on seven of
 * them to the activity's handler methods, and undoes both in unbind. The constructor looks up each
 * required id under source, casts it to the field's type and assigns it. For each clickable view
 * it also keeps the view in a private field so unbind can remove the listener. unbind may run only
 * once after binding: it clears the target, every bound field and every listener, and a second
 * call throws.
 */
package com.if1001.shuixibao.feature.home.group.theme.normal;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class NewThemeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private NewThemeActivity target;

  /**
   * Held only so unbind can detach the listener from this view; the six fields below serve the
   * same purpose.
   */
  private View viewTvDate;

  private View viewTvPreview;

  private View viewAddHeadImage;

  private View viewIvWord;

  private View viewIvRecording;

  private View viewIvPicture;

  private View viewIvVideo;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  @UiThread
  public NewThemeActivity_ViewBinding(NewThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewThemeActivity_ViewBinding(final NewThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type, so a layout change must keep these ids and types.
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_itemlist, "field 'rvItemList'", RecyclerView.class);
    // tv_date is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'chooseDate'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    // DebouncingOnClickListener ignores a click that arrives right after an earlier debounced
    // click, so a quick double tap calls chooseDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDate();
      }
    });
    target.tv_headImage = Utils.findRequiredViewAsType(source, R.id.tv_headImage, "field 'tv_headImage'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_headImage, "field 'headImage'", ImageView.class);
    target.ll_mode_normal = Utils.findRequiredViewAsType(source, R.id.ll_mode_normal, "field 'll_mode_normal'", LinearLayout.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    target.ll_show_hide = Utils.findRequiredViewAsType(source, R.id.ll_show_hide, "field 'll_show_hide'", LinearLayout.class);
    target.ll_theme_category = Utils.findRequiredViewAsType(source, R.id.ll_theme_category, "field 'll_theme_category'", LinearLayout.class);
    target.rb_free = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rb_free'", RadioButton.class);
    target.rb_pay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rb_pay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'preview'");
    target.tv_preview = Utils.castView(view, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    viewTvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview();
      }
    });
    target.ll_media_choose = Utils.findRequiredViewAsType(source, R.id.ll_media_choose, "field 'll_media_choose'", LinearLayout.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    // Cast to TextView, so the layout must hold a TextView or a subclass at img_delete whatever
    // its name suggests.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
    // From here on the views are only click targets: no activity field receives them, and they are
    // kept only in the private fields unbind uses.
    view = Utils.findRequiredView(source, R.id.fl_add_headImage, "method 'addHeadImage'");
    viewAddHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addHeadImage();
      }
    });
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
    // Copied to a local before the field is nulled so the lines below can still reach the
    // activity.
    NewThemeActivity target = this.target;
    // A second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields gives a NullPointerException.
    target.rg_group = null;
    target.et_title = null;
    target.rvItemList = null;
    target.tv_date = null;
    target.tv_headImage = null;
    target.headImage = null;
    target.ll_mode_normal = null;
    target.tv_type_title = null;
    target.ll_show_hide = null;
    target.ll_theme_category = null;
    target.rb_free = null;
    target.rb_pay = null;
    target.tv_preview = null;
    target.ll_media_choose = null;
    target.et_amount = null;
    target.rl_record = null;
    target.chronometer_time = null;
    target.tv_complete = null;
    target.tv_pause = null;
    target.img_delete = null;

    // Each listener is removed before its view reference is dropped, so a late click can no longer
    // call into the activity.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewAddHeadImage.setOnClickListener(null);
    viewAddHeadImage = null;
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
