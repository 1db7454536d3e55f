/*
 * Shows a paged list of a group's questions and answers for the group id passed in the "cid"
 * extra. The list sits under tabs built from a string array, and tab positions 0 and 1 set the
 * status sent with each load. Every load goes through the presenter's getData with the current cid
 * and status. Results come back through showList, showHasData/showNoData and the completion
 * callbacks, which fill the adapter and end the refresh or load-more gesture. Row buttons open an
 * answer screen, put an item on top, or delete one after confirmation; each success triggers a
 * full reload. One AudioController is shared with the adapter and follows the activity lifecycle.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.feature.adapter.GroupQuestionAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.home.group.witnessUpload.WitnessActivity;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class QuestionManageActivity extends BaseMvpActivity<P>
        implements C.IV, OnRefreshLoadMoreListener {

    /**
     * Group id taken from the "cid" extra, 0 when the extra is absent. It is sent with every load,
     * passed as "id" to the answer screen and sent with setTopping.
     */
    private int cid;


    /**
     * Tab labels; initTabLayout creates one tab per entry.
     */
    @BindArray(R.array.if_question_answer_type)
    String[] titles;


    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Created in initData and handed to the adapter. onPause and onDestroy null-check it because
     * it only exists once initData has run.
     */
    private AudioController controller;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("问答管理");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cid = getIntent().getIntExtra("cid", 0);
        // initTabLayout must run before initData: it sets mCurrentStatus to 0, so the first
        // getData in initData sends 0 rather than the initial -1.
        initTabLayout();
        initData();
    }

    private void initTabLayout() {
        mCommonTabLayout.setVisibility(View.VISIBLE);
        List<String> titleList = Arrays.asList(titles);
        OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions other than 0 and 1 leave the previous status in place. The reload
                // below still runs, with true so the list is replaced.
                switch (position) {
                    case 0:
                        mCurrentStatus = 0;
                        break;
                    case 1:
                        mCurrentStatus = 1;
                        break;
                }
                mPresenter.getData(cid, mCurrentStatus, "", true);
            }

            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselect(int position) {
            }
        };
        mCommonTabLayout.setOnTabSelectListener(onTabSelectListener);
        List<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setName(titleList.get(i));
            mTabEntities.add(tabEntity);
        }
        // The cast holds because mTabEntities was created as an ArrayList.
        mCommonTabLayout.setTabData((ArrayList<CustomTabEntity>) mTabEntities);
        mCurrentStatus = 0;
        mCommonTabLayout.setCurrentTab(0);
    }


    GroupQuestionAdapter mAdapter;
    /**
     * Starts at -1 but is set to 0 by initTabLayout before any load is sent; afterwards it holds 0
     * or 1 as chosen by the tabs.
     */
    int mCurrentStatus = -1;

    private void initData() {
        controller = new AudioController(this);

        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(this, rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new GroupQuestionAdapter(this, controller);
        rv_list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rv_list);

        // First load, with true so showList clears the adapter before adding rows.
        mPresenter.getData(cid, mCurrentStatus, "", true);

        QuestionManageActivity activity = this;
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {

                // Opens the answer screen with the row's id as "tid", the group as "id" and type
                // 2. Request code 2 is what onActivityResult checks before reloading.
                case R.id.tv_answer:
                    Intent intent = new Intent(mContext, WitnessActivity.class);
                    intent.putExtra("tid", mAdapter.getData().get(position).getId());
                    intent.putExtra("id", cid);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 2);

                    break;

                case R.id.tv_answer_settop:
                    // The loading dialog is hidden again in showSetTopping when the response
                    // arrives.
                    showDialogLoading();
                    mPresenter.setTopping(mAdapter.getData().get(position).getId(), cid);
                    break;


                // Both delete buttons share one confirmation dialog and both call deleteQuestion
                // with the row's id; the loading dialog is hidden in showDeleteQuestion.
                case R.id.tv_question_delete:
                case R.id.tv_answer_delete:
                    CommonDialog.likeIosCenterDialog(activity, "删除后，该回答下面的记录也将一起删除！", "删除", "取消"
                            , new CommonDialog.CustomDialogConfirmClickListener() {
                                @Override
                                public void clickConfirm(String inputContent) {
                                    // The item is looked up when confirm is tapped, using the
                                    // position captured at click time.
                                    showDialogLoading();
                                    mPresenter.deleteQuestion(
                                            mAdapter.getData().get(position).getId());
                                }
                            }, null, false, 0);
                    break;

            }
        });
    }

    @Override
    public void showGroupData(GroupDetailBean entity) {

    }

    @Override
    public void showHasData() {
        // rl_empty is nulled by unbind; the check keeps a late presenter callback from throwing.
        if (rl_empty != null) rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean flag) {
        // When flag is true, further load-more gestures are stopped until this is called with
        // false.
        refresh.setNoMoreData(flag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false marks an append, so showList keeps the rows already shown.
        mPresenter.getData(cid, mCurrentStatus,"", false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(cid, mCurrentStatus,"", true);
    }

    @Override
    public void showList(boolean isRefresh, List<QuestionAnswerEntity> list) {
        // The adapter gets the current tab status before the rows are redrawn.
        mAdapter.setmQuestionType(mCurrentStatus);
        // On refresh the old rows are dropped. A null or empty list adds nothing, so refreshing
        // with an empty result leaves the list empty, while an empty load-more leaves it
        // unchanged.
        if (isRefresh) mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(list)) mAdapter.getData().addAll(list);
        // The adapter's data list is changed in place, so a full notify is needed to redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSetTopping(BaseEntity response) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(response.getMessage());
        // The server message is shown either way, but the list reloads only when getInfo is true.
        if (response.getInfo()) mPresenter.getData(cid, mCurrentStatus,"", true);
    }

    @Override
    public void showDeleteQuestion(BaseEntity response) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(response.getMessage());
        if (response.getInfo()) mPresenter.getData(cid, mCurrentStatus,"", true);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the answer screen, launched with request code 2, reloads
        // the list.
        if (resultCode == RESULT_OK && requestCode == 2) {
            /*见证成功之后直接重新刷新列表*/
            mPresenter.getData(cid, mCurrentStatus,"", true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (controller != null) {
            // Pauses shared audio playback when the screen leaves the foreground.
            controller.onPause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Releases the shared player after the activity is destroyed.
            controller.release();
        }
    }

}
