/*
 * Creates a friend label when no label id is passed, or edits an existing one, and shows its
 * members in a five-column grid. The id and title are read from the intent first. For a nonzero id
 * the presenter's detail result then replaces the grid contents. Members are appended whenever a
 * ChatFriendLabelAddEvent arrives; the subscription is added in onResume and removed only in
 * onDestroy. Save joins member ids with commas and sends an add or an update request, and the
 * screen closes once the server reply's info flag is true.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.friend.label.member.FriendLabelFriendSelectActivity;
import com.tortalia.chatmodule.ui.adapter.friend.label.FriendLabelAddUpdateAdapter;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;
import com.tortalia.chatmodule.ui.eventbus.ChatFriendLabelAddEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建或编辑标签（id 为 0 时新建）
 */
public class FriendLabelAddUpdateActivity extends BaseMvpActivity<FriendLabelAddUpdatePresenter> implements FriendLabelAddUpdateContract.View {

    @BindView(R2.id.edt_name)
    EditText edt_name;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private FriendLabelAddUpdateAdapter mAdapter;

    private int labelId;
    private String type;

    @Override
    public void showGetLabelDetail(ChatFriendLabelEntity chatFriendLabelEntity) {
        // The list is cleared first so that a repeated detail result replaces the members instead
        // of doubling them; a null entity leaves the grid empty but still refreshes it.
        mAdapter.getData().clear();
        if (chatFriendLabelEntity != null) {
            edt_name.setText(chatFriendLabelEntity.getTag_name());
            if (!CollectionUtils.isEmpty(chatFriendLabelEntity.getFriend_label())) {
                mAdapter.getData().addAll(chatFriendLabelEntity.getFriend_label());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddLabel(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // A false flag keeps the screen open after the toast, so the user can correct the input
        // and save again.
        if (baseEntity.getInfo()) {
            finish();
        }
    }

    @Override
    public void showUpdateLabel(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        if (baseEntity.getInfo()) {
            finish();
        }
    }

    public static final String R_LABEL_ID = "R_LABEL_ID";
    public static final String R_LABEL_UPDATE = "R_LABEL_UPDATE";

    /**
     * SOURCE retention and no members, so this annotation only marks the type parameter of start
     * and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface LabelType {
    }


    /**
     * An id of 0 is not put in the intent, and parseIntent then falls back to 0, which means
     * create mode: start(ctx, 0, t) opens "新建", while start(ctx, 12, t) opens "编辑" and loads label
     * 12.
     */
    public static void start(Context context, int id, @LabelType String type) {
        Intent intent = new Intent(context, FriendLabelAddUpdateActivity.class);
        if (id != 0) {
            intent.putExtra(R_LABEL_ID, id);
        }
        intent.putExtra(R_LABEL_UPDATE, type);
        context.startActivity(intent);
    }

    @Override
    protected FriendLabelAddUpdatePresenter initPresenter() {
        return new FriendLabelAddUpdatePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_friend_label_add_update;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The id and title are set before the base setup runs; initRv must come after it because
        // it uses the bound mRecyclerView.
        parseIntent();
        super.onCreate(savedInstanceState);
        initRv();
        if (labelId != 0) {// 编辑操作，拿数据
            mPresenter.getLabelDetail(labelId);
        }
    }


    /**
     * Each event appends one member, cast from the event's object to ChatFriendEntity, and redraws
     * the whole grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(ChatFriendLabelAddEvent event) {
        if (mAdapter != null) {
            mAdapter.getData().add((ChatFriendEntity) event.getObject());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus rejects a second registration
        // of the same subscriber, hence the check. Because unregistering waits for onDestroy,
        // events posted while the selection screen is in front still reach this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new FriendLabelAddUpdateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The delete icon removes the entry at that position with a removal animation, and the
        // avatar opens the person's page through the router.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del_single) {
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
            } else if (view.getId() == R.id.iv_avatar) {
                // 点击头像，跳转好友详情
                IAppRouter router = RouterService.service(IAppRouter.class);
                ChatFriendEntity item = mAdapter.getItem(position);
                // getItem can yield null for a stale position, so the tap is ignored instead of
                // routing with no id.
                if (item == null) {
                    return;
                }
                router.startPersonActivity(this, item.getId());
            }
        });
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setRightText("保存");
        // The name is checked before the members, so an empty name shows its toast even when
        // members exist; ids comes from getIdsData, which is empty for an empty grid.
        navigationBar.setRightTextOnclickListener(v -> {
            String ids = getIdsData();
            if (TextUtils.isEmpty(edt_name.getText().toString())) {
                ToastUtils.showShort("请填写标签名称");
                return;
            }
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showShort("请至少添加一位联系人");
                return;
            }
            // labelId alone decides whether this is an add or an update request.
            if (labelId == 0) {//新增
                mPresenter.addLabel(ids, edt_name.getText().toString());
            } else {//编辑
                mPresenter.updateLabel(labelId, ids, edt_name.getText().toString());
            }

        });
    }


    private void parseIntent() {
        labelId = getIntent().getIntExtra(R_LABEL_ID, 0);
        type = getIntent().getStringExtra(R_LABEL_UPDATE);
        if (labelId == 0) {
            setTitle("新建");
        } else {
            setTitle("编辑");
        }
    }

    @OnClick(R2.id.iv_add)
    public void onClickAdd(View v) {
        // The current ids are passed so the selection screen receives the existing members;
        // refreshAdapter then gets false, the opposite of what the delete icon passes.
        FriendLabelFriendSelectActivity.start(this, getIdsData());
        mAdapter.refreshAdapter(false);
    }

    @OnClick(R2.id.iv_del)
    public void onClickDelete(View v) {
        mAdapter.refreshAdapter(true);
    }

    /**
     * Joins member ids with commas and adds no trailing comma after the last one: members with ids
     * 3, 7 and 9 give "3,7,9", one member gives "7", and an empty grid gives "", which the save
     * check rejects.
     */
    private String getIdsData() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (i == mAdapter.getData().size() - 1) {
                ids.append(mAdapter.getData().get(i).getId());
            } else {
                ids.append(mAdapter.getData().get(i).getId()).append(",");
            }
        }
        return ids.toString();
    }
}
