/*
 * Shows the settings screen for a one-to-one chat with another user, identified by a server uid
 * and a chat account passed through the Intent. On creation it reads both extras and asks the
 * presenter for the member's details, which come back through showMemberDetail. It also binds the
 * two switches to NIM's notify setting and to a tag on the recent contact. Confirm dialogs drive
 * removing the friend, blacklisting and clearing history; the first two go through the presenter
 * with a DoResult callback and finish the screen on success. Other buttons open related screens
 * keyed by account or uid.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.editChatBackground.EditChatBackgroundActivity;
import com.tortalia.chatmodule.ui.activity.home.searchChatHistory.SearchChatHistoryActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup.CommonGroupActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam.CommonTeamActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.remark.RemarkActivity;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageFinishEvent;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageRefreshEvent;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.tortalia.chatmodule.utils.RecentContactUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatSingleMoreActivity extends BaseMvpActivity<ChatSingleMorePresenter> implements Contract.IV {

    /**
     * Filled by ChatSingleMoreActivity_ViewBinding when the layout is bound; all seven views are
     * required.
     */
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_invited_code)
    TextView tvInvitedCode;
    @BindView(R2.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R2.id.iv_avatar)
    CustomRoundAngleImageView ivAvatar;
    @BindView(R2.id.sw_top)
    Switch swTop;
    @BindView(R2.id.sw_message)
    Switch swMessage;

    // contact
    private String uid;
    /**
     * Chat account used for NIM SDK calls and most child screens; uid above is the id sent to the
     * server and to the person, common-group and remark screens.
     */
    private String account;
    /**
     * Holds the most recently shown confirm dialog so onDestroy can dismiss it; each confirm
     * action replaces it.
     */
    private AlertDialog dialog;

    /**
     * Builds the Intent with the two extras that parseIntent reads back under the same keys.
     */
    public static void start(Context context, String account, String uid) {
        Intent starter = new Intent(context, ChatSingleMoreActivity.class);
        starter.putExtra("account", account);
        starter.putExtra("uid", uid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_chat_single_more;
    }

    @Override
    protected ChatSingleMorePresenter initPresenter() {
        return new ChatSingleMorePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first, because loadData and initEvent both use uid and account.
        parseIntent();
        loadData();
        initEvent();
    }

    private void loadData() {
        mPresenter.getMemberDetail(uid);
    }

    private void parseIntent() {
        uid = getIntent().getStringExtra("uid");
        account = getIntent().getStringExtra("account");
    }

    private void initEvent() {
        // The message switch shows the inverse of NIM's notify flag, so checked means new messages
        // from this account do not notify.
        boolean notifyForNewMsg = NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
        swMessage.setChecked(!notifyForNewMsg);
        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
        boolean isTop = false;
        // With no recent contact yet there is nothing to carry the tag, so the top switch starts
        // off.
        if (recentContact != null) {
            isTop = RecentContactUtil.isTagSet(recentContact, 1);
        }
        swTop.setChecked(isTop);

        // Listeners are attached only after the initial setChecked calls, so restoring the state
        // does not write it back to NIM.
        swMessage.setOnCheckedChangeListener(messageRemindListener);
        swTop.setOnCheckedChangeListener(messageTopListener);
    }

    // 消息提醒监听器
    private CompoundButton.OnCheckedChangeListener messageRemindListener = (buttonView, isChecked) ->
            NIMClient.getService(FriendService.class).setMessageNotify(account, !isChecked);

    // 置顶
    private final String KEY_RECENT_STICKY = "recent_contacts_sticky";   // 这是个常量
    /**
     * Sets or clears tag value 1 on the P2P recent contact, the same tag initEvent reads to decide
     * the switch's starting state.
     */
    private CompoundButton.OnCheckedChangeListener messageTopListener = (buttonView, isChecked) -> {
        RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
        if (isChecked) {    // 置顶
            if (recentContact == null) {
                // 因为是置顶，所以只能为该会话创建一个“顶部”最近联系人
                NIMClient.getService(MsgService.class).createEmptyRecentContact(account, SessionTypeEnum.P2P, 1, System.currentTimeMillis(), true);
            } else {
                RecentContactUtil.addTag(recentContact, 1);
                // updateRecentAndNotify stores the changed tag and passes the change on to
                // observers of recent contacts.
                NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
            }

        } else {    // 取消置顶
            // Unchecking with no recent contact changes nothing, since there is no tag to remove.
            if (recentContact != null) {
                RecentContactUtil.removeTag(recentContact, 1);
                NIMClient.getService(MsgService.class).updateRecentAndNotify(recentContact);
            }

        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on restart refreshes the shown details when the user comes back from another
        // screen.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open when the activity goes away.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navi) {
        super.setNavigationBarLisener(navi);
        navi.setMainTitle("更多");
    }

    @OnClick(R2.id.iv_avatar)
    void jumpPersonDetail() {
        // uid must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException.
        RouterService
                .service(IAppRouter.class)
                .startPersonActivity(this, Integer.parseInt(uid));
    }

    /**
     * 共同好友
     */
    public void commonTeam(View view) {
        CommonTeamActivity.start(this, account);
    }

    /**
     * 共同群聊
     */
    public void commonGroup(View view) {
        CommonGroupActivity.start(this, uid);
    }

    /**
     * 删除好友
     */
    public void removeFriend(View view) {
        dialog = new AlertDialog.Builder(this)
                .setMessage("确认删除该好友么？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The lambda's dialog parameter is the clicked DialogInterface and shadows the
                    // field. On success the server message is shown and the screen finishes; on
                    // failure only the exception message is shown.
                    mPresenter.removeFriend(uid, new DoResult() {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            dialog.dismiss();
                            ToastUtils.showShort(baseEntity.getMessage());
                            finish();
                        }

                        @Override
                        public void failed(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * 加入黑名单
     */
    public void joinBlack(View view) {
        dialog = new AlertDialog.Builder(this)
                .setMessage("确认加入黑名单么？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Type 1 goes to the server as the type field. On success
                    // ChatMessageFinishEvent is posted on the default EventBus before this screen
                    // finishes.
                    mPresenter.joinBlackList(uid, 1, new DoResult() {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new ChatMessageFinishEvent());
                            ToastUtils.showShort(baseEntity.getMessage());
                            finish();
                        }

                        @Override
                        public void failed(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * 清空聊天记录
     */
    public void clearChatHistory(View view) {
        dialog = new AlertDialog.Builder(this)
                .setMessage("确认清空聊天记录么？")
                .setPositiveButton("确定", (dialog, which) -> {

                    // Clears NIM chat history for this account's P2P session, then posts
                    // ChatMessageRefreshEvent so EventBus subscribers can reload; no server call
                    // is made.
                    NIMClient.getService(MsgService.class).clearChattingHistory(account, SessionTypeEnum.P2P);
                    EventBus.getDefault().post(new ChatMessageRefreshEvent());

                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * 投诉
     */
    public void report(View view) {
        // Shows only the if_feature_no_open toast; nothing is sent.
        ToastUtils.showShort(R.string.if_feature_no_open);
    }

    public void findHistory(View view) {
        SearchChatHistoryActivity.start(this, account, 1);
    }

    public void setBackground(View view) {
        EditChatBackgroundActivity.start(this, 0, 0, account, 4099);
    }

    public void setRemark(View view) {
        // The remark screen gets the server uid, not the chat account.
        RemarkActivity.start(this, this.uid);
    }

    @Override
    public void showMemberDetail(MemberDetailBean memberDetailBean) {
        tvNickname.setText("昵称:" + memberDetailBean.getNickname());

        // Keeps one part of a dash-separated address: the middle part when there are three parts,
        // otherwise the last. For example "A-B-C" shows B, "A-B" shows B and "A-B-C-D" shows D; an
        // address without a dash is shown whole.
        if (memberDetailBean.getAddress().contains("-")) {
            String[] split = memberDetailBean.getAddress().split("-");
            if (split.length == 3) {
                tvAddress.setText("地区:" + split[split.length - 2]);
            } else {
                tvAddress.setText("地区:" + split[split.length - 1]);
            }
        } else {
            tvAddress.setText("地区:" + memberDetailBean.getAddress());
        }
        tvInvitedCode.setText(memberDetailBean.getCode());
        tvLabelName.setText(memberDetailBean.getName());
        // The avatar field is a path joined to the base image URL; a flat colour placeholder shows
        // until Glide loads the image.
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + memberDetailBean.getAvatar())
                .placeholder(R.color.if_color_f1f1f1)
                .into(ivAvatar);
    }
}
