/*
 * Shows the user's teams that carry "chat_group" in their server extension, read from
 * SessionHelper's team provider rather than through a presenter. A click on a row's child view
 * opens that team's chat. onCreate builds the list and adapter, loads and filters the teams into
 * the teams field, then copies them into the adapter or shows the empty-state layout.
 * Pull-to-refresh repeats the same load, filter and display steps, and load-more does nothing.
 */
package com.tortalia.chatmodule.ui.activity.friend.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.adapter.group.list.TeamListAdapter;

import java.util.Iterator;
import java.util.List;

public class FriendTeamListActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener {

  @BindView(R2.id.default_layout)
  LinearLayout defaultLayout;
  @BindView(R2.id.tv_default_image)
  ImageView tvDefaultImage;
  @BindView(R2.id.tv_default_text1)
  TextView tvDefaultText1;
  @BindView(R2.id.tv_default_text2)
  TextView tvDefaultText2;
  @BindView(R2.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R2.id.refresh_layout)
  SmartRefreshLayout refresh_layout;

  //群组列表
  TeamListAdapter mAdapter;
  /**
   * Filtered team list shared by requestTeamData, which fills it, and refreshTeamData, which
   * displays it.
   */
  List<Team> teams;

  public static void start(Context context){
    context.startActivity(new Intent(context, FriendTeamListActivity.class));
  }

  @Override
  protected BasePresenter initPresenter() {
    // Placeholder presenter with no model; this screen does all its work in the activity itself.
    return new BasePresenter() {
      @Override
      protected BaseModel getModel() {
        return null;
      }
    };
  }

  @Override
  protected int getLayout() {
    return R.layout.chat_activity_friend_team_list;
  }

  @Override
  protected void setNavigationBarLisener(NavigationBar navigationBarLisener) {
    super.setNavigationBarLisener(navigationBarLisener);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setTitle("群聊");
    super.onCreate(savedInstanceState);
    // Order matters: initRv creates mAdapter before refreshTeamData uses it, and requestTeamData
    // fills teams before they are shown.
    initRv();
    requestTeamData();
    refreshTeamData();
  }

  private void initRv() {
    mAdapter = new TeamListAdapter(null);
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which refreshTeamData fills from teams; the team
        // chat opens with no anchor message.
        Team team = mAdapter.getData().get(position);
        TeamMessageActivity.start(FriendTeamListActivity.this, team.getId(), null);
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
    // The activity is registered only as the refresh listener.
    refresh_layout.setOnRefreshListener(this);
  }

  private void requestTeamData() {
    //获取全部群组
    teams = SessionHelper.getTeamProvider().getAllTeams();
    //过滤不为自己相关属性的数据
    Iterator<Team> iterator = teams.iterator();
    // Removes every team whose getExtServer is null or lacks "chat_group"; null entries are
    // skipped and stay in the list. Removal goes through the iterator of the list the provider
    // returned.
    while (iterator.hasNext()){
      Team team = iterator.next();
      if (team == null){
        continue;
      }

      if (team.getExtServer() != null){
        if (!team.getExtServer().contains("chat_group")){
          iterator.remove();
        }
      }else {
        iterator.remove();
      }
    }
  }


  private void refreshTeamData() {
    // The adapter's data is cleared and refilled in place before notifyDataSetChanged redraws it;
    // an empty or null teams list shows defaultLayout and no rows.
    mAdapter.getData().clear();
    if (!CollectionUtils.isEmpty(teams)){
      defaultLayout.setVisibility(View.GONE);
      mAdapter.getData().addAll(teams);
    }else {
      defaultLayout.setVisibility(View.VISIBLE);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    requestTeamData();
    refreshTeamData();
    // The reload above runs synchronously, so the refresh indicator can be finished at once.
    refreshLayout.finishRefresh();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

  }
}
