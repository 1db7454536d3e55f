/*
 * Holds the description text and a back command for SubGroupDescActivity's layout; the text starts
 * as a placeholder until the activity sets it.
 */
package com.tortalia.chatmodule.ui.activity.desc;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;

public class ViewModel extends BaseViewModel {
    public BindingCommand back;
    public ObservableField<String> desc;
    public ViewModel( @NonNull Application application) {
        super(application);
        back=new BindingCommand(this::finish);
        desc=new ObservableField<>("暂无介绍");
    }
}
