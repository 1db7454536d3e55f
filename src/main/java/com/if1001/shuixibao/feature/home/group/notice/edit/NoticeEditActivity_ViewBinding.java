/*
 * Binds NoticeEditActivity's view fields and click handlers from a layout root in Butterknife's
 * generated style. The constructor looks up each required view by id and casts it into the
 * matching activity field. It also wires five views to debounced listeners that call the
 * activity's word, preview, record, picture and video methods. The clicked views are kept in
 * fields so that unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity fields are null.
 */
package com.if1001.shuixibao.feature.home.group.notice.edit;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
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

public class NoticeEditActivity_ViewBinding implements Unbinder {
  private NoticeEditActivity target;

  /**
   * Held only so that unbind can clear this view's click listener; the four fields below serve the
   * same purpose.
   */
  private View view1040;

  private View view1041;

  private View view1042;

  private View view1043;

  private View view1044;

  @UiThread
  public NoticeEditActivity_ViewBinding(NoticeEditActivity target) {
    // Uses the window's decor view as the root, so the ids must be in the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeEditActivity_ViewBinding(final NoticeEditActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife throws if the id is missing or the view is not an EditText, and names the field
    // in the message.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.ll_notice_title = Utils.findRequiredViewAsType(source, R.id.ll_notice_title, "field 'll_notice_title'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    target.chronometer_time = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'chronometer_time'", Chronometer.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    // The layout view behind img_delete must be a TextView, since that is the type it is cast to.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
    target.ll_media_choose = Utils.findRequiredViewAsType(source, R.id.ll_media_choose, "field 'll_media_choose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_word, "method 'word'");
    view1040 = view;
    // The debouncing listener ignores a second click that arrives before the first has been posted
    // through, so a quick double tap calls word once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.word();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'preview'");
    view1041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recording, "method 'record'");
    view1042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'picture'");
    view1043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.picture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'video'");
    view1044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.video();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeEditActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.ll_notice_title = null;
    target.rv_list = null;
    target.rl_record = null;
    target.chronometer_time = null;
    target.tv_complete = null;
    target.tv_pause = null;
    target.img_delete = null;
    target.ll_media_choose = null;

    // The listeners are removed so the views no longer hold the activity through the anonymous
    // listener classes.
    view1040.setOnClickListener(null);
    view1040 = null;
    view1041.setOnClickListener(null);
    view1041 = null;
    view1042.setOnClickListener(null);
    view1042 = null;
    view1043.setOnClickListener(null);
    view1043 = null;
    view1044.setOnClickListener(null);
    view1044 = null;
  }
}
