/*
 * Declares the login layout's binding: nine public views, assigned once in the constructor, and
 * the LoginViewModel slot that a subclass's setVm fills. Every static inflate and bind overload
 * ends in DataBindingUtil with the activity_login layout id, using the default component unless
 * one is passed. The concrete class comes from the module's DataBinderMapperImpl, which builds
 * ActivityLoginBindingImpl when the root's tag matches.
 */
package com.galraro.plus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.plus.login.R;
import com.galraro.plus.login.viewmodel.LoginViewModel;

/**
 * Base binding for the login layout: its bound views and the LoginViewModel in mVm.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final AppCompatEditText etAccount;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final ImageView ivPasswordStatus;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvLoginType;
    @NonNull
    public final TextView tvPrivacyTips;
    @NonNull
    public final TextView tvRegister;
    /**
     * Null until setVm runs; getVm returns it as is.
     */
    @Bindable
    protected LoginViewModel mVm;

    /**
     * Each view argument goes into its final field. The subclass supplies the mapped views and the
     * number of observable slots it tracks.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , AppCompatEditText etAccount
        , AppCompatEditText etPassword
        , ImageView ivPasswordStatus
        , TextView tvCode
        , TextView tvForget
        , TextView tvLoginType
        , TextView tvPrivacyTips
        , TextView tvRegister
        ) {
            // The parent stores the component, root and slot count before the view fields are
            // assigned.
            super(_bindingComponent, _root, _localFieldCount);

            // bindings
            this.btnLogin = btnLogin;
            this.etAccount = etAccount;
            this.etPassword = etPassword;
            this.ivPasswordStatus = ivPasswordStatus;
            this.tvCode = tvCode;
            this.tvForget = tvForget;
            this.tvLoginType = tvLoginType;
            this.tvPrivacyTips = tvPrivacyTips;
            this.tvRegister = tvRegister;
    }

    //getters

    @Nullable
    public LoginViewModel getVm() { return mVm; }

    /**
     * Abstract: the concrete binding stores the model and schedules the rebind itself.
     */
    public abstract void setVm(@Nullable LoginViewModel Vm) ;

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned root
        // view stays detached.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and delegates to the parent-less overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false give a detached root view with no parent layout parameters.
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Fills in the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_login layout. With another tag the mapper
        // throws IllegalArgumentException, and with no tag it throws RuntimeException, so the cast
        // only ever sees ActivityLoginBindingImpl.
        return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
