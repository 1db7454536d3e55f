/*
 * Shows a group's questions and answers in two tabs, with paging, keyword search and per-item
 * actions for answering, pinning, editing and deleting. The view reads the group id from its
 * arguments and sets up search, tabs and list, in that order. It then asks presenter P for data
 * using the current tab status, the keywords and a refresh flag, and P answers through showList,
 * showNoData and the loading-state methods. Every change to the data reloads from page one with
 * the same filters: a pin, a delete, or an OK result from a started screen. An AudioController
 * shared with the adapter is paused when the fragment is hidden and released with its view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.shuixibao.feature.adapter.GroupQuestionAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.C;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.P;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity.QuestionSelfActivity;
import com.if1001.shuixibao.feature.home.group.witnessUpload.WitnessActivity;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QuestionManageFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.mSegmentTabLayout)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindArray(R.array.if_question_answer_type)
    String[] titles;
    @BindView(R.id.btn_question)
    Button btn_question;    // 我要提问按钮
    @BindView(R.id.tv_show_question)
    TextView tv_show_question;  // 显示全部问题

    GroupQuestionAdapter mAdapter;
    // 当前标签页类型
    private int mCurrentStatus = -1;
    /**
     * This is the search text sent with every request. It is set only by the keyboard's search
     * action and cleared when the first tab is chosen.
     */
    private String keywords = "";

    /**
     * This is the request code for the edit screen. Codes 3 (asking) and 2 (answering) are used as
     * literals, and all three lead to the same reload in onActivityResult.
     */
    private static final int EDIT = 100;
    private int cid;
    private AudioController controller;
    private int role;
    /**
     * Toggled by tv_show_question and passed on to the adapter through setShowAll.
     */
    private boolean isShowAll = false;

    /**
     * The fragment is created through this factory so that cid lives in the arguments bundle and
     * survives recreation. onViewCreated reads it back, with 0 as the default.
     */
    public static QuestionManageFragment newInstance(int cid) {
        QuestionManageFragment fragment = new QuestionManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_question_manager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, getArguments() returns null and this line throws, so the fragment
        // must come from newInstance.
        cid = getArguments().getInt("cid", 0);
        // The order matters: initTabLayout sets mCurrentStatus to 0 before initData issues the
        // first refresh with it.
        initSearch();
        initTabLayout();
        initData();
    }

    @OnClick(R.id.btn_question)
    void onQuestionClick(View view) {
        QuestionSelfActivity.startActivityForResult(this, cid, 3);
    }

    @OnClick(R.id.tv_show_question)
    void showQuestion() {
        mAdapter.notifyDataSetChanged();
        // The label is chosen from the value before the toggle. Starting from false, it shows
        // if_show_question, then isShowAll becomes true and the adapter is told.
        tv_show_question.setText(!isShowAll ? getResources().getString(R.string.if_show_question) : getResources().getString(R.string.if_show_question_answer));
        isShowAll = !isShowAll;
        mAdapter.setShowAll(isShowAll);
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning true consumes it, and
                // any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = mEtSearch.getText().toString().trim();
                    // Passing true restarts paging from the first page with the new keywords.
                    mPresenter.getData(cid, mCurrentStatus, keywords, true);
                    InputMethodUtils.hideInputSoft(getActivity(), v);
                    return true;
                }
                return false;
            }
        });
    }

    private void initTabLayout() {
        mSegmentTabLayout.setTabData(titles);
        mSegmentTabLayout.setVisibility(View.VISIBLE);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 drops any search and offers asking a question. Tab 1 shows the search box
                // and the show-all toggle and keeps the last keywords. Any other position leaves
                // the status unchanged but still reloads.
                switch (position) {
                    case 0:
                        mCurrentStatus = 0;
                        keywords = "";
                        mEtSearch.setText(keywords);
                        mEtSearch.setVisibility(View.GONE);
                        btn_question.setVisibility(View.VISIBLE);
                        tv_show_question.setVisibility(View.GONE);
                        break;
                    case 1:
                        mCurrentStatus = 1;
                        mEtSearch.setVisibility(View.VISIBLE);
                        btn_question.setVisibility(View.GONE);
                        tv_show_question.setVisibility(View.VISIBLE);
                        break;
                }
                mPresenter.getData(cid, mCurrentStatus, keywords, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // mCurrentStatus starts at -1. This assignment makes the first refresh in initData use tab
        // 0.
        mCurrentStatus = 0;
        mSegmentTabLayout.setCurrentTab(mCurrentStatus);
    }

    private void initData() {
        // The group details come back through showGroupData, which hands the user's role to the
        // adapter.
        mPresenter.getGroupData(cid);
        controller = new AudioController(getContext());
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(getActivity(), rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter = new GroupQuestionAdapter(this, controller);
        rv_list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rv_list);
        // Calls onRefresh directly to load page one with tab 0 and empty keywords.
        onRefresh(refresh);
        // Each case reads the item at the clicked position in the adapter's current data.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_answer:
                    Intent intent = new Intent(mContext,WitnessActivity.class);
                    intent.putExtra("tid",mAdapter.getData().get(position).getId());
                    intent.putExtra("id",cid);
                    intent.putExtra("type",2);
                    // Request code 2 is reloaded on an OK result in onActivityResult.
                    startActivityForResult(intent,2);
                    break;
                case R.id.tv_answer_settop:
                    showDialogLoading();
                    // The loading dialog opened here is closed in showSetTopping, whether or not
                    // the pin succeeds.
                    mPresenter.setTopping(mAdapter.getData().get(position).getId(), cid);
                    break;
                case R.id.tv_answer_edit:
                    // The whole item is sent as a JSON string, and the request code EDIT routes
                    // the result back.
                    QuestionSelfActivity.startActivityForResult(this, GsonUtils.toJson(mAdapter.getData().get(position)), 2, EDIT);
                    break;
                case R.id.tv_answer_delete:
                // Deleting an answer and deleting a question share one confirm dialog and the same
                // deleteQuestion call on the item's id.
                case R.id.tv_question_delete:
                    CommonDialog.likeIosCenterDialog(getActivity(), "删除后，该回答下面的记录也将一起删除！", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                        @Override
                        public void clickConfirm(String content) {
                            // 删除问题
                            showDialogLoading();
                            mPresenter.deleteQuestion(mAdapter.getData().get(position).getId());
                        }
                    }, null, false, 0);
                    break;
            }
        });
    }

    @Override
    public void showHasData() {
        // rl_empty is null-checked because a result can arrive after unbind has cleared the views.
        if (rl_empty != null) {
            rl_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadDataComplete() {
        // Both are finished because the view does not track whether a refresh or a load-more
        // started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isLastPage) {
        // When isLastPage is true, further load-more is disabled.
        refresh.setNoMoreData(isLastPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(cid, mCurrentStatus, keywords, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(cid, mCurrentStatus, keywords, true);
    }

    @Override
    public void showList(boolean isRefresh, List<QuestionAnswerEntity> list) {
        // The type is set before the rows change, so rebinding uses the current tab's type.
        mAdapter.setmQuestionType(mCurrentStatus);
        if (isRefresh) {
            // A refresh replaces the rows and a load-more appends. A null or empty list adds
            // nothing but still notifies, so a refresh with no results leaves the list empty.
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.getData().addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSetTopping(BaseEntity entity) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(entity.getMessage());
        // getInfo() reports success. On failure only the server message is shown and the list is
        // left as it is.
        if (entity.getInfo()) {
            // 如果设置置顶返回成功
            mPresenter.getData(cid, mCurrentStatus, keywords, true);
        }
    }

    @Override
    public void showDeleteQuestion(BaseEntity entity) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(entity.getMessage());
        if (entity.getInfo()) {
            // 如果删除问题返回成功
            mPresenter.getData(cid, mCurrentStatus, keywords, true);
        }
    }

    @Override
    public void showGroupData(GroupDetailBean bean) {
        role = bean.getMyRole();
        mAdapter.setRole(role);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. Request codes 3 (ask), 2 (answer) and EDIT all reload
        // page one with the current filters, and any other code is ignored.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 3:
            case 2:
                mPresenter.getData(cid, mCurrentStatus, keywords, true);
                break;
            case EDIT:
                mPresenter.getData(cid, mCurrentStatus, keywords, true);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // controller stays null until initData runs, and this hint can arrive before the view
        // exists.
        if (!isVisibleToUser && controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the audio player along with the view. initData creates a new controller if the
        // view is built again.
        if (controller != null) {
            controller.release();
        }
    }
}
