/*
 * Shows counts of unread circle messages for each category and opens the matching message list
 * when a category row is tapped. Each time the screen resumes it asks its presenter for
 * statistics. The result comes back through showMessageStatistics, which turns each nonzero count
 * into a visible badge. The four rows pass the type extras 1 to 4 to MessageGroupActivity.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageGroupStatusEntity;
import com.if1001.shuixibao.feature.mine.message.activity.group.MessageGroupActivity;

/**
 *
 *     desc   : 消息分类
 */
public class MessageGroupTypeActivity extends BaseMvpActivity<MessageGroupTypePresenter>
        implements MessageGroupTypeContract.View {

    @BindView(R.id.tv_reward_count)
    TextView tv_reward_count;

    @BindView(R.id.tv_register_count)
    TextView tv_register_count;

    @BindView(R.id.tv_forum_count)
    TextView tv_forum_count;

    @BindView(R.id.tv_question_count)
    TextView tv_question_count;

    @Override
    protected MessageGroupTypePresenter initPresenter() {
        return new MessageGroupTypePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_message_group_type;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("圈子消息");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in onCreate reloads the badges whenever the user returns,
        // for example after reading one category's messages.
        mPresenter.getMessageStatistics();
    }

    @OnClick(R.id.ll_container_reward)
    public void onClickReward(View v){
        Intent intent = new Intent(this, MessageGroupActivity.class);
        // The rows pass fixed type codes: reward 1, register 2, forum 3 and question 4.
        intent.putExtra("type",1);
        startActivity(intent);
    }
    @OnClick(R.id.ll_container_register)
    public void onClickRegister(View v){
        Intent intent = new Intent(this, MessageGroupActivity.class);
        intent.putExtra("type",2);
        startActivity(intent);
    }
    @OnClick(R.id.ll_container_forum)
    public void onClickForum(View v){
        Intent intent = new Intent(this, MessageGroupActivity.class);
        intent.putExtra("type",3);
        startActivity(intent);
    }

    @OnClick(R.id.ll_container_question)
    public void onClickQuestion(View v){
        Intent intent = new Intent(this, MessageGroupActivity.class);
        intent.putExtra("type",4);
        startActivity(intent);
    }

    @Override
    public void showMessageStatistics(MineMessageGroupStatusEntity entity) {
        // All four badges are hidden first, so a count that has dropped to zero since the last
        // call no longer shows its old number. A null entity therefore leaves every badge hidden.
        tv_reward_count.setVisibility(View.GONE);
        tv_register_count.setVisibility(View.GONE);
        tv_forum_count.setVisibility(View.GONE);
        tv_question_count.setVisibility(View.GONE);
        if(entity!=null){
            // The reward badge shows the comment-message count. For example, a count of 3 shows
            // "3", while 0 keeps the badge hidden.
            if(entity.getCircle_comment_messages()!=0){
                tv_reward_count.setVisibility(View.VISIBLE);
                tv_reward_count.setText(String.valueOf(entity.getCircle_comment_messages()));
            }
            if(entity.getCircle_messages()!=0){
                tv_register_count.setVisibility(View.VISIBLE);
                tv_register_count.setText(String.valueOf(entity.getCircle_messages()));
            }
            if(entity.getCircle_forum_messages()!=0){
                tv_forum_count.setVisibility(View.VISIBLE);
                tv_forum_count.setText(String.valueOf(entity.getCircle_forum_messages()));
            }
            if(entity.getCircle_QA_messages()!=0){
                tv_question_count.setVisibility(View.VISIBLE);
                tv_question_count.setText(String.valueOf(entity.getCircle_QA_messages()));
            }
        }
    }
}
