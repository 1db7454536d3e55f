/*
 * Keeps a screen's views in step with a ViewModel. Two text views follow vm.title and
 * vm.statusNotice, one view's visibility follows vm.memberIsEmpty, and four views get vm's back,
 * complete, add and delete commands as click handlers. setVm, onFieldChange and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears all bits
 * under the lock, then updates only the views whose masks match. Bit 3 (0x8) marks a new vm and
 * bit 4 (0x10) a full refresh.
 */
package com.if1001.shuixibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galraro.plus.binding.viewadapter.view.ViewAdapter;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.setting.view.ViewModel;

/**
 * Binds the "who can see my feeds" screen: title and notice texts, the empty hint (vm.memberIsEmpty),
 * and the back / complete / add / delete commands. Local fields: 0 title, 1 statusNotice, 2 memberIsEmpty.
 */
public class IfActivityViewDynamicRulerBindingImpl extends IfActivityViewDynamicRulerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without a binding tag are found by id; rv_list fills slot 8 of the 9 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.rv_list, 8);
    }

    private final View mboundView1;
    private final View mboundView7;
    /**
     * The constructor's invalidateAll overwrites this start value with 0x10 before any binding
     * runs.
     */
    private long mDirtyFlags = 0xffL;

    public IfActivityViewDynamicRulerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private IfActivityViewDynamicRulerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields; slots 2 to 6 and 8 must hold the view types
        // cast here.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        mboundView7 = (View) bindings[7];
        mboundView7.setTag(null);
        ivAdd.setTag(null);
        ivDel.setTag(null);
        tvComplete.setTag(null);
        tvStatus.setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is in every mask of executeBindings and so
            // refreshes every view on its own.
            mDirtyFlags = 0x10L;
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
        if (com.if1001.shuixibao.BR.vm == variableId) {
            setVm((ViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable ViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.if1001.shuixibao.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) on local ids 0 to 2 count. Example: localFieldId 1
        // sets 0x2, which only the status mask 0x1a tests.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-update
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModel vm = mVm;
        ObservableField<String> title = vm == null ? null : vm.title;
        ObservableField<String> statusNotice = vm == null ? null : vm.statusNotice;
        ObservableBoolean memberIsEmpty = vm == null ? null : vm.memberIsEmpty;
        if ((dirtyFlags & 0x19L) != 0) {
            // Moves local field 0's listener onto the current title observable and off any
            // previous one, so later title changes reach onFieldChange.
            updateRegistration(0, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTitle, title == null ? null : title.get());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, statusNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvStatus, statusNotice == null ? null : statusNotice.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, memberIsEmpty);
            // A null vm, a null flag or a false value all give GONE.
            mboundView7.setVisibility(memberIsEmpty != null && memberIsEmpty.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0 && vm != null) {
            ViewAdapter.onClickCommand(mboundView1, vm.back, false);
            ViewAdapter.onClickCommand(tvComplete, vm.complete, false);
            ViewAdapter.onClickCommand(ivAdd, vm.add, false);
            ViewAdapter.onClickCommand(ivDel, vm.delete, false);
        }
    }
}
