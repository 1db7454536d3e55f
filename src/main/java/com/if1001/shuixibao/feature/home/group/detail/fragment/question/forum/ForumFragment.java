/*
 * Shows a paged list of forum posts for one cid, below a header that shows an announcement title.
 * getInstance puts cid and role in the arguments, and onCreate reads them back. onViewCreated
 * builds the list and starts the first load through onRefresh, which asks P for page one and the
 * announcement. P answers through showForumList, showAnnouncement and the paging hooks, which
 * reset or append adapter data and stop the refresh indicators. While the view exists, an EventBus
 * subscription removes a post when a matching event arrives. Tapping the header opens the notice
 * editor or the notice detail, depending on membership and announcementId.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.adapter.ForumAdapter;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.notice.detail.NoticeDetailActivity;
import com.if1001.shuixibao.feature.home.group.notice.edit.NoticeEditActivity;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumFragment extends BaseMvpFragment<P> implements C.IV , OnRefreshLoadMoreListener {


    /**
     * Request code for the notice editor that is started from the header.
     */
    private static final int EDIT_NOTICE = 1001;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Read from the arguments in onCreate. It stays 0 if there are none. It is sent with every
     * presenter request and to both notice screens.
     */
    private int cid;

    /**
     * Only forwarded to NoticeDetailActivity.
     */
    private int role;

    private String announcementContent;
    /**
     * Stays 0 until showAnnouncement sets it. While it is 0, a header tap opens the editor instead
     * of the detail screen.
     */
    private int announcementId;

    private View header;
    private ForumAdapter mAdapter;
    /**
     * Found by hand in initView, because the header is inflated on its own and is not bound.
     */
    TextView tv_content;

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * Storing cid and role in the arguments bundle lets them survive when the fragment is
     * recreated. onCreate reads them back.
     */
    public static ForumFragment getInstance(int cid,int role) {
        ForumFragment f = new ForumFragment();
        Bundle bundle = new BundleHelper().putInt("cid", cid).putInt("role", role).getBundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // onViewCreated.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view means refreshItem runs only while mAdapter's list
        // is on screen.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(DataRefreshEvent dataRefreshEvent) {
        // Only events with this code are handled. The payload is cast to ForumBean, so the sender
        // must put one in.
        if(dataRefreshEvent.getCode() == 12291){
            ForumBean data = (ForumBean) dataRefreshEvent.getObject();
            // Linear search by id. Only the first match is removed.
            int index = -1;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).getId() == data.getId()) {
                    index = i;
                    break;
                }
            }
            if(index != -1){
                // The item is removed from the data list directly and then notified at the shifted
                // position. For example, data index 2 is adapter position 3.
                mAdapter.getData().remove(index);
                // +1 for the header view
                mAdapter.notifyItemRemoved(index+1);
            }
        }

    }

    @Override
    public void showForumList(boolean refresh, List<ForumBean> list) {
        // Clearing first makes a page-one reload replace the old posts instead of adding copies of
        // them.
        if(refresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // A null or empty page leaves the current items as they are.
        if(!CollectionUtils.isEmpty(list)){
            mAdapter.addData(list);
        }
    }

    @Override
    public void showAnnouncement(ForumAnnouncement data) {

        // An empty title shows fixed placeholder text. The id is stored either way, and it decides
        // where a header tap goes.
        tv_content.setText(TextUtils.isEmpty(data.getTitle())?"暂无公告":data.getTitle());
        announcementId = data.getId();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
            role = getArguments().getInt("role");
        }
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off and only the load-more gesture is active. Reloads come from calls
        // to onRefresh in code.
        refresh.setEnableRefresh(false);
        //1.rv初始化
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        rv_list.setLayoutManager(layoutManager);
        rv_list.setHasFixedSize(true);

        //初始化header
        header = LayoutInflater.from(getContext()).inflate(R.layout.if_header_announcement, null, false);
        tv_content = header.findViewById(R.id.tv_content);

        //2.创建适配器，添加header和空布局
        mAdapter = new ForumAdapter();
        mAdapter.setHeaderView(header);
        // Keeps the announcement header shown together with the empty view.
        mAdapter.setHeaderAndEmpty(true);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(emptyView);
        rv_list.setAdapter(mAdapter);

        //初始化监听
        initEvent(header);

        //初始化数据
        onRefresh(refresh);
    }

    private void initEvent(View header) {
        // Membership is checked asynchronously through GroupContentManageByRole. Non-members get a
        // toast instead.
        header.setOnClickListener(v ->
                GroupContentManageByRole.Companion.isEnterDetailStranger(cid,isMember -> {
                    if(isMember){
                        // The callback may arrive after the fragment is detached, so it stops when
                        // there is no context.
                        if (getContext() == null) {
                            return;
                        }

                        // An id of 0 means no announcement was loaded. The editor is started for a
                        // result, so returning triggers onActivityResult and a reload.
                        if (announcementId == 0) {
                            NoticeEditActivity.startForResult(this, announcementId, cid, 3, false, EDIT_NOTICE);
                        } else {
                            NoticeDetailActivity.Companion.start(getContext(), cid, 0, 1, role);
                        }
                    }else{
                        ToastUtils.showShort("加入圈子可查看");
                    }
                })
        );
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes refresh false, so P uses its own page counter to fetch the next page.
        mPresenter.getForumList(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page one and reloads the announcement. onRefreshData and onActivityResult also
        // use it.
        mPresenter.getForumList(true, cid);
        mPresenter.getAnnouncement(cid);
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        super.showLoadAllDataFinish(finish);
        // refresh is null once the bindings are cleared, so late callbacks skip it.
        if(refresh != null)
            refresh.setNoMoreData(finish);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        if(refresh != null){
            // Both are finished because the same callback ends either a refresh or a load-more.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * Public hook that lets callers outside reload both the list and the announcement.
     */
    public void onRefreshData() {
        onRefresh(refresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result, whatever its request code, reloads the list and the announcement.
        onRefreshData();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }
}
