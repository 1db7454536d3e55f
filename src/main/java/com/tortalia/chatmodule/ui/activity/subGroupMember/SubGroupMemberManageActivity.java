/*
 * Hosts the sub-group member management screen with two lists: the full sectioned member list in
 * rvList and a second list in rvHandle, which loadHandleMemberEvent feeds. Intent extras supply
 * groupId, cid, role and the initial banAll switch state. The view model loads the data, and
 * LiveData observers push results into the adapters with replaceData. Popup actions from
 * MemberAdapter and actions from HandlerMemberAdapter become view-model calls carrying the current
 * cid, and avatar taps go to SessionEventListenerIpl.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.imp.event.SessionEventListenerIpl;
import com.tortalia.chatmodule.databinding.IfActivitySubGroupMemberBinding;
import com.tortalia.chatmodule.ui.activity.search.SearchSubMemberActivity;

public class SubGroupMemberManageActivity extends BaseVMActivity<IfActivitySubGroupMemberBinding, ViewModel> {

    private MemberAdapter mAdapter;
    private HandlerMemberAdapter handlerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_sub_group_member;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void onRestart() {
        // Reloads on return from another screen, such as search, so the visible list reflects
        // changes made while away; isAll picks which list.
        super.onRestart();
        if (viewModel.isAll.get()) {
            viewModel.loadMemberData();
        } else {
            viewModel.loadHandleMember();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initView() {
        super.initView();
        // The role must be set before initAdapter, because MemberAdapter copies it in its
        // constructor and never reads it again.
        viewModel.role.set(getIntent().getIntExtra("role", 0));
        initAdapter();
        initHandlerAdapter();
        SubGroupMemberManageActivity activity = this;
        viewModel.mData.observe(this, items -> {
            // Each emitted member list replaces the adapter's data wholesale.
            mAdapter.replaceData(items);
        });
        viewModel.searchEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                // 跳转到搜索页面
                Intent searchIntent = new Intent(activity, SearchSubMemberActivity.class);
                searchIntent.putExtra("cid", viewModel.cid.get());
                searchIntent.putExtra("groupId", viewModel.groupId.get());
                searchIntent.putExtra("role", viewModel.role.get());
                // Search type 0 corresponds to all mode and 2 to the handled list, following
                // isAll.
                searchIntent.putExtra("type", viewModel.isAll.get() ? 0 : 2);
                startActivity(searchIntent);
            }
        });
        // The unchecked state maps to #F8F8F8 and the checked state to #4CD0CA. The list tints the
        // switch track, and only on API 23 and above, where setTrackTintList exists.
        int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int[] thumbColor = {Color.parseColor("#F8F8F8"), Color.parseColor("#4CD0CA")};
        ColorStateList thumbList = new ColorStateList(states, thumbColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.swSwitch.setTrackTintList(thumbList);
        }
        binding.swSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every toggle sends banAll with 1 when switched on and 0 when switched off.
            viewModel.banAll(viewModel.cid.get(), viewModel.groupId.get(), isChecked ? 1 : 0);
        });
        viewModel.loadHandleMemberEvent.observe(this, items -> {
            handlerAdapter.replaceData(items);
        });
        viewModel.transferResult.observe(this, bean -> {
            // Only the positive button calls transferToMember with the returned member; cancelling
            // just closes the dialog.
            new AlertDialog.Builder(activity)
                    .setMessage("该成员为普通成员，如需升级成为群主，请先将成员设置成副圈主!")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            viewModel.transferToMember(viewModel.cid.get(), bean);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        });
    }

    private void initHandlerAdapter() {
        binding.rvHandle.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data and is filled by replaceData when loadHandleMemberEvent emits.
        handlerAdapter = new HandlerMemberAdapter(null);
        binding.rvHandle.setHasFixedSize(true);
        binding.rvHandle.setAdapter(handlerAdapter);
        SubGroupMemberManageActivity activity = this;
        handlerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberSection memberSection = handlerAdapter.getItem(position);
            if (memberSection == null) {
                return;
            }
            MemberBean item = memberSection.t;
            SessionEventListenerIpl sessionEventListenerIpl = new SessionEventListenerIpl();
            sessionEventListenerIpl.onAvatarClicked(activity, item.getUid(), viewModel.cid.get());
        });
        handlerAdapter.setListener((action, bean) -> {
            // Action 1 removes the member from the blacklist and action 2 calls viewModel.ban; any
            // other action code is ignored.
            switch (action) {
                case 1: // 取消黑名单
                    viewModel.removeBlack(viewModel.cid.get(), bean);
                    break;
                case 2: // 取消禁言
                    viewModel.ban(viewModel.cid.get(), bean);
                    break;
            }
        });
        handlerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberSection memberSection = handlerAdapter.getItem(position);
            if (memberSection == null) {
                return;
            }
            MemberBean item = memberSection.t;
            // Only avatar taps are acted on, handing the member's uid and the cid to
            // onAvatarClicked.
            if (R.id.iv_avatar == view.getId()) {
                SessionEventListenerIpl sessionEventListenerIpl = new SessionEventListenerIpl();
                sessionEventListenerIpl.onAvatarClicked(activity, item.getUid(), viewModel.cid.get());
            }
        });
    }

    public void initAdapter() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the role once, so later changes to viewModel.role do not reach it.
        mAdapter = new MemberAdapter(viewModel.role.get(), null);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setAdapter(mAdapter);
        SubGroupMemberManageActivity activity = this;
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberSection memberSection = mAdapter.getItem(position);
            if (memberSection == null) {
                return;
            }
            MemberBean item = memberSection.t;
            if (R.id.iv_avatar == view.getId()) {
                SessionEventListenerIpl sessionEventListenerIpl = new SessionEventListenerIpl();
                sessionEventListenerIpl.onAvatarClicked(activity, item.getUid(), viewModel.cid.get());
            }
        });
        // Each popup action maps to the matching view-model call, always with the current cid.
        mAdapter.setManage(new MemberAdapter.MemberManage() {
            @Override
            public void ban(View view, MemberBean item) {
                viewModel.ban(viewModel.cid.get(), item);
            }

            @Override
            public void setManager(View view, MemberBean item) {
                viewModel.setManager(viewModel.cid.get(), item);
            }

            @Override
            public void joinBlackList(View view, MemberBean item) {
                viewModel.joinBlackList(viewModel.cid.get(), item);
            }

            @Override
            public void transfer(View view, MemberBean item) {
                viewModel.transferSubGroup(viewModel.cid.get(), item);
            }

            @Override
            public void removeSubGroup(View view, MemberBean item) {
                viewModel.removeSubGroup(viewModel.cid.get(), item);
            }

            @Override
            public void addFriend(View view, MemberBean item) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);
        // groupId and cid fall back to 0 when the extras are missing.
        this.viewModel.groupId.set(getIntent().getIntExtra("groupId", 0));
        this.viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        this.viewModel.role.set(getIntent().getIntExtra("role", 0));
        // The switch starts from the banAll extra, which defaults to false when absent.
        binding.swSwitch.setChecked(getIntent().getBooleanExtra("banAll", false));
        // The full member list is requested whatever the role.
        viewModel.loadMemberData();
        // 设置是否是管理员
        viewModel.isManager.set(viewModel.role.get() == 1 || viewModel.role.get() == 2||viewModel.role.get()==3||viewModel.role.get()==4);
        // 管理员默认进入全员模式
        if (viewModel.isManager.get()) {
            // Roles 1 to 4 count as managers and open in all mode, while other roles keep the view
            // model's default isAll; isShowBan ends up true only for a manager in all mode.
            viewModel.isAll.set(true);
        }
        viewModel.isShowBan.set(viewModel.isManager.get() && viewModel.isAll.get());
    }


}
