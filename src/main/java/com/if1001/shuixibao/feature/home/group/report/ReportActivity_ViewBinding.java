/*
 * Binds ReportActivity's view fields from the layout, wires three click targets to its addImage,
 * report and reportInfo methods, and fills its reason array from resources. The one-argument
 * constructor uses the window's decor view as the lookup source. unbind clears the activity's view
 * fields and detaches each listener. It can run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.if1001.shuixibao.feature.home.group.report;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    /**
     * Clicked views are kept so unbind can detach their listeners.
     */
    private View viewReport;
    private View viewAddImage;
    private View viewReportInfo;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagFlowLayout.class);
        target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
        // fl_add_image is both a bound field and a click target, so it is looked up once and the
        // same view is cast and given the listener.
        view = Utils.findRequiredView(source, R.id.fl_add_image, "field 'fl_add_image' and method 'addImage'");
        target.fl_add_image = Utils.castView(view, R.id.fl_add_image, "field 'fl_add_image'", FrameLayout.class);
        viewAddImage = view;
        // The debouncing listener drops repeated clicks arriving in quick succession, so a double
        // tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addImage();
            }
        });
        target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'report'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.report();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_info, "method 'reportInfo'");
        viewReportInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reportInfo();
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // reason comes from a string-array resource rather than from a view.
        target.reason = res.getStringArray(R.array.if_report_reason);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated call fail at the check above.
        this.target = null;

        target.et_content = null;
        target.tags = null;
        target.tv_length = null;
        target.fl_add_image = null;
        target.rv_images = null;

        viewAddImage.setOnClickListener(null);
        viewAddImage = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewReportInfo.setOnClickListener(null);
        viewReportInfo = null;
    }
}
