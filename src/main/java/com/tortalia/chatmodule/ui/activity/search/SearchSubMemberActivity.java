/*
 * Searches the members of one group. initData copies groupId, cid, role and type from the Intent
 * into the view model and loads either handled members (type 2) or group members. The members
 * LiveData keeps the full list, and the adapter shows it or a keyword-filtered subset. Typing in
 * etSearch filters that list through filterByKeyWord and updates the count tip. Row and popup
 * actions from MemberAdapter become view-model calls keyed by cid, and a transferResult emission
 * opens a confirmation dialog before transferToMember runs.
 */
package com.tortalia.chatmodule.ui.activity.search;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityMemberSearchBinding;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSubMemberActivity extends BaseVMActivity<IfActivityMemberSearchBinding, ViewModel> {

    private MemberAdapter mAdapter;
    /**
     * The initial 2 is overwritten in initData by the Intent's "type" extra, which defaults to 0,
     * so a missing extra loads group members rather than handled ones.
     */
    private int type = 2;
    /**
     * Latest unfiltered list from the members LiveData; null until its first emission.
     */
    private List<MemberBean> memberBeans;


    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_member_search;
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);

        // Each missing extra, whether groupId, cid or role, becomes 0.
        viewModel.groupId.set(getIntent().getIntExtra("groupId", 0));
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        viewModel.role.set(getIntent().getIntExtra("role", 0));
        type = getIntent().getIntExtra("type", 0);
        viewModel.type.set(type);
        if (type == 2) {
            viewModel.loadHandleMember();
        } else {
            viewModel.loadSubGroupMember();
        }

        // Keeps the full list as the source for filtering and shows it until the user types;
        // once a keyword is entered, a reload shows the rows matching it.
        viewModel.members.observe(this, beans -> {
            memberBeans = beans;
            String keyWord = binding.etSearch.getText().toString();
            if (!TextUtils.isEmpty(keyWord)) {
                List<MemberBean> filterData = viewModel.filterByKeyWord(memberBeans, keyWord);
                viewModel.tip.set("共" + filterData.size() + "条信息");
                mAdapter.replaceData(filterData);
            } else {
                mAdapter.replaceData(memberBeans);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        initAdapter();

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the latest full memberBeans rather than the rows on screen, so deleting
                // characters widens the result again. An empty box clears the list and sets the
                // tip to zero, unlike the members observer, which shows the full list when there
                // is no keyword.
                if (!TextUtils.isEmpty(s.toString())) {
                    List<MemberBean> filterData = viewModel.filterByKeyWord(memberBeans, s.toString());
                    viewModel.tip.set("共" + filterData.size() + "条信息");
                    mAdapter.replaceData(filterData);
                } else {
                    mAdapter.replaceData(new ArrayList<>());
                    viewModel.tip.set("共0条信息");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SearchSubMemberActivity activity = this;
        // Runs on each transferResult emission; confirming calls transferToMember with the current
        // cid, and cancelling only closes the dialog.
        viewModel.transferResult.observe(this, new Observer<MemberBean>() {
            @Override
            public void onChanged(MemberBean bean) {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("该成员为普通成员，如需升级成为群主，请先将成员设置成副圈主!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        viewModel.transferToMember(viewModel.cid.get(), bean);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .create();
                dialog.show();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);

        // The adapter copies role and type as they stand when initAdapter runs; later changes to
        // either do not reach it.
        mAdapter = new MemberAdapter(viewModel.role.get());
        mAdapter.setHandle(type == 2);
        binding.rvList.setAdapter(mAdapter);

        SearchSubMemberActivity activity = this;
        // Handles a row's own tv_remove button: status -3 calls removeBlack and status 0 calls ban
        // with the current cid, matching the "移出" and "解除" labels the adapter sets; any other
        // status does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberBean item = mAdapter.getData().get(position);
            if (view.getId() == R.id.tv_remove) {
                if (item.getStatus() == -3) {
                    activity.viewModel.removeBlack(viewModel.cid.get(), item);
                } else if (item.getStatus() == 0) {
                    activity.viewModel.ban(viewModel.cid.get(), item);
                }
            }
        });

        // Routes popup actions to the view model, each reading cid at click time.
        mAdapter.setManage(new MemberAdapter.MemberManage() {
            // 禁言
            @Override
            public void ban(View view, MemberBean item) {
                viewModel.ban(viewModel.cid.get(), item);
            }

            // 设置为管理员
            @Override
            public void setManager(View view, MemberBean item) {
                viewModel.setManager(viewModel.cid.get(), item);
            }

            // 加入黑名单
            @Override
            public void joinBlackList(View view, MemberBean item) {
                viewModel.joinBlackList(viewModel.cid.get(), item);
            }
            // 转让群
            @Override
            public void transfer(View view, MemberBean item) {
                viewModel.transferSubGroup(viewModel.cid.get(), item);
            }

            // 添加好友
            @Override
            public void addFriend(View view, MemberBean item) {
            }

            // 移出群聊
            @Override
            public void removeSubGroup(View view, MemberBean item) {
                viewModel.removeSubGroup(viewModel.cid.get(), item);
            }
        });
    }
}
