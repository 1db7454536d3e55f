/*
 * Connects MessageGroupDetailActivity's annotated fields and click handlers to views in its
 * layout. The constructor looks up each required view under the given root, assigns it to the
 * activity field, and attaches click listeners on the agree and disagree buttons that forward to
 * onAgree and onDisagree. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.if1001.shuixibao.feature.mine.message.activity.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CircleImageView;

public class MessageGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks that bindings have already been
   * cleared.
   */
  private MessageGroupDetailActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View btnAgreeView;
  private View btnDisagreeView;

  @UiThread
  public MessageGroupDetailActivity_ViewBinding(MessageGroupDetailActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageGroupDetailActivity_ViewBinding(final MessageGroupDetailActivity target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes the lookup throw, with the quoted field
    // name in the message.
    target.iv_person_img = Utils.findRequiredViewAsType(source, R.id.iv_person_img, "field 'iv_person_img'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onAgree'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
    btnAgreeView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not start two
    // agree requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgree(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btn_disagree' and method 'onDisagree'");
    target.btn_disagree = Utils.castView(view, R.id.btn_disagree, "field 'btn_disagree'", Button.class);
    btnDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisagree(p0);
      }
    });
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", Button.class);
    target.tv_disagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tv_disagree'", Button.class);
    target.ll_refuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'll_refuse'", LinearLayout.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.ll_operation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGroupDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_person_img = null;
    target.tv_title = null;
    target.tv_content = null;
    target.btn_agree = null;
    target.btn_disagree = null;
    target.tv_agree = null;
    target.tv_disagree = null;
    target.ll_refuse = null;
    target.tv_refuse = null;
    target.ll_operation = null;

    // Removing the listeners stops the buttons from keeping references that call back into the
    // activity.
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    btnDisagreeView.setOnClickListener(null);
    btnDisagreeView = null;
  }
}
