/*
 * Shows the user's friends grouped under letter headers, minus any friends whose ids were passed
 * in, and hands the tapped friend back to whoever listens on the EventBus. onCreate builds the
 * adapter first and then reads the "ids" extra and asks the presenter for data. The presenter
 * answers through showGetFriendData, which removes the listed ids from the sectioned list and
 * refills the adapter. Tapping a friend row posts a ChatFriendLabelAddEvent with that friend and
 * closes the screen.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.adapter.group.LaunchTeamChatAdapter;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;
import com.tortalia.chatmodule.ui.eventbus.ChatFriendLabelAddEvent;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择好友
 */
public class FriendLabelFriendSelectActivity extends BaseMvpActivity<FriendLabelFriendSelectPresenter> implements FriendLabelFriendSelectContract.View {

    /**
     * ids is a comma-separated list of friend ids to hide, compared as strings against each
     * friend's getId(). It may be null, and then no friend is hidden.
     */
    public static void start(Context context, String ids) {
        Intent intent = new Intent(context, FriendLabelFriendSelectActivity.class);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String ids;

    private LaunchTeamChatAdapter mAdapter;

    @Override
    protected FriendLabelFriendSelectPresenter initPresenter() {
        return new FriendLabelFriendSelectPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_friend_label_select;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("选择联系人");
        super.onCreate(savedInstanceState);

        // initRv must run before parseIntent, because parseIntent starts the load whose result is
        // written into mAdapter.
        initRv();

        parseIntent();
    }

    private void parseIntent() {
        ids = getIntent().getStringExtra("ids");
        mPresenter.getFriendData();
    }

    private void initRv() {
        mAdapter = new LaunchTeamChatAdapter(null);
        mAdapter.setEdit(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChatFriendEntity chatFriendEntity = mAdapter.getData().get(position).t;
            if (view.getId() == R.id.ll_container) {
                // The chosen friend is handed over only through this event, and finish() then
                // returns to the screen that opened this one.
                EventBus.getDefault().post(new ChatFriendLabelAddEvent(chatFriendEntity));
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showGetFriendData(List<ChatFriendSectionEntity> list) {
        // The adapter's own data list is cleared and refilled in place, so a null or empty result
        // leaves the list empty after notifyDataSetChanged.
        mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(list)) {

            // Any non-null ids, even "", runs the loop at least once; letter rows (t null) are kept
            // and only the matching friends are removed.
            if (ids != null) {
                // For example, "12,34" gives ["12","34"]. Each part is matched exactly against
                // String.valueOf(getId()), so " 34" with a space would match nothing.
                List<String> idsList = Arrays.asList(ids.split(","));
                for (int i = 0; i < idsList.size(); i++) {
                    // A new iterator is taken for each id, so the whole list is scanned once per
                    // id. Removing through the iterator avoids a ConcurrentModificationException
                    // while looping.
                    Iterator<ChatFriendSectionEntity> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ChatFriendSectionEntity entity = iterator.next();
                        String id = idsList.get(i);
                        if (entity.t == null) {
                            continue;
                        }
                        if (String.valueOf(entity.t.getId()).equals(id)) {
                            iterator.remove();
                        }

                    }
                }
            }

            // The list from the presenter, already trimmed in place, is appended as a whole,
            // letter rows included.
            mAdapter.getData().addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }
}
