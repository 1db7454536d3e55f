/*
 * Backs the detail screen by holding the toolbar title and a back command, and by sending the
 * signed delete request through Model. Credentials are read from preferences once, at
 * construction, and a successful response posts to deleteSuccess so the activity can close.
 */
package com.tortalia.chatmodule.ui.activity.classicChatDetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {

    private Model model;
    /**
     * The token and the uid, as a string used for signing, are read once from preferences when the
     * ViewModel is built.
     */
    private String token, key;

    public SingleLiveEvent<Boolean> deleteSuccess;
    public BindingCommand back;
    public ObservableField<String> title;

    public ViewModel(@NonNull Application application) {
        super(application);
        back = new BindingCommand(() -> {
            finish();
        });

        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
        title = new ObservableField<>("");

        deleteSuccess = new SingleLiveEvent<>();
        model = new Model();
    }

    public void deleteClassicChat(int id,int cid,int gid) {
        Map<String, Object> map = new HashMap();
        map.put("token", token);
        map.put("id", id);
        map.put("cid", cid);
        map.put("gid", gid);
        // The signature is computed before sign is put, so getSign is given only the token and the
        // three ids.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(model.deleteClassicChat(map).subscribe(baseEntity-> {
            ToastUtils.showShort(baseEntity.getMessage());
            // The event starts null, so the first success sends true, which the activity treats as
            // done.
            deleteSuccess.setValue(deleteSuccess.getValue() == null ? true : !deleteSuccess.getValue());
        }, error-> {
            ToastUtils.showShort(error.getMessage());
        }));
    }
}
