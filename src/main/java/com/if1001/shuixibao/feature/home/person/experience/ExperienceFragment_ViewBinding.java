/*
 * Connects ExperienceFragment's bound fields to views in its inflated layout and sends clicks on
 * img_edit to talentTypeEdit through a DebouncingOnClickListener. unbind reverses both steps and
 * works only once per binding.
 */
package com.if1001.shuixibao.feature.home.person.experience;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ExperienceFragment_ViewBinding implements Unbinder {
    private ExperienceFragment target;

    @UiThread
    public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TagFlowLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'talentTypeEdit'");
        target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
        // The clicked view is kept so unbind can remove its listener.
        view2131296768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.talentTypeEdit(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Because these fields become null here, the fragment checks refresh != null in its late
        // callbacks.
        target.refresh = null;
        target.rv_list = null;
        target.tags = null;
        target.img_edit = null;

        view2131296768.setOnClickListener(null);
        view2131296768 = null;
    }

    private View view2131296768;
}
