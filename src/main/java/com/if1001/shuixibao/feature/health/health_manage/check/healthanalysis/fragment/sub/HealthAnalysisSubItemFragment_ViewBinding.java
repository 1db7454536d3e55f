/*
 * Connects the fragment's view fields to views in its inflated layout and later releases them. The
 * constructor looks up each id under the source view and assigns the view, cast to the field's
 * type, into the target. unbind clears the stored target and then sets every bound field back to
 * null, so the fragment keeps no views after its view is gone.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.sub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthAnalysisSubItemFragment_ViewBinding implements Unbinder {
    private HealthAnalysisSubItemFragment target;

    @UiThread
    public HealthAnalysisSubItemFragment_ViewBinding(HealthAnalysisSubItemFragment target,
                                                     View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type, so a layout mismatch shows up at bind time instead of as a later null.
        target.tvDefaultImage = Utils.findRequiredViewAsType(source, R.id.tv_default_image, "field 'tvDefaultImage'", ImageView.class);
        target.tvDefaultText1 = Utils.findRequiredViewAsType(source, R.id.tv_default_text1, "field 'tvDefaultText1'", TextView.class);
        target.tvDefaultText2 = Utils.findRequiredViewAsType(source, R.id.tv_default_text2, "field 'tvDefaultText2'", TextView.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
        target.tv_add_content = Utils.findRequiredViewAsType(source, R.id.tv_add_content, "field 'tv_add_content'", TextView.class);
        target.tv_sub_content = Utils.findRequiredViewAsType(source, R.id.tv_sub_content, "field 'tv_sub_content'", TextView.class);
        target.tv_agg_content = Utils.findRequiredViewAsType(source, R.id.tv_agg_content, "field 'tv_agg_content'", TextView.class);
        target.tv_eas_content = Utils.findRequiredViewAsType(source, R.id.tv_eas_content, "field 'tv_eas_content'", TextView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthAnalysisSubItemFragment target = this.target;
        // A second unbind is rejected. Setting this.target to null before clearing the fields is
        // what lets a repeat call be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDefaultImage = null;
        target.tvDefaultText1 = null;
        target.tvDefaultText2 = null;
        target.defaultLayout = null;
        target.tv_add_content = null;
        target.tv_sub_content = null;
        target.tv_agg_content = null;
        target.tv_eas_content = null;
        target.refresh_layout = null;
    }
}
