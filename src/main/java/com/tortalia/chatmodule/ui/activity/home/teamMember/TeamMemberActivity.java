/*
 * Shows a team's members and lets the current user manage them according to their own role in the
 * team. On creation it reads the team id from the intent, looks up the user's role in local team
 * data, creates the sectioned main list and the search list with that role, and asks the presenter
 * for members. The presenter answers through showMembers for the main list and showMemberAll for
 * the flat list that search filters by nickname. Menu actions from both lists go to the same
 * requests, and each successful request or completed invite reloads the members.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity;
import com.tortalia.chatmodule.ui.activity.friend.add2.AddFriendDetailActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 群成员管理
 */
public class TeamMemberActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R2.id.rv_members)
    RecyclerView rv_members;
    @BindView(R2.id.et_search)
    AppCompatEditText et_search;
    @BindView(R2.id.ll_normal)
    LinearLayout ll_normal;
    @BindView(R2.id.rv_search)
    RecyclerView rv_search;

    /**
     * Request code that lets onActivityResult recognise the invite picker's result.
     */
    private static final int INVITED = 100;
    private String teamId;
    private MemberAdapter mAdapter;
    private SearchMemberAdapter searchAdapter;
    /**
     * Flat member list last delivered by the presenter; search filters this and does nothing until
     * it has arrived.
     */
    private List<MemberBean> allMembers;

    public static void start(Context context, String teamId) {
        Intent starter = new Intent(context, TeamMemberActivity.class);
        starter.putExtra("teamId", teamId);
        context.startActivity(starter);
    }

    @Override
    protected P initPresenter() {
        // Presenter used for member loading and for every management request below.
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("群成员");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_team_member;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first, because initView reads teamId both to look up the role and
        // to request members.
        parseIntent();
        initView();
        initEvent();
    }

    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the normal list; otherwise the search list is shown and
                // refilled. If members have not loaded yet, the search list keeps whatever it
                // showed before.
                String allkey = et_search.getText().toString();

                if (TextUtils.isEmpty(allkey)) {
                    ll_normal.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.GONE);
                } else {
                    ll_normal.setVisibility(View.GONE);
                    rv_search.setVisibility(View.VISIBLE);
                    if (!CollectionUtils.isEmpty(allMembers)) {
                        List<MemberBean> memberBeans = filterByKeyWord(allMembers, allkey);
                        searchAdapter.replaceData(memberBeans);
                    }
                }
            }

        });

    }

    /**
     * Returns members whose nickname contains the keyword, matched literally and case-sensitively.
     * Example: keyword "a.b" builds .*\Qa.b\E.*, which matches "xa.by" but not "axb". Both
     * arguments must be non-empty or it throws; the text watcher checks both before calling.
     */
    public List<MemberBean> filterByKeyWord(List<MemberBean> allMembers, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            throw new RuntimeException("查询内容不能为空！");
        }

        if (CollectionUtils.isEmpty(allMembers)) {
            throw new RuntimeException("成员列表不能为空！");
        }

        List<MemberBean> resultList = new ArrayList<>();
        // 关键字按字面匹配，避免特殊字符被当作正则
        String keyRegex = ".*" + Pattern.quote(keyword) + ".*";
        for (MemberBean memberBean : allMembers) {
            if (memberBean.getNickname().matches(keyRegex)) {
                resultList.add(memberBean);
            }
        }

        return resultList;
    }


    private void initView() {
        initAdapter();
        mPresenter.getMembers(teamId);
    }

    private void initAdapter() {
        // The role is computed once and passed to both adapters; later member reloads do not
        // recompute it.
        int role = getRole();//群成员管理
        rv_members.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MemberAdapter( role, null);
        rv_members.setAdapter(mAdapter);

        rv_search.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchMemberAdapter( role);
        rv_search.setAdapter(searchAdapter);

        // Both lists get identical callbacks, so an action taken from search results has the same
        // effect as one taken from the main list.
        mAdapter.setAction(new MemberAdapter.DoAction() {
            @Override
            public void cancelManager(View view, MemberBean memberBean) {
                requestSetManager(memberBean,2);
            }

            @Override
            public void setManager(View view, MemberBean memberBean) {
                requestSetManager(memberBean,1);
            }

            @Override
            public void transfer(View view, MemberBean memberBean) {
                requestTransfer(memberBean);
            }

            @Override
            public void addFriend(View view, MemberBean memberBean) {
                // Adding a friend makes no server request; it opens the detail page with the uid
                // as a string.
                AddFriendDetailActivity.start(TeamMemberActivity.this,
                        String.valueOf(memberBean.getUid()));
            }

            @Override
            public void remove(View view, MemberBean memberBean) {
                requestKickMember(memberBean);
            }
        });

        searchAdapter.setAction(new MemberAdapter.DoAction() {
            @Override
            public void cancelManager(View view, MemberBean memberBean) {
                requestSetManager(memberBean,2);
            }

            @Override
            public void setManager(View view, MemberBean memberBean) {
                requestSetManager(memberBean,1);
            }

            @Override
            public void transfer(View view, MemberBean memberBean) {
                requestTransfer(memberBean);
            }

            @Override
            public void addFriend(View view, MemberBean memberBean) {
                AddFriendDetailActivity.start(TeamMemberActivity.this,
                        String.valueOf(memberBean.getUid()));
            }

            @Override
            public void remove(View view, MemberBean memberBean) {
                requestKickMember(memberBean);
            }
        });
    }

    /**
     * Maps the current account's team member type to the adapters' codes: owner 2, manager 1,
     * anything else 0. queryTeamMemberBlock is a blocking query on the messaging SDK's team
     * service.
     */
    private int getRole() {
        TeamMember teamMember = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, CustomCache.getAccount());
        int role = 0;
        if (teamMember.getType() != TeamMemberType.Normal) {
            if (teamMember.getType() == TeamMemberType.Owner) {
                role = 2;
            } else if (teamMember.getType() == TeamMemberType.Manager) {
                role = 1;
            }
        }
        return role;
    }

    /**
     * 移除成员
     */
    private void requestKickMember(MemberBean memberBean) {
        // On success the server message is shown and members reload; on failure only the error
        // message is shown and the lists stay as they were.
        mPresenter.removeMember(memberBean.getUid(), teamId, new DoResult() {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
                onRefreshData();
            }

            @Override
            public void failed(Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 权限转让
     */
    private void requestTransfer(MemberBean memberBean) {
        // Same success and failure handling as member removal; the reload after success brings the
        // changed role tags into the list.
        mPresenter.transfer(memberBean.getUid(), teamId, new DoResult() {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
                onRefreshData();
            }

            @Override
            public void failed(Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 设置或者取消管理员
     *
     * @param role       1为设置，2为取消管理员
     */
    private void requestSetManager(MemberBean memberBean, int role) {
        // The role code is passed unchanged to the presenter, and a reload after success refreshes
        // tags and menus.
        mPresenter.setManager(memberBean.getUid(), teamId, role, new DoResult() {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
                onRefreshData();
            }

            @Override
            public void failed(Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * Only requests members again; the lists change when the presenter calls back.
     */
    private void onRefreshData() {
        mPresenter.getMembers(teamId);
    }

    private void parseIntent() {
        teamId = getIntent().getStringExtra("teamId");
    }


    /**
     * Opens the member picker for this team with request code INVITED; it takes a View so it can
     * serve as a click handler.
     */
    public void invitedMember(View view) {
        ChooseGroupMemberActivity.start(this, teamId, 5, INVITED);
    }

    @Override
    public void showMembers(List<MemberSection> sectionList) {
        // Clearing and notifying before adding makes the new sections replace the previous list
        // rather than append to it.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.addData(sectionList);
    }

    @Override
    public void showMemberAll(List<MemberBean> memberBeanList) {
        // Only stores the list; an open search is not refiltered until its text changes.
        allMembers = memberBeanList;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新成员列表
        if (resultCode == RESULT_OK && requestCode == INVITED) {
            onRefreshData();
        }
    }
}
