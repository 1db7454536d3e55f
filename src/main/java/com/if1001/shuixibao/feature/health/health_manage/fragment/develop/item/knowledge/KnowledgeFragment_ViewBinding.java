/*
 * Binds the four views that KnowledgeFragment marks with @BindView, and clears them again. The
 * constructor looks up each view by id in the source view and casts it to the type of its field.
 * unbind nulls those fields so the fragment no longer holds the views.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.knowledge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
    private KnowledgeFragment target;

    @UiThread
    public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
        this.target = target;


        // findRequiredViewAsType fails if the id is absent from the layout or has another view
        // type, and names the field in its message.
        target.tv_no_data_complete = Utils.findRequiredViewAsType(source, R.id.tv_no_data_complete, "field 'tv_no_data_complete'", TextView.class);
        target.tv_no_data_target = Utils.findRequiredViewAsType(source, R.id.tv_no_data_target, "field 'tv_no_data_target'", TextView.class);
        target.rv_target = Utils.findRequiredViewAsType(source, R.id.rv_target, "field 'rv_target'", RecyclerView.class);
        target.rv_complete = Utils.findRequiredViewAsType(source, R.id.rv_complete, "field 'rv_complete'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeFragment target = this.target;
        // Clearing target first makes a second unbind call throw here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_no_data_complete = null;
        target.tv_no_data_target = null;
        target.rv_target = null;
        target.rv_complete = null;
    }
}
