/*
 * Edits one of two privacy lists, chosen by the intent's "status" extra: "OTHER" selects type 1
 * (hide their posts from me), and any other value selects type 2 (hide my posts from them). The
 * current members load into a five-column grid and are also kept in origin as a baseline. Add
 * opens a member chooser, and its picks are merged in and de-duplicated by uid. Delete switches
 * every cell to show a remove icon. On complete, normal mode sends the uids added since loading
 * with status 1, and delete mode sends the removed uids with status 0. The view model closes the
 * screen after a successful request or when there is nothing to send.
 */
package com.if1001.shuixibao.feature.mine.setting.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.databinding.IfActivityViewDynamicRulerBinding;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;
import com.tortalia.chatmodule.utils.LogUtil;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.ui.activity.chooseMember.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

@SuppressLint("Registered")
public class ViewDynamicRuleActivity extends BaseVMActivity<IfActivityViewDynamicRulerBinding, ViewModel> {

    private static final String VIEW_OTHER = "OTHER";
    private static final String OTHER_VIEW = "MINE";
    /**
     * Request codes for the chooser, one per mode; onActivityResult handles both the same way.
     */
    private static final int VIEW_OTHER_CODE = 100;
    private static final int OTHER_VIEW_CODE = 101;

    private ViewDynamicMemberAdapter mAdapter;

    /**
     * Must be supplied by the launching intent, since every branch calls equals on it.
     */
    private String status;


    private Set<PrivacyMemberBean> checkedMember = new HashSet<>();

    /**
     * Server list as it was at load time; the two request methods compare the grid against it to
     * find what changed.
     */
    private MutableLiveData<List<PrivacyMemberBean>> origin = new MutableLiveData<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        AndroidBarUtils.setBarDarkMode(this , true);
        status = getIntent().getStringExtra("status");
        // Mirrors the mode into the view model so the binding and the add handler can read it.
        viewModel.isViewOther.set(status.equals(VIEW_OTHER));
        if (status.equals(VIEW_OTHER)) {
            viewModel.title.set("不看TA");
            viewModel.statusNotice.set("不看TA的动态");
        } else {
            viewModel.title.set("不让TA看");
            viewModel.statusNotice.set("不让TA看我的动态");
        }
        initAdapter();
        loadData();

