/*
 * Drives a team chat's settings screen. On create it reads the team id and current account, fills
 * the name, nickname, pin, mute and invite controls from the NIM SDK, and asks the presenter for
 * the member list, which comes back through showMembers. Each switch listener is attached only
 * after the switch gets its loaded value, so setting the initial state sends no change. Mute and
 * pin changes go straight to the SDK, while invite mode, leaving and the member list go through
 * the presenter's signed server calls. Name edits return through onActivityResult, and onRestart
 * reloads members whenever a sub-screen closes.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.ui.activity.editChatBackground.EditChatBackgroundActivity;
import com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName.NameSettingActivity;
import com.tortalia.chatmodule.ui.activity.home.searchChatHistory.SearchChatHistoryActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;
import com.tortalia.chatmodule.ui.activity.home.teamCode.TeamCodeActivity;
import com.tortalia.chatmodule.ui.activity.home.teamMember.TeamMemberActivity;
import com.tortalia.chatmodule.ui.activity.home.teamNotice.TeamNoticeActivity;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageRefreshEvent;
import com.tortalia.chatmodule.utils.RecentContactUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatTeamMoreActivity extends BaseMvpActivity<ChatTeamMorePresenter> implements Contract.IV {
    @BindView(R2.id.rv_member)
    RecyclerView rv_member;
    @BindView(R2.id.tv_member_num)
    TextView tvMemberNum;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R2.id.sw_team_chat_invited)
    Switch swTeamChatInvited;
    @BindView(R2.id.sw_chatTop)
    Switch swChatTop;
    @BindView(R2.id.sw_message_no_remind)
    Switch swMessageNoRemind;
    @BindView(R2.id.fl_team_name)
    FrameLayout fl_team_name;
    @BindView(R2.id.rl_invited)
    RelativeLayout rl_invited;
    private String teamId;
    private String account;
    private MemberAdapter mAdapter;
    /**
     * Request codes passed to NameSettingActivity and matched in onActivityResult to tell which
     * name came back.
     */
    private static final int NICKNAME = 100;
    private static final int TEAM_NAME = 101;
    /**
     * Cached so the name screens open pre-filled. teamName is set only when the invite-mode lookup
     * succeeds or a rename returns, so it is null before either happens.
     */
    private String teamName;
    private String teamNickname;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, ChatTeamMoreActivity.class);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }

    @Override
    protected ChatTeamMorePresenter initPresenter() {
        return new ChatTeamMorePresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("更多");
    }

    /**
     * Holds whichever confirmation dialog was shown last, so onDestroy can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first, because initView and initData both read teamId and account.
        parseIntent();
        initView();
        initData();
        initEvent();
    }


    private void parseIntent() {
        account = CustomCache.getAccount();
        teamId = getIntent().getStringExtra("teamId");
    }

    private void initEvent() {
        swChatTop.setOnCheckedChangeListener(chatTopListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the member list each time the screen comes back to the front, so changes made on
        // the member or name screens show up.
        mPresenter.getMembers(teamId);
    }

    private void initView() {
        // Blocking local lookup of the current user's role. Owners and managers get an enabled
        // team-name row with an arrow and can see the invite row. If the member is not found,
        // neither branch runs and the layout defaults stay.
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, CustomCache.getAccount());
        if (member != null) {
            if (member.getType() == TeamMemberType.Owner || member.getType() == TeamMemberType.Manager) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_right1);
                // setCompoundDrawables draws nothing until bounds are set, so they are set to the
                // drawable's own size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                tvTeamName.setCompoundDrawables(null, null, drawable, null);
                fl_team_name.setEnabled(true);
                rl_invited.setVisibility(View.VISIBLE);
            } else {
                tvTeamName.setCompoundDrawables(null, null, null, null);
                fl_team_name.setEnabled(false);
                rl_invited.setVisibility(View.GONE);
            }
        }
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(teamId, SessionTypeEnum.Team);
        // The switch starts on only when a recent-contact entry exists and carries tag 1; no entry
        // counts as not pinned. This runs before initEvent attaches chatTopListener, so it
        // triggers no update.
        boolean isChatTop = recent != null && RecentContactUtil.isTagSet(recent, 1L);
        swChatTop.setChecked(isChatTop);
        initMessageNotice();
        initTeamInvite();
        initMemberAdapter();
        // The member list arrives asynchronously in showMembers.
        mPresenter.getMembers(teamId);
    }

    private final String KEY_RECENT_STICKY = "recent_contacts_sticky";

    private void initTeamInvite() {
        NIMClient.getService(TeamService.class).searchTeam(teamId)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        // A missing team or an unbound switch ends the callback early. The switch
                        // then stays unchecked and gets no listener, so toggling it sends nothing.
                        if (team == null) {
                            return;
                        }
                        if (swTeamChatInvited == null) {
                            return;
                        }
                        // The Manager invite mode maps to checked; any other mode maps to
                        // unchecked.
                        if (team.getTeamInviteMode() == TeamInviteModeEnum.Manager) {
                            swTeamChatInvited.setChecked(true);
                        } else {
                            swTeamChatInvited.setChecked(false);
                        }
                        // Attached after setChecked so that applying the loaded value does not
                        // fire a server update.
                        swTeamChatInvited.setOnCheckedChangeListener(invitedListener);
                        teamName = team.getName();
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

    private void initMessageNotice() {
        NIMClient.getService(TeamService.class).searchTeam(teamId)
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team team, Throwable exception) {
                        // RequestCallbackWrapper routes failures here as well; a failure arrives
                        // with a null team and is ignored.
                        if (team == null) {
                            return;
                        }
                        if (swMessageNoRemind == null) {
                            return;
                        }
                        // Only the All notify type counts as reminding; any other type shows the
                        // no-remind switch as on.
                        if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.All) {
                            swMessageNoRemind.setChecked(false);
                        } else {
                            swMessageNoRemind.setChecked(true);
                        }
                        // Attached last, for the same reason as the invite switch.
                        swMessageNoRemind.setOnCheckedChangeListener(messageNoRemindListener);
                    }
                });
    }

    private void initMemberAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_member.setLayoutManager(manager);
        mAdapter = new MemberAdapter();
        rv_member.setAdapter(mAdapter);
    }

    private void initData() {
        // Nickname and team name are each loaded by their own async call, and either may finish
        // first.
        NIMClient.getService(TeamService.class).queryTeamMember(teamId, account)
                .setCallback(new RequestCallbackWrapper<TeamMember>() {
                    @Override
                    public void onResult(int code, TeamMember member, Throwable exception) {
                        if (member != null) {
                            teamNickname = member.getTeamNick();
                            if (tvNickname != null) {
                                tvNickname.setText(member.getTeamNick());
                            }
                        }
                    }
                });
        NIMClient.getService(TeamService.class).searchTeam(teamId)
                .setCallback(new RequestCallbackWrapper<Team>() {
                    @Override
                    public void onResult(int code, Team team, Throwable exception) {
                        if (team != null && tvTeamName != null) {
                            tvTeamName.setText(team.getName());
                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_team_more;
    }

    private void messageRemind(TeamMessageNotifyTypeEnum teamMessageNotifyTypeEnum) {
        // On any failure the switch is rolled back so it matches the notify type still in effect.
        NIMClient.getService(TeamService.class).muteTeam(teamId, teamMessageNotifyTypeEnum)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastUtils.showShort("设置成功");
                    }

                    @Override
                    public void onFailed(int i) {
                        restoreMessageNoRemind(teamMessageNotifyTypeEnum);
                        ToastUtils.showShort("设置失败");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        restoreMessageNoRemind(teamMessageNotifyTypeEnum);
                        ToastUtils.showShort("设置失败");
                    }
                });
    }

    /** Puts the switch back to the state before the rejected change, without calling muteTeam again. */
    private void restoreMessageNoRemind(TeamMessageNotifyTypeEnum rejected) {
        if (swMessageNoRemind == null) {
            return;
        }
        // The listener is removed during the reset so that setChecked does not call messageRemind
        // again.
        swMessageNoRemind.setOnCheckedChangeListener(null);
        // Rolling back Mute unchecks the switch, and rolling back All checks it. For example, a
        // user turns the switch on, the Mute request fails, and the switch goes back to off.
        swMessageNoRemind.setChecked(rejected != TeamMessageNotifyTypeEnum.Mute);
        swMessageNoRemind.setOnCheckedChangeListener(messageNoRemindListener);
    }

    /**
     * Checked means no reminders: on sends Mute, off sends All.
     */
    private CompoundButton.OnCheckedChangeListener messageNoRemindListener = (buttonView, isChecked) -> {
        if (isChecked) {
            messageRemind(TeamMessageNotifyTypeEnum.Mute);
        } else {
            messageRemind(TeamMessageNotifyTypeEnum.All);
        }
    };

    /**
     * isCopy is sent to the server as is_examine. The server's message, or the error's message, is
     * shown as a toast.
     */
    private void requestInvited(int isCopy) {
        mPresenter.updateTeamInvited(teamId, isCopy, new DoResult() {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
            }

            @Override
            public void failed(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Checked, which matches the Manager invite mode, sends 0; unchecked sends 1.
     */
    private CompoundButton.OnCheckedChangeListener invitedListener = (buttonView, isChecked) -> {
        if (isChecked) {
            requestInvited(0);
        } else {
            requestInvited(1);
        }
    };
    // tag 1 marks the recent contact as pinned to the top
    private CompoundButton.OnCheckedChangeListener chatTopListener = (buttonView, isChecked) -> {
        // Looked up fresh on each toggle, since the entry may have been created or changed after
        // initView ran.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(teamId, SessionTypeEnum.Team);
        if (isChecked) {
            if (recent == null) {
                // With no entry yet, pinning creates an empty one that already carries tag 1 and
                // the current time.
                recent = NIMClient.getService(MsgService.class).createEmptyRecentContact(teamId, SessionTypeEnum.Team, 1L, System.currentTimeMillis(), true);
            } else {
                RecentContactUtil.addTag(recent, 1L);
                // Writes the changed tag back and notifies recent-contact observers.
                NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
            }
        } else {
            // Unpinning when there is no entry has nothing to clear.
            if (recent != null) {
                RecentContactUtil.removeTag(recent, 1L);
                NIMClient.getService(MsgService.class).updateRecentAndNotify(recent);
            }
        }
    };

    public void teamMember(View view) {
        TeamMemberActivity.start(this, teamId);
    }

    public void nickname(View view) {
        // 4371 and 4370 are passed through unchanged. The last argument is the request code that
        // onActivityResult checks.
        NameSettingActivity.start(this, teamId, teamNickname, 4371, NICKNAME);
    }

    public void teamName(View view) {
        NameSettingActivity.start(this, teamId, teamName, 4370, TEAM_NAME);
    }

    public void teamQrCode(View view) {
        TeamCodeActivity.start(this, teamId);
    }

    public void teamNotice(View view) {
        TeamNoticeActivity.start(this, teamId);
    }

    public void searchChatHistory(View view) {
        SearchChatHistoryActivity.start(this, teamId, 2);
    }

    public void setBackground(View view) {
        EditChatBackgroundActivity.start(this, 0, 0, teamId, 4098);
    }

    /**
     * Only shows a not-available toast.
     */
    public void report(View view) {
        ToastUtils.showShort(R.string.if_feature_no_open);
    }

    /**
     * Asks for confirmation before leaving. On server success the screen finishes; on failure only
     * the error message is shown.
     */
    public void quitGroup(View view) {
        dialog = new AlertDialog.Builder(this)
                .setMessage("确认退出该群聊么？")
                .setPositiveButton("确定", (dialog, which) -> {
                    mPresenter.quitTeam(teamId, new DoResult() {
                        @Override
                        public void success(BaseEntity entity) {
                            ToastUtils.showShort(entity.getMessage());
                            finish();
                        }

                        @Override
                        public void failed(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                    // Dismissed as soon as the request starts, without waiting for its result.
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        dialog.show();
    }

    public void clearChatHistory(View view) {
        dialog = new AlertDialog.Builder(this)
                .setMessage("确认清空该群聊历史消息么？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Clears the local history for this team, then posts ChatMessageRefreshEvent
                    // so any subscribed chat screen can reload.
                    NIMClient.getService(MsgService.class).clearChattingHistory(teamId, SessionTypeEnum.Team);
                    EventBus.getDefault().post(new ChatMessageRefreshEvent());
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        dialog.show();
    }

    @Override
    public void showMembers(List<Member> list) {
        // The count is the list size; for example, 12 members shows as 12人.
        tvMemberNum.setText(list.size() + "人");
        // replaceData swaps in the whole list rather than appending, so repeated loads from
        // onRestart do not duplicate rows.
        mAdapter.replaceData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit that carries data updates anything. A cancel leaves the cached
        // names unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The request code says which name screen returned. The new value comes in the content
            // extra and updates both the cache and the label.
            if (requestCode == NICKNAME) {
                teamNickname = data.getStringExtra("content");
                tvNickname.setText(data.getStringExtra("content"));
            } else if (requestCode == TEAM_NAME) {
                teamName = data.getStringExtra("content");
                tvTeamName.setText(data.getStringExtra("content"));
            }
        }
    }
}
