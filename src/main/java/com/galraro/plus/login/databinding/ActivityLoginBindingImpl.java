/*
 * Connects the login screen's views to a LoginViewModel in both directions. The view model's
 * observable fields are registered under local slots 0 to 7. A change in any of them, a new view
 * model from setVm, or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected values and writes
 * them into the views. Four text-change listeners, attached after a full invalidation, copy edited
 * text back into the matching view model fields, and that marks the field dirty again.
 */
package com.galraro.plus.login.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.binding.viewadapter.view.ViewAdapter;
import com.galraro.plus.login.BR;
import com.galraro.plus.login.R;
import com.galraro.plus.login.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_forget is found by its id and placed in slot 9 of the bindings array that mapBindings
        // fills. sIncludes is null because the layout has no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_forget, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etAccount's text changes. It reads the current text and stores it in
        // vm.accountObservable. Nothing is stored while no view model is set or while that field
        // is null.
        @Override
        public void onChange() {
            // Inverse of vm.accountObservable.get()
            //         is vm.accountObservable.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // vm.accountObservable
            ObservableField<java.lang.String> vmAccountObservable = null;
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.accountObservable != null
            boolean vmAccountObservableJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAccountObservable = vm.accountObservable;

                vmAccountObservableJavaLangObjectNull = (vmAccountObservable) != (null);
                if (vmAccountObservableJavaLangObjectNull) {




                    // Setting the field notifies its listeners. This reaches onFieldChange with
                    // slot 1, sets bit 0x2 and schedules a pass that writes the text back into
                    // etAccount.
                    vmAccountObservable.set(callbackArg);
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for etPassword and vm.passwordObservable.
        @Override
        public void onChange() {
            // Inverse of vm.passwordObservable.get()
            //         is vm.passwordObservable.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm.passwordObservable
            ObservableField<java.lang.String> vmPasswordObservable = null;
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.passwordObservable != null
            boolean vmPasswordObservableJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPasswordObservable = vm.passwordObservable;

                vmPasswordObservableJavaLangObjectNull = (vmPasswordObservable) != (null);
                if (vmPasswordObservableJavaLangObjectNull) {




                    // This reaches slot 7 and bit 0x80, so the next pass refreshes etPassword's
                    // text.
                    vmPasswordObservable.set(callbackArg);
                }
            }
        }
    };
    private InverseBindingListener tvCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for tvCode and vm.codeObservable.
        @Override
        public void onChange() {
            // Inverse of vm.codeObservable.get()
            //         is vm.codeObservable.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(tvCode);
            // localize variables for thread safety
            // vm.codeObservable
            ObservableField<java.lang.String> vmCodeObservable = null;
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.codeObservable != null
            boolean vmCodeObservableJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCodeObservable = vm.codeObservable;

                vmCodeObservableJavaLangObjectNull = (vmCodeObservable) != (null);
                if (vmCodeObservableJavaLangObjectNull) {




                    // This reaches slot 5 and bit 0x20, so the next pass refreshes tvCode's text.
                    vmCodeObservable.set(callbackArg);
                }
            }
        }
    };
    private InverseBindingListener tvLoginTypeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for tvLoginType and vm.loginWayText.
        @Override
        public void onChange() {
            // Inverse of vm.loginWayText.get()
            //         is vm.loginWayText.set((java.lang.String) callbackArg_0)
            String callbackArg = TextViewBindingAdapter.getTextString(tvLoginType);
            // localize variables for thread safety
            // vm.loginWayText
            ObservableField<java.lang.String> vmLoginWayText = null;
            // vm
            LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.loginWayText != null
            boolean vmLoginWayTextJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLoginWayText = vm.loginWayText;

                vmLoginWayTextJavaLangObjectNull = (vmLoginWayText) != (null);
                if (vmLoginWayTextJavaLangObjectNull) {




                    // This reaches slot 4 and bit 0x10, so the next pass refreshes tvLoginType's
                    // text.
                    vmLoginWayText.set(callbackArg);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 match local slots 0 to 7, 0x100 means the view model was replaced, and
     * 0x200 means full invalidation. The starting -1L is replaced with 0x200 by invalidateAll in
     * the constructor before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array, slots 0 to 9, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding can register, and it matches cases 0 to
        // 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (Button) bindings[6]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Each view that mapBindings placed has its tag reset to null. The view found by id in
        // slot 9 is not touched here.
        this.btnLogin.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.ivPasswordStatus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvLoginType.setTag(null);
        this.tvPrivacyTips.setTag(null);
        this.tvRegister.setTag(null);
        // This stores the binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The first pass sees 0x200, so it runs every read and write block and attaches the four
        // text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 alone is enough because every mask in executeBindings (0x3ff and
                // each 0x3xx) includes it, which makes any earlier bits redundant.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet reached the views. Only executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted, and any other id returns false without changing state. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.galraro.plus.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is in every 0x3xx mask, so the next pass re-reads and re-registers all
            // eight observables against the new view model. With a null view model, each slot is
            // registered with null and the views get false, null or 0.
            mDirtyFlags |= 0x100L;
        }
        // This announces the change of the @Bindable vm property to listeners of this binding.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and the cast in
        // each case must match the type registered there. An unknown slot returns false, which
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSendCodeBtnEnableObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmAccountObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPasswordSwitchResId((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmPrivacyObservable((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeVmLoginWayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCodeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsCodeLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmPasswordObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSendCodeBtnEnableObservable(androidx.databinding.ObservableBoolean VmSendCodeBtnEnableObservable, int fieldId) {
        // An observable reports BR._all when its value is set. Only that id marks the bit, and
        // returning true asks for a rebind; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which selects the 0x302 blocks that re-read accountObservable and set
     * etAccount's text.
     */
    private boolean onChangeVmAccountObservable(androidx.databinding.ObservableField<java.lang.String> VmAccountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which selects the 0x304 blocks that update the ivPasswordStatus image.
     */
    private boolean onChangeVmPasswordSwitchResId(androidx.databinding.ObservableInt VmPasswordSwitchResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which selects the 0x308 blocks that set tvPrivacyTips' text.
     */
    private boolean onChangeVmPrivacyObservable(androidx.databinding.ObservableField<android.text.SpannableString> VmPrivacyObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginWayText(androidx.databinding.ObservableField<java.lang.String> VmLoginWayText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which selects the 0x320 blocks that set tvCode's text.
     */
    private boolean onChangeVmCodeObservable(androidx.databinding.ObservableField<java.lang.String> VmCodeObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which selects the 0x340 blocks for the hints, the toggle's
     * clickability and tvCode's visibility.
     */
    private boolean onChangeVmIsCodeLogin(androidx.databinding.ObservableBoolean VmIsCodeLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordObservable(androidx.databinding.ObservableField<java.lang.String> VmPasswordObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel vm = mVm;
        BindingCommand vmSendCodeClickCommand = null;
        BindingCommand<Void> vmSwitchShowPassword = null;
        BindingCommand vmLoginClickCommand = null;
        BindingCommand vmRegisterClickCommand = null;
        boolean vmSendCodeBtnEnableObservableGet = false;
        String vmAccountObservableGet = null;
        int vmPasswordSwitchResIdGet = 0;
        String vmCodeObservableGet = null;
        String currentHintPasswordverifyCode = null;
        String currentHintAccountphone = null;
        String vmPasswordObservableGet = null;
        boolean vmIsCodeLoginNot = false;
        int tvCodeAndroidIntVISIBLEAndroidIntGONE = 0;
        SpannableString vmPrivacyObservableGet = null;
        String vmLoginWayTextGet = null;

        // 0x3ff covers bits 0 to 9. If none is set, the read phase is skipped and none of the
        // write blocks below match either.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The four commands are plain fields rather than observables. They are re-read only
            // when the view model is replaced or all bindings are invalidated, and they are never
            // registered.
            if ((dirtyFlags & 0x300L) != 0) {
                if (vm != null) {
                    // read vm.loginClickCommand
                    vmLoginClickCommand = vm.loginClickCommand;
                    // read vm.sendCodeClickCommand
                    vmSendCodeClickCommand = vm.sendCodeClickCommand;
                    // read vm.registerClickCommand
                    vmRegisterClickCommand = vm.registerClickCommand;
                    // read vm.switchShowPassword
                    vmSwitchShowPassword = vm.switchShowPassword;
                }
            }
            // Each block runs on its own bit or on 0x100 or 0x200. For example, dirtyFlags 0x1
            // matches only 0x301, so only tvCode's enabled state is refreshed.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean vmSendCodeBtnEnableObservable = null;
                if (vm != null) {
                    // read vm.sendCodeBtnEnableObservable
                    vmSendCodeBtnEnableObservable = vm.sendCodeBtnEnableObservable;
                }
                // Registration runs even when vm is null, so the slot always follows the current
                // view model's object. With a null observable the read value stays false.
                updateRegistration(0, vmSendCodeBtnEnableObservable);


                if (vmSendCodeBtnEnableObservable != null) {
                    // read vm.sendCodeBtnEnableObservable.get()
                    vmSendCodeBtnEnableObservableGet = vmSendCodeBtnEnableObservable.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> vmAccountObservable = null;
                if (vm != null) {
                    // read vm.accountObservable
                    vmAccountObservable = vm.accountObservable;
                }
                updateRegistration(1, vmAccountObservable);


                if (vmAccountObservable != null) {
                    // read vm.accountObservable.get()
                    vmAccountObservableGet = vmAccountObservable.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableInt vmPasswordSwitchResId = null;
                if (vm != null) {
                    // read vm.passwordSwitchResId
                    vmPasswordSwitchResId = vm.passwordSwitchResId;
                }
                updateRegistration(2, vmPasswordSwitchResId);


                if (vmPasswordSwitchResId != null) {
                    // read vm.passwordSwitchResId.get()
                    vmPasswordSwitchResIdGet = vmPasswordSwitchResId.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<SpannableString> vmPrivacyObservable = null;
                if (vm != null) {
                    // read vm.privacyObservable
                    vmPrivacyObservable = vm.privacyObservable;
                }
                updateRegistration(3, vmPrivacyObservable);


                if (vmPrivacyObservable != null) {
                    // read vm.privacyObservable.get()
                    vmPrivacyObservableGet = vmPrivacyObservable.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> vmLoginWayText = null;
                if (vm != null) {
                    // read vm.loginWayText
                    vmLoginWayText = vm.loginWayText;
                }
                updateRegistration(4, vmLoginWayText);


                if (vmLoginWayText != null) {
                    // read vm.loginWayText.get()
                    vmLoginWayTextGet = vmLoginWayText.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> vmCodeObservable = null;
                if (vm != null) {
                    // read vm.codeObservable
                    vmCodeObservable = vm.codeObservable;
                }
                updateRegistration(5, vmCodeObservable);


                if (vmCodeObservable != null) {
                    // read vm.codeObservable.get()
                    vmCodeObservableGet = vmCodeObservable.get();
                }
            }
            // Example: isCodeLogin true gives etPassword the verification-code hint, makes tvCode
            // VISIBLE and makes ivPasswordStatus not clickable. False gives the password hint,
            // hides tvCode with GONE and leaves the toggle clickable. A null observable reads as
            // false.
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean vmIsCodeLogin = null;
                if (vm != null) {
                    // read vm.isCodeLogin
                    vmIsCodeLogin = vm.isCodeLogin;
                }
                updateRegistration(6, vmIsCodeLogin);


                // read vm.isCodeLogin.get()
                boolean vmIsCodeLoginGet = false;
                if (vmIsCodeLogin != null) {
                    vmIsCodeLoginGet = vmIsCodeLogin.get();
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(vmIsCodeLoginGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read !vm.isCodeLogin.get()
                vmIsCodeLoginNot = !vmIsCodeLoginGet;
                // read vm.isCodeLogin.get() ? verify code hint : password hint
                currentHintPasswordverifyCode = ((vmIsCodeLoginGet) ? "请输入验证码" : "请输入登录密码");
                // read vm.isCodeLogin.get() ? View.VISIBLE : View.GONE
                tvCodeAndroidIntVISIBLEAndroidIntGONE = ((vmIsCodeLoginGet) ? View.VISIBLE : View.GONE);
                // The account hint is a constant, but it is assigned only here, so it reaches
                // etAccount only on passes where the 0x340 block runs.
                currentHintAccountphone = "请输入手机号";
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> vmPasswordObservable = null;
                if (vm != null) {
                    // read vm.passwordObservable
                    vmPasswordObservable = vm.passwordObservable;
                }
                updateRegistration(7, vmPasswordObservable);


                if (vmPasswordObservable != null) {
                    // read vm.passwordObservable.get()
                    vmPasswordObservableGet = vmPasswordObservable.get();
                }
            }
        }
        // Each write block repeats the mask of its read block, so a view is touched only when one
        // of its inputs changed.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.btnLogin, vmLoginClickCommand, false);
            ViewAdapter.onClickCommand(this.ivPasswordStatus, vmSwitchShowPassword, false);
            ViewAdapter.onClickCommand(this.tvCode, vmSendCodeClickCommand, false);
            ViewAdapter.onClickCommand(this.tvRegister, vmRegisterClickCommand, false);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.etAccount.setHint(currentHintAccountphone);
            this.etPassword.setHint(currentHintPasswordverifyCode);
            // The password visibility toggle can be clicked only when code login is off.
            this.ivPasswordStatus.setClickable(vmIsCodeLoginNot);
            this.tvCode.setVisibility(tvCodeAndroidIntVISIBLEAndroidIntGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, vmAccountObservableGet);
        }
        // The watchers are attached only on 0x200, so they are set once per full invalidation and
        // not on every setVm. Each routes edits through the matching inverse listener.
        if ((dirtyFlags & 0x200L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.tvCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvCodeandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.tvLoginType, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvLoginTypeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vmPasswordObservableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The image comes from the resource id held in passwordSwitchResId, and it is 0 when
            // that observable is absent.
            com.galraro.plus.binding.viewadapter.image.ViewAdapter.setImageResource(this.ivPasswordStatus, vmPasswordSwitchResIdGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // tvCode is enabled only while sendCodeBtnEnableObservable is true, and it is disabled
            // when that observable is absent.
            this.tvCode.setEnabled(vmSendCodeBtnEnableObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvCode, vmCodeObservableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.tvLoginType, vmLoginWayTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The styled SpannableString is passed as text, so its spans reach tvPrivacyTips along
            // with the characters.
            TextViewBindingAdapter.setText(this.tvPrivacyTips, vmPrivacyObservableGet);
        }
    }
}
