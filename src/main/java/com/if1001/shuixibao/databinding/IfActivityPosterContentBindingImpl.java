/*
 * Two-way binds the poster-content screen to its ViewModel. Two edit fields mirror observableText1
 * and observableText2, and isDefineSlogan picks which of two radio buttons is checked and whether
 * one panel is shown. Observable changes and setVm set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears the bits under a lock and updates only the views whose bits are
 * set. The inverse listeners push typed text back into the observables, which marks their bits
 * again.
 */
package com.if1001.shuixibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.if1001.shuixibao.R;

public class IfActivityPosterContentBindingImpl extends IfActivityPosterContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are looked up by id and put in slots 6
        // to 10 of the binding array. Slots 0 to 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 6);
        sViewsWithIds.put(R.id.ll_poster_lib, 7);
        sViewsWithIds.put(R.id.ll_poster_define, 8);
        sViewsWithIds.put(R.id.iv_add_slogan, 9);
        sViewsWithIds.put(R.id.rv_slogan, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Panel whose visibility follows vm.isDefineSlogan.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener et1androidTextAttrChanged = new InverseBindingListener() {
        // Called by the watcher attached on a full bind when et1's text changes. It stores the
        // text in vm.observableText1, and does nothing while vm or that field is null.
        @Override
        public void onChange() {
            // Inverse of vm.observableText1.get()
            //         is vm.observableText1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et1);
            // localize variables for thread safety
            // vm
            com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.ViewModel vm = mVm;
            // vm.observableText1 != null
            boolean vmObservableText1JavaLangObjectNull = false;
            // vm.observableText1
            androidx.databinding.ObservableField<java.lang.String> vmObservableText1 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmObservableText1 = vm.observableText1;

                vmObservableText1JavaLangObjectNull = (vmObservableText1) != (null);
                if (vmObservableText1JavaLangObjectNull) {




                    // Setting the field runs onChangeVmObservableText1, which marks bit 0x4 and
                    // schedules a rebind. The rebind writes the same text back, which the text
                    // adapter skips when it is unchanged.
                    vmObservableText1.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener et2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for et2 into vm.observableText2, which marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.observableText2.get()
            //         is vm.observableText2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et2);
            // localize variables for thread safety
            // vm
            com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.ViewModel vm = mVm;
            // vm.observableText2
            androidx.databinding.ObservableField<java.lang.String> vmObservableText2 = null;
            // vm.observableText2 != null
            boolean vmObservableText2JavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmObservableText2 = vm.observableText2;

                vmObservableText2JavaLangObjectNull = (vmObservableText2) != (null);
                if (vmObservableText2JavaLangObjectNull) {




                    vmObservableText2.set(callbackArg_0);
                }
            }
        }
    };

    // Constructor
    public IfActivityPosterContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 5 for tagged views and 6 to 10 for the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IfActivityPosterContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots, ids 0 to 2. Following the base constructor's parameter order,
        // slot 4 becomes rbDefine and slot 3 becomes rbLib.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.if1001.sdk.widget.NavigationBar) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Only tagged views have their tags cleared; the id-only views in slots 6 to 10 carry no
        // binding tag.
        this.et1.setTag(null);
        this.et2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rbDefine.setTag(null);
        this.rbLib.setTag(null);
        setRootTag(root);
        // Forces the first full bind, which fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind bit, and every group mask (0x19, 0x1a, 0x1c) contains it,
                // so all views refresh and the 0x10-only branch attaches the watchers.
                mDirtyFlags = 0x10L;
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
        // 1 is the variable id this binding uses for vm. Other ids are ignored and reported as
        // false.
        if (1 == variableId) {
            setVm((com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, so a new view model re-reads and re-registers
            // every observable but keeps the existing watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDefineSlogan((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmObservableText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmObservableText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsDefineSlogan(androidx.databinding.ObservableBoolean VmIsDefineSlogan, int fieldId) {
        // Only field id 0, which the observable types send on a value change, sets bit 0x1 and
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObservableText2(androidx.databinding.ObservableField<java.lang.String> VmObservableText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObservableText1(androidx.databinding.ObservableField<java.lang.String> VmObservableText1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmIsDefineSlogan = null;
        boolean vmIsDefineSloganGet = false;
        int vmIsDefineSloganViewVISIBLEViewINVISIBLE = 0;
        java.lang.String vmObservableText1Get = null;
        java.lang.String vmObservableText2Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmObservableText2 = null;
        androidx.databinding.ObservableField<java.lang.String> vmObservableText1 = null;

        com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.ViewModel vm = mVm;

        // 0x1f covers bits 0 to 4; with none set, vm is not read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so this group runs on a full bind, a new vm or an
            // isDefineSlogan change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.isDefineSlogan
                        vmIsDefineSlogan = vm.isDefineSlogan;
                    }
                    // Moves the slot 0 listener to the current isDefineSlogan, or drops it when
                    // that value is null.
                    updateRegistration(0, vmIsDefineSlogan);


                    if (vmIsDefineSlogan != null) {
                        // read vm.isDefineSlogan.get()
                        vmIsDefineSloganGet = vmIsDefineSlogan.get();
                    }
                // Records the branch taken in the local flags: 0x40 when the value is true, 0x20
                // when it is false.
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmIsDefineSloganGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.isDefineSlogan.get() ? View.VISIBLE : View.INVISIBLE
                    vmIsDefineSloganViewVISIBLEViewINVISIBLE = ((vmIsDefineSloganGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.observableText2
                        vmObservableText2 = vm.observableText2;
                    }
                    // Slot 1 listener follows the current observableText2; with a null vm or field
                    // the text becomes null.
                    updateRegistration(1, vmObservableText2);


                    if (vmObservableText2 != null) {
                        // read vm.observableText2.get()
                        vmObservableText2Get = vmObservableText2.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.observableText1
                        vmObservableText1 = vm.observableText1;
                    }
                    // Slot 2 listener follows the current observableText1, which pairs et1 with
                    // mask 0x1c.
                    updateRegistration(2, vmObservableText1);


                    if (vmObservableText1 != null) {
                        // read vm.observableText1.get()
                        vmObservableText1Get = vmObservableText1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et1, vmObservableText1Get);
        }
        // Watchers are attached only on a full bind. After setVm they stay in place and read mVm
        // at the moment of each change.
        if ((dirtyFlags & 0x10L) != 0) {

              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et1androidTextAttrChanged);
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, et2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et2, vmObservableText2Get);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // INVISIBLE keeps the panel's space when hidden. With a null vm or field the flag
            // defaults to false, so the panel is hidden and rbLib is checked.
            this.mboundView5.setVisibility(vmIsDefineSloganViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbDefine, vmIsDefineSloganGet);
            // rbLib gets the negation, so this pass leaves exactly one of the two checked. For
            // example, isDefineSlogan true gives VISIBLE, rbDefine checked and rbLib unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLib, !vmIsDefineSloganGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isDefineSlogan
        flag 1 (0x2L): vm.observableText2
        flag 2 (0x4L): vm.observableText1
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isDefineSlogan.get() is false
        flag 6 (0x40L): vm.isDefineSlogan.get() is true
    flag mapping end*/
}
