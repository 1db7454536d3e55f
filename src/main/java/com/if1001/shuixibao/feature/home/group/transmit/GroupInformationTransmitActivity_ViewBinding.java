/*
 * Binds an activity's views and click handlers from a view tree and later detaches them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each required view by id and stores it into the activity's fields. For the four radio
 * buttons and the image it attaches debounced listeners that forward to the activity's handlers,
 * keeping each clicked view in a field. unbind undoes this: it clears the target, nulls every
 * bound field, then detaches each listener, and it can succeed only once.
 */
package com.if1001.shuixibao.feature.home.group.transmit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class GroupInformationTransmitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set back to null by unbind, and a null value is how a second
   * unbind is detected.
   */
  private GroupInformationTransmitActivity target;

  /**
   * Views that received a listener are kept so unbind can detach them; each anonymous listener
   * captures target, so a listener left attached would keep the activity reachable from the view.
   */
  private View view7f09043c;

  private View view7f09043d;

  private View view7f09043e;

  private View view7f09043f;

  private View view7f090287;

  @UiThread
  public GroupInformationTransmitActivity_ViewBinding(GroupInformationTransmitActivity target) {
    // Searches the whole window, so the activity's layout must already be set; otherwise the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInformationTransmitActivity_ViewBinding(final GroupInformationTransmitActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from source or the view
    // has a different type, so a layout change surfaces here rather than as a later null.
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.img_last_content = Utils.findRequiredViewAsType(source, R.id.img_last_content, "field 'img_last_content'", CustomRoundAngleImageView.class);
    target.tv_last_name = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tv_last_name'", TextView.class);
    target.tv_last_content = Utils.findRequiredViewAsType(source, R.id.tv_last_content, "field 'tv_last_content'", TextView.class);
    target.ll_talent_type1 = Utils.findRequiredViewAsType(source, R.id.ll_talent_type1, "field 'll_talent_type1'", LinearLayout.class);
    // The radio button is first fetched as a plain View so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rb_talent_type1, "field 'rb_talent_type1' and method 'onTalentType1'");
    target.rb_talent_type1 = Utils.castView(view, R.id.rb_talent_type1, "field 'rb_talent_type1'", RadioButton.class);
    view7f09043c = view;
    // The debouncing listener suppresses rapid repeated clicks before target.onTalentType1 runs,
    // so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTalentType1(v);
      }
    });
    target.tv_talent_type_content1 = Utils.findRequiredViewAsType(source, R.id.tv_talent_type_content1, "field 'tv_talent_type_content1'", TextView.class);
    target.ll_talent_type2 = Utils.findRequiredViewAsType(source, R.id.ll_talent_type2, "field 'll_talent_type2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_talent_type2, "field 'rb_talent_type2' and method 'onTalentType2'");
    target.rb_talent_type2 = Utils.castView(view, R.id.rb_talent_type2, "field 'rb_talent_type2'", RadioButton.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTalentType2(v);
      }
    });
    target.tv_talent_type_content2 = Utils.findRequiredViewAsType(source, R.id.tv_talent_type_content2, "field 'tv_talent_type_content2'", TextView.class);
    target.ll_talent_type3 = Utils.findRequiredViewAsType(source, R.id.ll_talent_type3, "field 'll_talent_type3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_talent_type3, "field 'rb_talent_type3' and method 'onTalentType3'");
    target.rb_talent_type3 = Utils.castView(view, R.id.rb_talent_type3, "field 'rb_talent_type3'", RadioButton.class);
    view7f09043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTalentType3(v);
      }
    });
    target.tv_talent_type_content3 = Utils.findRequiredViewAsType(source, R.id.tv_talent_type_content3, "field 'tv_talent_type_content3'", TextView.class);
    target.ll_talent_type4 = Utils.findRequiredViewAsType(source, R.id.ll_talent_type4, "field 'll_talent_type4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_talent_type4, "field 'rb_talent_type4' and method 'onTalentType4'");
    target.rb_talent_type4 = Utils.castView(view, R.id.rb_talent_type4, "field 'rb_talent_type4'", RadioButton.class);
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTalentType4(v);
      }
    });
    target.tv_talent_type_content4 = Utils.findRequiredViewAsType(source, R.id.tv_talent_type_content4, "field 'tv_talent_type_content4'", TextView.class);
    target.fl_video_image = Utils.findRequiredViewAsType(source, R.id.fl_video_image, "field 'fl_video_image'", FrameLayout.class);
    target.ic_video_tag = Utils.findRequiredViewAsType(source, R.id.ic_video_tag, "field 'ic_video_tag'", ImageView.class);
    // iv_image gets only a click handler and is not stored on the activity, so its sole reference
    // for unbind is view7f090287.
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onImageClick'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInformationTransmitActivity target = this.target;
    // Checked and cleared before any field is touched, so a second call throws instead of
    // dereferencing the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.img_last_content = null;
    target.tv_last_name = null;
    target.tv_last_content = null;
    target.ll_talent_type1 = null;
    target.rb_talent_type1 = null;
    target.tv_talent_type_content1 = null;
    target.ll_talent_type2 = null;
    target.rb_talent_type2 = null;
    target.tv_talent_type_content2 = null;
    target.ll_talent_type3 = null;
    target.rb_talent_type3 = null;
    target.tv_talent_type_content3 = null;
    target.ll_talent_type4 = null;
    target.rb_talent_type4 = null;
    target.tv_talent_type_content4 = null;
    target.fl_video_image = null;
    target.ic_video_tag = null;

    // Listeners are detached after the fields are nulled; the views stay in the window, so without
    // this a click could still reach the activity.
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
  }
}
