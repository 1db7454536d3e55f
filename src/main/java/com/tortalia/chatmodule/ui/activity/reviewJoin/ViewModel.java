/*
 * Holds the state bound to the join-review screen and performs the approve and reject calls. The
 * activity fills the id and display fields. commit and refuse build a signed request from those
 * ids plus the stored token. On success they flip their button text and state and record the
 * decision on the matching notice in the local Realm store. playVideo opens the video URL in the
 * app's zoom screen.
 */
package com.tortalia.chatmodule.ui.activity.reviewJoin;

import android.app.Application;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;
import com.if1001.sdk.utils.SignUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {

    public ObservableField<String> videoUrl = new ObservableField<>("");
    /**
     * Login token read from preferences at construction; empty string when none is stored.
     */
    private String token;
    /**
     * Signing key: the stored uid as text, "0" when absent.
     */
    private String key;
    /**
     * Id of the notice this screen shows, used to find it in Realm after a review.
     */
    public ObservableField<String> uuid = new ObservableField<>("");
    public ObservableBoolean isShowImage = new ObservableBoolean(true);
    public ObservableBoolean isShowVideo= new ObservableBoolean(true);
    public ObservableBoolean isShowReason = new ObservableBoolean(true);
    /**
     * cid, recordId and id are sent as cid, id and gid in the review request.
     */
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<Integer> recordId = new ObservableField<>(0);
    public ObservableField<Integer> id = new ObservableField<>(0);
    public ObservableField<String> applyName = new ObservableField<>("");//申请人名称
    public ObservableField<String> reason = new ObservableField<>("");
    public ObservableField<String> applyTip = new ObservableField<>("");
    public ObservableField<String> agreeText = new ObservableField<>("同意");
    public ObservableField<String> refuseText = new ObservableField<>("拒绝");
    /**
     * Set once the matching review call succeeds.
     */
    public ObservableBoolean isAgree = new ObservableBoolean(false);
    public ObservableBoolean isRefuse = new ObservableBoolean(false);

    public BindingCommand back = new BindingCommand(()-> finish());

    /**
     * Approve sends action 1; refuse below sends the same fields with action 0.
     */
    public BindingCommand commit = new BindingCommand(()->{
        // 提交接口，成功就改变文字。

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid.get());
        map.put("gid", id.get());
        map.put("id", recordId.get());
        map.put("action", 1);
        map.put("type", "member");
        // getSign receives the map with every other field already present, so new request fields
        // belong above this line.
        map.put("sign", SignUtils.getSign(map, key));

        // reviewApply delivers on the main thread, so the callbacks can update bound fields and
        // show toasts directly.
        addSubscribe(this.model.reviewApply(map)
                .subscribe(baseEntity -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    isAgree.set(true);
                    agreeText.set("已同意");

                    ToastUtils.showShort(baseEntity.getMessage());

                    // 改变消息的option
                    Realm messageRealmInstance = SessionHelper.getMessageRealmInstance();
                    // The notice whose id equals uuid gets option "agree"; if no such row exists
                    // nothing is written. The instance is closed after the transaction.
                    messageRealmInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ChatNoticeEntity chatNoticeEntity = messageRealmInstance.where(ChatNoticeEntity.class).equalTo("id", uuid.get()).findFirst();
                            if(chatNoticeEntity!=null){
                                chatNoticeEntity.setOption("agree");
                                messageRealmInstance.copyToRealmOrUpdate(chatNoticeEntity);

                            }
                        }
                    });
                    messageRealmInstance.close();
                },throwable -> {
                    // Failures only show the throwable's message; text and flags stay unchanged.
                    ToastUtils.showShort(throwable.getMessage());
                }));
    });

    public BindingCommand refuse = new BindingCommand(()->{
        // 提交接口，成功就改变文字。
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid.get());
        map.put("gid", id.get());
        map.put("action", 0);
        map.put("id", recordId.get());
        map.put("type", "member");
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(this.model.reviewApply(map)
                .subscribe(baseEntity -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    isRefuse.set(true);
                    refuseText.set("已拒绝");

                    ToastUtils.showShort(baseEntity.getMessage());

                    // 改变消息的option
                    Realm messageRealmInstance = SessionHelper.getMessageRealmInstance();
                    // Same as in commit, but records "disagree".
                    messageRealmInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ChatNoticeEntity chatNoticeEntity = messageRealmInstance.where(ChatNoticeEntity.class).equalTo("id", uuid.get()).findFirst();
                            if(chatNoticeEntity!=null){
                                chatNoticeEntity.setOption("disagree");
                                messageRealmInstance.copyToRealmOrUpdate(chatNoticeEntity);

                            }
                        }
                    });
                    messageRealmInstance.close();
                },throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                }));
    });

    public BindingCommand playVideo = new BindingCommand(() -> {

        // Nothing happens when no URL is set.
        if(TextUtils.isEmpty(videoUrl.get())){
            return;
        }

        ContextWrapper context;

        // The top activity is preferred as context; the application context is the fallback when
        // none is found.
        if (ActivityUtils.getTopActivity() == null) {
            context = Utils.getApp();
        } else {
            context = ActivityUtils.getTopActivity();
        }

        RouterService.service(IAppRouter.class).startZoomActivity(context,videoUrl.get());

    });

    /**
     * True when the field holds null or 0, which is the default for the id fields here.
     */
    public boolean isEmpty(ObservableField<Integer> observableField) {
        if (observableField.get() == null || observableField.get() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private Model model;

    public ViewModel(@NonNull Application application) {
        super(application);
        // Token and key are read once here, so a later change in preferences is not seen by this
        // instance.
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        model = new Model();


    }
}
