/*
 * Keeps the register screen's views and a RegisterViewModel in step in both directions. A change
 * to one of the view model's observables calls onFieldChange, which sets a dirty bit and asks for
 * a rebind; executeBindings later copies each dirty value into its view. In the other direction,
 * text watchers on the phone, code and invite fields write typed text back into the matching
 * observable, and the privacy box passes its checked state to a command. The view model, the dirty
 * flags and the six registrations are shared by these paths, and after construction the flags
 * change only under the instance lock.
 */
package com.galraro.plus.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.binding.viewadapter.view.ViewAdapter;
import com.galraro.plus.login.BR;
import com.galraro.plus.login.viewmodel.RegisterViewModel;

/**
 * Binds the register layout to a RegisterViewModel. Bits 0x1 to 0x20 of mDirtyFlags match the
 * observable slots 0 to 5 of onFieldChange, 0x40 marks a new view model and 0x80 a full
 * invalidation.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneObservable.get()
            RegisterViewModel vm = mVm;
            // mVm is read when the edit happens, so a view model set later through setVm is the
            // one written to, and edits made while no view model is set are dropped.
            if (vm != null && vm.phoneObservable != null) {
                // Setting the observable comes back through onFieldChange slot 0 and a rebind that
                // puts the same text on etPhone.
                vm.phoneObservable.set(TextViewBindingAdapter.getTextString(etPhone));
            }
        }
    };
    private InverseBindingListener etMessageCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.codeObservable.get()
            RegisterViewModel vm = mVm;
            // Same guard as the phone watcher; a successful set comes back as slot 1.
            if (vm != null && vm.codeObservable != null) {
                vm.codeObservable.set(TextViewBindingAdapter.getTextString(etMessageCode));
            }
        }
    };
    private InverseBindingListener etInvitedCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inviteCodeObservable.get()
            RegisterViewModel vm = mVm;
            // Same guard again; a successful set comes back as slot 5.
            if (vm != null && vm.inviteCodeObservable != null) {
                vm.inviteCodeObservable.set(TextViewBindingAdapter.getTextString(etInvitedCode));
            }
        }
    };
    // Checked changes of the privacy box run vm.privacyCheckedChangeCommand with the new state.
    private CompoundButton.OnCheckedChangeListener cbIsPrivateCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            RegisterViewModel vm = mVm;
            // The checked state is not stored in any observable by this binding; only the command
            // receives it, and a missing command drops it.
            if (vm != null && vm.privacyCheckedChangeCommand != null) {
                vm.privacyCheckedChangeCommand.execute(isChecked);
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 9 bound views into the array, at the indexes the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) used by updateRegistration; the views at
        // indexes 2 to 8 go to the base class's fields, while 0 and 1 are kept here.
        super(bindingComponent, root, 6
            , (RadioButton) bindings[7]
            , (EditText) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[4]
            , (Button) bindings[8]
            , (TextView) bindings[5]
            );
        // The views have been located, so their tags are cleared.
        this.cbIsPrivate.setTag(null);
        this.etInvitedCode.setTag(null);
        this.etMessageCode.setTag(null);
        this.etPhone.setTag(null);
        this.ivPasswordStatus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvRegister.setTag(null);
        this.tvSendMessageCode.setTag(null);
        // Marks the root so the binding can be found again from its view.
        setRootTag(root);
        // Schedules the first full pass; until it runs the views show the layout's own values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 is part of every section's mask and so
                // covers any bit it replaces.
                mDirtyFlags = 0x80L;
        }
        // Requests made before the pass runs lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the pass that snapshots and clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.vm == variableId) {
            setVm((RegisterViewModel) variable);
            return true;
        }
        // False tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    public void setVm(@Nullable RegisterViewModel Vm) {
        // mVm is written outside the lock; the next pass and the listeners read the new value.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is part of every mask, so the next pass re-reads the commands and moves all six
            // registrations to the new view model's observables, dropping the old ones.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 are registered in executeBindings; only whole-object changes count.
        if (localFieldId < 0 || localFieldId > 5 || fieldId != BR._all) {
            // For example, a set on slot 3 gives 1 << 3 = 0x8, which only the mask 0xc8 contains,
            // so only the send button's text is rewritten.
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        // True makes the base class request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a bit set while the pass is running stays in
        // mDirtyFlags and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setVm runs meanwhile.
        RegisterViewModel vm = mVm;
        // With no view model, these defaults are what reaches the views: null text, resource 0, a
        // disabled send button and no click commands.
        BindingCommand vmBackActivity = null;
        BindingCommand vmSwitchShowPassword = null;
        BindingCommand vmSendRegisterCode = null;
        BindingCommand vmRegisterClickCommand = null;
        String vmPhoneObservableGet = null;
        String vmCodeObservableGet = null;
        int vmPasswordSwitchResIdGet = 0;
        String vmSendCodeObservableGet = null;
        boolean vmSendCodeBtnEnableObservableGet = false;
        String vmInviteCodeObservableGet = null;

        // The commands are plain fields, not observables, so they are read again only for a new
        // view model or a full pass.
        if ((dirtyFlags & 0xc0L) != 0 && vm != null) {
            vmBackActivity = vm.backActivity;
            vmSwitchShowPassword = vm.switchShowPassword;
            vmSendRegisterCode = vm.sendRegisterCode;
            vmRegisterClickCommand = vm.registerClickCommand;
        }
        // 0xc1 is slot 0's bit plus 0x40 and 0x80; a phone change alone leaves every other
        // section's mask unmatched.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> vmPhoneObservable = vm != null ? vm.phoneObservable : null;
            // Moves slot 0 to this observable, or clears it when the observable is null, so later
            // sets arrive in onFieldChange with localFieldId 0.
            updateRegistration(0, vmPhoneObservable);
            if (vmPhoneObservable != null) vmPhoneObservableGet = vmPhoneObservable.get();
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> vmCodeObservable = vm != null ? vm.codeObservable : null;
            updateRegistration(1, vmCodeObservable);
            if (vmCodeObservable != null) vmCodeObservableGet = vmCodeObservable.get();
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableInt vmPasswordSwitchResId = vm != null ? vm.passwordSwitchResId : null;
            updateRegistration(2, vmPasswordSwitchResId);
            if (vmPasswordSwitchResId != null) vmPasswordSwitchResIdGet = vmPasswordSwitchResId.get();
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<String> vmSendCodeObservable = vm != null ? vm.sendCodeObservable : null;
            updateRegistration(3, vmSendCodeObservable);
            if (vmSendCodeObservable != null) vmSendCodeObservableGet = vmSendCodeObservable.get();
        }
        // 0xd0 is 0x80, 0x40 and slot 4's bit 0x10.
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableBoolean vmSendCodeBtnEnableObservable = vm != null ? vm.sendCodeBtnEnableObservable : null;
            updateRegistration(4, vmSendCodeBtnEnableObservable);
            if (vmSendCodeBtnEnableObservable != null) vmSendCodeBtnEnableObservableGet = vmSendCodeBtnEnableObservable.get();
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableField<String> vmInviteCodeObservable = vm != null ? vm.inviteCodeObservable : null;
            updateRegistration(5, vmInviteCodeObservable);
            if (vmInviteCodeObservable != null) vmInviteCodeObservableGet = vmInviteCodeObservable.get();
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // All four commands are set together because they change only together, with the view
            // model.
            ViewAdapter.onClickCommand(this.mboundView1, vmBackActivity, false);
            ViewAdapter.onClickCommand(this.ivPasswordStatus, vmSwitchShowPassword, false);
            ViewAdapter.onClickCommand(this.tvSendMessageCode, vmSendRegisterCode, false);
            ViewAdapter.onClickCommand(this.tvRegister, vmRegisterClickCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, vmPhoneObservableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etMessageCode, vmCodeObservableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Written with its full name because another ViewAdapter is imported; ivPasswordStatus
            // gets both this image and a click command.
            com.galraro.plus.binding.viewadapter.image.ViewAdapter.setImageResource(this.ivPasswordStatus, vmPasswordSwitchResIdGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvSendMessageCode, vmSendCodeObservableGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // With no view model the value is false, so the send button is disabled.
            this.tvSendMessageCode.setEnabled(vmSendCodeBtnEnableObservableGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.etInvitedCode, vmInviteCodeObservableGet);
        }
        // Watchers and the checked listener are attached once, on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners read mVm when they fire, so a setVm alone, which is 0x40, does not
            // need to attach them again.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMessageCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMessageCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInvitedCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInvitedCodeandroidTextAttrChanged);
            // A null inverse listener means the checked state is never written back into the view
            // model.
            CompoundButtonBindingAdapter.setListeners(this.cbIsPrivate, cbIsPrivateCheckedChanged, (InverseBindingListener)null);
        }
    }
}
