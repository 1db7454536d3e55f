/*
 * Binds the fragment's views: the constructor looks up each view by id, casts it to its field
 * type, and stores it in the fragment, then loads the tab titles string array. The four clickable
 * views get debounced listeners that call edit, tv_publish, tv_audit and btn_new on the fragment,
 * and references to them are kept so unbind can detach them. unbind nulls every bound field and
 * listener and may run only once per binding.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.if1001.sdk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumManagerFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ForumManagerFragment target;

    /**
     * Clicked views are kept separately because unbind has to remove their listeners after the
     * fragment fields are cleared.
     */
    private View editClickView;
    private View publishClickView;
    private View auditClickView;
    private View newClickView;

    @UiThread
    public ForumManagerFragment_ViewBinding(ForumManagerFragment target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        // tv_title is looked up with the sdk module's id, unlike the other views, which use the
        // app's ids.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The lookup fails with this description when no view with the id exists in the layout.
        View tv_edit = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.tv_edit, "field 'tv_edit' and method 'edit'");
        target.tv_edit = Utils.castView(tv_edit, com.if1001.shuixibao.R.id.tv_edit, "field 'tv_edit'", TextView.class);
        editClickView = tv_edit;
        // A debouncing listener ignores further clicks that arrive in quick succession, so edit()
        // is not started twice by a double tap.
        tv_edit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit();
            }
        });
        target.rv_list = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.mSegmentTabLayout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        View tv_publish = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.tv_publish, "field 'tv_publish' and method 'tv_publish'");
        target.tv_publish = Utils.castView(tv_publish, com.if1001.shuixibao.R.id.tv_publish, "field 'tv_publish'", TextView.class);
        publishClickView = tv_publish;
        tv_publish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_publish();
            }
        });
        View tv_audit = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.tv_audit, "field 'tv_audit' and method 'tv_audit'");
        target.tv_audit = Utils.castView(tv_audit, com.if1001.shuixibao.R.id.tv_audit, "field 'tv_audit'", TextView.class);
        auditClickView = tv_audit;
        tv_audit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_audit();
            }
        });
        View btn_new = Utils.findRequiredView(source, com.if1001.shuixibao.R.id.btn_new, "field 'btn_new' and method 'btn_new'");
        target.btn_new = Utils.castView(btn_new, com.if1001.shuixibao.R.id.btn_new, "field 'btn_new'", TextView.class);
        newClickView = btn_new;
        btn_new.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_new();
            }
        });
        target.ll_announcement = Utils.findRequiredViewAsType(source, com.if1001.shuixibao.R.id.ll_announcement, "field 'll_announcement'", LinearLayout.class);
        // The titles come straight from resources, not from a view, so unbind has nothing to clear
        // for them.
        target.titles = source.getContext().getResources().getStringArray(com.if1001.shuixibao.R.array.if_forum_answer_type);

    }


    @Override
    @CallSuper
    public void unbind() {
        ForumManagerFragment target = this.target;
        // Throws on a second call rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_content = null;
        target.tv_title = null;
        target.tv_edit = null;
        target.rv_list = null;
        target.refresh = null;
        target.mSegmentTabLayout = null;
        target.tv_publish = null;
        target.tv_audit = null;
        target.btn_new = null;
        target.ll_announcement = null;

        // Detaching the listeners drops their reference to the fragment once the view is unbound.
        editClickView.setOnClickListener(null);
        editClickView = null;
        publishClickView.setOnClickListener(null);
        publishClickView = null;
        auditClickView.setOnClickListener(null);
        auditClickView = null;
        newClickView.setOnClickListener(null);
        newClickView = null;
    }
}
