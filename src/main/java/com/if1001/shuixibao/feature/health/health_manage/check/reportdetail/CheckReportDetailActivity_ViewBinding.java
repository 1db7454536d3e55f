/*
 * Binds the report detail activity's views and suffix string by looking them up under a root view;
 * unbinding clears the view fields again.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.reportdetail;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class CheckReportDetailActivity_ViewBinding implements Unbinder {
    private CheckReportDetailActivity target;

    @UiThread
    public CheckReportDetailActivity_ViewBinding(CheckReportDetailActivity target) {
        // The one-argument form uses the window's decor view as the lookup root, so it must run
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckReportDetailActivity_ViewBinding(CheckReportDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the quoted
        // field name appears in that error.
        target.tv_currentIndex = Utils.findRequiredViewAsType(source, R.id.tv_currentIndex, "field 'tv_currentIndex'", TextView.class);
        target.tv_countIndex = Utils.findRequiredViewAsType(source, R.id.tv_countIndex, "field 'tv_countIndex'", TextView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_report_analy = Utils.findRequiredViewAsType(source, R.id.tv_report_analy, "field 'tv_report_analy'", TextView.class);

        Resources res = source.getContext().getResources();
        target.splicingContent = res.getString(R.string.if_report_check_details);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckReportDetailActivity target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_currentIndex = null;
        target.tv_countIndex = null;
        target.mCardView = null;
        target.mRecyclerView = null;
        // splicingContent stays set; only the view fields are nulled.
        target.tv_report_analy = null;
    }
}
