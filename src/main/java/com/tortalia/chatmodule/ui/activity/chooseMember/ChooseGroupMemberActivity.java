/*
 * initData reads the extras into fields and into the view model, then loads either friends or
 * circle members. The view model's event fills the full list, and keyword changes switch between
 * the full list and a match list. Picks live in each bean's checked flag. Any toggle recomputes
 * them from the full list and refreshes the avatar strip, the count on the complete button and
 * both lists. complete then acts according to chooseType.
 */
package com.tortalia.chatmodule.ui.activity.chooseMember;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityChooseGroupMemberBinding;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.BuildSubGroupActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks members: circle members for a new sub-group (type 1, then the create screen) or to invite
 * into one (type 2), friends to invite into a chat group (type 5); type 0 returns the picked ones.
 * The picked avatars show in a strip, and the search box narrows the list by name.
 */
public class ChooseGroupMemberActivity extends BaseVMActivity<IfActivityChooseGroupMemberBinding, ViewModel> {

    public static final int TYPE_RESULT = 0;
    public static final int TYPE_BUILD = 1;
    public static final int TYPE_INVITE_SUB_GROUP = 2;
    /**
     * With this type, initData loads friends through teamId rather than circle members.
     */
    public static final int TYPE_INVITE_TEAM = 5;

    /**
     * Set from the intent in initData; when the extra is missing it is TYPE_RESULT.
     */
    private int chooseType;

    /**
     * Only start() puts this extra, so it is null on the other entry.
     */
    private String teamId;

    /**
     * Holds every loaded member; selected() reads picks only from here.
     */
    private MatchMemberAdapter listAdapter;

    /**
     * Shows the search hits while keywords are non-empty. A pick made here counts only if
     * getMatchMembers returns the same bean objects as the full list.
     */
    private MatchMemberAdapter matchAdapter;

    /**
     * Shows the current picks, refilled on each selection change.
     */
    private BaseQuickAdapter<MemberBean, BaseViewHolder> avatarAdapter;

    /** Invites friends into the chat group; the result is RESULT_OK once they are in. */
    public static void start(Activity activity, String teamId, int chooseType, int requestCode) {
        // cid and groupId are not put here, so initData reads 0 for both.
        Intent intent = new Intent(activity, ChooseGroupMemberActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("chooseType", chooseType);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Picks members of the circle (and sub-group) and returns them: "ids" uids, "accids" accounts. */
    public static void startChooseGroupMemberActivityForResult(Activity activity, int chooseType, int requestCode, int cid, int groupId) {
        // teamId is not put here, so it stays null for these types.
        Intent intent = new Intent(activity, ChooseGroupMemberActivity.class);
        intent.putExtra("chooseType", chooseType);
        intent.putExtra("cid", cid);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_choose_group_member;
    }

    @Override
    public void initView() {
        super.initView();
        listAdapter = new MatchMemberAdapter();
        matchAdapter = new MatchMemberAdapter();
        // One listener serves both lists. Members already joined cannot be toggled; any other
        // click flips checked and refreshes every selection view.
        BaseQuickAdapter.OnItemChildClickListener toggle = (adapter, view, position) -> {
            MemberBean bean = (MemberBean) adapter.getData().get(position);
            if (bean.isJoin()) {
                return;
            }
            bean.setChecked(!bean.isChecked());
            onSelectionChanged();
        };
        listAdapter.setOnItemChildClickListener(toggle);
        matchAdapter.setOnItemChildClickListener(toggle);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(listAdapter);
        binding.rvMatch.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMatch.setAdapter(matchAdapter);
        binding.rvMatch.setVisibility(View.GONE);
        avatarAdapter = new BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.if_item_sub_memeber_avatar) {
            @Override
            protected void convert(BaseViewHolder helper, MemberBean item) {
                // The avatar path is appended to the base image URL, with a grey circle shown
                // while it loads.
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getAvatar())
                        .placeholder(R.drawable.if_circle_grey).into((ImageView) helper.getView(R.id.iv_avatar));
            }
        };
        binding.rvAvatars.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvAvatars.setAdapter(avatarAdapter);
        binding.tvComplete.setOnClickListener(v -> complete());
    }

