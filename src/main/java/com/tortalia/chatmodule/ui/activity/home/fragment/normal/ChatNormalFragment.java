/*
 * Lists recent conversations and opens them or shares to them. onViewCreated sets up the adapter,
 * queries recent contacts once and registers SDK observers; every change ends in refreshMessages,
 * which filters the adapter's list in place and re-sorts it. In normal mode a tap opens the 1:1 or
 * team chat and a long press offers pin and delete. In select mode a tap confirms a share in a
 * dialog, after which onTransResult either returns the target to the caller or fetches circle data
 * and sends from showCircleInfo.
 */
package com.tortalia.chatmodule.ui.activity.home.fragment.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.model.user.UserInfoObserver;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.adapter.ChatHomeMessageAdapter;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.widget.CustomAlertDialog;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.RecentContactUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Conversations with people and with chat groups (teams that are not circle sub-groups): pinned
 * first, then newest. In select mode a tap picks the conversation to share to.
 */
public class ChatNormalFragment extends BaseMvpFragment<ChatNormalPresenter> implements ChatNormalContract.View {

    SmartRefreshLayout refresh;

    RecyclerView rv_list;

    private ChatHomeMessageAdapter mAdapter;

    /**
     * Set from the arguments: true turns taps into share targets and disables the long-press menu.
     */
    private boolean mIsContactSelect;

    /**
     * What is being shared; onItemClick and showCircleInfo fill in the name, avatar, typed text
     * and circle fields before it is sent.
     */
    private ChatNormalDialog.ContentTransEntity contentTransEntity;

    /**
     * Set in onTransResult together with mCurrentSessionType and read in showCircleInfo after the
     * circle fetch returns.
     */
    private String mCurrentSessionId;

    private SessionTypeEnum mCurrentSessionType;

    public static ChatNormalFragment getInstance(boolean isContactSelect, ChatNormalDialog.ContentTransEntity contentEntity) {
        ChatNormalFragment fragment = new ChatNormalFragment();
        fragment.setArguments(new BundleHelper()
                .putBoolean("mIsContactSelect", isContactSelect)
                .putSerializable("content", contentEntity)
                .getBundle());
        return fragment;
    }

