/*
 * Shows the user's saved collection items in a paged, pull-to-refresh list and lets the user open
 * or delete each one. onCreate reads an optional request code and asks the presenter for the first
 * page. Presenter callbacks fill the adapter, switch the empty-state layout and stop the refresh
 * or load-more animation. A tap opens the detail screen, and passes the request code on when one
 * was given. A RESULT_OK from the detail screen is handed back to this screen's caller. A long
 * press stores the row in mCurrentIndex and shows a popup; its delete action asks for
 * confirmation, then the presenter deletes the item by id, and the row is removed once the server
 * reports success.
 */
package com.tortalia.chatmodule.ui.activity.collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.collection.detail.MessageCollectionDetailActivity;
import com.tortalia.chatmodule.ui.adapter.collection.ChatCollectionAdapter;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;
import com.tortalia.chatmodule.ui.widget.popwindow.ChatMessageCollectionClickPopWindow;

import java.util.List;

public class MessageCollectionActivity extends BaseMvpActivity<MessageCollectionPresenter> implements OnRefreshLoadMoreListener
        , MessageCollectionContract.View, ChatMessageCollectionClickPopWindow.OnCollectionPopupWindowItemClickListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    ChatCollectionAdapter mAdapter;
    /**
     * -1 means the screen was opened without expecting a result. onCreate sets it from the
     * launching intent.
     */
    private int requestCode = -1;
    private ChatMessageCollectionClickPopWindow chatMessageCollectionClickPopWindow;
    /**
     * The last long-pressed row, shared by the long-click listener, the delete dialog and
     * showDeleteCollection, so the item deleted on the server and the row removed from the list
     * are the same one. It is -1 until a row is long-pressed.
     */
    private int mCurrentIndex = -1;

    @Override
    protected MessageCollectionPresenter initPresenter() {
        return new MessageCollectionPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageCollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a result and stores the caller's requestCode as an extra, so taps can
     * pass it on to the detail screen. The cast means the context must be an Activity.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent();

        intent.putExtra("requestCode", requestCode);
        intent.setClass(context, MessageCollectionActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_message_collection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("我的收藏");
        super.onCreate(savedInstanceState);
        // Falls back to -1 when launched through start(Context), which puts no extra.
        requestCode = getIntent().getIntExtra("requestCode", -1);
        initData();
        initRv();
        // true makes the presenter start again from page 1.
        mPresenter.getCollectionList(true);
    }

    private void initData() {
        // The empty-state layout stays visible until the presenter reports data through
        // showHasData.
        defaultLayout.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showGetCollection fills it.
        mAdapter = new ChatCollectionAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageCollectionListEntity entity
                        = mAdapter.getData().get(position);
                if (view.getId() == R.id.rl_container) {
                    // Without a request code the detail screen simply opens. With one, it starts
                    // for a result, so onActivityResult can pass the outcome back.
                    if (requestCode == -1) {
                        MessageCollectionDetailActivity.start(MessageCollectionActivity.this, entity.getContent());

                    } else {
                        MessageCollectionDetailActivity.start(MessageCollectionActivity.this, entity.getContent(), requestCode);

                    }
                }
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored before the id check, so a long press on any child view
                // updates it, even when no popup appears.
                mCurrentIndex = position;
                if (view.getId() == R.id.rl_container) {
                    showRightMorePopupWindow(view);
                    // Returning true marks the long press as handled.
                    return true;
                }
                return false;
            }
        });
        rv_list.setAdapter(mAdapter);
    }

    private void showRightMorePopupWindow(View view) {
        chatMessageCollectionClickPopWindow = new ChatMessageCollectionClickPopWindow(this,
                view, this);
        chatMessageCollectionClickPopWindow.show();
    }

    @Override
    public void showGetCollection(boolean refresh, List<MessageCollectionListEntity> data) {
        if (refresh) {
            // A refresh replaces the list and a load-more appends to it. An empty or null page
            // adds nothing, but the adapter is still notified.
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteCollection(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // The entity's info carries a Boolean success flag. Only when it is true is the row at
        // mCurrentIndex removed.
        if ((Boolean) baseEntity.getInfo()) {
            mAdapter.getData().remove(mCurrentIndex);
            mAdapter.notifyItemRemoved(mCurrentIndex);
        }
    }

    @Override
    public void showHasData() {
        // The presenter calls this and showNoData only for refreshes, not for load-more pages.
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showLoadDataComplete() {
        // Both are finished because this callback does not know which gesture started the load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        // The presenter passes true when the current page has reached the last page, which stops
        // further load-more.
        refresh_layout.setNoMoreData(isFinish);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false keeps the presenter's page counter, which already points at the next page after
        // each response.
        mPresenter.getCollectionList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCollectionList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen is passed on unchanged to this screen's caller, and
        // then this screen closes. Any other result code leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void clickToDelete(View view) {
        CommonDialog.likeIosCenterDialog(this, "删除该收藏记录吗?"
                , "删除"
                , "取消"
                , new CommonDialog.CustomDialogConfirmClickListener() {
                    @Override
                    public void clickConfirm(String extraParam) {
                        // Returns when no row has been long-pressed yet.
                        if(mCurrentIndex == -1){
                            return;
                        }
                        MessageCollectionListEntity entity
                                = mAdapter.getData().get(mCurrentIndex);
                        // The row stays in the list until showDeleteCollection receives the
                        // server's answer.
                        mPresenter.deleteCollection(entity.getId());
                    }
                }, null, false, 0);
    }
}