    @Override
    public void initData() {
        super.initData();
        // The two entry points put different extras, and missing ones fall back to defaults:
        // TYPE_RESULT, null or 0.
        chooseType = getIntent().getIntExtra("chooseType", TYPE_RESULT);
        teamId = getIntent().getStringExtra("teamId");
        viewModel.chooseMemberType.set(chooseType);
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        viewModel.groupId.set(getIntent().getIntExtra("groupId", 0));
        // Each new list replaces the full list, and picks are then recomputed from the checked
        // flags of the new beans.
        viewModel.event.observe(this, members -> {
            listAdapter.replaceData(members);
            onSelectionChanged();
        });
        viewModel.keywords.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Runs on every keyword change, so the visible list follows the text as it is
                // typed.
                filter(viewModel.keywords.get());
            }
        });
        // Only TYPE_INVITE_TEAM loads friends by teamId; every other type loads circle members
        // from cid and groupId.
        if (chooseType == TYPE_INVITE_TEAM) {
            viewModel.loadContractFriends(teamId);
        } else {
            viewModel.loadData();
        }
    }

    private void filter(String keywords) {
        // Empty keywords, or no members loaded yet, show the full list and hide the match list;
        // otherwise the hits replace the match list, which then takes the full list's place.
        if (TextUtils.isEmpty(keywords) || listAdapter.getData().isEmpty()) {
            binding.rvMatch.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            return;
        }
        matchAdapter.replaceData(viewModel.getMatchMembers(listAdapter.getData(), keywords));
        binding.rvMatch.setVisibility(View.VISIBLE);
        binding.rvList.setVisibility(View.GONE);
    }

    /**
     * Checked members that are already joined are left out, even if their flag is set in loaded
     * data.
     */
    private List<MemberBean> selected() {
        List<MemberBean> list = new ArrayList<>();
        for (MemberBean bean : listAdapter.getData()) {
            if (bean.isChecked() && !bean.isJoin()) {
                list.add(bean);
            }
        }
        return list;
    }

    private void onSelectionChanged() {
        List<MemberBean> list = selected();
        viewModel.selectIsEmpty.set(list.isEmpty());
        avatarAdapter.replaceData(list);
        // The label gains the pick count when there are picks; for example, three picks append
        // (3).
        binding.tvComplete.setText(list.isEmpty() ? "完成" : "完成(" + list.size() + ")");
        // Both lists are redrawn because a bean's check mark may show in either one.
        listAdapter.notifyDataSetChanged();
        matchAdapter.notifyDataSetChanged();
    }

    private void complete() {
        List<MemberBean> list = selected();
        // TYPE_BUILD may go on with no picks, giving an empty ids string; every other type shows a
        // toast and stops.
        if (list.isEmpty() && chooseType != TYPE_BUILD) {
            ToastUtils.showShort("请选择成员");
            return;
        }
        // ids and accids are filled in the same order, one entry per pick.
        List<String> ids = new ArrayList<>();
        List<String> accids = new ArrayList<>();
        for (MemberBean bean : list) {
            ids.add(String.valueOf(bean.getId()));
            accids.add(bean.getAccid());
        }
        switch (chooseType) {
            case TYPE_BUILD:
                // Opens the create screen with isCreate, cid and the comma-joined uids; this
                // screen is not finished.
                Intent intent = new Intent(this, BuildSubGroupActivity.class);
                intent.putExtra("isCreate", true);
                intent.putExtra("cid", viewModel.cid.get());
                intent.putExtra("ids", TextUtils.join(",", ids));
                startActivity(intent);
                break;
            case TYPE_INVITE_SUB_GROUP:
                // Sends the comma-joined uids; the outcome is handled by the view model, and this
                // screen stays open.
                viewModel.invitedNewMember(TextUtils.join(",", ids));
                break;
            case TYPE_INVITE_TEAM:
                // The screen returns RESULT_OK and closes only on success; a failure shows its
                // message and leaves the picks in place for another try.
                viewModel.invitedTeamMember(teamId, TextUtils.join(",", accids), new DoResult() {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        ToastUtils.showShort(baseEntity.getMessage());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void failed(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
                break;
            default:
                // TYPE_RESULT and any unlisted type return the uids comma-joined under ids and the
                // accounts as a list under accids.
                Intent data = new Intent();
                data.putExtra("ids", TextUtils.join(",", ids));
                data.putStringArrayListExtra("accids", new ArrayList<>(accids));
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
