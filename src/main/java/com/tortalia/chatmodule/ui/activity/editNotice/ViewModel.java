/*
 * Holds the bindable state of the notice screen and runs its save command. The save command
 * validates the circle id, group id and text, then builds a signed form map and posts it through
 * Model. On success it returns the notice to the calling activity and closes the screen; on
 * failure it only shows the error message.
 */
package com.tortalia.chatmodule.ui.activity.editNotice;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;

import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {
    /**
     * Both credentials are read once, when the view model is created. key is the stored uid as
     * text and is "0" if none is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    public ObservableField<String> title = new ObservableField<>("编辑公告");
    public ObservableBoolean isEdit = new ObservableBoolean(false);

    //圈子id
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<Integer> groupId = new ObservableField<>(0);
    //公告
    public ObservableField<String> notice = new ObservableField<>("");

    private Model model;

    public BindingCommand back = new BindingCommand<>(() -> { finish(); });
    /**
     * Nothing is sent unless isValid passes; a failed check has already shown its own toast.
     */
    public BindingCommand save = new BindingCommand<>(() -> {
        if (!isValid()){
            return;
        }

        editSubGroupNotice();
    });

    public ViewModel(@NonNull Application application) {
        super(application);
        this.model = new Model();
    }

    /**
     * Checks run in order: circle id, group id, then text. The first failure shows its toast and
     * stops the rest, and null and empty text both count as empty.
     */
    private boolean isValid(){
        if (cid.get() == 0 || cid.get() == null){
            ToastUtils.showShort("圈子参数获取失败!");
            return false;
        }
        if (groupId.get() == 0 || groupId.get() == null) {
            ToastUtils.showShort("群参数获取失败!");
            return false;
        }
        if (TextUtils.isEmpty(notice.get())){
            ToastUtils.showShort("公告内容不能为空！");
            return false;
        }

        return true;
    }

    private void editSubGroupNotice(){
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid.get());
        map.put("gid", groupId.get());
        map.put("notice", notice.get());
        // The sign is computed while the map holds only token, cid, gid and notice, so it covers
        // those four fields and not itself.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(model.editSubGroupNotice(map)
        .subscribe(baseEntity -> {
            ToastUtils.showShort(baseEntity.getMessage());
            // The result is set on whichever activity is on top, carrying the notice that was
            // sent. The edit screen is then closed by class.
            ActivityUtils.getTopActivity().setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("notice", notice.get()));
            ActivityUtils.finishActivity(EditSubGroupNoticeActivity.class);
        }, throwable -> {
            // On an error the screen stays open with the user's text intact, so they can retry.
            ToastUtils.showShort(throwable.getMessage());
        }));
    }
}
