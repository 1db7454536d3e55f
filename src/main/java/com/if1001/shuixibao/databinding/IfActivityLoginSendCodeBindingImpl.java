/*
 * Keeps the views of the send-code screen in step with a SendCodeViewModel in both directions. A
 * call to setVm, or a change to any watched observable, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, then refreshes only
 * the views whose bits are set. Two inverse listeners copy typed text from the phone and code
 * fields back into the view model's account and code observables, which sets those observables'
 * bits again. mDirtyFlags is shared between the change callbacks and the rebind pass, so each read
 * or write of it happens inside synchronized(this).
 */
package com.if1001.shuixibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class IfActivityLoginSendCodeBindingImpl extends IfActivityLoginSendCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no included layouts and no views found by id
        // alone. mapBindings finds all seven views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * In executeBindings this view gets vm.back as its click command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * In executeBindings this view gets vm.switchShowPassword as its click command and
     * vm.passwordSwitchResId as its image resource.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * In executeBindings this view gets vm.nextOnClick as its click command.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher attached in executeBindings calls this when etPhone's text changes. It
        // stores the text in vm.accountObservable. It does nothing while vm or that field is null,
        // so text typed before setVm is not kept.
        @Override
        public void onChange() {
            // Inverse of vm.accountObservable.get()
            //         is vm.accountObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm
            com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel vm = mVm;
            // vm.accountObservable
            androidx.databinding.ObservableField<java.lang.String> vmAccountObservable = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.accountObservable != null
            boolean vmAccountObservableJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountObservable = vm.accountObservable;

                vmAccountObservableJavaLangObjectNull = (vmAccountObservable) != (null);
                if (vmAccountObservableJavaLangObjectNull) {




                    // Setting the observable runs onChangeVmAccountObservable, which marks bit 0x2
                    // and schedules a rebind that writes the same text back to etPhone.
                    // TextViewBindingAdapter.setText leaves an unchanged text alone, so this does
                    // not loop.
                    vmAccountObservable.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etValidCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the phone listener, for etValidCode into vm.codeObservable. Setting that
        // field marks bit 0x10 through onChangeVmCodeObservable.
        @Override
        public void onChange() {
            // Inverse of vm.codeObservable.get()
            //         is vm.codeObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etValidCode);
            // localize variables for thread safety
            // vm.codeObservable
            androidx.databinding.ObservableField<java.lang.String> vmCodeObservable = null;
            // vm
            com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel vm = mVm;
            // vm.codeObservable != null
            boolean vmCodeObservableJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCodeObservable = vm.codeObservable;

                vmCodeObservableJavaLangObjectNull = (vmCodeObservable) != (null);
                if (vmCodeObservableJavaLangObjectNull) {




                    vmCodeObservable.set(callbackArg_0);
                }
            }
        }
    };

    // Constructor
    public IfActivityLoginSendCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into an array of 7 slots, indexes 0 to 6. The private
        // constructor then casts each slot to the view type expected there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IfActivityLoginSendCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, ids 0 to 4. These match the cases in
        // onFieldChange and the updateRegistration calls in executeBindings. Slots 2, 4 and 5 of
        // the binding array go to the base class.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags left by the layout once each view is held in a field.
        this.etPhone.setTag(null);
        this.etValidCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSendCode.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Forces the first full bind; without it no view would be filled and the two text watchers
        // would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x40 is enough, because every group mask in executeBindings
                // contains 0x40 (for example 0x61 = 0x40 | 0x20 | 0x1). All views are therefore
                // refreshed, and the branch that needs 0x40 alone attaches the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including bits from field changes that have
            // not been handled yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id this binding answers to for vm. Any other id is ignored and
        // reported back as false.
        if (1 == variableId) {
            setVm((com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every group mask except the 0x40-only one. A new view model therefore
            // re-reads all values and re-registers every observable, but keeps the existing text
            // watchers.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the vm property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 to 4, and each case goes to the
        // handler that sets that slot's dirty bit. An unknown slot is ignored and returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSendCodeBtnEnableObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmAccountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPasswordSwitchResId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmSendCodeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCodeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSendCodeBtnEnableObservable(androidx.databinding.ObservableBoolean VmSendCodeBtnEnableObservable, int fieldId) {
        // ObservableBoolean, ObservableInt and ObservableField report a value change with field id
        // 0. Only then is bit 0x1 set and true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountObservable(androidx.databinding.ObservableField<java.lang.String> VmAccountObservable, int fieldId) {
        // Same rule as the handler above, here setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordSwitchResId(androidx.databinding.ObservableInt VmPasswordSwitchResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSendCodeObservable(androidx.databinding.ObservableField<java.lang.String> VmSendCodeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeObservable(androidx.databinding.ObservableField<java.lang.String> VmCodeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // this pass runs sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.plus.binding.BindingCommand vmNextOnClick = null;
        androidx.databinding.ObservableBoolean vmSendCodeBtnEnableObservable = null;
        int vmPasswordSwitchResIdGet = 0;
        java.lang.String vmCodeObservableGet = null;
        androidx.databinding.ObservableInt vmPasswordSwitchResId = null;
        com.galraro.plus.binding.BindingCommand vmSwitchShowPassword = null;
        com.galraro.plus.binding.BindingCommand vmSendCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccountObservable = null;
        com.galraro.plus.binding.BindingCommand vmBack = null;
        java.lang.String vmSendCodeObservableGet = null;
        java.lang.String vmAccountObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSendCodeObservable = null;
        boolean vmSendCodeBtnEnableObservableGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmCodeObservable = null;
        com.if1001.shuixibao.feature.forgetAndRegister.sendCode.viewmodel.SendCodeViewModel vm = mVm;

        // 0x7f covers all seven bits; when none of them is set, nothing is read from vm.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each group runs when its own field bit, the vm bit 0x20 or the full bit 0x40 is set.
            // For example, a change to sendCodeBtnEnableObservable alone gives 0x1, which passes
            // 0x61 but no other mask, so only tvSendCode's enabled state is refreshed.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.sendCodeBtnEnableObservable
                        vmSendCodeBtnEnableObservable = vm.sendCodeBtnEnableObservable;
                    }
                    // updateRegistration moves the slot 0 listener onto the observable held now,
                    // or drops the listener when that value is null. Only the current view model's
                    // field can then mark bit 0x1.
                    updateRegistration(0, vmSendCodeBtnEnableObservable);


                    // With a null vm or field the default false stays, so tvSendCode is disabled.
                    if (vmSendCodeBtnEnableObservable != null) {
                        // read vm.sendCodeBtnEnableObservable.get()
                        vmSendCodeBtnEnableObservableGet = vmSendCodeBtnEnableObservable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.accountObservable
                        vmAccountObservable = vm.accountObservable;
                    }
                    // Slot 1 listener follows the current accountObservable; with a null vm or
                    // field the phone text becomes null.
                    updateRegistration(1, vmAccountObservable);


                    if (vmAccountObservable != null) {
                        // read vm.accountObservable.get()
                        vmAccountObservableGet = vmAccountObservable.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.passwordSwitchResId
                        vmPasswordSwitchResId = vm.passwordSwitchResId;
                    }
                    // With a null vm or field the resource id stays 0 when passed to
                    // setImageResource.
                    updateRegistration(2, vmPasswordSwitchResId);


                    if (vmPasswordSwitchResId != null) {
                        // read vm.passwordSwitchResId.get()
                        vmPasswordSwitchResIdGet = vmPasswordSwitchResId.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.sendCodeObservable
                        vmSendCodeObservable = vm.sendCodeObservable;
                    }
                    updateRegistration(3, vmSendCodeObservable);


                    if (vmSendCodeObservable != null) {
                        // read vm.sendCodeObservable.get()
                        vmSendCodeObservableGet = vmSendCodeObservable.get();
                    }
            }
            // The four commands are plain fields, not observables, so they are re-read only when
            // vm changes or on a full bind. With a null vm all four stay null.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        // read vm.sendCode
                        vmSendCode = vm.sendCode;
                        // read vm.back
                        vmBack = vm.back;
                        // read vm.switchShowPassword
                        vmSwitchShowPassword = vm.switchShowPassword;
                        // read vm.nextOnClick
                        vmNextOnClick = vm.nextOnClick;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.codeObservable
                        vmCodeObservable = vm.codeObservable;
                    }
                    updateRegistration(4, vmCodeObservable);


                    if (vmCodeObservable != null) {
                        // read vm.codeObservable.get()
                        vmCodeObservableGet = vmCodeObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs on a full bind, a new vm or an accountObservable change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmAccountObservableGet);
        }
        // Text watchers are attached only on a full bind. After a later setVm the same watchers
        // stay, and they read mVm at the moment of each change.
        if ((dirtyFlags & 0x40L) != 0) {

              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
              androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValidCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etValidCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs on a full bind, a new vm or a codeObservable change (mask 0x70).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etValidCode, vmCodeObservableGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmBack, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmSwitchShowPassword, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vmNextOnClick, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSendCode, vmSendCode, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs on bit 0x4, 0x20 or 0x40, so the image changes whenever passwordSwitchResId is
            // set.
            com.galraro.plus.binding.viewadapter.image.ViewAdapter.setImageResource(this.mboundView3, vmPasswordSwitchResIdGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.tvSendCode.setEnabled(vmSendCodeBtnEnableObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs on bit 0x8, 0x20 or 0x40, so tvSendCode's text follows sendCodeObservable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, vmSendCodeObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sendCodeBtnEnableObservable
        flag 1 (0x2L): vm.accountObservable
        flag 2 (0x4L): vm.passwordSwitchResId
        flag 3 (0x8L): vm.sendCodeObservable
        flag 4 (0x10L): vm.codeObservable
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
