/*
 * Connects QuestionManageActivity's annotated view fields to views in its layout and fills titles
 * from the string array resource. unbind later clears the view fields and the stored target, so it
 * can only run once.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionManageActivity_ViewBinding implements Unbinder {
  private QuestionManageActivity target;

  @UiThread
  public QuestionManageActivity_ViewBinding(QuestionManageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionManageActivity_ViewBinding(QuestionManageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.mCommonTabLayout, "field 'mCommonTabLayout'", CommonTabLayout.class);
    Context context = source.getContext();
    // The tab titles come from the source view's context resources, not from a view lookup.
    target.titles = context.getResources().getStringArray(R.array.if_question_answer_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionManageActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; titles keeps its array.
    target.rv_list = null;
    target.refresh = null;
    target.rl_empty = null;

    target.mCommonTabLayout = null;
  }
}
