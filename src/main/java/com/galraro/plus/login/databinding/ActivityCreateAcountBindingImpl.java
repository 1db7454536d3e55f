/*
 * Keeps the create-account views and a CreateAccountViewModel in step in both directions. setVm
 * and observable changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, pushes each affected value to its view and
 * re-registers observation of the model's nickname, password and icon fields. Typing flows back
 * through two inverse listeners that write the edited text into the model. Each click command goes
 * through the view ViewAdapter without throttling.
 */
package com.galraro.plus.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.binding.viewadapter.view.ViewAdapter;
import com.galraro.plus.login.BR;
import com.galraro.plus.login.viewmodel.CreateAccountViewModel;

/**
 * Binds the create-account layout to a CreateAccountViewModel. Bits 0x1 to 0x4 of mDirtyFlags
 * match the observable slots 0 to 2, 0x8 marks a new view model and 0x10 a full invalidation.
 */
public class ActivityCreateAcountBindingImpl extends ActivityCreateAcountBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The back button: clicks run vm.backActivity.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * The nickname field, two-way bound to vm.nicknameObserve.
     */
    @NonNull
    private final AppCompatEditText mboundView2;
    /**
     * Shows vm.passwordSwitchResId and runs vm.switchShowPassword on click.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Runs vm.completeOnClickCommand on click.
     */
    @NonNull
    private final Button mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of the nickname field. With no model or field set, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of vm.nicknameObserve.get()
            CreateAccountViewModel vm = mVm;
            if (vm != null && vm.nicknameObserve != null) {
                vm.nicknameObserve.set(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };
    /**
     * Same as the nickname listener, but for the password field and vm.passwordObserve.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordObserve.get()
            CreateAccountViewModel vm = mVm;
            if (vm != null && vm.passwordObserve != null) {
                vm.passwordObserve.set(TextViewBindingAdapter.getTextString(etPassword));
            }
        }
    };

    /**
     * -1 sets every bit, so everything counts as dirty until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateAcountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 tagged views by index. The casts and executeBindings use 0 as
        // the root, 1 back, 2 nickname, 3 password, 4 switch icon and 5 complete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ActivityCreateAcountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: nickname, password and icon resource.
        super(bindingComponent, root, 3
            , (AppCompatEditText) bindings[3]
            );
        // The per-view tags were only needed for mapping; setRootTag then records this binding on
        // the root.
        this.etPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x10 alone is enough, since every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.vm is 1. Any other id returns false, meaning this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((CreateAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CreateAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 reruns every value branch, since each of the masks 0x18, 0x19, 0x1a and 0x1c
            // contains it.
            mDirtyFlags |= 0x8L;
        }
        // Lets anything observing this binding's vm property see the new model.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are registered in executeBindings; only whole-object changes count.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // For example, a set on passwordObserve arrives as slot 1 and sets 0x2. Only the 0x1a
            // branches test that bit, so only the password text is rebound.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateAccountViewModel vm = mVm;
        BindingCommand vmBackActivity = null;
        BindingCommand vmSwitchShowPassword = null;
        BindingCommand vmCompleteOnClickCommand = null;
        String vmNicknameObserveGet = null;
        String vmPasswordObserveGet = null;
        int vmPasswordSwitchResIdGet = 0;

        // Commands are read only for a new model or a full pass. After a plain observable change
        // they stay null, but the click branch, with the same 0x18 mask, does not run then either.
        if ((dirtyFlags & 0x18L) != 0 && vm != null) {
            vmBackActivity = vm.backActivity;
            vmSwitchShowPassword = vm.switchShowPassword;
            vmCompleteOnClickCommand = vm.completeOnClickCommand;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> vmNicknameObserve = vm != null ? vm.nicknameObserve : null;
            // updateRegistration moves slot 0's listener to the current field, or drops it when
            // the model is null, so a replaced model's field no longer triggers rebinds.
            updateRegistration(0, vmNicknameObserve);
            if (vmNicknameObserve != null) vmNicknameObserveGet = vmNicknameObserve.get();
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> vmPasswordObserve = vm != null ? vm.passwordObserve : null;
            updateRegistration(1, vmPasswordObserve);
            if (vmPasswordObserve != null) vmPasswordObserveGet = vmPasswordObserve.get();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt vmPasswordSwitchResId = vm != null ? vm.passwordSwitchResId : null;
            updateRegistration(2, vmPasswordSwitchResId);
            // With no model or field, the icon resource stays 0.
            if (vmPasswordSwitchResId != null) vmPasswordSwitchResIdGet = vmPasswordSwitchResId.get();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // false: these clicks are not throttled.
            ViewAdapter.onClickCommand(this.mboundView1, vmBackActivity, false);
            ViewAdapter.onClickCommand(this.mboundView4, vmSwitchShowPassword, false);
            ViewAdapter.onClickCommand(this.mboundView5, vmCompleteOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text already matches.
            // Writing back the text just typed therefore leaves the field and cursor as they are.
            TextViewBindingAdapter.setText(this.mboundView2, vmNicknameObserveGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vmPasswordObserveGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Fully qualified because the view ViewAdapter already holds the simple name
            // ViewAdapter in this file.
            com.galraro.plus.binding.viewadapter.image.ViewAdapter.setImageResource(this.mboundView4, vmPasswordSwitchResIdGet);
        }
        // Watchers are attached once, on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // Each watcher calls its inverse listener on every text change, which sets the model's
            // field. That set marks the slot dirty and triggers a rebind, where setText finds the
            // text unchanged.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
    }
}
