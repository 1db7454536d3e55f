/*
 * Shows a picker that returns one chosen person to the activity that launched it with
 * startActivityForResult. The start_data extra picks the mode: "0" lists the team's members
 * through the presenter's getTeamMember and returns a TeamMember, while any other value lists
 * friends through getContactMember and returns a one-item list of friend ids. The presenter
 * answers through showTeamMember or showContactMember, which refill the adapter built for that
 * mode. A row tap sets RESULT_OK and finishes.
 */
package com.tortalia.chatmodule.ui.activity.contact.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.adapter.group.LaunchTeamChatAdapter;
import com.tortalia.chatmodule.ui.adapter.group.list.TeamMemberListAdapter;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatContactSelectActivity extends BaseMvpActivity<ChatContactSelectPresenter> implements ChatContactSelectContract.View {

    public static final int REQUEST_CODE_AIT_PERSON = 1000;
    /**
     * Result extra key; the @ mode writes 2 under it so the caller can tell that result apart from
     * the friend-id result, which sets no type.
     */
    public static final String RESULT_TYPE = "type";
    /**
     * Both are filled by parseIntent from the "account" and "start_data" extras and stay null if
     * there is no intent.
     */
    private String account, start_type;

    /**
     * 由于传入参数不同，所以回调的时候需要重新区分
     *
     * @param start_type  为0时 通过群聊选择@的人
     * @param requestCode 请求值
     */
    public static void start(Context context, String groupId, String start_type,int requestCode) {
        // The context must be an Activity, because it is cast to one to start for a result; any
        // other Context throws ClassCastException.
        Intent intent = new Intent();
        intent.setClass(context, ChatContactSelectActivity.class);
        intent.putExtra("start_data", start_type);
        intent.putExtra("account", groupId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected ChatContactSelectPresenter initPresenter() {
        return new ChatContactSelectPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_contact_select;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
    }

    /**
     * Only one of the two adapters is created per launch, chosen by start_type in onCreate, and
     * the matching show method is the only one that uses it.
     */
    LaunchTeamChatAdapter mAdapter;
    RecyclerView mRecyclerView;
    TeamMemberListAdapter memberListAdapter;
    List<TeamMember> teamMembers;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("选择联系人");
        super.onCreate(savedInstanceState);
        parseIntent();
        findView();
        // "0" means choosing someone to @ in a group, and account then holds the team id; the
        // adapter must be set up before the presenter call so its callback has a list to fill.
        if (start_type.equals("0")) {
            initAitRv();
            mPresenter.getTeamMember(account);
        } else {
            initRv();
            mPresenter.getContactMember(account);
        }
    }


    private void parseIntent() {
        if (getIntent() != null) {
            account = getIntent().getStringExtra("account");
            start_type = getIntent().getStringExtra("start_data");
        }
    }

    private void findView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
    }

    private void initRv() {
        mAdapter = new LaunchTeamChatAdapter(null);
        mAdapter.setEdit(false);
        // Only taps on the ll_container child finish the picker; the result always holds exactly
        // one id, the tapped friend's faccid.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChatFriendSectionEntity entity = mAdapter.getData().get(position);
            if (view.getId() == R.id.ll_container) {
                ArrayList<String> list = new ArrayList<>();
                list.add(entity.t.getFaccid());
                onSelectedResult(list);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initAitRv() {
        memberListAdapter = new TeamMemberListAdapter(null);
        // Only taps on the rl_container child count; the tapped TeamMember is returned as is.
        memberListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TeamMember data = memberListAdapter.getData().get(position);
            if (view.getId() == R.id.rl_container) {
                onAitSelectedResult(data);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(memberListAdapter);
    }

    public void onSelectedResult(ArrayList<String> ids) {
        Intent data = new Intent();
        // The result key "result_data" is shared with onAitSelectedResult, but here it carries an
        // ArrayList of ids, not a TeamMember.
        data.putStringArrayListExtra("result_data", ids);
        setResult(RESULT_OK, data);
        finish();
    }

    public void onAitSelectedResult(TeamMember teamMember) {
        Intent data = new Intent();
        data.putExtra(RESULT_TYPE, 2);
        data.putExtra("result_data", teamMember);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showTeamMember(List<TeamMember> data) {
        this.teamMembers = data;
        // The list is cleared first, so a null or empty result leaves an empty list instead of
        // stale rows.
        memberListAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(teamMembers)) {
            memberListAdapter.getData().addAll(teamMembers);
        }
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContactMember(List<ChatFriendSectionEntity> data) {
        // As with team members, a null or empty list clears the rows; header and item entries
        // arrive in the order filterByLetter built them.
        mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }
}
