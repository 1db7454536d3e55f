/*
 * Holds the state the layout binds to (empty flag, mode, title texts) and turns button taps into
 * SingleLiveEvents that the activity observes. Requests go through Model with a map holding the
 * token, the type and a sign computed from that map and the stored uid as key. privacySetRequest
 * closes the screen when the uid string is empty or after a success; on an error it shows a toast
 * and stays open.
 */
package com.if1001.shuixibao.feature.mine.setting.view;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {

    /**
     * Token and uid are read once, when the view model is created; a missing uid gives the key
     * "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid" , 0));

    public ObservableBoolean memberIsEmpty = new ObservableBoolean(true);
    /**
     * Defaults to true but is overwritten from the intent in initData.
     */
    public ObservableField<Boolean> isViewOther = new ObservableField<>(true);

    public BindingCommand back = new BindingCommand<>(this::finish);

    public ObservableField<String> title = new ObservableField<>("不让TA看");
    public ObservableField<String> statusNotice = new ObservableField<>("不让TA看我的动态");

    public SingleLiveEvent<Boolean> addEvent = new SingleLiveEvent<>();
    public BindingCommand add = new BindingCommand<>(() -> {
        // Each tap stores true. The activity observers act only when
        // it is true.
        addEvent.setValue(true);

    });

    public SingleLiveEvent<Boolean> deleteEvent = new SingleLiveEvent<>();
    public BindingCommand delete = new BindingCommand<>(() -> {
        // Toggles the stored value: null or false gives true, true gives false, so the first tap
        // sends true and the second sends false.
        boolean value = deleteEvent.getValue() == null || !deleteEvent.getValue();
        deleteEvent.setValue(value);

    });

    public SingleLiveEvent<Boolean> completeEvent = new SingleLiveEvent<>();
    public BindingCommand complete = new BindingCommand<>(() -> {
        completeEvent.setValue(true);

    });

    private Model model;

    public ViewModel(@NonNull Application application) {
        super(application);

        model = new Model();
    }

    public void privacySetRequest(String members , int type , int status) {
        // An empty uid string means nothing changed, so the screen closes without a request.
        if (TextUtils.isEmpty(members)) {
            finish();
            return;
        }
        Map<String , Object> map = new HashMap<>();
        map.put("token" , token);
        map.put("type" , type);
        map.put("uid" , members);
        map.put("status" , status);
        // The sign is computed from the map as filled so far, so any new parameter must be put
        // before this line to be included.
        map.put("sign", SignUtils.getSign(map,key));
        // On success, shows the server's message and closes the screen.
        addSubscribe(model.privacySet(map).subscribe(response -> {
            ToastUtils.showShort(response.getMessage());
            finish();
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        }));
    }

    public void getPrivacyMembers(int type , DataResult<PrivacyMemberBean> result) {
        Map<String , Object> map = new HashMap<>();
        map.put("token" , token);
        map.put("type" , type);
        // Sign covers only token and type here, since those are the only entries put before it.
        map.put("sign", SignUtils.getSign(map,key));
        // Forwards the list or the error straight to the caller's callback.
        addSubscribe(model.getPrivacyMembers(map).subscribe(result::success, result::failed));
    }

}
