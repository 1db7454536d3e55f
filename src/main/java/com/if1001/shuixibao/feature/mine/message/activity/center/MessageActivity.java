/*
 * Shows the user's message centre: a fixed list of four message categories whose unread and total
 * counts come from the server. onCreate builds the list locally, then each onResume asks the
 * presenter for statistics. The presenter answers through showMessageStatistics, which zeroes
 * every row and then copies the matching counts onto each row by its type code. The adapter's list
 * is the only state, shared by all these methods.
 */
package com.if1001.shuixibao.feature.mine.message.activity.center;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.MineMessageStatusEntity;
import com.if1001.shuixibao.feature.mine.message.adapter.MessageAdapter;
import com.if1001.shuixibao.feature.mine.message.entity.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private MessageAdapter mAdapter;

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate runs before onResume and fills the list with four rows, so the statistics
        // request goes out on every resume that follows.
        if(!CollectionUtils.isEmpty(mAdapter.getData())){
            mPresenter.getMessageStatistics();
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);

        navigationBar.setMainTitle("我的消息");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_message_center;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Must run before the first onResume, because onResume reads mAdapter and would fail while it
     * is still null.
     */
    private void initData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(linearLayoutManager);
        mAdapter = new MessageAdapter();
        rvMessage.setAdapter(mAdapter);
        mAdapter.addData(loadData());
    }

    /**
     * The type codes here are the keys showMessageStatistics matches on: 3 likes, 2 comments, 4
     * private messages, 1 circle messages. The order of the calls is the order of the rows on
     * screen.
     */
    private List<MessageBean> loadData(){
        List<MessageBean> beanList = new ArrayList<>();

        beanList.add(new MessageBean(3,"点赞"));
        beanList.add(new MessageBean(2,"评论"));
        beanList.add(new MessageBean(4,"私信"));
        beanList.add(new MessageBean(1,"圈子消息"));

        return beanList;
    }

    @Override
    public void showMessageStatistics(MineMessageStatusEntity mineMessageStatusEntity) {
        // Zeroing first means a null response leaves every row at 0 rather than keeping the counts
        // from an earlier resume.
        clearNotReadNum();

        if(mineMessageStatusEntity != null){
            for (MessageBean item:mAdapter.getData()) {
                //点赞
                if(item.getType() == 3){
                    item.setNotRead(mineMessageStatusEntity.getUnread_like_message());
                    item.setAllRead(mineMessageStatusEntity.getLike_message_count());
                }
                //评论
                if(item.getType() == 2){
                    item.setNotRead(mineMessageStatusEntity.getUnread_comment_message());
                    item.setAllRead(mineMessageStatusEntity.getComment_message_count());
                }
                //圈子消息
                if(item.getType() == 1){
                    item.setNotRead(mineMessageStatusEntity.getUnread_circle_message());
                    item.setAllRead(mineMessageStatusEntity.getCircle_message_count());
                }
                //私信
                if(item.getType() == 4){
                    item.setNotRead(mineMessageStatusEntity.getUnread_sx_messages_count());
                    // Private messages get an unread count only; the total is forced to 0 because
                    // the statistics entity supplies no total for this type.
                    item.setAllRead(0);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both counters on every row and redraws, so that rows the response does not cover show
     * nothing.
     */
    private void clearNotReadNum(){
        for (MessageBean item:mAdapter.getData()) {
            item.setNotRead(0);
            item.setAllRead(0);
        }

        mAdapter.notifyDataSetChanged();
    }
}
