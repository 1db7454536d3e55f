/*
 * Gives an activity a data binding and a view model that are created the moment its layout is set.
 * It also turns the model's UI events into a loading dialog, navigation and finishing.
 * setContentView inflates through the parent and then binds the content root's first child. It
 * gets the model from ViewModelProvider using the subclass's second type argument and sets it on
 * the layout variable whose id initVariableId returns. The loading dialog is held in a single
 * field, so a new request replaces the one shown.
 */
package com.galraro.plus.base.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.galraro.plus.base.BaseViewModel;
import com.if1001.sdk.widget.LoadingDialogFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An activity bound to its layout through data binding, with its {@link BaseViewModel} set as
 * the layout's variable {@link #initVariableId()}.
 */
public abstract class BaseVMActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    /**
     * Both stay null until setContentView has run.
     */
    protected V binding;
    protected VM viewModel;
    private LoadingDialogFragment dialog;

    protected abstract int initVariableId();

    /**
     * Binds the layout and its model as soon as it is set, so a subclass's initView (or onCreate
     * after super) finds both, whether or not it calls super.initView().
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViewDataBinding();
    }

    @Override
    public void initView() {
    }

    private void initViewDataBinding() {
        // The first child of the content frame is the root view of the layout just inflated.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // The provider is scoped to this activity, so the same model instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(viewModelClass());
        binding.setVariable(initVariableId(), viewModel);
        // Lets LiveData used in the layout update while this activity is active.
        binding.setLifecycleOwner(this);
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        // One observer per event, registered on each setContentView call; each is tied to this
        // activity's lifecycle.
        uc.showDialogEvent.observe(this, this::showDialog);
        uc.dismissDialogEvent.observe(this, v -> dismissDialog());
        uc.startActivityEvent.observe(this, params -> startActivity((Class<?>) params[0], (Bundle) params[1]));
        uc.finishEvent.observe(this, v -> finish());
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        // Walks up from the runtime class until a parameterized superclass appears and takes its
        // second type argument. For class A extends BaseVMActivity<X, Y>, the first step already
        // yields Y. Any generic class in between must therefore also carry VM as its second
        // argument.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
    }

    public void showDialog(String title) {
        // Dismissing first keeps at most one dialog tracked in the field.
        dismissDialog();
        dialog = new LoadingDialogFragment();
        Bundle args = new Bundle();
        // The title reaches the dialog under the argument key "tips".
        args.putString("tips", title);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "dialog_loading");
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a repeated dismiss a no-op.
            dialog = null;
        }
    }
}
