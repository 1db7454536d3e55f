/*
 * Connects QuestionManageFragment's annotated fields and click methods to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it, so a
 * missing or wrongly typed view fails here rather than at first use. The two clickable views get
 * debounced listeners that call onQuestionClick and showQuestion, and the titles array is loaded
 * through the source view's context. unbind clears the fields and listeners and may run only once.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.question;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionManageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private QuestionManageFragment target;

  /**
   * These are kept only so that unbind can remove the click listeners.
   */
  private View questionButtonView;
  private View showQuestionView;

  @UiThread
  public QuestionManageFragment_ViewBinding(final QuestionManageFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // btn_question is both a field and a click target, so it is looked up once and used for both.
    View view = Utils.findRequiredView(source, R.id.btn_question, "field 'btn_question' and method 'onQuestionClick'");
    target.btn_question = Utils.castView(view, R.id.btn_question, "field 'btn_question'", Button.class);
    questionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onQuestionClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_question, "field 'tv_show_question' and method 'showQuestion'");
    target.tv_show_question = Utils.castView(view, R.id.tv_show_question, "field 'tv_show_question'", TextView.class);
    showQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showQuestion();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.titles = res.getStringArray(R.array.if_question_answer_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionManageFragment target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh = null;
    target.rl_empty = null;
    target.mSegmentTabLayout = null;
    target.mEtSearch = null;
    target.btn_question = null;
    target.tv_show_question = null;

    // Removing the listeners drops their captured reference to the fragment.
    questionButtonView.setOnClickListener(null);
    questionButtonView = null;
    showQuestionView.setOnClickListener(null);
    showQuestionView = null;
  }
}
