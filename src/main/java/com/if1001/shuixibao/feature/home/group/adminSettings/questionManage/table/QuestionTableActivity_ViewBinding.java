/*
 * Binds the activity's tab layout and view pager by id and loads the tab title array from
 * resources into its fields. The one-argument constructor uses the window's decor view as the
 * search root. unbind nulls the two view fields and detaches this binder from the activity.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;

public class QuestionTableActivity_ViewBinding implements Unbinder {
  private QuestionTableActivity target;

  @UiThread
  public QuestionTableActivity_ViewBinding(QuestionTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionTableActivity_ViewBinding(QuestionTableActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type, so the layout
    // must hold both views.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The titles come from resources rather than the layout, and unbind leaves them set.
    target.titles = res.getStringArray(R.array.if_group_question_answer_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTableActivity target = this.target;
    // A second unbind call throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
