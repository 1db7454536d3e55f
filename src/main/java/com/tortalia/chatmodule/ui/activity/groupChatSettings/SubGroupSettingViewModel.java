/*
 * Holds the state and commands behind the sub-group settings screen. The hosting activity fills
 * data, role flags and sessionId, and then triggers the detail and member loads. Results come back
 * through bindable fields and SingleLiveEvents that the activity observes. Navigation commands
 * read the group id and cid from the shared data map, so that map must be set before any of them
 * run. Server calls are signed with the stored uid and go through Model. Mute, clear and disband
 * either call the NIM SDK directly or raise an event that the activity turns into a dialog.
 */
package com.tortalia.chatmodule.ui.activity.groupChatSettings;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.utils.NumberUtil;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.BuildSubGroupActivity;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.classicChat.ClassicChatActivity;
import com.tortalia.chatmodule.ui.activity.desc.SubGroupDescActivity;
import com.tortalia.chatmodule.ui.activity.editChatBackground.EditChatBackgroundActivity;
import com.tortalia.chatmodule.ui.activity.groupChatSettings.bean.SubGroupMember;
import com.tortalia.chatmodule.ui.activity.subGroupMember.SubGroupMemberManageActivity;
import com.tortalia.chatmodule.ui.eventbus.ChatAddToListEvent;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageFinishEvent;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubGroupSettingViewModel extends BaseViewModel {

    /**
     * Read once, when the view model is built, and sent as the token parameter of every request.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * Stored uid rendered as text, used as the key for SignUtils.getSign; if no uid is stored this
     * becomes "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    public ObservableField<Integer> role = new ObservableField<>(0);
    public ObservableBoolean banStatus = new ObservableBoolean(false);
    public ObservableField<String> sessionId = new ObservableField<>("");
    public ObservableField<String> notice = new ObservableField<>("暂无公告");
    public ObservableField<String> desc = new ObservableField<>("暂无介绍");
    /**
     * Map filled by the activity with cid and id (both boxed Integer), plus groupId and groupName.
     * The (Integer) casts below depend on those value types.
     */
    public ObservableField<Map<String, Object>> data = new ObservableField<>();
    /**
     * True for roles 2, 3 and 4; editSubGroup and the activity's notice editing check this flag.
     */
    public ObservableBoolean isRoot = new ObservableBoolean(false);
    public ObservableBoolean isManager = new ObservableBoolean(false);
    public ObservableBoolean messageStatus = new ObservableBoolean(false);

    public SingleLiveEvent<Boolean> editListener = new SingleLiveEvent<>();

    public BindingCommand editNotice = new BindingCommand(() -> {
        // The value alternates on each tap, so every tap posts a value; the activity observer
        // ignores the value itself and only reacts to the change.
        boolean isTrue = editListener.getValue() == null || !editListener.getValue();
        editListener.setValue(isTrue);
    });

    public ObservableField<String> groupName = new ObservableField<>("");

    public BindingCommand editSubGroupDesc = new BindingCommand(() -> {
        // Falls back to the application context when no activity is on top, so building the Intent
        // does not depend on a live activity.
        ContextWrapper context = ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity();
        Intent intent = new Intent(context, SubGroupDescActivity.class);
        intent.putExtra("desc", desc.get());
        ActivityUtils.startActivity(intent);
    });

    public BindingCommand goMemberList = new BindingCommand(() -> {
        ContextWrapper context = ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity();
        Intent intent = new Intent(context, SubGroupMemberManageActivity.class);
        // Passes the group id, cid, role and the banStatus from the last detail load to the member
        // screen; memberManage builds the same intent.
        intent.putExtra("groupId", (Integer) data.get().get("id"));
        intent.putExtra("cid", (Integer) data.get().get("cid"));
        intent.putExtra("role", role.get());
        intent.putExtra("banAll", banStatus.get());
        ActivityUtils.startActivity(intent);
    });

    public ObservableField<String> memberNum = new ObservableField<>("0人");

    public BindingCommand<Void> back = new BindingCommand<>(() -> {
        finish();
    });

    public BindingCommand<Void> editSubGroup = new BindingCommand<Void>(() -> {
        // Only isRoot users get the edit screen, opened in edit mode with isCreate false. Everyone
        // else gets a toast and no navigation.
        if (isRoot.get()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCreate", false);
            bundle.putInt("id", (Integer) data.get().get("id"));
            bundle.putInt("cid", (Integer) data.get().get("cid"));
            startActivity(BuildSubGroupActivity.class, bundle);
        } else {
            ToastUtils.showShort("没有权限操作！");
        }
    });

    public BindingCommand<Void> memberManage = new BindingCommand<Void>(() -> {
        ContextWrapper context = ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity();
        Intent intent = new Intent(context, SubGroupMemberManageActivity.class);
        intent.putExtra("groupId", (Integer) data.get().get("id"));
        intent.putExtra("cid", (Integer) data.get().get("cid"));
        intent.putExtra("role", role.get());
        intent.putExtra("banAll", banStatus.get());
        ActivityUtils.startActivity(intent);
    });

    public BindingCommand<Void> liveManage = new BindingCommand<Void>(() -> {
       ToastUtils.showShort(R.string.if_feature_no_open);
    });

    public BindingCommand<Void> classicChat = new BindingCommand<Void>(() -> {
        // Opens the chat screen with the group's cid, id, name and whether the user is root.
        ClassicChatActivity.goClassicChatActivity((Integer) data.get().get("cid"), (Integer) data.get().get("id"), groupName.get(), isRoot.get());
    });

    public BindingCommand<Void> addInSubGroup = new BindingCommand<Void>(() -> {
        ToastUtils.showShort("添加成功");
        // Nothing is sent to the server here; the toast is shown and ChatAddToListEvent is posted
        // for subscribers elsewhere to act on.
        EventBus.getDefault().post(new ChatAddToListEvent());
    });

    public BindingCommand<Void> settingsChatBackground = new BindingCommand<Void>(() -> {
        ContextWrapper context = ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity();
        EditChatBackgroundActivity.start(context, (Integer) data.get().get("cid"), (Integer) data.get().get("id"), "", 0x1001);
    });

    public BindingCommand<Void> message = new BindingCommand<Void>(() -> {
        // The flag flips before the NIM call and is rolled back by messageRemind on failure.
        messageStatus.set(!messageStatus.get());
        if (messageStatus.get()) { //免扰
            messageRemind(TeamMessageNotifyTypeEnum.Mute);
        } else { //提醒
            messageRemind(TeamMessageNotifyTypeEnum.All);
        }
    });

    public BindingCommand<Void> reportPerson = new BindingCommand<Void>(() -> {
        ToastUtils.showShort(R.string.if_feature_no_open);
    });

    public SingleLiveEvent<Boolean> clearChatEvent = new SingleLiveEvent<>();

    public BindingCommand<Void> clearChatData = new BindingCommand<Void>(() -> {
        // Same alternating pattern as editNotice; the activity answers by showing a confirm dialog
        // before clearing history.
        boolean isTrue = clearChatEvent.getValue() == null || !clearChatEvent.getValue();
        clearChatEvent.setValue(isTrue);
    });

    public SingleLiveEvent<Boolean> disbandGroupEvent = new SingleLiveEvent<>();

    public BindingCommand<Void> disbandGroup = new BindingCommand<Void>(() -> {
        // Raises the disband request; the actual fireGroup call only happens after the activity's
        // confirm dialog is accepted.
        boolean isTrue = disbandGroupEvent.getValue() == null || !disbandGroupEvent.getValue();
        disbandGroupEvent.setValue(isTrue);
    });

    public BindingCommand<Void> signout = new BindingCommand<Void>(() -> {
       logoutSubGroup();
    });

    public SingleLiveEvent<List<SubGroupMember>> loadDataComplete = new SingleLiveEvent<>();
    public SingleLiveEvent<SubGroupDetailBean> loadDataSuccess = new SingleLiveEvent<>();

    /**
     * Created in the constructor and used by every server call below.
     */
    private Model model;

    public SubGroupSettingViewModel(@NonNull Application application) {
        super(application);
        model = new Model();
    }

    /**
     * The parameter carries whichever notify type is wanted, Mute or All, and is applied to the
     * team with id sessionId. The outcome is reported by toast, and a failure restores messageStatus.
     */
    private void messageRemind(TeamMessageNotifyTypeEnum all) {
        // Muting is applied to the NIM team whose id is in sessionId, so sessionId must already be
        // set by the activity.
        NIMClient.getService(TeamService.class).muteTeam(sessionId.get(), all).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.showShort("设置成功");
            }

            @Override
            public void onFailed(int code) {
                // Restores the value from before the toggle. For example, if Mute was requested,
                // messageStatus had been flipped to true, and a failure sets it back to false.
                messageStatus.set(all != TeamMessageNotifyTypeEnum.Mute);
                ToastUtils.showShort("设置失败");
            }

            @Override
            public void onException(Throwable exception) {
                messageStatus.set(all != TeamMessageNotifyTypeEnum.Mute);
                ToastUtils.showShort("设置失败");
            }
        });
    }

    public void fireGroup() {
        // Shared by fireGroup and logoutSubGroup: token, cid and gid are put in first, and sign is
        // computed over them and added last. Adding a parameter after the sign line would leave it
        // out of the signature.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("token", token);
        queryMap.put("cid", data.get().get("cid"));
        queryMap.put("gid", data.get().get("id"));
        queryMap.put("sign", SignUtils.getSign(queryMap, key));
        // The success path posts ChatMessageFinishEvent and closes this screen. A failure only
        // shows the throwable's message, and the screen stays open.
        addSubscribe(model.fireSubGroup(queryMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.getMessage());
                EventBus.getDefault().post(new ChatMessageFinishEvent());
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    public void logoutSubGroup() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("token", token);
        queryMap.put("cid", data.get().get("cid"));
        queryMap.put("gid", data.get().get("id"));
        queryMap.put("sign", SignUtils.getSign(queryMap, key));
        // Same flow as fireGroup against the sign-out endpoint, so leaving also posts
        // ChatMessageFinishEvent and finishes the screen.
        addSubscribe(model.logoutSubGroup(queryMap).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                ToastUtils.showShort(baseEntity.getMessage());
                EventBus.getDefault().post(new ChatMessageFinishEvent());
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    /**
     * gid is passed in by the caller rather than read from data, so this can run before or without
     * the data map.
     */
    public void loadMemberData(int gid) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("token", token);
        queryMap.put("gid", gid);
        queryMap.put("sign", SignUtils.getSign(queryMap, key));
        addSubscribe(model.getMemberList(queryMap).subscribe(new Consumer<List<SubGroupMember>>() {
            @Override
            public void accept(List<SubGroupMember> subGroupMembers) throws Exception {
                // An empty list yields a count of 0. The full list is then handed to the activity
                // through loadDataComplete for the horizontal avatar row.
                memberNum.set(NumberUtil.convertString(subGroupMembers.size()) + "人");
                loadDataComplete.setValue(subGroupMembers);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }

    public void loadDetailData() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("token", token);
        queryMap.put("id", data.get().get("id"));
        queryMap.put("cid", data.get().get("cid"));
        // The fixed type value 1 is part of the signed parameters, so it must be set before the
        // sign line.
        queryMap.put("type", 1);
        queryMap.put("sign", SignUtils.getSign(queryMap, key));
        addSubscribe(model.getSubGroupDetail(queryMap).subscribe(new Consumer<SubGroupDetailBean>() {
            @Override
            public void accept(SubGroupDetailBean subGroupDetailBean) throws Exception {
                // banStatus is true only when banAll equals 1; any other value means not banned.
                // desc is also overwritten by the server value, replacing the placeholder text.
                banStatus.set(subGroupDetailBean.getBanAll() == 1);
                desc.set(subGroupDetailBean.getGroupDesc());
                // The activity observes this to copy the notice text into the notice field.
                loadDataSuccess.setValue(subGroupDetailBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(throwable.getMessage());
            }
        }));
    }
}
