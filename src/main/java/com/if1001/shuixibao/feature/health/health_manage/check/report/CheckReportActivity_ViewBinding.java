/*
 * Wires the activity's fields to views in its layout and links the describe view's click to
 * onClickSeeMore. It also resolves the bound text color. Every view is looked up as required and
 * cast to its field's type. unbind later nulls those fields and removes the click listener, and it
 * may run only once.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.report;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.ReportRadarViewHealthy;

public class CheckReportActivity_ViewBinding implements Unbinder {
  private CheckReportActivity target;

  private View view2131297866;

  @UiThread
  public CheckReportActivity_ViewBinding(CheckReportActivity target) {
    // This form uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckReportActivity_ViewBinding(final CheckReportActivity target, View source) {
    this.target = target;

    View view;
    // The describe view is looked up once and used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_describe, "field 'tv_describe' and method 'onClickSeeMore'");
    target.tv_describe = Utils.castView(view, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    // This reference is kept so unbind can remove the click listener it sets.
    view2131297866 = view;
    // The debouncing listener drops a second click that arrives in the same burst, so a quick
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore(p0);
      }
    });
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.mRadarView, "field 'mRadarView'", ReportRadarViewHealthy.class);
    target.mRecyclerView_title = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_title, "field 'mRecyclerView_title'", RecyclerView.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tv_system'", TextView.class);
    target.tv_reportContent = Utils.findRequiredViewAsType(source, R.id.tv_reportContent, "field 'tv_reportContent'", TextView.class);
    target.tv_yinshi = Utils.findRequiredViewAsType(source, R.id.tv_yinshi, "field 'tv_yinshi'", TextView.class);
    target.tv_qiju = Utils.findRequiredViewAsType(source, R.id.tv_qiju, "field 'tv_qiju'", TextView.class);
    target.tv_gongfa = Utils.findRequiredViewAsType(source, R.id.tv_gongfa, "field 'tv_gongfa'", TextView.class);
    target.tv_xingqing = Utils.findRequiredViewAsType(source, R.id.tv_xingqing, "field 'tv_xingqing'", TextView.class);
    target.hs_yinshi = Utils.findRequiredViewAsType(source, R.id.hs_yinshi, "field 'hs_yinshi'", HorizontalScrollView.class);
    target.hs_qiju = Utils.findRequiredViewAsType(source, R.id.hs_qiju, "field 'hs_qiju'", HorizontalScrollView.class);
    target.hs_gongfa = Utils.findRequiredViewAsType(source, R.id.hs_gongfa, "field 'hs_gongfa'", HorizontalScrollView.class);
    target.hs_xingqing = Utils.findRequiredViewAsType(source, R.id.hs_xingqing, "field 'hs_xingqing'", HorizontalScrollView.class);
    target.ll_yinshi = Utils.findRequiredViewAsType(source, R.id.ll_yinshi, "field 'll_yinshi'", LinearLayout.class);
    target.ll_qiju = Utils.findRequiredViewAsType(source, R.id.ll_qiju, "field 'll_qiju'", LinearLayout.class);
    target.ll_gongfa = Utils.findRequiredViewAsType(source, R.id.ll_gongfa, "field 'll_gongfa'", LinearLayout.class);
    target.ll_xingqing = Utils.findRequiredViewAsType(source, R.id.ll_xingqing, "field 'll_xingqing'", LinearLayout.class);
    Context context = source.getContext();
    // The color is read from the source view's context, so it follows that context's resources and
    // theme.
    target.textColor = ContextCompat.getColor(context, R.color.if_color_585858);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReportActivity target = this.target;
    // A second call to unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_describe = null;
    target.mRadarView = null;
    target.mRecyclerView_title = null;
    target.tv_system = null;
    target.tv_reportContent = null;
    target.tv_yinshi = null;
    target.tv_qiju = null;
    target.tv_gongfa = null;
    target.tv_xingqing = null;
    target.hs_yinshi = null;
    target.hs_qiju = null;
    target.hs_gongfa = null;
    target.hs_xingqing = null;
    target.ll_yinshi = null;
    target.ll_qiju = null;
    target.ll_gongfa = null;
    target.ll_xingqing = null;

    // The listener is removed so the view no longer holds the activity after unbinding.
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
  }
}