    @Override
    protected ChatNormalPresenter initPresenter() {
        return new ChatNormalPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_fragment_chat_normal;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mIsContactSelect = getArguments().getBoolean("mIsContactSelect", false);
            contentTransEntity = (ChatNormalDialog.ContentTransEntity) getArguments().getSerializable("content");
        }
        // The list neither pulls to refresh nor loads more; the SDK observers keep it current.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        mAdapter = new ChatHomeMessageAdapter(new ArrayList<>());
        // Only taps on ll_container count; the adapter position picks the contact.
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.ll_container) {
                onItemClick(mAdapter.getData().get(position));
            }
        });
        mAdapter.setOnItemChildLongClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.ll_container && !mIsContactSelect) {
                showLongClickMenu(mAdapter.getData().get(position), v, position);
            }
            // Always returns true, so the long press is consumed even in select mode, where no
            // menu opens.
            return true;
        });
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
        // The first query fills the list; the observers registered next keep it up to date, and
        // onDestroy removes them.
        requestMessages();
        registerObservers(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Redraws all rows from the current list without a new query.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    private void onItemClick(RecentContact recent) {
        // Normal mode opens the chat; any session type other than P2P opens the team screen.
        if (!mIsContactSelect) {
            if (recent.getSessionType() == SessionTypeEnum.P2P) {
                P2PMessageActivity.start(getActivity(), recent.getContactId(), null);
            } else {
                TeamMessageActivity.start(getActivity(), recent.getContactId(), null);
            }
            return;
        }
        // In select mode without content to share, taps do nothing.
        if (contentTransEntity == null) {
            return;
        }
        boolean team = recent.getSessionType() == SessionTypeEnum.Team;
        // The chosen target's name and avatar, taken from team or user data depending on its type,
        // are shown in the confirm dialog.
        contentTransEntity.setUserName(team ? TeamHelper.getTeamName(recent.getContactId()) : UserInfoHelper.getUserDisplayName(recent.getContactId()));
        contentTransEntity.setUrlImg(team ? TeamHelper.getTeamIcon(recent.getContactId()) : UserInfoHelper.getUserIcon(recent.getContactId()));
        ChatNormalDialog.normalTransferCenterDialog(getActivity(), contentTransEntity, "发送", "取消", content -> {
            // The dialog's typed text is saved into the entity before the share runs.
            contentTransEntity.setEdtContent(content);
            onTransResult(recent, contentTransEntity);
        }, null);
    }

    private void onTransResult(RecentContact recent, ChatNormalDialog.ContentTransEntity transEntity) {
        mCurrentSessionId = recent.getContactId();
        mCurrentSessionType = recent.getSessionType();
        // A type outside 0 to 3 matches no case, so the confirm ends here with nothing sent.
        switch (transEntity.getType()) {
            case 0:
            case 1:
            case 3:
                // The circle's card data comes first; showCircleInfo sends.
                showDialogLoading();
                mPresenter.getCircleInfo(getActivity(), transEntity.getGroupId());
                break;
            case 2:
                Intent intent = new Intent();
                intent.putExtra("sessionId", recent.getContactId());
                // Type 2 sends nothing here: the target and content go back to the calling
                // activity, with sessionType encoded as 0 for P2P and 1 for anything else, and
                // this screen closes.
                intent.putExtra("sessionType", recent.getSessionType() == SessionTypeEnum.P2P ? 0 : 1);
                intent.putExtra("content", transEntity);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void showCircleInfo(CircleInfoEntity entity) {
        hideDialogLoading();
        // Copies the fetched circle's id, name, cover and join-review flag into the entity, so
        // they travel in the serialized card.
        contentTransEntity.setGroupId(entity.getId());
        contentTransEntity.setGroupName(entity.getCircle_name());
        contentTransEntity.setGroupHead(entity.getCircle_cover());
        contentTransEntity.setGroupType(entity.getIs_examine_join_circle());
        // Type 3 sends only an image built from the local file at getUrl(), named after that file,
        // and finishes.
        if (contentTransEntity.getType() == 3) {
            File file = new File(contentTransEntity.getUrl());
            send(MessageBuilder.createImageMessage(mCurrentSessionId, mCurrentSessionType, file, file.getName()), true);
            return;
        }
        ShareAttachment attachment = new ShareAttachment();
        // The whole entity, typed text included, is serialized to JSON as the share card's
        // content.
        attachment.setContent(new Gson().toJson(contentTransEntity));
        IMMessage message = MessageBuilder.createCustomMessage(mCurrentSessionId, mCurrentSessionType, "[分享信息]", attachment);
        // With typed text, two messages go out: the card first with finish false, then the text
        // with finish true, so the screen closes only after the last one. Without text, the card
        // alone finishes it.
        if (!TextUtils.isEmpty(contentTransEntity.getEdtContent())) {
            send(message, false);
            send(MessageBuilder.createTextMessage(mCurrentSessionId, mCurrentSessionType, contentTransEntity.getEdtContent()), true);
        } else {
            send(message, true);
        }
    }

    private void send(IMMessage message, boolean finish) {
        // Sending is left to the session event listener, with the finish flag passed along.
        SessionHelper.getSessionEventListener().onShareMessageSend(getActivity(), message, finish);
    }

    private void showLongClickMenu(final RecentContact recent, View view, final int position) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setPosition(view, 200);
        alertDialog.setTitle(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        // Pinning is tag bit 1L; the menu label shows the action that flips its current state.
        boolean sticky = RecentContactUtil.isTagSet(recent, 1L);
        alertDialog.addItem(getString(sticky ? R.string.main_msg_list_clear_sticky_on_top : R.string.main_msg_list_sticky_on_top), () -> {
            if (sticky) {
                RecentContactUtil.removeTag(recent, 1L);
            } else {
                RecentContactUtil.addTag(recent, 1L);
            }
            // The changed tag is saved through updateRecent and the list is re-sorted, moving the
            // row into or out of the pinned block.
            NIMClient.getService(MsgService.class).updateRecent(recent);
            refreshMessages();
        });
        alertDialog.addItem(getString(R.string.main_msg_list_delete_chatting), () -> {
            NIMClient.getService(MsgService.class).deleteRecentContact(recent);
            // Deletes the contact and its local message history, then at once removes the first
            // row with the same id and type from the list.
            NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                RecentContact item = mAdapter.getData().get(i);
                if (TextUtils.equals(item.getContactId(), recent.getContactId()) && item.getSessionType() == recent.getSessionType()) {
                    mAdapter.getData().remove(i);
                    break;
                }
            }
            refreshMessages();
        });
        alertDialog.show();
    }

    private void requestMessages() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                // A failed query (a code other than 200), a null list or a detached fragment
                // leaves the list as it is.
                if (code != 200 || recents == null || !isAdded()) {
                    return;
                }
                // On success the list is replaced wholesale before filtering and sorting.
                mAdapter.getData().clear();
                mAdapter.getData().addAll(recents);
                refreshMessages();
            }
        });
    }

    /** Keeps people and the teams the user is in that are not circle sub-groups; pinned first, then newest. */
    private void refreshMessages() {
        Iterator<RecentContact> iterator = mAdapter.getData().iterator();
        while (iterator.hasNext()) {
            RecentContact contact = iterator.next();
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                Team team = SessionHelper.getTeamProvider().getTeamById(contact.getContactId());
                // Example: a team the local provider doesn't know yet returns null and stays
                // hidden until a later refresh finds it. A team the user isn't in, or whose server
                // extension contains "circle_group", is always hidden.
                if (team == null || !team.isMyTeam() || (team.getExtServer() != null && team.getExtServer().contains("circle_group"))) {
                    iterator.remove();
                }
            } else if (contact.getSessionType() != SessionTypeEnum.P2P) {
                iterator.remove();
            }
        }
        Collections.sort(mAdapter.getData(), (o1, o2) -> {
            // Only tag bit 1 decides pinning: o1 pinned (1) and o2 not (0) gives 0 - 1 = -1, so o1
            // sorts first; equal bits fall through to time, larger (newer) first.
            long sticky = (o2.getTag() & 1L) - (o1.getTag() & 1L);
            if (sticky != 0) {
                return sticky > 0 ? 1 : -1;
            }
            return Long.compare(o2.getTime(), o1.getTime());
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each changed contact replaces its old row, matched by id and session type, and is appended;
     * refreshMessages then filters and re-sorts, so the append position doesn't matter.
     */
    private final Observer<List<RecentContact>> recentObserver = recentContacts -> {
        for (RecentContact r : recentContacts) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                RecentContact item = mAdapter.getData().get(i);
                if (r.getContactId().equals(item.getContactId()) && r.getSessionType() == item.getSessionType()) {
                    mAdapter.getData().remove(i);
                    break;
                }
            }
            mAdapter.getData().add(r);
        }
        refreshMessages();
    };

    private final Observer<RecentContact> deleteObserver = recentContact -> {
        // A null notification clears the whole list.
        if (recentContact == null) {
            mAdapter.getData().clear();
        } else {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                RecentContact item = mAdapter.getData().get(i);
                if (TextUtils.equals(item.getContactId(), recentContact.getContactId()) && item.getSessionType() == recentContact.getSessionType()) {
                    mAdapter.getData().remove(i);
                    break;
                }
            }
        }
        refreshMessages();
    };

    /**
     * User info changes and team removals can change names or which teams remain, so both just
     * re-run the filter and sort.
     */
    private final UserInfoObserver userInfoObserver = accounts -> refreshMessages();

    private final Observer<Team> teamRemoveObserver = team -> refreshMessages();

    /**
     * One method serves both registration and removal, so onViewCreated (true) and onDestroy
     * (false) always touch the same observers.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(recentObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
        NIMClient.getService(TeamServiceObserver.class).observeTeamRemove(teamRemoveObserver, register);
        SessionHelper.getUserInfoObservable().registerObserver(userInfoObserver, register);
    }
}
