/*
 * Shows a paged list of ClassicChatBean entries for one group, with pull-to-refresh and load more.
 * The launch extras are copied into the ViewModel, then the adapter is built and the first page is
 * requested. Each page reaches the list through the ViewModel's loadDataComplete event, and
 * refreshOrLoad decides whether old rows are cleared first. Tapping a row opens the detail screen
 * for a result, and an OK result removes that row.
 */
package com.tortalia.chatmodule.ui.activity.classicChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityClassicChatBinding;
import com.tortalia.chatmodule.ui.activity.classicChatDetail.ClassicChatDetailActivity;

/**
 * 经典言论
 */
public class ClassicChatActivity extends BaseVMActivity<IfActivityClassicChatBinding, com.tortalia.chatmodule.ui.activity.classicChat.ViewModel>
        implements OnRefreshLoadMoreListener {

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_classic_chat;
    }

    private ClassicChatListAdapter mAdapter;
    private static final int DETAIL = 100;
    /**
     * Position of the last tapped row, read back when the detail screen returns.
     */
    private int currentIndex = -1;

    public static void goClassicChatActivity(int cid, int groupId, String groupName, boolean isRoot) {
        // Falls back to the application context when no activity is on top. Starting from a
        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK, hence the check below.
        Context context = ActivityUtils.getTopActivity() == null ?
                Utils.getApp() : ActivityUtils.getTopActivity();
        Intent intent = new Intent(context, ClassicChatActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("cid", cid);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("isRoot", isRoot);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadDataComplete.observe(ClassicChatActivity.this, data -> {
            // Example: current_page 3 with last_page 3 marks the footer as having no more data,
            // which stops further load more. Any lower page turns that mark back off.
            if (data.getCurrent_page() >= data.getLast_page()) {
                binding.refresh.setNoMoreData(true);
            } else {
                binding.refresh.setNoMoreData(false);
            }
            binding.refresh.finishRefresh();
            binding.refresh.finishLoadMore();
            // A total below 1 shows the empty view instead of rows.
            viewModel.dataIsEmpty.set(data.getTotal() < 1);
            if (data.getTotal() < 1) {
                View emptyView = LayoutInflater.from(this)
                        .inflate(R.layout.if_default_error_state_layout, null, false);
                mAdapter.setEmptyView(emptyView);
            } else {
                // Rows are cleared only on a refresh, so a load more appends its page to the rows
                // already shown.
                if (viewModel.refreshOrLoad.get()) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (!CollectionUtils.isEmpty(data.getData())) {
                    mAdapter.addData(data.getData());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);
        viewModel.groupID.set(getIntent().getIntExtra("groupId", 0));
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        viewModel.groupName.set(getIntent().getStringExtra("groupName"));
        viewModel.isRoot.set(getIntent().getBooleanExtra("isRoot", false));
        // groupName is set before the adapter is built because the adapter copies it at
        // construction. The adapter exists before the first load, so the result has a list to
        // fill.
        setupListAdapter();
        viewModel.loadData();
    }

    private void setupListAdapter() {
        binding.refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new ClassicChatListAdapter(viewModel.groupName.get());
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is saved for onActivityResult. The item goes to the detail screen as
            // JSON, together with the group ids and the isRoot flag.
            currentIndex = position;
            if (view.getId() == R.id.item) {
                Intent intent = new Intent(ClassicChatActivity.this,
                        ClassicChatDetailActivity.class);
                intent.putExtra("item", GsonUtils.toJson(mAdapter.getData().get(position)));
                intent.putExtra("cid", viewModel.cid.get());
                intent.putExtra("groupId", viewModel.groupID.get());
                intent.putExtra("isRoot", viewModel.isRoot.get());
                startActivityForResult(intent, DETAIL);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The flag is set before loadData because loadData reads it to pick the page, and the
        // observer reads it to decide whether to clear the rows.
        viewModel.refreshOrLoad.set(false);
        viewModel.loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refreshOrLoad.set(true);
        viewModel.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the detail screen removes the row that was opened, using the position
        // saved on tap.
        if (resultCode == RESULT_OK && requestCode == DETAIL) {
            mAdapter.getData().remove(currentIndex);
            mAdapter.notifyItemRemoved(currentIndex);
        }
    }
}
