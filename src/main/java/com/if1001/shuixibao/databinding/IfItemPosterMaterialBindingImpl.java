/*
 * Concrete binding for the poster material item that wires only the click listener. Setting the
 * listener marks bit 0x2 and requests a rebind; executeBindings then hands the listener to
 * ivDelTag. The material is stored for getMaterial, but no view reads it, so setting it marks
 * nothing and triggers no rebind. No observable fields are registered, so onFieldChange reports no
 * change.
 */
package com.if1001.shuixibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.BR;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;

public class IfItemPosterMaterialBindingImpl extends IfItemPosterMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_image is found by id, not by a binding tag, and fills slot 2 of the 3 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IfItemPosterMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IfItemPosterMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked. Slot 1 is ivDelTag and slot 2 is
        // ivImage.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings read; ivImage carries none because it was found
        // by id.
        this.ivDelTag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the refresh bit 0x4, which the 0x6 mask
                // includes, so the first pass sets the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.material == variableId) {
            setMaterial((PosterMaterialEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than material and clickListener, so the caller can
            // tell the variable was ignored.
            return variableSet;
    }

    @Override
    public void setMaterial(@Nullable PosterMaterialEntity Material) {
        this.mMaterial = Material;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the layout observes nothing; every field change is reported
        // as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x6 matches clickListener (0x2) or refresh (0x4). A null listener replaces any earlier
        // one on ivDelTag.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivDelTag.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): material
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
