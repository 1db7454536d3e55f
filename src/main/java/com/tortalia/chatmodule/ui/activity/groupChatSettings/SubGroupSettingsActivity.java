/*
 * Hosts the sub-group settings screen and connects it to SubGroupSettingViewModel. initData turns
 * launch extras into view-model state: the data map, role flags and session id. It then sets up
 * the member row and starts the mute-state, detail and member loads. initView registers observers
 * that turn view-model events into navigation, confirm dialogs and adapter updates. Returning to
 * the screen reloads the detail, and a result from the notice editor updates the notice text
 * locally.
 */
package com.tortalia.chatmodule.ui.activity.groupChatSettings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.imp.event.SessionEventListenerIpl;
import com.tortalia.chatmodule.databinding.IfActivitySubGroupSettingsBinding;
import com.tortalia.chatmodule.ui.activity.editNotice.EditSubGroupNoticeActivity;
import com.tortalia.chatmodule.ui.activity.groupChatSettings.bean.SubGroupMember;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageRefreshEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubGroupSettingsActivity extends BaseVMActivity<IfActivitySubGroupSettingsBinding, SubGroupSettingViewModel> {

    /**
     * Request code for the notice editor; onActivityResult only handles results with this code.
     */
    private static final int EDIT_NOTICE = 100;

    private SubMemberAdapter mAdapter;
    private AlertDialog dialog;
    private int cid;

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_sub_group_settings;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    /**
     * Launch helper; the extra keys written here are the ones initData reads back.
     */
    public static void goSubGroupSettingsActivity(Context context, int role, int cid, int groupId, String tid, String groupName) {
        Intent intent = new Intent(context, SubGroupSettingsActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("role", role);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the detail each time the activity restarts, so ban state, description and
        // notice follow any changes made on screens it launched.
        viewModel.loadDetailData();
    }

    @Override
    public void initView() {
        super.initView();
        AndroidBarUtils.setBarDarkMode(this, true);

        // Appends each delivered list to the adapter instead of replacing its data.
        viewModel.loadDataComplete.observe(this, new Observer<List<SubGroupMember>>() {
            @Override
            public void onChanged(List<SubGroupMember> subGroupMembers) {
                mAdapter.addData(subGroupMembers);
            }
        });

        // Root users open the editor for a result, with the group id and cid, so the change can
        // come back through onActivityResult. Other users get a view-only notice screen.
        viewModel.editListener.observe(this, isTrue -> {
            if (viewModel.isRoot.get()) {
                // Guards the unboxing casts below; with no data map there is no id or cid to pass.
                if (viewModel.data.get() == null) return;
                int id = (int) viewModel.data.get().get("id");
                EditSubGroupNoticeActivity.startActivityForResult(this, id
                        , (int) viewModel.data.get().get("cid")
                        , viewModel.notice.get(), EDIT_NOTICE);
            } else {
                EditSubGroupNoticeActivity.start(this, viewModel.notice.get());
            }
        });

        viewModel.clearChatEvent.observe(this, isTrue -> {
            dialog = new AlertDialog.Builder(this)
                    .setMessage("确定清空聊天记录吗？")
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        // With no session id there is no team to clear, so the tap does nothing.
                        // Otherwise the local NIM history for the team session is cleared and
                        // ChatMessageRefreshEvent is posted so open chat views can reload.
                        if (TextUtils.isEmpty(viewModel.sessionId.get())) return;
                        NIMClient.getService(MsgService.class).clearChattingHistory(viewModel.sessionId.get(), SessionTypeEnum.Team);
                        EventBus.getDefault().post(new ChatMessageRefreshEvent());
                        dismissDialog();
                    }).create();
            dialog.show();
        });

        viewModel.disbandGroupEvent.observe(this, isTrue -> {
            dialog = new AlertDialog.Builder(this)
                    .setMessage("确定解散本圈子吗？")
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        // fireGroup is asynchronous; the dialog closes at once, and the view model
                        // finishes the screen only if the server call succeeds.
                        viewModel.fireGroup();
                        dismissDialog();
                    }).create();
            dialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it does not outlive the destroyed activity.
        if (dialog != null) dialog.dismiss();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Members are shown in one horizontal row; only taps on the avatar child view are handled.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new SubMemberAdapter();
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SubGroupMember item = mAdapter.getItem(position);
                if (item == null) return;
                if (view.getId() == R.id.iv_avatar) {
                    // Uses the cid field read in initData, so this click only works after initData
                    // has run.
                    new SessionEventListenerIpl().onAvatarClicked(SubGroupSettingsActivity.this, item.getUid(), cid);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The following order matters: sessionId must be set before initNotice queries the team,
        // and data before loadDetail reads id and cid. initAdapter must run before loadMemberData
        // so mAdapter exists when the asynchronous member list arrives.
        cid = getIntent().getIntExtra("cid", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("id", getIntent().getIntExtra("id", 0));
        map.put("groupId", getIntent().getStringExtra("groupId"));
        map.put("groupName", getIntent().getStringExtra("groupName"));
        viewModel.sessionId.set(getIntent().getStringExtra("tid"));
        int role = getIntent().getIntExtra("role", 0);
        initNotice();
        viewModel.role.set(role);
        // Role 2, 3 or 4 sets isRoot; role 1 sets only isManager. A missing extra gives 0, which
        // sets neither flag.
        viewModel.isRoot.set(role == 2 || role == 3 || role == 4);
        viewModel.isManager.set(role == 1 || role == 2 || role == 3 || role == 4);
        viewModel.data.set(map);
        viewModel.groupName.set(getIntent().getStringExtra("groupName"));
        initAdapter();
        loadDetail();
        viewModel.loadMemberData(getIntent().getIntExtra("id", 0));
    }

    private void initNotice() {
        // Sets the initial mute switch from the team's current notify type: All means off, and any
        // other type means muted. If the SDK returns no team, the switch keeps its default of
        // false.
        NIMClient.getService(TeamService.class).searchTeam(viewModel.sessionId.get()).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (result == null) return;
                if (result.getMessageNotifyType() == TeamMessageNotifyTypeEnum.All) {
                    viewModel.messageStatus.set(false);
                } else {
                    viewModel.messageStatus.set(true);
                }
            }
        });
    }

    public void loadDetail() {
        viewModel.loadDetailData();
        // The observer is registered only here. Later reloads from onRestart call loadDetailData
        // directly and still reach this same observer.
        viewModel.loadDataSuccess.observe(this, subGroupDetailBean -> {
            viewModel.notice.set(subGroupDetailBean.getNotice());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == EDIT_NOTICE) {
            // 修改公告
            String notice = data.getStringExtra("notice");
            // A missing or empty notice becomes an empty string, which also replaces the default
            // placeholder text.
            notice = TextUtils.isEmpty(notice) ? "" : notice;
            viewModel.notice.set(notice);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
