/*
 * Binds BuildGroupActivity's fields and click handlers to views under a given root, in the
 * ButterKnife style. The constructor looks up each required view and assigns it to the matching
 * activity field. It wires four click targets to chooseGroupCover, chooseType, editKeyWord and
 * onClickToNext through debouncing listeners. It keeps the clickable views so that unbind can
 * detach their listeners and null every reference, after which the binding cannot be used again.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.sdk.widget.ClearEditText;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BuildGroupActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private BuildGroupActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewChooseGroupCover;

  private View viewGroupType;

  private View viewGroupKeyword;

  private View viewNext;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  @UiThread
  public BuildGroupActivity_ViewBinding(BuildGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildGroupActivity_ViewBinding(final BuildGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the id is missing or the view
    // has the wrong type.
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", ClearEditText.class);
    target.rg_group_type = Utils.findRequiredViewAsType(source, R.id.rg_group_type, "field 'rg_group_type'", RadioGroup.class);
    target.rb_open = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'rb_open'", RadioButton.class);
    target.rb_half_privacy = Utils.findRequiredViewAsType(source, R.id.cb_half_privacy, "field 'rb_half_privacy'", RadioButton.class);
    target.rb_privacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'rb_privacy'", RadioButton.class);
    target.tv_group_cate = Utils.findRequiredViewAsType(source, R.id.tv_group_kind, "field 'tv_group_cate'", TextView.class);
    target.tv_group_cover = Utils.findRequiredViewAsType(source, R.id.tv_group_cover, "field 'tv_group_cover'", AppCompatTextView.class);
    target.ivGroupCover = Utils.findRequiredViewAsType(source, R.id.iv_group_cover, "field 'ivGroupCover'", CustomRoundAngleImageView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_choose_group_cover, "method 'chooseGroupCover'");
    viewChooseGroupCover = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession. For the next
    // button, this is on top of the activity's own repeat-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseGroupCover();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_group_type, "method 'chooseType'");
    viewGroupType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_keyword, "method 'editKeyWord'");
    viewGroupKeyword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editKeyWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickToNext'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only this handler forwards the clicked view, because onClickToNext takes a View
        // parameter.
        target.onClickToNext(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the check and the clearing use the same reference.
    // Once the field is nulled, later calls fail fast.
    BuildGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroupName = null;
    target.rg_group_type = null;
    target.rb_open = null;
    target.rb_half_privacy = null;
    target.rb_privacy = null;
    target.tv_group_cate = null;
    target.tv_group_cover = null;
    target.ivGroupCover = null;
    target.tagContainer = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    viewChooseGroupCover.setOnClickListener(null);
    viewChooseGroupCover = null;
    viewGroupType.setOnClickListener(null);
    viewGroupType = null;
    viewGroupKeyword.setOnClickListener(null);
    viewGroupKeyword = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