        // Only true is acted on: it hides the add and delete buttons and shows every cell's remove
        // icon, and nothing here turns delete mode off again.
        viewModel.deleteEvent.observe(this , delete -> {
            if (delete) {
                binding.ivAdd.setVisibility(View.GONE);
                binding.ivDel.setVisibility(View.GONE);
                mAdapter.refreshAdapter(true);
            }

        });
        // Delete mode decides the request: removals if remove icons are showing, additions
        // otherwise.
        viewModel.completeEvent.observe(this , com ->{
            if (com) {
                if (mAdapter.isShowDelete()) {
                    cancelPrivacyRequest();
                } else {
                    confirmPrivacyRequest();
                }
            }
        });

    }

    /**
     * Copies the grid and takes out the baseline members (matched by the bean's equals), leaving
     * only the additions. Example: origin [A,B], grid [A,B,C] gives C's uid; with no additions the
     * string is empty and the view model just finishes.
     */
    private void confirmPrivacyRequest() {
        List<PrivacyMemberBean> lists = new ArrayList<>(mAdapter.getData());
        if (!CollectionUtils.isEmpty(origin.getValue()))
            lists.removeAll(origin.getValue());
        String uids = listTransferToString(lists);
        // Type 1 for the "OTHER" list, 2 for the other; status 1 means add these uids.
        if (status.equals(VIEW_OTHER)) {
            viewModel.privacySetRequest(uids , 1 , 1);
        } else {
            viewModel.privacySetRequest(uids , 2 , 1);
        }
    }

    /**
     * Computes baseline minus grid, the members removed. Example: origin [A,B,C], grid [A,C] sends
     * B's uid with status 0. If the baseline is empty it returns and the screen stays open; if the
     * grid has more members than the baseline, neither branch runs and nothing is sent.
     */
    private void cancelPrivacyRequest() {
        List<PrivacyMemberBean> data = mAdapter.getData();
        // Copies the list so removeAll does not change the list stored in origin.
        List<PrivacyMemberBean> origins = origin.getValue() == null ? null : new ArrayList<>(origin.getValue());
        if (CollectionUtils.isEmpty(origins)) return;
        if (origins.size() > data.size()) {
            origins.removeAll(data);
            String uids = listTransferToString(origins);
            if (status.equals(VIEW_OTHER)) {
                viewModel.privacySetRequest(uids , 1 , 0);
            } else {
                viewModel.privacySetRequest(uids , 2 , 0);
            }
        } else if (origins.size() == data.size()){
            origins.removeAll(data);
            String uids = listTransferToString(origins);
            if (status.equals(VIEW_OTHER)) {
                viewModel.privacySetRequest(uids , 1 , 0);
            } else {
                viewModel.privacySetRequest(uids , 2 , 0);
            }
        }

    }

    /**
     * Both branches differ only in the type sent. An empty result sets the empty flag and leaves
     * origin unset; otherwise the list becomes both the baseline and the grid's contents.
     */
    private void loadData() {
        if (status.equals(VIEW_OTHER)) {
            viewModel.getPrivacyMembers(1 , new DataResult<PrivacyMemberBean>() {
                @Override
                public void success(List<PrivacyMemberBean> datas) {
                    if (CollectionUtils.isEmpty(datas)) {
                        viewModel.memberIsEmpty.set(true);
                    } else {
                        viewModel.memberIsEmpty.set(false);
                        origin.postValue(datas);
                        mAdapter.addData(datas);
                    }
                }

                @Override
                public void failed(Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }
            });
        } else {
            viewModel.getPrivacyMembers(2 , new DataResult<PrivacyMemberBean>() {
                @Override
                public void success(List<PrivacyMemberBean> datas) {
                    if (CollectionUtils.isEmpty(datas)) {
                        viewModel.memberIsEmpty.set(true);
                    } else {
                        viewModel.memberIsEmpty.set(false);
                        origin.postValue(datas);
                        mAdapter.addData(datas);
                    }
                }

                @Override
                public void failed(Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }
            });
        }
    }

    /**
     * Joins uids with commas, e.g. uids 7 and 12 give "7,12"; an empty list gives "".
     */
    private String listTransferToString(@NonNull List<PrivacyMemberBean> datas) {
        String result = "";
        for (PrivacyMemberBean bean : datas) {
            if (TextUtils.isEmpty(result)) {
                result = String.valueOf(bean.getUid());
            } else {
                result += "," + bean.getUid();
            }
        }

        return result;
    }

    private void initAdapter() {
        GridLayoutManager layoutManager =
                new GridLayoutManager(this , 5);
        binding.rvList.setLayoutManager(layoutManager);

        mAdapter = new ViewDynamicMemberAdapter();
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del_single) {
                // Removes the row from the adapter's backing list and animates just that row, then
                // recomputes the empty flag from what remains.
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
                viewModel.memberIsEmpty.set(CollectionUtils.isEmpty(mAdapter.getData()));
            }
        });
        // On add, opens the chooser with the request code for the current mode so the result comes
        // back to onActivityResult.
        viewModel.addEvent.observe(this , add -> {
            if (add) {
                if (viewModel.isViewOther.get()) {
                    RouterService.service(IChatRouter.class)
                            .startChooseMemberActivity(this , 3 , VIEW_OTHER_CODE);
                } else {
                    RouterService.service(IChatRouter.class)
                            .startChooseMemberActivity(this , 4 , OTHER_VIEW_CODE);
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed chooser results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VIEW_OTHER_CODE:
                case OTHER_VIEW_CODE:
                    showChooseMember(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses the "members" JSON extra into MemberBean objects and maps each to a PrivacyMemberBean
     * (memberId to uid, nickname to name, avatar). It appends them to the current grid,
     * de-duplicates by uid and replaces the grid's contents. Any exception, such as null data or
     * bad JSON, is caught and printed, and the grid stays unchanged.
     */
    private void showChooseMember(@Nullable Intent data) {
        try {
            String members = data.getStringExtra("members");
            Gson gson = new Gson();
            List<MemberBean> listTure = gson.fromJson(members, new TypeToken<List<MemberBean>>() {
            }.getType());
            LogUtil.d("TAG1" , GsonUtils.toJson(listTure));
            List<PrivacyMemberBean> list = new ArrayList<>();
            for (MemberBean bean : listTure) {
                PrivacyMemberBean member = new PrivacyMemberBean();
                member.setUid(bean.getMemberId());
                member.setName(bean.getNickname());
                member.setAvatar(bean.getAvatar());
                list.add(member);
            }
            List<PrivacyMemberBean> merged = new ArrayList<>();
            merged.addAll(mAdapter.getData());
            merged.addAll(list);
            List<PrivacyMemberBean> notRepeatList = getNotRepeatList(merged);
            LogUtil.d("TAG3" , GsonUtils.toJson(notRepeatList));
            // The merged list is empty only when both the grid and the picks were empty.
            if (CollectionUtils.isEmpty(notRepeatList)) {
                return;
            }
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.addData(notRepeatList);
            viewModel.memberIsEmpty.set(CollectionUtils.isEmpty(mAdapter.getData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NotNull
    private List<PrivacyMemberBean> getNotRepeatList(List<PrivacyMemberBean> members) {
        Map<Integer, PrivacyMemberBean> map = new HashMap<>();
        List<PrivacyMemberBean> uniqueMembers = new ArrayList<>();
        LogUtil.d("SET", GsonUtils.toJson(members));
        for (PrivacyMemberBean member : members
        ) {
            if (!map.containsKey(member.getUid())) {
                map.put(member.getUid(), member);
            }
        }

        Set<Map.Entry<Integer, PrivacyMemberBean>> entrySet = map.entrySet();
        for (Map.Entry<Integer, PrivacyMemberBean> entry : entrySet) {
            uniqueMembers.add(entry.getValue());
        }

        return uniqueMembers;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_view_dynamic_ruler;
    }

    @Override
    protected int initVariableId() {
        return 1;
    }
}
