/*
 * Shows one group's answers in a paged list that the search box can narrow, and lets the user
 * like, collect or open each answer. The first load and every search edit ask the presenter for a
 * fresh first page, and load-more asks for the next page. The presenter reports back through
 * setQuestions and the other view callbacks. Item audio goes through one AudioController, which is
 * paused when the fragment pauses or is hidden and released with its view. The fragment also sets
 * the tab labels and forum badge on its parent CommunicationFragment, keeping the last seen forum
 * count in preferences per group.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupAnswerEntity;
import com.if1001.shuixibao.entity.message.AnswerEvent;
import com.if1001.shuixibao.feature.adapter.QuestionAnswerAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment.CommentDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends BaseMvpFragment<QuestionPresenter> implements QuestionContract.QuestionView,
        OnRefreshLoadMoreListener {

    @BindView(R.id.rv_aq)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.et_search)
    EditText et_search;

    public QuestionAnswerAdapter mAdapter;

    /**
     * Group id read from the arguments, 0 when none were given. Every request sends it.
     */
    private int id = 0;

    /**
     * Current search text, empty by default. Every page request carries it, so load-more stays
     * within the same search.
     */
    private String keyWords = "";

    private AudioController controller;

    private AnimationDrawable animation;

    private ImageView soundView;

    private Intent intent;

    //记录点击的下标
    private int currentIndex = -1;

    @Override
    protected QuestionPresenter initPresenter() {
        return new QuestionPresenter();
    }

    public static QuestionFragment getInstance(int id) {
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(new BundleHelper().putInt("id", id).getBundle());
        return questionFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard stops a second registration when the view is re-created for the same instance;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("id", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_group_question;
    }


    /**
     * Always asks for the first page, so setQuestions clears the adapter before adding the
     * results.
     */
    private void getAnswers() {
        mPresenter.getQuestion(true, keyWords, this.id);
    }

    /**
     * 初始化
     */
    private void initView() {
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Pull-to-refresh is off, so the first page reloads only through initView, search edits
        // and onRefreshData. Load-more stays enabled.
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshLoadMoreListener(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sends a new first-page request with the
                // whole text. There is no delay between keystrokes.
                keyWords = et_search.getText().toString();
                getAnswers();
            }
        });

        controller = new AudioController(getContext());
        // The adapter gets the same controller that this fragment pauses and releases, so item
        // playback follows the fragment's lifecycle.
        mAdapter = new QuestionAnswerAdapter(controller, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        // This request comes after the adapter is set, because setQuestions writes into mAdapter.
        getAnswers();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Remembered so that a later AnswerEvent replaces the item the user opened.
            this.currentIndex = position;
            GroupAnswerEntity answerEntity = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_like: //喜欢
                    showDialogLoading();
                    // Whenever the callback runs, the item is updated locally instead of reloading
                    // the list. An unliked item with 5 likes becomes liked with 6, and a liked
                    // item with 5 drops to 4.
                    mPresenter.like(answerEntity.getAid(), this.id, callback -> {
                        hideDialogLoading();
                        ToastUtils.showShort(callback.getMessage());
                        int countLike = answerEntity.getCount_like();
                        if (answerEntity.isLike()) {
                            answerEntity.setLike(false);
                            answerEntity.setCount_like(countLike - 1);
                        } else {
                            answerEntity.setLike(true);
                            answerEntity.setCount_like(countLike + 1);
                        }
                        mAdapter.notifyItemChanged(position);
                    });
                    break;
                case R.id.ll_collection: //收藏
                    // showAddCollect hides this loading dialog again.
                    showDialogLoading();
                    mPresenter.addCollect(4, answerEntity.getId());
                    break;
                // Tapping the item or its comment button first checks whether the user may open
                // the group's content. Only then does CommentDetailActivity open with the answer
                // passed as JSON; otherwise a short toast is shown.
                case R.id.cl_container:
                case R.id.ll_message://评论
                    // 检查加入状态
                    GroupContentManageByRole.Companion.isEnterDetailStranger(this.id, isSuccess -> {
                        // 加入状态
                        if (isSuccess) {
                            CommentDetailActivity.start(getContext(), this.id, answerEntity.getAid(), GsonUtils.toJson(answerEntity));
                        } else {
                            // 提示
                            ToastUtils.showShort("加入圈子可查看！");
                        }
                    });
                    break;
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Audio is paused only when the fragment becomes invisible; becoming visible again does
        // not resume it.
        if (!isVisibleToUser) {
            if (null != controller) {
                controller.onPause();
            }
        }
    }

    public void onRefreshData() {
        // Reloads the first page with the current search text; onRefresh does not use the layout
        // argument.
        onRefresh(refresh);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != controller) {
            controller.onPause();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(AnswerEvent event) {
        // Only events of this one type change the list. The item at currentIndex, the position
        // last clicked, is replaced with the event's item.
        if (event.getType() == 4097) {
            mAdapter.setData(currentIndex, event.getItem());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Released along with the EventBus unregistration, so playback and event delivery both
        // stop when the view goes away.
        if (null != controller) {
            controller.release();
        }

    }

    @Override
    public void showLoadAllDataFinish(boolean isAllload) {
        super.showLoadAllDataFinish(isAllload);
        try {
            // Marks the list as fully loaded, which blocks further load-more. The catch covers
            // calls that arrive after the view fields are cleared.
            refresh.setNoMoreData(isAllload);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHasData() {

    }

    @Override
    public void showNoData() {
        if (mAdapter != null) {
            // Each call inflates a new empty-state view and hands it to the adapter, which shows
            // it while the list has no items.
            View notDataView = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void showLoadDataComplete() {
        try {
            // Both are finished because this one callback ends both a first-page load and a
            // load-more.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.mPresenter.getQuestion(false, keyWords, this.id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.mPresenter.getQuestion(true, keyWords, this.id);
    }

    @Override
    public void setQuestions(boolean refresh, List<GroupAnswerEntity> entities) {
        // On a refresh the old items are removed first, so an empty or null result leaves an empty
        // list. On load-more an empty result changes nothing.
        if (refresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(entities)) {
            mAdapter.addData(entities);
        }
    }

    @Override
    public void showAddCollect(boolean success, String msg) {
        hideDialogLoading();
        // Both branches show the presenter's message as a single toast.
        if (success) {
            ToastSingleUtils.showSingleToast(msg);
        } else {
            ToastSingleUtils.showSingleToast(msg);
        }
    }

    @Override
    public void showLike(BaseEntity baseEntity) {

    }

    @Override
    public void showTotal(int aidCount, int forumCount,int fidCount) {
        // The parent must be a CommunicationFragment, or the cast fails. With no parent, nothing
        // is updated.
        CommunicationFragment communicationFragment = (CommunicationFragment) getParentFragment();

        // Counts forum posts added since the forum tab was last open: the current total minus the
        // count saved under the group id followed by old_forum_num. With id 12, a saved 40 and
        // fidCount 45, the key is "12old_forum_num" and the badge gets 5. Only fidCount is used
        // here.
        int thisForumNum = fidCount - PreferenceUtil.getInstance().getInt(id+"old_forum_num",0);

        if(communicationFragment == null){
            return;
        }

        if(communicationFragment.rb_question != null){
            communicationFragment.rb_question.setText("问答");
        }

        if(communicationFragment.rb_forum != null){
            communicationFragment.rb_forum.setText("论坛");
            // While the forum tab is selected, the current total is saved as seen. The difference
            // was computed before this, so this call still shows it and the next call yields 0.
            if(communicationFragment.rb_forum.isChecked()){
                PreferenceUtil.getInstance().put(id+"old_forum_num",fidCount);
            }
        }

        if (communicationFragment.tv_num == null){
            return;
        }

        // A difference of zero or below, for example after the total dropped, hides the badge.
        if(thisForumNum <= 0){
            communicationFragment.tv_num.setVisibility(View.GONE);
            return;
        }

        communicationFragment.tv_num.setVisibility(View.VISIBLE);

        // Counts above 99 show the fixed if_num_more string, so 150 new posts never appear as a
        // number.
        if (thisForumNum > 99){
            communicationFragment.tv_num.setText(getResources().getString(R.string.if_num_more));
        } else {
            communicationFragment.tv_num.setText(String.valueOf(thisForumNum));
        }
    }
}
