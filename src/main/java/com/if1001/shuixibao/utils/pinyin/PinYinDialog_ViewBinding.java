/*
 * Connects a PinYinDialog to its views: the constructor finds the backdrop and the RecyclerView in
 * the source view and stores them in the dialog's fields, and unbind() clears them again; a second
 * unbind throws.
 */
package com.if1001.shuixibao.utils.pinyin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

/**
 * ButterKnife binding for PinYinDialog: the shaded backdrop and the list of areas.
 */
public class PinYinDialog_ViewBinding implements Unbinder {
    private PinYinDialog target;

    @UiThread
    public PinYinDialog_ViewBinding(PinYinDialog target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing from the source view, so a layout
        // lacking either view breaks at binding time.
        target.mShadowBg = Utils.findRequiredView(source, R.id.tv_bg, "field 'mShadowBg'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PinYinDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShadowBg = null;
        target.mRecyclerView = null;
    }
}
