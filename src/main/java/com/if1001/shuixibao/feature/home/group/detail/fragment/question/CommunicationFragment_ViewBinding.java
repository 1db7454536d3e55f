/*
 * Fills CommunicationFragment's @BindView fields from the inflated layout and routes clicks on
 * tv_show_question to showQuestion. unbind clears all of this again when the fragment's view goes
 * away.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class CommunicationFragment_ViewBinding implements Unbinder {
  private CommunicationFragment target;

  private View tvShowQuestionView;

  @UiThread
  public CommunicationFragment_ViewBinding(final CommunicationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the fragment's fields are non-null once binding succeeds.
    target.rb_question = Utils.findRequiredViewAsType(source, R.id.rb_question, "field 'rb_question'", RadioButton.class);
    target.rb_forum = Utils.findRequiredViewAsType(source, R.id.rb_forum, "field 'rb_forum'", RadioButton.class);
    target.rg_filter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rg_filter'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tv_show_question, "field 'tv_show_question' and method 'showQuestion'");
    target.tv_show_question = Utils.castView(view, R.id.tv_show_question, "field 'tv_show_question'", TextView.class);
    // Kept so unbind can remove the click listener after the target's field is cleared.
    tvShowQuestionView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // showQuestion only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuestion();
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommunicationFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_question = null;
    target.rb_forum = null;
    target.rg_filter = null;
    target.tv_show_question = null;
    target.tv_num = null;

    tvShowQuestionView.setOnClickListener(null);
    tvShowQuestionView = null;
  }
}
