/*
 * Runs a questionnaire that shows one topic at a time, with the options of the current topic
 * listed in a RecyclerView. On creation the presenter loads the topics, and showGetCheckQuestion
 * either shows the question container or the empty-state layout. The previous, skip and next
 * buttons move mCurrentQuestionIndex and then redraw the progress and options. Tapping an option
 * flips the selected flag on a DataBean that questionEntities also holds, so a choice stays in
 * place when the user goes back to that topic. On the last topic the next button hands the whole
 * list to the presenter, and a successful submit opens the report and posts a DataRefreshEvent
 * that the presenter's bus observer uses to finish this activity.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.usertest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.healthy.question.QuestionEntity;
import com.if1001.shuixibao.feature.adapter.AdapterDecoration.SimpleLinearDecoration;
import com.if1001.shuixibao.feature.adapter.healthy.check.QuestionAdapter;
import com.if1001.shuixibao.feature.health.health_manage.check.report.CheckReportActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.RepeatClickUtils;

import java.util.List;

public class TestQuestionsActivity extends BaseMvpActivity<TestQuestionsPresenter> implements TestQuestionsContract.View {


    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_question_count)
    TextView tv_question_count;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_commit)
    Button tv_commit;
    @BindView(R.id.rv_question)
    RecyclerView rv_question;
    /**
     * Stays null until the first load returns, which is why every navigation handler checks it for
     * emptiness first.
     */
    List<QuestionEntity.TopicBean> questionEntities;
    /**
     * Set from the topic list size on load and used as the upper bound for navigation; it stays 0
     * until then.
     */
    private int mQuestionCount = 0;
    /**
     * Zero-based position of the shown topic; the progress bar and counter show it plus one.
     */
    private int mCurrentQuestionIndex = 0;
    QuestionAdapter mAdapter;

    @Override
    protected TestQuestionsPresenter initPresenter() {
        return new TestQuestionsPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("健康体检");
        mNavigationBar.setLeftOnclickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // A visible empty-state layout means no test is in progress, so the activity closes
        // without asking; otherwise a confirm dialog appears and only its confirm button finishes
        // the activity.
        if (defaultLayout.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            CommonDialog.likeIosCenterDialog(TestQuestionsActivity.this, "当前测试尚未完成,确认退出测试吗?", "退出", "继续测试", new CommonDialog.CustomDialogConfirmClickListener() {
                @Override
                public void clickConfirm(String s) {
                    finish();
                }
            }
                    , null
                    , false, 0);

        }


    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_body_test_requestions;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before loading starts, because the load response calls
        // setQuestionData, which writes into mAdapter.
        initRv();
        initData();
    }

    private void initRv() {
        // Starts with no data; setQuestionData later clears and refills the adapter's own list in
        // place instead of replacing it.
        mAdapter = new QuestionAdapter(this, null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This DataBean is the same object that questionEntities holds, so the toggle
                // below is what clearData later reads when it collects answers.
                QuestionEntity.TopicBean.DataBean s = (QuestionEntity.TopicBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_question:
                        // Each option toggles on its own and other options are left as they are,
                        // so one topic can have several selected answers.
                        if (s.isSelected()) {
                            s.setSelected(false);
                        } else {
                            s.setSelected(true);
                        }
                        adapter.notifyItemChanged(position);
                        break;
                }


            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_question.addItemDecoration(new SimpleLinearDecoration(this, CommonUtils.dp2px(5f)));
        rv_question.setLayoutManager(linearLayoutManager);
        rv_question.setHasFixedSize(true);
        rv_question.setAdapter(mAdapter);
    }

    private void initData() {
        mPresenter.getCheckQuestion();
        // Registers the bus observer that closes this screen once submission succeeds; the load
        // above is asynchronous, so it does not wait for it.
        mPresenter.finishActivity();
    }


    @OnClick(R.id.tv_before)
    void beforeQuestion() {
        if (CollectionUtils.isEmpty(questionEntities)) {
            ToastUtils.showShort("当前暂无更多试题");
            return;
        }
        // Index 0 is the first topic, so going back from there only shows a toast.
        if (mCurrentQuestionIndex > 0) {
            mCurrentQuestionIndex -= 1;
            setProgressBarData();
            setQuestionData(mCurrentQuestionIndex);
        } else {
            ToastUtils.showShort("当前暂无更多试题");
        }

    }

    @OnClick(R.id.tv_next)
    void skipQuestion() {
        if (CollectionUtils.isEmpty(questionEntities)) {
            ToastUtils.showShort("当前暂无更多试题");
            return;
        }
        // Skipping only moves forward and does nothing on the last topic, where setProgressBarData
        // has already hidden this button.
        if (mCurrentQuestionIndex < mQuestionCount - 1) {
            mCurrentQuestionIndex += 1;
            setProgressBarData();
            setQuestionData(mCurrentQuestionIndex);
        }


    }

    @OnClick(R.id.tv_commit)
    void nextQuestion() {
        if (CollectionUtils.isEmpty(questionEntities)) {
            ToastUtils.showShort("当前暂无更多试题");
            return;
        }
        // Before the last topic this button does the same as skip; on the last topic it submits
        // instead.
        if (mCurrentQuestionIndex < mQuestionCount - 1) {
            mCurrentQuestionIndex += 1;
            setProgressBarData();
            setQuestionData(mCurrentQuestionIndex);
        } else {
            if (RepeatClickUtils.isRepeatClick()) {
                return;
            }
            //结束,提交本次做题
            postTestQuestion();
        }

    }

    /**
     * The presenter builds the answer counts from the selected flags and posts them; when nothing
     * is selected it only shows a toast and sends no request.
     */
    private void postTestQuestion() {
        mPresenter.clearData(questionEntities);
    }

    @Override
    public void showGetCheckQuestion(QuestionEntity questionEntity) {
        // A null response leaves the screen unchanged; the model turns a failed load into an empty
        // QuestionEntity, which lands in the else branch whenever its topic list is empty.
        if (questionEntity != null) {
            questionEntities = questionEntity.getTopic();
            if (!CollectionUtils.isEmpty(questionEntities)) {
                defaultLayout.setVisibility(View.GONE);
                ll_container.setVisibility(View.VISIBLE);
                // The index is not reset here, so the topic shown is whatever
                // mCurrentQuestionIndex already points at.
                mQuestionCount = questionEntities.size();
                setProgressBarData();
                setQuestionData(mCurrentQuestionIndex);

            } else {
                defaultLayout.setVisibility(View.VISIBLE);
                ll_container.setVisibility(View.GONE);
                tv_question_count.setText("暂无相关试题");
            }
        }

    }

    @Override
    public void showPostCheckQuestion(String msg) {
        ToastUtils.showShort(msg);
        startActivity(new Intent(this, CheckReportActivity.class));
        // Posted after the report activity starts; the observer from finishActivity matches code
        // 4096 and finishes this activity, so pressing back from the report does not return here.
        RxBus.INSTANCE.post(new DataRefreshEvent(4096));
    }

    private void setProgressBarData() {
        // With 5 topics at index 4, the bar is set to 5 of 5 and the counter reads "5/5", so the
        // branch below relabels the commit button and hides skip.
        mProgressBar.setMax(mQuestionCount);
        mProgressBar.setProgress(mCurrentQuestionIndex + 1);
        tv_question_count.setText((mCurrentQuestionIndex + 1) + "/" + mQuestionCount);
        if (mCurrentQuestionIndex == mQuestionCount - 1) {
            tv_commit.setText("完成试题");
            tv_next.setVisibility(View.GONE);
        } else {
            tv_commit.setText("下一题");
            tv_next.setVisibility(View.VISIBLE);
        }
    }

    private void setQuestionData(int index) {
        List<QuestionEntity.TopicBean.DataBean> data = questionEntities.get(index).getData();
        // The adapter's list is cleared and refilled in place so that the adapter and this screen
        // keep sharing the same DataBean objects.
        mAdapter.getData().clear();
        // A topic with no options leaves the list empty and keeps the previous topic's title in
        // tv_question.
        if (!CollectionUtils.isEmpty(data)) {
            tv_question.setText(questionEntities.get(index).getPositionName());
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }
}
