/*
 * Binds the classic-chat layout to its view model in one direction: the back command goes onto the
 * image, the group name onto the title text, and an empty-state text shows only while the model
 * reports no data. Two observable fields are watched, at indices 0 and 1. They share one dirty bit
 * with setVm and invalidateAll, so any of them rebinds every expression. The bit is read and
 * cleared under the instance lock.
 */
package com.tortalia.chatmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;

/**
 * Binds if_activity_classic_chat to its view model: every change of a watched field or of the model rebinds all
 * of its expressions.
 */
public class IfActivityClassicChatBindingImpl extends IfActivityClassicChatBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 4 and 5; slots 0 to 3 are the root, back image and two text
        // views, found by binding tags.
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public IfActivityClassicChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private IfActivityClassicChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for groupName and 1 for dataIsEmpty.
        super(bindingComponent, root, 2, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used only to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind.
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.classicChat.ViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.classicChat.ViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // The bit set above is what makes the requested rebind do work rather than return early.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The field index is ignored; a change in either field leads to a full rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing inside the lock means a change made during the bind sets the bit again for
            // a later pass.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0;
        }
        // One read of the model keeps the whole pass on a single instance.
        com.tortalia.chatmodule.ui.activity.classicChat.ViewModel vm = mVm;
        com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vm != null ? vm.back : null, false);
        androidx.databinding.ObservableField<java.lang.String> f0 = vm != null ? vm.groupName : null;
        // Moves the listener to the current model's field, or drops it if there is none, so an old
        // model's field stops triggering rebinds.
        updateRegistration(0, f0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, f0 != null ? f0.get() : null);
        androidx.databinding.ObservableBoolean f1 = vm != null ? vm.dataIsEmpty : null;
        updateRegistration(1, f1);
        // The empty-state text shows only when a model exists and dataIsEmpty is true; no model,
        // or false, hides it with GONE so it takes no space.
        this.mboundView3.setVisibility(f1 != null && f1.get() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
