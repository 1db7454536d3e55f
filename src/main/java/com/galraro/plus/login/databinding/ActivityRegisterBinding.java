/*
 * Holds typed references to the register screen's views and a slot for its RegisterViewModel,
 * along with static entry points that either inflate R.layout.activity_register or bind a view
 * already inflated from it. The class is abstract, so each factory returns a concrete subclass
 * cast to this type, and that subclass supplies setVm.
 */
package com.galraro.plus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.plus.login.R;
import com.galraro.plus.login.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final RadioButton cbIsPrivate;
    @NonNull
    public final EditText etInvitedCode;
    @NonNull
    public final AppCompatEditText etMessageCode;
    @NonNull
    public final AppCompatEditText etPhone;
    @NonNull
    public final ImageView ivPasswordStatus;
    @NonNull
    public final Button tvRegister;
    @NonNull
    public final TextView tvSendMessageCode;
    @Bindable
    protected RegisterViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     * The views arrive in this fixed order and are stored as given.
     */
    protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton cbIsPrivate
        , EditText etInvitedCode
        , AppCompatEditText etMessageCode
        , AppCompatEditText etPhone
        , ImageView ivPasswordStatus
        , Button tvRegister
        , TextView tvSendMessageCode
        ) {
            super(_bindingComponent, _root, _localFieldCount);

            // bindings
            this.cbIsPrivate = cbIsPrivate;
            this.etInvitedCode = etInvitedCode;
            this.etMessageCode = etMessageCode;
            this.etPhone = etPhone;
            this.ivPasswordStatus = ivPasswordStatus;
            this.tvRegister = tvRegister;
            this.tvSendMessageCode = tvSendMessageCode;
    }


    //getters

    @Nullable
    public RegisterViewModel getVm() { return mVm; }


    public abstract void setVm(@Nullable RegisterViewModel Vm) ;

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if the binding created for activity_register is of this type.
        return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the root's layout params are not resolved against
        // a parent.
        return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register,
                    null, false, bindingComponent);

    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to an existing view from activity_register instead of inflating a new
        // one.
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);

    }
}
