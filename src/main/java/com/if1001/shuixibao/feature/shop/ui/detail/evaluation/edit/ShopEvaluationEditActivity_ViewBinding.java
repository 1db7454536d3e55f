/*
 * Connects the activity's layout views to its fields and click methods. The constructor looks up
 * each view by id, stores the typed fields and attaches click listeners that call
 * imgGoodEvaluation, imgBadEvaluation and imgSelect on the activity. unbind reverses this by
 * clearing the fields, detaching the listeners and dropping the activity reference. It can run
 * only once; a second call throws.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

/**
 * 评价页面绑定类
 */
public class ShopEvaluationEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ShopEvaluationEditActivity target;

    /**
     * Views that own a click listener, kept so unbind can detach them.
     */
    private View view2131296774;
    private View view2131296749;
    private View view2131296787;

    @UiThread
    public ShopEvaluationEditActivity_ViewBinding(ShopEvaluationEditActivity target) {
        // Uses the window's decor view as the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopEvaluationEditActivity_ViewBinding(final ShopEvaluationEditActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is absent or the view has another type, so a
        // layout change surfaces when the binding is created.
        target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
        target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_goodEvaluation, "field 'img_goodEvaluation' and method 'imgGoodEvaluation'");
        target.img_goodEvaluation = Utils.castView(view, R.id.img_goodEvaluation, "field 'img_goodEvaluation'", ImageView.class);
        view2131296774 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgGoodEvaluation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_badEvaluation, "field 'img_badEvaluation' and method 'imgBadEvaluation'");
        target.img_badEvaluation = Utils.castView(view, R.id.img_badEvaluation, "field 'img_badEvaluation'", ImageView.class);
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgBadEvaluation(p0);
            }
        });
        // The photo button only gets a click listener; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.img_select_photo, "method 'imgSelect'");
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgSelect(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopEvaluationEditActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already nulled views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_images = null;
        target.edt_content = null;
        target.img_goodEvaluation = null;
        target.img_badEvaluation = null;

        // Removing the listeners keeps these views from still calling into the activity after
        // unbind.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
    }
}
