/*
 * Holds the cid and id for EditChatBackgroundActivity's layout, both 0 until the activity copies
 * them from its intent, plus a back command that finishes the screen.
 */
package com.tortalia.chatmodule.ui.activity.editChatBackground;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;

public class ViewModel extends BaseViewModel{
    private Model model;
    public ObservableField<Integer> id;
    public ObservableField<Integer>cid;
    public BindingCommand<Void> back;
    public ViewModel(@NonNull Application application) {
        super(application);
        back=new BindingCommand<>(this::finish);
        id=new ObservableField<>(0);
        cid=new ObservableField<>(0);
        model=new Model();
    }
}
