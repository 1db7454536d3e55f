/*
 * Lists the user's teams whose ext server field contains "chat_group" and opens the team chat when
 * an item's child view is clicked. onCreate sets up the RecyclerView and adapter, then reads all
 * teams from the session team provider, filters them in place and copies them into the adapter.
 */
package com.tortalia.chatmodule.ui.activity.group.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.adapter.group.list.TeamListAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * 群列表
 * */
public class ChatTeamListActivity extends BaseMvpActivity {

    @BindView(R2.id.rv_content)
    RecyclerView mRecyclerView;

    TeamListAdapter mAdapter;

    /**
     * Teams from the provider after filtering; requestTeamData modifies this list itself.
     */
    List<Team> teams;

    public static void start(Context context){
        context.startActivity(new Intent(context, ChatTeamListActivity.class));
    }

    @Override
    protected BasePresenter initPresenter() {
        // Anonymous presenter with a null model, since this screen's data comes from SessionHelper
        // rather than an API model.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("选择群聊");
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_chat_team_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initRv must run first because refreshTeamData writes into mAdapter, and requestTeamData
        // must fill teams before the refresh copies them.
        super.onCreate(savedInstanceState);
        initRv();
        requestTeamData();
        refreshTeamData();
    }

    private void initRv(){
        mAdapter = new TeamListAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, which refreshTeamData fills with the
                // filtered teams in order; the third start argument is passed as null.
                Team team = mAdapter.getData().get(position);
                TeamMessageActivity.start(ChatTeamListActivity.this,team.getId(),null);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestTeamData() {
        teams = SessionHelper.getTeamProvider().getAllTeams();
        // Removal goes through the iterator to avoid a ConcurrentModificationException. A team is
        // kept when getExtServer contains "chat_group", e.g. "my_chat_group" stays while "other"
        // or a null ext server is dropped; null entries skip the check and so remain.
        Iterator<Team> teamIterator = teams.iterator();
        while (teamIterator.hasNext()) {
            Team team = teamIterator.next();
            if (team != null) {
                if (team.getExtServer() != null) {
                    if (!team.getExtServer().contains("chat_group")) {
                        teamIterator.remove();
                    }
                } else {
                    teamIterator.remove();
                }
            }
        }
    }

    private void refreshTeamData(){
        // Replaces the adapter contents in place; a null or empty teams list leaves it empty
        // before the notify.
        mAdapter.getData().clear();
        if(!CollectionUtils.isEmpty(teams)){
            mAdapter.getData().addAll(teams);
        }
        mAdapter.notifyDataSetChanged();
    }
}
