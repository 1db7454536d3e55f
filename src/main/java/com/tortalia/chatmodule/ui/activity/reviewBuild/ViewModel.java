/*
 * Holds the state and actions of the sub-group creation review screen. The token and the uid-based
 * signing key are read from preferences once, when the object is built. loadData builds a signed
 * request from cid and id and publishes the fetched detail through loadDataSuccess for the
 * activity. The commit and refuse commands send the same signed payload, differing only in action
 * (1 or 0). They then update the button text and flags and mark the matching local chat notice in
 * Realm as agree or disagree.
 */
package com.tortalia.chatmodule.ui.activity.reviewBuild;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;
import com.if1001.sdk.utils.SignUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {
    private Model model;
    /**
     * Read only when the ViewModel is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid becomes the string key passed to SignUtils; a missing uid yields "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Holds the recordId extra; it picks the ChatNoticeEntity updated after a decision and is not
     * sent to the server.
     */
    public ObservableField<String> uuid = new ObservableField<>("");
    public ObservableField<String> agreeText = new ObservableField<>("同意");
    public ObservableField<String> refuseText = new ObservableField<>("拒绝");
    /**
     * Set to true only after the server answers an approval; nothing here resets it.
     */
    public ObservableBoolean isAgree = new ObservableBoolean(false);
    public ObservableBoolean isRefuse = new ObservableBoolean(false);
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<Integer> id = new ObservableField<>(0);

    public ObservableField<String> groupName = new ObservableField<>("");
    public ObservableField<String> applyName = new ObservableField<>("");
    public ObservableField<String> applyTip = new ObservableField<>("");
    public ObservableField<String> groupDescObservable = new ObservableField<>("书法圈");
    public ObservableField<String> viewRule = new ObservableField<>("仅圈中好友可见");
    public ObservableField<String> applyCondition = new ObservableField<>("需申请加入");
    public BindingCommand back = new BindingCommand<>(() -> {
        finish();
    });
    /**
     * 同意
     */
    public BindingCommand commit = new BindingCommand<>(() -> {
        // The sign entry is put last, after getSign has received the map holding every other
        // parameter.
        Map<String, Object> value = new HashMap<>(1);
        value.put("token", token);
        value.put("cid", cid.get());
        value.put("gid", id.get());
        // action 1 approves. The id extra fills both gid and id, and the request type is
        // create_group.
        value.put("action", 1);
        value.put("id", id.get());
        value.put("type", "create_group");
        value.put("sign", SignUtils.getSign(value, key));
        // Results arrive on the main thread (see Model.reviewApply), so the observable fields are
        // set directly; addSubscribe ties the subscription to this ViewModel.
        addSubscribe(model.reviewApply(value).subscribe(entity -> {
            ToastUtils.showShort(entity.getMessage());
            isAgree.set(true);
            agreeText.set("已同意");
            ToastUtils.showShort(entity.getMessage());
            // A fresh Realm instance is opened for this write and closed once the synchronous
            // transaction returns.
            Realm realm = SessionHelper.getMessageRealmInstance();
            realm.executeTransaction(r -> {
                // Looks up the notice by the recordId passed to the activity; if none matches,
                // nothing is written, but the toast and button state have already changed.
                ChatNoticeEntity chatNoticeEntity = r.where(ChatNoticeEntity.class).equalTo("id", uuid.get()).findFirst();
                if (chatNoticeEntity != null) {
                    chatNoticeEntity.setOption("agree");
                    r.copyToRealmOrUpdate(chatNoticeEntity);
                }
            });
            realm.close();
        }, e -> ToastUtils.showShort(e.getMessage())));
    });
    /**
     * 拒绝
     */
    public BindingCommand refuse = new BindingCommand<>(() -> {
        // Mirrors commit except for action 0, the refused flag and text, and the disagree option
        // written to the notice.
        Map<String, Object> value = new HashMap<>(1);
        value.put("token", token);
        value.put("cid", cid.get());
        value.put("gid", id.get());
        value.put("action", 0);
        value.put("id", id.get());
        value.put("type", "create_group");
        value.put("sign", SignUtils.getSign(value, key));
        addSubscribe(model.reviewApply(value).subscribe(entity -> {
            ToastUtils.showShort(entity.getMessage());
            isRefuse.set(true);
            refuseText.set("已拒绝");
            ToastUtils.showShort(entity.getMessage());
            Realm realm = SessionHelper.getMessageRealmInstance();
            realm.executeTransaction(r -> {
                ChatNoticeEntity chatNoticeEntity = r.where(ChatNoticeEntity.class).equalTo("id", uuid.get()).findFirst();
                if (chatNoticeEntity != null) {
                    chatNoticeEntity.setOption("disagree");
                    r.copyToRealmOrUpdate(chatNoticeEntity);
                }
            });
            realm.close();
        }, e -> ToastUtils.showShort(e.getMessage())));
    });

    public ViewModel(@NonNull Application application) {
        super(application);
        model = new Model();
    }

    public void loadData() {
        // Stops with a toast when cid or id is 0, so a screen opened without extras sends no
        // request.
        if (isEmpty(cid) || isEmpty(id)) {
            ToastUtils.showShort("获取审核信息失败！");
            return;
        }
        Map<String, Object> value = new HashMap<>();
        value.put("token", token);
        value.put("cid", cid.get());
        value.put("id", id.get());
        // The detail request uses type 2 and is signed the same way as the review calls, with sign
        // added last.
        value.put("type", 2);
        value.put("sign", SignUtils.getSign(value, key));

        addSubscribe(model.getSubGroupDetail(value).subscribe(bean -> {
            // setValue is safe here because the detail stream delivers on the main thread; the
            // activity's observer then fills the view fields.
            loadDataSuccess.setValue(bean);
        }, e -> {
            ToastUtils.showShort(e.getMessage());

        }));
    }


    /**
     * Treats 0 as empty; the parameter shadows the id field, and cid is checked through the same
     * method.
     */
    public boolean isEmpty(ObservableField<Integer> id) {
        return id.get() == 0 || id.get() == null;
    }

    /**
     * Initialised with the instance, so it exists before the activity observes it or loadData
     * posts to it.
     */
    public SingleLiveEvent<SubGroupDetailBean> loadDataSuccess = new SingleLiveEvent<>();
}
