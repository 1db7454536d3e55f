/*
 * Shows the user's private-chat conversations. A server fetch on creation returns its page through
 * showChatMsgList(boolean, list), which writes non-empty results into the local database and then
 * reloads the list from it. The one-argument showChatMsgList replaces the adapter's data with that
 * database read. Each resume reloads from the database only. Tapping a row marks it read locally
 * and opens the conversation, and long-pressing offers deletion through a popup.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.message.activity.chat.chat.MessageChatActivity;
import com.if1001.shuixibao.feature.mine.message.adapter.MessageChatListAdapter;
import com.if1001.shuixibao.feature.mine.message.view.ChatListClickPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.entity.MessageChatListEntity;

import java.util.List;

public class MessageChatListActivity extends BaseMvpActivity<MessageChatListPresenter>
    implements MessageChatListContract.View,
    OnRefreshLoadMoreListener {

  @BindView(R.id.rv_message_list)
  RecyclerView rvMessageList;
  @BindView(R.id.tv_default_text1)
  TextView tvDefaultText1;
  @BindView(R.id.tv_default_text2)
  TextView tvDefaultText2;
  @BindView(R.id.default_layout)
  LinearLayout defaultLayout;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_default_image)
  ImageView mTvDefaultImage;

  MessageChatListAdapter mAdapter;
  ChatListClickPopWindow chatListClickPopWindow;

  @Override
  protected int getLayout() {
    return R.layout.if_activity_message_chat_list;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setTitle("私信");
    super.onCreate(savedInstanceState);
    initRv();
    // Fetches the first page from the server; onResume also loads from the database, so stored
    // rows can show before the network reply.
    mPresenter.getChatMsgList(true);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rereads the database on every return to the screen, which picks up local changes such as the
    // read mark set before opening a conversation.
    mPresenter.getChatMsgListFromDB();
  }

  private void initRv() {
    mAdapter = new MessageChatListAdapter();
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      MessageChatListEntity entity = mAdapter.getData().get(position);
      if (
          view.getId() == R.id.ll_container && entity != null
      ) {
        // The read mark is written locally, keyed by the row's cid and uid, before the chat screen
        // opens.
        mPresenter.markMsgListFromDB(mAdapter.getData().get(position).getCid(),
            mAdapter.getData().get(position).getUid());
        MessageChatActivity.startMessageChatActivity(this, entity.getCid(), entity.getUid());
      }
    });
    mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
      @Override
      public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (
            view.getId() == R.id.ll_container
        ) {
          showPop(position, view);
        }
        // Returning true only for the row container consumes that long press; long presses on
        // other children are not consumed.
        return view.getId() == R.id.ll_container;
      }
    });
    rvMessageList.setLayoutManager(new LinearLayoutManager(this));
    rvMessageList.setAdapter(mAdapter);
    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setEnableRefresh(true);
    // Pull-to-refresh stays enabled while load-more is switched off.
    refreshLayout.setEnableLoadMore(false);
  }

  private void showPop(int position, View view) {
    chatListClickPopWindow = new ChatListClickPopWindow(this,
        view, new ChatListClickPopWindow.OnPopupWindowItemClickListener() {
      @Override
      public void clickToDelete(View view) {
        // position is fixed when the popup opens. The database delete reads that row's cid and uid
        // before the row leaves the adapter, because removing it first would shift the index.
        mPresenter.deleteMsgListFromDB(mAdapter.getData().get(position).getCid(),
            mAdapter.getData().get(position).getUid());
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
      }
    });
    chatListClickPopWindow.show();
  }

  @Override
  public void showNoData() {
    super.showNoData();
    defaultLayout.setVisibility(View.VISIBLE);
    tvDefaultText1.setText("目前没有任何消息哦~");
    tvDefaultText2.setText("...");
  }

  @Override
  public void showHasData() {
    super.showHasData();
    defaultLayout.setVisibility(View.GONE);
  }

  @Override
  public void showLoadAllDataFinish(boolean isReturn) {
    // true tells the layout there are no more pages to load.
    refreshLayout.setNoMoreData(isReturn);
  }

  @Override
  public void showLoadDataComplete() {
    super.showLoadDataComplete();
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    mPresenter.getChatMsgList(false);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mPresenter.getChatMsgList(true);
  }

  @Override
  public void showChatMsgList(List<MessageChatListEntity> entity) {
    // Replaces rather than appends, so each database read shows the full stored list.
    mAdapter.getData().clear();
    mAdapter.getData().addAll(entity);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void showChatMsgList(boolean isRefresh, List<MessageChatListEntity> entity) {
    // Empty server results skip the write but still reload from the database, so the screen ends
    // up showing the stored list either way.
    if (!CollectionUtils.isEmpty(entity)) {
      mPresenter.updateMsgListFromDB(entity);
    }
    mPresenter.getChatMsgListFromDB();
  }

  @Override
  protected MessageChatListPresenter initPresenter() {
    return new MessageChatListPresenter();
  }
}
