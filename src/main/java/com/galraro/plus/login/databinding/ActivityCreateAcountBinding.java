/*
 * Declares the create-account binding: the public password field and the protected view-model
 * slot. It also provides static entry points that inflate or bind the activity_create_acount
 * layout through DataBindingUtil with the default component. The concrete
 * ActivityCreateAcountBindingImpl supplies setVm and the binding logic. DataBindingUtil reaches it
 * through the module's DataBinderMapperImpl, which first checks the root's tag.
 */
package com.galraro.plus.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.plus.login.R;
import com.galraro.plus.login.viewmodel.CreateAccountViewModel;

/**
 * Base binding for the create-account layout: the password field and the CreateAccountViewModel
 * in mVm.
 */
public abstract class ActivityCreateAcountBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final AppCompatEditText etPassword;
    /**
     * Stays null until setVm runs; getVm returns it as is.
     */
    @Bindable
    protected CreateAccountViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * ActivityCreateAcountBindingImpl passes 3.
     */
    protected ActivityCreateAcountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText etPassword
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.etPassword = etPassword;
    }

    @Nullable
    public CreateAccountViewModel getVm() { return mVm; }

    /**
     * Abstract so the implementation can mark its dirty bit and request a rebind after storing the
     * model.
     */
    public abstract void setVm(@Nullable CreateAccountViewModel Vm) ;

    @NonNull
    public static ActivityCreateAcountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because the mapper builds ActivityCreateAcountBindingImpl for this layout
        // id.
        return (ActivityCreateAcountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_acount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateAcountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root view detached, for the caller to
        // add.
        return inflate(inflater, null, false);
    }

    public static ActivityCreateAcountBinding bind(@NonNull View view) {
        // The view must be this layout's root with its binding tag. Otherwise the mapper throws,
        // either because the tag is missing or because it belongs to another layout.
        return (ActivityCreateAcountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_create_acount);
    }
}
