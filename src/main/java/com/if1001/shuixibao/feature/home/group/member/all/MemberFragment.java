/*
 * Shows a group's members as a paged, pull-to-refresh list whose header holds a search box and a
 * separate admin list. The fragment asks MemberPresenter for a page with its fixed type, the group
 * id from its arguments and the current keywords. The presenter answers through setMembers and
 * setAdmin, where a refresh replaces and a load-more appends, and through the loading-state
 * callbacks. Tapping follow on an admin row sends a follow request and then reloads from the first
 * page, and avatar taps on either list go to the session event listener.
 */
package com.if1001.shuixibao.feature.home.group.member.all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.feature.adapter.GroupAdminAdapter;
import com.if1001.shuixibao.feature.adapter.GroupMemberAdapter;
import com.if1001.shuixibao.feature.mine.message.activity.chat.chat.MessageChatActivity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galraro.plus.router.RouterService;

import java.util.List;

public class MemberFragment extends BaseMvpFragment<MemberPresenter> implements MemberContract.MemberView,
        OnRefreshLoadMoreListener{
    @BindView(R.id.rv_list)
    RecyclerView rv_members;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private GroupMemberAdapter memberAdapter;
    private GroupAdminAdapter adminAdapter;
    RecyclerView rv_manager;
    AppCompatEditText et_search;

    /**
     * Sent unchanged as the type parameter on every member request.
     */
    private int type = 1;
    private int id;
    /**
     * Holds the last submitted search text. It stays null until the first search, and later
     * refreshes and page loads reuse it.
     */
    private String keyWords;

    @Override
    protected MemberPresenter initPresenter() {
        return new MemberPresenter();
    }

    public static MemberFragment getInstance(int cid) {
        MemberFragment memberFragment = new MemberFragment();
        // Only the group id is put into the arguments, and onCreate reads it back into id.
        memberFragment.setArguments(new BundleHelper().putInt("cid", cid).getBundle());
        return memberFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            id = getArguments().getInt("cid", 0);
            String title = getArguments().getString("title");
            // The title branch runs only when the arguments carry a title, which getInstance never
            // sets.
            if (!TextUtils.isEmpty(title))
                ((BaseMvpActivity)getActivity()).getNavigationBar().setMainTitle(title);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshLoadMoreListener(this);
        // initHeader must run before the first request and before initEvent, because it creates
        // both adapters the result callbacks write to and the search box that initEvent listens
        // on.
        initHeader();
        showLoading();
        // keyWords is still null here, so the first request carries no keywords entry.
        getMembers(keyWords);
        initEvent();
    }

    private void initHeader(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_member_header, null, false);
        rv_manager = view.findViewById(R.id.rv_manager);
        et_search = view.findViewById(R.id.et_search);
        adminAdapter = new GroupAdminAdapter();
        memberAdapter = new GroupMemberAdapter();
        // With header-and-empty enabled, the header with the search box and admins stays visible
        // while the member list shows its empty view.
        memberAdapter.setHeaderAndEmpty(true);
        rv_manager.setAdapter(adminAdapter);
        rv_members.setAdapter(memberAdapter);
        // The inflated header, including the admin list, becomes the top of the member list, so
        // both scroll as one list.
        memberAdapter.addHeaderView(view);


        LinearLayoutManager members = new LinearLayoutManager(getContext());
        rv_members.setLayoutManager(members);
        LinearLayoutManager admins = new LinearLayoutManager(getContext());
        rv_manager.setLayoutManager(admins);
        // With nested scrolling off, the admin list inside the header does not take part in the
        // outer list's scrolling.
        rv_manager.setNestedScrollingEnabled(false);

        /**
         * 添加关注/取消关注动作
         */
        adminAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            MemberBean item = adminAdapter.getData().get(position);
            int id1 = view1.getId();
            if (id1 == R.id.tv_focus) {
                showDialogLoading();
                mPresenter.getFocus(item.getUid(), this.id, new Callback() {
                    @Override
                    public void success(BaseEntity entity) {
                        hideDialogLoading();
                        ToastUtils.showShort(entity.getMessage());
                        // After a successful follow change the list reloads from page 1, so the
                        // admin rows show the new follow state.
                        onRefresh(refresh);
                    }
                });
            } else if (id1 == R.id.tv_send_message) {
                // Opens a chat using the group id and the admin's uid.
                MessageChatActivity.startMessageChatActivity(getActivity(), this.id, item.getUid());
            }else if (view1.getId()==R.id.iv_avatar){
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, item.getUid(),id);
            }
        });
        memberAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            MemberBean admin = memberAdapter.getItem(position);
            if (view12.getId()==R.id.iv_avatar){
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, admin.getUid(),id);
            }
        });
    }

    private void toChat(int position) {
        final IChatRouter chatRouter = RouterService.service(IChatRouter.class);
        MemberBean item = adminAdapter.getData().get(position);
        if (item!=null){
             chatRouter.startChatSingleActivity(getContext(),item.getFaccid());
        }
    }

    private void initEvent() {
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            //监听点击键盘的搜索按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text is stored in keyWords before the request, so setMembers,
                // setAdmin and later page loads see the new search.
                keyWords = et_search.getText().toString().trim();
                // getMembers always requests with isRefresh true, so a search restarts at page 1
                // and replaces the list.
                getMembers(keyWords);
            }
            // Returning true marks every editor action as handled, not only search.
            return true;
        });
    }


    private void getMembers(String keyWords) {
        mPresenter.getMembers(true, type, id, keyWords);
    }

    @Override
    public void setMembers(boolean isRefresh, List<MemberBean> beans) {
        showContent();
        // The flag follows keyWords, so clearing the box without submitting leaves it unchanged,
        // while submitting an empty box sets it to false.
        if (!TextUtils.isEmpty(keyWords)){
            memberAdapter.setSearchResult(true);
        }else {
            memberAdapter.setSearchResult(false);
        }
        // A refresh empties the list before adding, and a page load adds to the end. A null or
        // empty batch adds nothing.
        if (isRefresh){
            memberAdapter.getData().clear();
            memberAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(beans)){
            memberAdapter.addData(beans);
        }
    }


    @Override
    public void setAdmin(boolean isRefresh, List<MemberBean> beans) {
        showContent();
        if (!TextUtils.isEmpty(keyWords)){
            adminAdapter.setSearchResult(true);
        }else {
            adminAdapter.setSearchResult(false);
        }
        // Admins are replaced only on refresh, so later pages leave the admin list as it was.
        if (isRefresh){
            adminAdapter.replaceData(beans);
        }
    }

    @Override
    public void showLoadDataComplete() {
        try{
            // Both indicators are ended together because this callback serves refreshes and page
            // loads alike.
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }
   @Override
    public void showNoData() {
        super.showNoData();
        View noDataView = LayoutInflater.from(getContext()).
                inflate(R.layout.if_default_error_state_layout,null);
        // Each call inflates a new error layout and sets it as the member list's empty view, shown
        // below the header.
        memberAdapter.setEmptyView(noDataView);
    }

    @Override
    public void showLoadAllDataFinish(boolean yes) {
        try {
            // true stops further load-more, and false turns it back on after a refresh.
            refresh.setNoMoreData(yes);
        }catch (NullPointerException e){
            e.printStackTrace();
        }


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try{
            // isRefresh false makes the presenter use its stored next page.
            mPresenter.getMembers(false, type, id, keyWords);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also called after a follow change. It resets the presenter to page 1 and keeps the
        // current keywords.
        mPresenter.getMembers(true, type, id, keyWords);
    }
}
