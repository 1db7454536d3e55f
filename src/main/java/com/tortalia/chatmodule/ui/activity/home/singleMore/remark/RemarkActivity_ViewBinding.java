/*
 * Connects RemarkActivity's layout to the activity: the binding constructor looks up each required
 * view, stores it in the matching field of the activity and attaches listeners that call the
 * activity's handlers. Four clickable views are also kept in this class's own fields so their
 * listeners can be detached later. unbind must be called once, after binding; it clears the
 * activity's view fields and the listeners, and a second call throws.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.sdk.widget.ClearEditText;
import com.tortalia.chatmodule.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RemarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RemarkActivity target;

  /**
   * Kept only so unbind can remove the listener that the anonymous class holds, since that
   * listener captures the activity.
   */
  private View addLabelView;

  private View labelView;

  private View addPhoneView;

  private View addAttachPictureView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the Utils lookups throw, naming the field in the
   * message text.
   */
  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.et_label_name = Utils.findRequiredViewAsType(source, R.id.et_label_name, "field 'et_label_name'", ClearEditText.class);
    target.et_detail_label = Utils.findRequiredViewAsType(source, R.id.et_detail_label, "field 'et_detail_label'", ClearEditText.class);
    // The same view is both stored in the field and given the listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_add_label, "field 'iv_add_label' and method 'add_label'");
    target.iv_add_label = Utils.castView(view, R.id.iv_add_label, "field 'iv_add_label'", ImageView.class);
    addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_label();
      }
    });
    // One view has two handlers: a tap opens the zoom and a long press deletes the attached
    // picture.
    view = Utils.findRequiredView(source, R.id.iv_label, "field 'iv_label', method 'attachPictureZoom', and method 'deleteAttachPicture'");
    target.iv_label = Utils.castView(view, R.id.iv_label, "field 'iv_label'", ImageView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attachPictureZoom();
      }
    });
    // A plain listener rather than a debouncing one, so repeated long presses are not filtered.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.deleteAttachPicture();
        // Returning true consumes the long press, so the tap handler does not also fire when the
        // finger lifts.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_phone, "field 'iv_add_phone' and method 'addPhone'");
    target.iv_add_phone = Utils.castView(view, R.id.iv_add_phone, "field 'iv_add_phone'", ImageView.class);
    addPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attach_picture, "field 'iv_add_attach_picture' and method 'addAttachPicture'");
    target.iv_add_attach_picture = Utils.castView(view, R.id.iv_add_attach_picture, "field 'iv_add_attach_picture'", ImageView.class);
    addAttachPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAttachPicture();
      }
    });
    // These two views have no handlers, so they are only assigned and never kept here.
    target.tfl_tag = Utils.findRequiredViewAsType(source, R.id.tfl_tag, "field 'tfl_tag'", TagFlowLayout.class);
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    // target is read into a local and cleared before the fields are nulled, so a failure part way
    // still marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_label_name = null;
    target.et_detail_label = null;
    target.iv_add_label = null;
    target.iv_label = null;
    target.iv_add_phone = null;
    target.iv_add_attach_picture = null;
    target.tfl_tag = null;
    target.rvPhone = null;

    // Detaching listeners breaks the reference from each view back to the activity held by the
    // anonymous classes.
    addLabelView.setOnClickListener(null);
    addLabelView = null;
    labelView.setOnClickListener(null);
    labelView.setOnLongClickListener(null);
    labelView = null;
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    addAttachPictureView.setOnClickListener(null);
    addAttachPictureView = null;
  }
}
