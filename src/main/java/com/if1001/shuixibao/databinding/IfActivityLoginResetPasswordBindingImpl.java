/*
 * Concrete binding that keeps the five tagged views of the reset-password layout in step with
 * ResetPasswordViewModel. Changes are recorded as bits in mDirtyFlags, set by setVm, by
 * invalidateAll, and by onFieldChange when a tracked observable fires. executeBindings then takes
 * and clears those bits under the lock, reads only the model fields the set bits call for, and
 * pushes them to the views. Text typed into the password field flows back through
 * etPasswordandroidTextAttrChanged into vm.passwordObservable, which closes the two-way binding.
 */
package com.if1001.shuixibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class IfActivityLoginResetPasswordBindingImpl extends IfActivityLoginResetPasswordBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings locates every view by its binding tag.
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
    private final android.widget.Button mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordObservable.get()
            //         is vm.passwordObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm
            com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel.ResetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.passwordObservable != null
            boolean vmPasswordObservableJavaLangObjectNull = false;



            // If either the model or its passwordObservable is null, the typed text is dropped
            // rather than stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordObservableJavaLangObjectNull = (vm.passwordObservable) != (null);
                if (vmPasswordObservableJavaLangObjectNull) {




                    // Setting the observable can fire onChangeVmPasswordObservable, which marks
                    // flag 0x2 so the text is applied to etPassword again on the next bind.
                    vm.passwordObservable.set(callbackArg_0);
                }
            }
        }
    };

    // Dirty Notifiers
    private long mDirtyFlags = -1;

    /**
     * bindings holds the views in tag order: 0 root LinearLayout, 1 back image, 2 visibility icon,
     * 3 password field, 4 complete button. The 2 passed to super is the number of observable
     * slots, matching the two ids handled in onFieldChange.
     */
    private IfActivityLoginResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags were needed only to locate the views, so clearing them leaves each view's tag
        // free for other use.
        this.etPassword.setTag(null);
        this.ivIsVisible.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Storing the binding on the root lets a later bind on the same view return this instance.
        setRootTag(root);
        // The first executeBindings therefore sees flag 0x8 and also attaches the text watcher.
        invalidateAll();
    }

    public IfActivityLoginResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,  @NonNull View root) {
        // 5 is the number of tagged views mapBindings collects from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask in executeBindings (0xf, 0xe,
                // 0xd, 0xc, 0x8) includes bit 0x8, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Id 1 is the id for vm, matching notifyPropertyChanged(1) in setVm; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setVm((com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel.ResetPasswordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 falls inside masks 0xd, 0xc and 0xe, so replacing the model re-reads every
            // model field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for passwordSwitchResId, 1 for
        // passwordObservable.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPasswordSwitchResId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmPasswordObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPasswordSwitchResId(androidx.databinding.ObservableInt VmPasswordSwitchResId, int fieldId) {

        // fieldId 0 means the whole value changed; flag 0x1 then reaches the icon through mask
        // 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordObservable(androidx.databinding.ObservableField<java.lang.String> VmPasswordObservable, int fieldId) {

        // Flag 0x2 is only in mask 0xe, so just the password text is re-read and reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits together under the lock means a change that arrives
            // during the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPasswordSwitchResIdGet = 0;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmCompleteOnClick = null;
        androidx.databinding.ObservableInt vmPasswordSwitchResId = null;
        androidx.databinding.ObservableField<java.lang.String> vmPasswordObservable = null;
        java.lang.String vmPasswordObservableGet = null;
        com.if1001.shuixibao.feature.forgetAndRegister.reset.viewmodel.ResetPasswordViewModel vm = mVm;
        com.galraro.plus.binding.BindingCommand vmBack = null;
        com.galraro.plus.binding.BindingCommand<java.lang.Void> vmShowPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: when only the icon id changes, dirtyFlags is 0x1; 0x1&0xd is non-zero while
            // 0x1&0xc and 0x1&0xe are zero, so only the image resource is reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.passwordSwitchResId
                        vmPasswordSwitchResId = vm.passwordSwitchResId;
                    }
                    // Registering the current value, even null, moves the listener off the
                    // previous model's field, so a replaced model stops triggering rebinds.
                    updateRegistration(0, vmPasswordSwitchResId);


                    // With no model or no observable, the resource id stays 0.
                    if (vmPasswordSwitchResId != null) {
                        // read vm.passwordSwitchResId.get()
                        vmPasswordSwitchResIdGet = vmPasswordSwitchResId.get();
                    }
            }
            // The click commands are plain fields, not observables, so they are re-read only when
            // the model changes (0x4) or on a full refresh (0x8).
            if ((dirtyFlags & 0xcL) != 0) {



                    if (vm != null) {
                        // read vm.showPassword
                        vmShowPassword = vm.showPassword;
                        // read vm.back
                        vmBack = vm.back;
                        // read vm.completeOnClick
                        vmCompleteOnClick = vm.completeOnClick;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        // read vm.passwordObservable
                        vmPasswordObservable = vm.passwordObservable;
                    }
                    // Slot 1 tracks passwordObservable the same way slot 0 tracks the icon id.
                    updateRegistration(1, vmPasswordObservable);


                    if (vmPasswordObservable != null) {
                        // read vm.passwordObservable.get()
                        vmPasswordObservableGet = vmPasswordObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // keeps the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordObservableGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is attached only on a full refresh, because the listener reads mVm at
            // callback time and needs no reattaching when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.galraro.plus.binding.viewadapter.image.ViewAdapter.setImageResource(this.ivIsVisible, vmPasswordSwitchResIdGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no model, all three commands are null.
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivIsVisible, vmShowPassword, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmBack, false);
            com.galraro.plus.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vmCompleteOnClick, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.passwordSwitchResId
        flag 1 (0x2L): vm.passwordObservable
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
