/*
 * Screen for choosing friends and creating a group chat from them. On creation it sets up the
 * search box and both lists, then asks the presenter for the friend list; showGetFriendData stores
 * that list and shows it as sections. Ticking a row's checkbox flips that friend's selected flag
 * and adds or removes the friend in the horizontal header list, which is shown only while it holds
 * someone. The submit click turns the header list's faccids into a JSON array for the presenter's
 * createTeam, and showCreateTeam closes the screen when the result reports success.
 */
package com.tortalia.chatmodule.ui.activity.group.tochat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.google.gson.Gson;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.group.list.ChatTeamListActivity;
import com.tortalia.chatmodule.ui.adapter.group.LaunchTeamChatAdapter;
import com.tortalia.chatmodule.ui.adapter.group.LaunchTeamChatHeaderAdapter;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// 发起群聊
public class LaunchTeamChatActivity extends BaseMvpActivity<LaunchTeamChatPresenter> implements LaunchTeamChatContract.View {

    @BindView(R2.id.et_search)
    EditText et_search;

    String keywords;

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private LaunchTeamChatAdapter mAdapter;

    @BindView(R2.id.tv_submit)
    TextView tv_submit;

    @BindView(R2.id.ll_select_team)
    LinearLayout ll_select_team;

    @BindView(R2.id.ll_container_header)
    LinearLayout ll_container_header;

    @BindView(R2.id.mRecyclerViewHeader)
    RecyclerView mRecyclerViewHeader;

    private LaunchTeamChatHeaderAdapter mHeaderAdapter;

    /**
     * Full, unfiltered section list from the last showGetFriendData; it stays null until that
     * arrives. Each search restarts from it, so results are never a narrowing of earlier results.
     */
    private List<ChatFriendSectionEntity> chatFriendSectionEntities;

    @Override
    protected LaunchTeamChatPresenter initPresenter() {
        return new LaunchTeamChatPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_launch_team_chat;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LaunchTeamChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("发起群聊");
        super.onCreate(savedInstanceState);
        // The adapters must exist before getFriendData runs, because its callback writes into
        // mAdapter.
        initSearchView();
        initHeaderRv();
        initRv();
        mPresenter.getFriendData();
        // throttleFirst handles only the first click in each one-second window, so a quick double
        // tap sends a single createTeam request.
        addSubscription(RxView.clicks(tv_submit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (CollectionUtils.isEmpty(mHeaderAdapter.getData())) {
                ToastUtils.showShort("请至少选择一位好友");
            } else {
                // Joins the faccids with commas and splits them back into an array for Gson. For
                // faccids "a1" and "b2" this gives "a1,b2", then ["a1","b2"], then the JSON text
                // ["a1","b2"].
                StringBuilder stringBuilder = new StringBuilder();
                List<ChatFriendEntity> data = mHeaderAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == data.size() - 1) {
                        stringBuilder.append(data.get(i).getFaccid());
                    } else {
                        stringBuilder.append(data.get(i).getFaccid());
                        stringBuilder.append(",");
                    }

                }
                mPresenter.createTeam(new Gson().toJson(stringBuilder.toString().split(",")));
            }
        }));
    }

    private void initSearchView() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Always restores the full list first, so clearing the box shows every friend
                // again. The entry that opens existing groups is hidden while any text is typed.
                mAdapter.setNewData(chatFriendSectionEntities);
                if (s.toString().length() > 0) {
                    searchFriendData(s.toString());
                }
                ll_select_team.setVisibility(s.toString().length() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only closes the keyboard; filtering already happens on every text
                // change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_search.clearFocus();
                    InputMethodUtils.hideSoftInput(LaunchTeamChatActivity.this, et_search);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Filters the adapter's current rows, which afterTextChanged has just reset to the full list,
     * and keeps friends whose nickname or alias contains the keyword as a case-sensitive
     * substring. For example "Li" matches "Lily" but not "lily". Header rows have a null t and are
     * skipped; a null row ends the scan early. The result always starts with one "联系人" header,
     * even when nothing matches.
     */
    private void searchFriendData(String keywords) {
        List<ChatFriendSectionEntity> entities = new ArrayList<>();
        List<ChatFriendSectionEntity> data = mAdapter.getData();
        for (ChatFriendSectionEntity entity : data) {
            if (entity == null) return;
            if (entity.t == null) continue;
            String nickname = entity.t.getNickname() == null ? "" : entity.t.getNickname();
            String alias = entity.t.getAlias() == null ? "" : entity.t.getAlias();
            if (nickname.contains(keywords) || alias.contains(keywords)) {
                entities.add(entity);
            }
        }
        entities.add(0,new ChatFriendSectionEntity(true,"联系人"));
        mAdapter.setNewData(entities);
    }

    private void initHeaderRv() {
        mHeaderAdapter = new LaunchTeamChatHeaderAdapter();
        mRecyclerViewHeader.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerViewHeader.setAdapter(mHeaderAdapter);
    }

    private void initRv() {
        // Starts with no data; rows arrive in showGetFriendData.
        mAdapter = new LaunchTeamChatAdapter(null);
        mAdapter.setEdit(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the rows currently shown, which may be search results. Those
                // rows hold the same friend objects as the full list, so a selection made during a
                // search still shows after the search is cleared.
                ChatFriendEntity entity = mAdapter.getData().get(position).t;
                if (view.getId() == R.id.cb_operate) {
                    entity.setSelected(!entity.isSelected());
                    if (entity.isSelected()) {
                        mHeaderAdapter.getData().add(entity);
                    } else {
                        // Removal finds the friend through equals on the header list.
                        mHeaderAdapter.getData().remove(entity);
                    }
                    mHeaderAdapter.notifyDataSetChanged();
                    mAdapter.notifyItemChanged(position);
                    refreshHeaderLayout();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refreshHeaderLayout() {
        ll_container_header.setVisibility(mHeaderAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.ll_select_team)
    public void onSelectTeam(View view) {
        ChatTeamListActivity.start(this);
    }

    @Override
    public void showSearchFriendData(List<ChatFriendSectionEntity> data) {
        // Replaces the adapter's rows in place; null or empty data leaves the list empty.
        mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGetFriendData(List<ChatFriendSectionEntity> entities) {
        // Keeps the reference so the search box can restore it later.
        this.chatFriendSectionEntities = entities;
        mAdapter.getData().clear();
        if(!CollectionUtils.isEmpty(entities)) {
            mAdapter.getData().addAll(entities);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCreateTeam(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        // The message is shown on success and on failure; the screen closes only when getInfo is
        // true.
        if(entity.getInfo()) {
            finish();
        }
    }

    @OnClick(R2.id.tv_submit)
    public void onSubmit(View view) {
    }
}
