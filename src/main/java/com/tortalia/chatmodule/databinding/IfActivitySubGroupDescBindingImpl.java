/*
 * Binds a layout of a root LinearLayout, an ImageView and a TextView to the ViewModel from the
 * desc package: the TextView shows vm.desc and the ImageView gets the vm.back command through
 * ViewAdapter.onClickCommand. setVm and the change callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the values whose bits are set, using the bit meanings in the flag mapping at the end of the
 * class.
 */
package com.tortalia.chatmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tortalia.chatmodule.BR;

public class IfActivitySubGroupDescBindingImpl extends IfActivitySubGroupDescBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id table, and the three views
     * are located by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IfActivitySubGroupDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots: slot 0 is the LinearLayout, 1 the ImageView and 2
        // the TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IfActivitySubGroupDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can watch; only slot 0, vm.desc, is
        // registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The instance initializer of mDirtyFlags has already run, and this replaces it and
        // requests the first pass, which runs with vm null until setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x7 and 0x6 masks in
                // executeBindings, so every view binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.tortalia.chatmodule.ui.activity.desc.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tortalia.chatmodule.ui.activity.desc.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both back and desc from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks vm.desc dirty with bit 0x1 and returns true; any other
     * field id is ignored.
     */
    private boolean onChangeVmDesc(androidx.databinding.ObservableField<java.lang.String> VmDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a change
        // arriving during this pass sets fresh bits for another pass and is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDescGet = null;
        com.tortalia.chatmodule.ui.activity.desc.ViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDesc = null;
        com.galraro.plus.binding.BindingCommand backAndroidxDatabindingAdaptersViewAdapterOnClickCommand = null;

        // Any of the three bits means desc must be re-read. For example, after only a desc change
        // the flags are 0x1, so this block and the text update run, but 0x1 & 0x6 is 0 and the
        // click block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm both locals stay null, so the text is set to null and null is
                // passed as the command.
                if (vm != null) {
                    // read vm.back
                    backAndroidxDatabindingAdaptersViewAdapterOnClickCommand = vm.back;
                    // read vm.desc
                    vmDesc = vm.desc;
                }
                // Points slot 0 at the current desc, or drops the listener when it is null, so
                // changes on a newly set view model reach onChangeVmDesc.
                updateRegistration(0, vmDesc);


                if (vmDesc != null) {
                    // read vm.desc.get()
                    vmDescGet = vmDesc.get();
                }
        }
        // The back command depends only on vm itself, so it is re-bound for a new vm (0x2) or a
        // full invalidate (0x4), not for a desc change.
        if ((dirtyFlags & 0x6L) != 0) {

            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, backAndroidxDatabindingAdaptersViewAdapterOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmDescGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.desc
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
