/*
 * Shows the signed-in user's circle team chats as a list of recent sessions. Pinned sessions come
 * first, then the newest. The list is loaded from the IM SDK's recent-contact query, then filtered
 * and sorted, and kept current by SDK and app observers that are registered in onViewCreated and
 * released in onDestroy. Tapping a row either opens the team chat or, in forward-picker mode,
 * forwards shared content to that session. For forwarded content, the presenter first fetches
 * circle info and calls back showCircleInfo, which builds the messages. The adapter's data list is
 * the shared state that every observer edits before calling refreshMessages.
 */
package com.tortalia.chatmodule.ui.activity.home.fragment.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.model.contact.ContactChangedObserver;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;
import com.tortalia.chatmodule.chat.model.team.TeamDataChangedObserver;
import com.tortalia.chatmodule.chat.model.team.TeamMemberDataChangedObserver;
import com.tortalia.chatmodule.chat.model.user.UserInfoObserver;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;
import com.tortalia.chatmodule.ui.adapter.ChatHomeMessageAdapter;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.TeamExtEntity;
import com.tortalia.chatmodule.ui.manager.TeamMemberAitHelper;
import com.tortalia.chatmodule.ui.widget.CustomAlertDialog;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.RecentContactUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatGroupFragment extends BaseMvpFragment<ChatGroupPresenter> implements ChatGroupContract.View {
    /**
     * Refresh and load-more are both turned off in initRv, so this layout only hosts the list.
     */
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    /**
     * Its backing list, from getData(), is changed in place by every observer and loader here.
     * After each change the list is re-filtered and re-sorted through refreshMessages.
     */
    private ChatHomeMessageAdapter mAdapter;

    //置顶的排在前面，其余按时间倒序（tag 的第 1 位为置顶标记）
    private static Comparator<RecentContact> comp = (o1, o2) -> {
        final long time1 = o1.getTag();
        final long time2 = o2.getTag();
        // Masking with 1L compares only the pin bit, so other tag bits never affect the order.
        long tag = (time1 & 1L) - (time2 & 1L);
        if (tag != 0) {
            return tag > 0 ? -1 : 1;
        } else {
            long time = o1.getTime() - o2.getTime();
            // The difference is compared against zero instead of cast to int, so large millisecond
            // gaps cannot overflow the returned int.
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        }
    };
    /**
     * True when the fragment is used to pick a forward target. Taps then forward content instead
     * of opening a chat, and the long-press menu is suppressed.
     */
    private boolean mIsContactSelect;
    private ChatNormalDialog.ContentTransEntity contentTransEntity;
    /**
     * Parsed from the tapped team's server extension on each tap. appendPushConfig reads it later
     * to add circle ids to outgoing forwarded messages.
     */
    private TeamExtEntity extEntity;
    /**
     * Target of the forward that is in progress. It is set in onTransResult and read in
     * showCircleInfo and appendPushConfig after the presenter answers.
     */
    private String mCurrentSessionId;
    /**
     * 0 for a P2P target and 1 for any other session type. -1 means no forward has been chosen
     * yet.
     */
    private int mCurrentSessionEum = -1;

    /**
     * The argument keys "mIsContactSelect" and "content" must match the keys read back in
     * parseIntent.
     */
    public static ChatGroupFragment getInstance(boolean isContactSelect, ChatNormalDialog.ContentTransEntity contentEntity) {
        ChatGroupFragment chatPrivateFragment = new ChatGroupFragment();
        chatPrivateFragment.setArguments(new BundleHelper()
                .putBoolean("mIsContactSelect", isContactSelect)
                .putSerializable("content", contentEntity)
                .getBundle());
        return chatPrivateFragment;
    }

    @Override
    protected ChatGroupPresenter initPresenter() {
        return new ChatGroupPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_fragment_chat_group;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be parsed before the list is built, because the click handlers check
        // mIsContactSelect and contentTransEntity.
        parseIntent();
        initRv();
        // Loading is delayed 250 ms so that the query runs after the view is laid out.
        requestMessages(true);
        registerObservers(true);
    }

    private void parseIntent() {
        if (getArguments() != null) {
            mIsContactSelect = getArguments().getBoolean("mIsContactSelect", false);
            contentTransEntity = (ChatNormalDialog.ContentTransEntity) getArguments().getSerializable("content");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows so that names, icons and unread badges changed while the fragment was
        // hidden are shown.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instances registered in onViewCreated, so no callback
        // reaches this fragment after it is destroyed.
        registerObservers(false);
    }

    private void initRv() {
        //不让刷新和加载更多
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);

        // Starts empty; requestMessages fills the list later.
        mAdapter = new ChatHomeMessageAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_container) {
                    // Reset on every tap, so a team whose extension fails to parse cannot reuse
                    // the previous tap's ids.
                    extEntity = null;
                    RecentContact recentContact = mAdapter.getData().get(position);
                    Team teamById = SessionHelper.getTeamProvider().getTeamById(recentContact.getContactId());
                    if (teamById != null) {
                        String extServer = teamById.getExtServer();
                        try {
                            // If the extension is not valid JSON, Gson throws and the catch below
                            // swallows it, so the tap does nothing. If the extension is empty, the
                            // entity is null and nothing happens either.
                            extEntity = new Gson().fromJson(extServer, new TypeToken<TeamExtEntity>() {
                            }.getType());
                            if (extEntity != null) {
                                if (!mIsContactSelect) {
                                    // Opens the team chat using the circle gid and cid from the
                                    // extension plus the team id. The trailing 1 and 4 are passed
                                    // through unchanged.
                                    TeamChatActivity.start(getActivity(), String.valueOf(extEntity.getGid()), String.valueOf(extEntity.getCid()), recentContact.getContactId(), 1, 4);
                                } else {
                                    //转发功能
                                    if (contentTransEntity != null) {
                                        if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                                            // Fills the confirm dialog's display name and icon
                                            // from the target team.
                                            contentTransEntity.setUserName(TeamHelper.getTeamName(recentContact.getContactId()));
                                            contentTransEntity.setUrlImg(TeamHelper.getTeamIcon(recentContact.getContactId()));
                                        }
                                        ChatNormalDialog.normalTransferCenterDialog(getActivity(), contentTransEntity, "发送", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                                            @Override
                                            public void clickConfirm(String content) {
                                                // Whatever the user typed in the dialog becomes the
                                                // leave-a-message text. showCircleInfo sends it as a
                                                // separate text message.
                                                contentTransEntity.setEdtContent(content);
                                                onTransResult(recentContact, contentTransEntity);
                                            }
                                        }, null);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                //非转发情况下 弹出长按菜单
                if (view.getId() == R.id.ll_container && !mIsContactSelect) {
                    RecentContact recentContact = mAdapter.getData().get(position);
                    showLongClickMenu(recentContact, view, position);
                    return true;
                }
                // Returns true in both branches, so a long press is always consumed.
                return true;
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
    }

    private void onTransResult(RecentContact recent, ChatNormalDialog.ContentTransEntity transEntity) {
        mCurrentSessionId = recent.getContactId();
        // Stores the target so that showCircleInfo, which runs later from the presenter, knows
        // where to send.
        mCurrentSessionEum = recent.getSessionType() == SessionTypeEnum.P2P ? 0 : 1;
        switch (transEntity.getType()) {
            //需要先请求圈子信息，再发送
            case 0:
            case 1:
            case 3:
                showDialogLoading();
                // The answer arrives through showCircleInfo, which hides the loading dialog and
                // sends.
                mPresenter.getCircleInfo(getActivity(), transEntity.getGroupId());
                break;

            // Other type values fall through the switch, and nothing is sent.
            case 2:
                //将会话和内容返回给上一页面
                Intent intent = new Intent();
                intent.putExtra("sessionId", recent.getContactId());
                intent.putExtra("sessionType", recent.getSessionType() == SessionTypeEnum.P2P ? 0 : 1);
                intent.putExtra("content", transEntity);
                // The calling activity receives the session id, the 0/1 session type and the
                // content. This activity then closes.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void showCircleInfo(CircleInfoEntity entity) {
        hideDialogLoading();
        contentTransEntity.setGroupId(entity.getId());
        contentTransEntity.setGroupName(entity.getCircle_name());
        contentTransEntity.setGroupHead(entity.getCircle_cover());
        // The circle fields are copied into the entity before it is serialized, so the shared card
        // carries the current circle data.
        contentTransEntity.setGroupType(entity.getIs_examine_join_circle());
        if (contentTransEntity.getType() == 3) {
            //图片转发
            File file = new File(contentTransEntity.getUrl());
            IMMessage imMessage = MessageBuilder.createImageMessage(mCurrentSessionId, mCurrentSessionEum == 0 ? SessionTypeEnum.P2P : SessionTypeEnum.Team, file, file.getName());
            sendMessage(imMessage, true);
        } else {
            //高级自定义消息
            ShareAttachment attachment = new ShareAttachment();
            // Any other type sends the whole entity as JSON inside a custom share attachment.
            // "[分享信息]" is the message's text summary.
            attachment.setContent(new Gson().toJson(contentTransEntity));
            IMMessage message = MessageBuilder.createCustomMessage(mCurrentSessionId, mCurrentSessionEum == 0 ? SessionTypeEnum.P2P : SessionTypeEnum.Team, "[分享信息]", attachment);
            //有留言时 先发自定义消息 再发文本消息
            if (!TextUtils.isEmpty(contentTransEntity.getEdtContent())) {
                // The card is sent with resetText false and the text message with true. Only the
                // final send asks the listener to reset input, so the reset happens once, after
                // both messages.
                sendMessage(message, false);
                IMMessage imMessage2 = MessageBuilder.createTextMessage(mCurrentSessionId, mCurrentSessionEum == 0 ? SessionTypeEnum.P2P : SessionTypeEnum.Team, contentTransEntity.getEdtContent());
                sendMessage(imMessage2, true);
            } else {
                sendMessage(message, true);
            }
        }
    }

    /**
     * Every forwarded message passes through here, so the remote extension and push settings are
     * attached before the session listener sends it.
     */
    private void sendMessage(IMMessage message, boolean resetText) {
        appendPushConfig(message);
        SessionHelper.getSessionEventListener().onShareMessageSend(getActivity(), message, resetText);
    }

    private void appendPushConfig(IMMessage message) {
        Map<String, Object> map = new HashMap<>();
        if (extEntity != null) {
            // id and cid come from the last tapped team's extension. When that failed to parse,
            // only status and role are sent.
            map.put("id", extEntity.getGid());
            map.put("cid", extEntity.getCid());
        }
        map.put("status", 1);
        map.put("role", 4);
        //消息的远程扩展字段
        message.setRemoteExtension(map);
        //第三方推送配置
        PushContentProvider pushContentProvider = SessionHelper.getCustomPushContentProvider();
        if (pushContentProvider == null) {
            // Without a custom provider, only the remote extension is set and the default push is
            // used.
            return;
        }
        //使用第三方推送配置
        String content = pushContentProvider.getPushContent(message);
        Map<String, Object> payload = pushContentProvider.getPushPayload(message);
        if (payload == null) {
            // A provider that returns no payload still gets one here, so the keys below are always
            // set.
            payload = new HashMap<>();
        }
        // The payload's id is the target session id. This differs from the remote extension, where
        // id is the circle gid.
        payload.put("id", mCurrentSessionId);
        if (extEntity != null) {
            payload.put("cid", extEntity.getCid());
        }
        payload.put("nim", true);
        payload.put("type", "circle_chat");
        // An empty provider content is skipped so that the push content set by default is not
        // blanked.
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }
        if (payload != null) {
            message.setPushPayload(payload);
        }
    }

    private void showLongClickMenu(final RecentContact recent, View view, final int position) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setPosition(view, 200);
        alertDialog.setTitle(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        String stickTop;
        // Uses the same bit 0 pin flag that the comparator sorts on, so the label shows the
        // opposite of the current state.
        if (RecentContactUtil.isTagSet(recent, 1L)) {
            stickTop = getString(R.string.main_msg_list_clear_sticky_on_top);
        } else {
            stickTop = getString(R.string.main_msg_list_sticky_on_top);
        }
        alertDialog.addItem(stickTop, () -> {
            if (RecentContactUtil.isTagSet(recent, 1L)) {
                RecentContactUtil.removeTag(recent, 1L);
            } else {
                RecentContactUtil.addTag(recent, 1L);
            }
            // Saves the changed tag with the SDK. refreshMessages then re-sorts, so the row moves
            // to or from the pinned block at once.
            NIMClient.getService(MsgService.class).updateRecent(recent);
            refreshMessages();
        });
        alertDialog.addItem(getString(R.string.main_msg_list_delete_chatting), () -> {
            // Removes the session from the recent list and also clears its local history.
            NIMClient.getService(MsgService.class).deleteRecentContact(recent);
            NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                RecentContact item = mAdapter.getData().get(i);
                // Both id and session type must match, because the same id can appear as a P2P and
                // as a team session.
                if (TextUtils.equals(item.getContactId(), recent.getContactId()) && item.getSessionType() == recent.getSessionType()) {
                    // adapter.remove updates the visible row. The loop stops at the first match,
                    // since each session appears only once.
                    mAdapter.remove(i);
                    break;
                }
            }
            // The full refresh runs 10 ms later so that the removal animation starts first. The
            // full refresh also updates the tab dot.
            rv_list.postDelayed(() -> refreshMessages(), 10);
        });
        alertDialog.show();
    }

    /**
     * 查询最近联系人列表数据
     */
    private void requestMessages(boolean delay) {
        // The query result is handled in the SDK callback. A code other than 200 or a null list
        // leaves the current rows unchanged.
        rv_list.postDelayed(() -> {
            NIMClient.getService(MsgService.class).queryRecentContacts()
                    .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                        @Override
                        public void onResult(int code, List<RecentContact> recents, Throwable e) {
                            // recents参数即为最近联系人列表（最近会话列表）
                            if (code != 200 || recents == null) {
                                return;
                            }
                            // Held in a field so that onRecentContactsLoaded can take it. That
                            // method empties the field afterwards.
                            loadedRecents = recents;

                            for (RecentContact contact : loadedRecents) {
                                if (contact.getSessionType() == SessionTypeEnum.Team) {
                                    // Starts one asynchronous scan per team session for unread @
                                    // messages. Each scan marks its contact when it finishes.
                                    updateOfflineContactAited(contact);
                                }
                            }

                            // Skips the list update when the fragment has been detached before the
                            // callback arrives, so the parent fragment is not touched.
                            if (isAdded()) {
                                onRecentContactsLoaded();
                            }
                        }
                    });
        }, delay ? 250 : 0);
    }

    /**
     * 只保留自己所在的、ext字段含 circle_group 的圈子群聊
     */
    private void onMessageTeamFilter(List<RecentContact> recents) {
        // An iterator is used so rows can be removed while walking the list without a
        // ConcurrentModificationException.
        Iterator<RecentContact> iterator = recents.iterator();
        while (iterator.hasNext()) {
            RecentContact contact = iterator.next();
            //删除一对一
            if (contact.getSessionType() == SessionTypeEnum.P2P) {
                iterator.remove();
            } else if (contact.getSessionType() == SessionTypeEnum.Team) {
                Team team = SessionHelper.getTeamProvider().getTeamById(contact.getContactId());
                if (team != null) {
                    if (team.getExtServer() != null) {
                        // Keeps a team only when the user is a member and its extension mentions
                        // circle_group. Teams missing from the provider, or with no extension, are
                        // dropped below.
                        if (!team.isMyTeam() || !team.getExtServer().contains("circle_group")) {
                            iterator.remove();
                        }
                    } else {
                        iterator.remove();
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    final void onRecentContactsLoaded() {
        // Replaces, not merges, so a reload does not duplicate rows already shown.
        mAdapter.getData().clear();
        if (loadedRecents != null) {
            mAdapter.getData().addAll(loadedRecents);
            loadedRecents = null;
        }
        refreshMessages();
    }

    /**
     * Every list change ends here, so filtering, sorting, redrawing and the tab dot stay in step.
     */
    private void refreshMessages() {
        //消息过滤
        onMessageTeamFilter(mAdapter.getData());
        sortRecentContacts(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
        try {
            // Tab index 1 of the parent ChatHomeFragment's tab layout is the badge for this list.
            // The dot is resized to 8 dp by 8 dp and offset 30 from the tab.
            if (mAdapter.showDot()) {
                ((ChatHomeFragment) getParentFragment()).getmSlidingTabLayout().showDot(1);
                MsgView rtv = ((ChatHomeFragment) getParentFragment()).getmSlidingTabLayout().getMsgView(1);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rtv.getLayoutParams();
                params.width = CommonUtils.dp2px(8);
                params.height = CommonUtils.dp2px(8);
                rtv.setLayoutParams(params);
                ((ChatHomeFragment) getParentFragment()).getmSlidingTabLayout().setMsgMargin(1, 30, 0);
            } else {
                ((ChatHomeFragment) getParentFragment()).getmSlidingTabLayout().hideMsg(1);
            }
        } catch (Exception e) {
            ((ChatHomeFragment) getParentFragment()).getmSlidingTabLayout().hideMsg(1);
        }
    }

    /**
     * Empty lists return early, so the comparator is never called for them.
     */
    private void sortRecentContacts(List<RecentContact> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, comp);
    }

    /**
     * The same instances serve registration and unregistration. Every call here must pair a true
     * with a later false.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageReceiverObserver, register);
        service.observeRecentContact(messageObserver, register);
        service.observeMsgStatus(statusObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
        registerTeamUpdateObserver(register);
        registerTeamMemberUpdateObserver(register);
        SessionHelper.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);

        if (register) {
            // Registration creates the observer on first use. Unregistration is skipped if the
            // observer was never created.
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    private void registerTeamUpdateObserver(boolean register) {
        SessionHelper.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
    }

    private void registerTeamMemberUpdateObserver(boolean register) {
        SessionHelper.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
    }

    /**
     * @ messages received since the last recent-contact update, keyed by session id.
     * onRecentContactChanged consumes them and then clears the whole map.
     */
    private Map<String, Set<IMMessage>> cacheMessages = new HashMap<>();

    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            if (imMessages != null) {
                for (IMMessage msg : imMessages) {
                    // Only messages that mention the user are cached. All others are ignored,
                    // because only @ flags are set from this cache.
                    if (!TeamMemberAitHelper.isAitMessage(msg)) {
                        continue;
                    }

                    Set<IMMessage> cacheMsgSet = cacheMessages.get(msg.getSessionId());
                    if (cacheMsgSet == null) {
                        cacheMsgSet = new HashSet<>();
                        cacheMessages.put(msg.getSessionId(), cacheMsgSet);
                    }

                    cacheMsgSet.add(msg);
                }
            }
        }
    };

    private Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            onRecentContactChanged(recentContacts);
        }
    };

    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Matches the message uuid against each row's latest message id. Only rows whose
            // newest message changed status are updated.
            int index = getItemIndex(message.getUuid());
            if (index >= 0 && index < mAdapter.getData().size()) {
                RecentContact item = mAdapter.getData().get(index);
                item.setMsgStatus(message.getStatus());
                // Redraws only that row, posted to the UI thread because the SDK may report status
                // from another thread.
                refreshViewHolderByIndex(index);
            }
        }
    };

    private Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            if (recentContact != null) {
                // The loop breaks right after removing the row, so the for-each iterator never
                // advances over the changed list.
                for (RecentContact item : mAdapter.getData()) {
                    if (TextUtils.equals(item.getContactId(), recentContact.getContactId()) && (item.getSessionType() == recentContact.getSessionType())) {
                        mAdapter.getData().remove(item);
                        refreshMessages();
                        break;
                    }
                }
            } else {
                // A null contact means all recent contacts were deleted, so the whole list is
                // cleared.
                mAdapter.getData().clear();
                refreshMessages();
            }
        }
    };

    private TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Team name or icon changes need only a redraw. A removed team needs refreshMessages
            // below so that the filter drops it.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeam(Team team) {

            refreshMessages();
        }
    };

    private TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> member) {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            refreshMessages();
        }
    };

    private ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshMessages();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshMessages();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshMessages();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshMessages();
        }
    };

    /**
     * Each changed contact replaces any row with the same id and session type. It is added at the
     * end, because the sort in refreshMessages sets the final order.
     */
    private void onRecentContactChanged(List<RecentContact> recentContacts) {
        int index;
        for (RecentContact r : recentContacts) {
            index = -1;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (r.getContactId().equals(mAdapter.getData().get(i).getContactId()) && (r.getSessionType() == (mAdapter.getData().get(i).getSessionType()))) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                mAdapter.getData().remove(index);
            }

            mAdapter.getData().add(r);

            if (r.getSessionType() == SessionTypeEnum.Team
                    && cacheMessages.get(r.getContactId()) != null) {
                // Applies the @ messages cached by messageReceiverObserver, so the row shows the
                // mention flag.
                TeamMemberAitHelper.setRecentContactAited(r, cacheMessages.get(r.getContactId()));
            }
        }

        // The cache is cleared even for sessions not in this batch, so cached mentions last only
        // until the next update.
        cacheMessages.clear();
        refreshMessages();
    }

    /**
     * Returns -1 when no row's latest message has this uuid. The caller checks the index against
     * bounds before using it.
     */
    private int getItemIndex(String uuid) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            RecentContact item = mAdapter.getData().get(i);
            if (TextUtils.equals(item.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    private void refreshViewHolderByIndex(final int index) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemChanged(index);
            }
        });
    }

    /**
     * Created lazily in registerUserInfoObserver and kept, so that unregistering passes the same
     * instance.
     */
    private UserInfoObserver userInfoObserver;

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    refreshMessages();
                }
            };
        }
        SessionHelper.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            SessionHelper.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    /**
     * Package-private hand-off from the query callback to onRecentContactsLoaded. It is null
     * whenever no load is pending.
     */
    List<RecentContact> loadedRecents;

    /**
     * Only team contacts with at least one unread message are scanned. Other contacts return at
     * once.
     */
    final void updateOfflineContactAited(final RecentContact contact) {
        if (contact == null
                || contact.getSessionType() != SessionTypeEnum.Team
                || contact.getUnreadCount() <= 0) {
            return;
        }

        List<String> uuids = new ArrayList<>(1);
        uuids.add(contact.getRecentMessageId());
        // Looks up the session's latest message by uuid with a blocking query. That message is the
        // anchor for the history query below.
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);

        if (msgs == null || msgs.size() < 1) {
            return;
        }

        final IMMessage anchor = msgs.get(0);
        // Asks for unreadCount - 1 older messages before the anchor. For example, unread 3 fetches
        // 2 older messages, and adding the anchor makes 3, exactly the unread ones.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD,
                contact.getUnreadCount() - 1, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {

                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        if (code != 200 || messages == null) {
                            return;
                        }

                        // The anchor is not in the query result, so it is put at the front to be
                        // checked too.
                        messages.add(0, anchor);

                        Set<IMMessage> cacheMsgSet = null;
                        for (IMMessage msg : messages) {
                            if (TeamMemberAitHelper.isAitMessage(msg)) {
                                if (cacheMsgSet == null) {
                                    cacheMsgSet = new HashSet<>();
                                }

                                cacheMsgSet.add(msg);
                            }
                        }

                        // The contact is marked only when at least one unread message is an @
                        // mention. The whole list is then redrawn because the row position is not
                        // tracked.
                        if (cacheMsgSet != null) {
                            TeamMemberAitHelper.setRecentContactAited(contact, cacheMsgSet);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
