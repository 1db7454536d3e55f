/*
 * Contacts screen: shows every friend in letter sections below a header with a search box, an
 * unread-message badge and entries to the add-friend, label and team screens. The friend list and
 * the unread count are reloaded on every onResume. The last loaded list is kept in
 * chatFriendSectionEntities, and search filters it by nickname or alias. Tapping a row opens a
 * one-to-one chat, tapping the avatar reports a numeric user id to the session listener, and a
 * long press saves the row position and opens a popup whose alias action opens RemarkActivity.
 */
package com.tortalia.chatmodule.ui.activity.friend.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.friend.apply.ListFriendAddActivity;
import com.tortalia.chatmodule.ui.activity.friend.label.FriendLabelListActivity;
import com.tortalia.chatmodule.ui.activity.friend.team.FriendTeamListActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.remark.RemarkActivity;
import com.tortalia.chatmodule.ui.adapter.group.LaunchTeamChatAdapter;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;
import com.tortalia.chatmodule.ui.widget.popwindow.ChatFriendLongClickPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class ListFriendActivity extends BaseMvpActivity<ListFriendPresenter> implements ListFriendContract.View,
        ChatFriendLongClickPopWindow.OnFriendPopupWindowItemClickListener {
    @Override
    protected ListFriendPresenter initPresenter() {
        return new ListFriendPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_list_friend;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ListFriendActivity.class);
        context.startActivity(intent);
    }

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private LaunchTeamChatAdapter mAdapter;

    /**
     * The full, unfiltered list from the last load. Each search edit restores the adapter from it
     * before filtering.
     */
    private List<ChatFriendSectionEntity> chatFriendSectionEntities;

    /**
     * et_search and tv_count live in the header view and are null until initHeader has run.
     */
    EditText et_search;
    TextView tv_count;

    ChatFriendLongClickPopWindow chatFriendLongClickPopWindow;

    /**
     * Index into the adapter data of the last long-pressed row. It is -1 until the first long
     * press.
     */
    private int currentPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("通讯录");
        super.onCreate(savedInstanceState);
        // The order matters: initRv creates mAdapter, initHeader adds its header and finds
        // et_search, and initSearchView attaches listeners to et_search.
        initRv();
        initHeader();
        initSearchView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume also refreshes the list and the badge when the user comes back from
        // chat, remark or add screens.
        mPresenter.getFriendData();
        mPresenter.getNotReadCount();
    }

    private void initRv() {
        mAdapter = new LaunchTeamChatAdapter(null);
        mAdapter.setEdit(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChatFriendEntity chatFriendEntity = mAdapter.getData().get(position).t;
            if (view.getId() == R.id.ll_container) {
                // faccid is used as the account id of the chat partner.
                P2PMessageActivity.start(ListFriendActivity.this, chatFriendEntity.getFaccid(), null);
            } else if (view.getId() == R.id.iv_avatar) {

                String faccid = chatFriendEntity.getFaccid();

                if (TextUtils.isEmpty(faccid)) {
                    return;
                }

                // The last "_"-separated part of faccid is taken as the user id, e.g. "abc_123"
                // gives 123. A tail that is not a number, or an id of 0, is ignored.
                String[] split = faccid.split("_");
                String length = split[split.length - 1];
                int userId;
                try {
                    userId = Integer.parseInt(length);
                } catch (NumberFormatException e) {
                    return;
                }

                if (userId == 0) {
                    return;
                }

                // Only an id that parsed and is not 0 reaches the session event listener, together
                // with the context.
                SessionHelper.getSessionEventListener().onAvatarClicked(mContext, userId);
            }
        });
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Saved before the popup opens so that clickToAddAlias can later find which friend was
            // pressed.
            currentPosition = position;
            ChatFriendEntity chatFriendEntity = mAdapter.getData().get(position).t;
            if (view.getId() == R.id.ll_container) {
                showRightMorePopupWindow(view);
                // Returning true consumes the long press. Other child views return false and let
                // it pass on.
                return true;
            }
            return false;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    FrameLayout ll_select_friend, ll_label_friend, ll_team_friend;


    private void initHeader() {
        // Inflated with no parent and added as an adapter header, so it scrolls with the list.
        View view = LayoutInflater.from(this).inflate(R.layout.chat_header_friend_list, null);
        mAdapter.addHeaderView(view);

        et_search = view.findViewById(R.id.et_search);
        tv_count = view.findViewById(R.id.tv_count);
        ll_select_friend = view.findViewById(R.id.ll_select_friend);
        ll_select_friend.setOnClickListener(v -> ListFriendAddActivity.start(this));
        ll_label_friend = view.findViewById(R.id.ll_label_friend);
        ll_label_friend.setOnClickListener(v -> FriendLabelListActivity.start(this));
        ll_team_friend = view.findViewById(R.id.ll_team_friend);
        ll_team_friend.setOnClickListener(v -> FriendTeamListActivity.start(this));

    }


    private void initSearchView() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled: focus and keyboard are dropped, and the list was
                // already filtered while typing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索，关闭输入法
                    et_search.clearFocus();
                    InputMethodUtils.hideSoftInput(ListFriendActivity.this, et_search);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first resets the adapter to the full list, so emptying the box shows
                // everything again. queryContact then filters starting from that full list.
                mAdapter.setNewData(chatFriendSectionEntities);
                if (s.toString().length() > 0) {
                    // 开始查询
                    queryContact(s.toString());
                }
            }
        });
    }

    /**
     * 查找用户
     */
    private void queryContact(String str) {
        List<ChatFriendSectionEntity> contactsTemp = new ArrayList<>();

        // Scans what the adapter holds at this moment. A null entry ends the search early and
        // leaves the adapter unchanged.
        for (ChatFriendSectionEntity contact : mAdapter.getData()) {
            if (contact == null) {
                return;
            }
            // Letter header rows have no friend and are skipped, so the result holds friend rows
            // only.
            if (contact.t == null) {
                continue;
            }
            String nickname = contact.t.getNickname() == null ? "" : contact.t.getNickname();

            String alias = contact.t.getAlias() == null ? "" : contact.t.getAlias();

            // A plain, case-sensitive substring match on nickname or alias. For example, "li"
            // matches "Ali" but not "LI".
            if ((nickname.contains(str)) ||
                    (alias.contains(str))
                    ) {
                contactsTemp.add(contact);
            }
        }


        // 头部增加 联系人
        contactsTemp.add(0, new ChatFriendSectionEntity(true, "联系人"));

        // The result always starts with a "联系人" header row, even when nothing matched.
        mAdapter.setNewData(contactsTemp);

    }

    @Override
    public void showGetFriendData(List<ChatFriendSectionEntity> chatFriendSectionEntities) {
        // Kept so that later search edits can restore the full list.
        this.chatFriendSectionEntities = chatFriendSectionEntities;

        mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(chatFriendSectionEntities)) {
            mAdapter.getData().addAll(chatFriendSectionEntities);
        }
        mAdapter.notifyDataSetChanged();
        // Re-applies the text still in the search box, so a reload in onResume keeps the current
        // filter.
        String query = et_search.getText().toString();
        if (query.length() > 0) {
            queryContact(query);
        }
    }

    @Override
    public void showNotReadCount(NotReadEntity notReadEntity) {
        int count_msg = notReadEntity.getCount_msg();

        // Zero or a negative count hides the badge. For example, 5 shows "5", and 99 or more shows
        // "99+".
        if (count_msg <= 0) {
            tv_count.setVisibility(View.GONE);
        } else {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(count_msg >= 99 ? "99+" : "" + count_msg);
        }

    }

    /**
     * 显示popupWindow
     */
    private void showRightMorePopupWindow(View view) {
        // A new popup is built on each long press, with this activity as its item-click listener.
        chatFriendLongClickPopWindow = new ChatFriendLongClickPopWindow(this, view, ListFriendActivity.this);
        chatFriendLongClickPopWindow.show();
    }

    @Override
    public void clickToAddAlias(View view) {

        // No long press has happened yet, so there is no row to add an alias for.
        if (currentPosition == -1) {
            return;
        }

        // Reads the row at the saved position in the current adapter data, then leaves if it is a
        // header row with no friend.
        ChatFriendSectionEntity sectionEntity = mAdapter.getData().get(currentPosition);

        if (sectionEntity == null) {
            return;
        }

        ChatFriendEntity chatFriendEntity = sectionEntity.t;

        if (chatFriendEntity == null) {
            return;
        }

        // The remark screen is given the friend's id as a string.
        RemarkActivity.start(this, String.valueOf(chatFriendEntity.getId()));
    }
}
