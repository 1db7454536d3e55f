/*
 * Shows the user's categories in a pull-to-refresh list, lets the user pick one and continue to
 * NewExperienceActivity with its id, and offers create, rename, delete and pin actions through
 * dialogs. Each action shows a loading dialog and calls the presenter; the matching show callback
 * hides it, toasts the message and, on success, posts a DataRefreshEvent and reloads the list. A
 * reload rebuilds the adapter data and restores the previous selection by id. The add button is
 * disabled once four or more categories exist. Selection is held in selectedMember and in the
 * entities' select flags, which are kept in step.
 */
package com.if1001.shuixibao.feature.home.person.experienceKind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.adapter.talent.type.MineTalentTypeManagerAdapter;
import com.if1001.shuixibao.feature.home.person.addExperience.NewExperienceActivity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 废弃
 */
@Deprecated
public class ExperienceKindActivity extends BaseMvpActivity<P>
        implements C.IV, OnRefreshLoadMoreListener {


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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * The picked category, or null when none is picked; btn_next refuses to continue while it is
     * null, and each reload replaces it with the matching new entity or with null.
     */
    private KindEntity selectedMember = null;
    MineTalentTypeManagerAdapter mAdapter;

    @Override
    protected P initPresenter() {
        return new P();
    }

    public static void goExperienceKindActivity(Context context, int uid) {
        Intent intent = new Intent(context, ExperienceKindActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_exeperience;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("添加到");
        navigationBar.setRightText("隐私权限");
        navigationBar.getRightText().setTextColor(Color.BLACK);
        navigationBar.setRightTextOnclickListener(view -> {
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRv();
        // The list is fetched once on creation; later reloads come from pull-to-refresh and from
        // successful write callbacks.
        mPresenter.getBrillianceCategory();
    }

    @OnClick(R.id.btn_next)
    void newKind() {
        if (selectedMember == null) {
            ToastUtils.showShort("请先选择才华分类！");
            return;
        }
        Intent intent = new Intent(this, NewExperienceActivity.class);
        intent.putExtra("cate_id", selectedMember.getId());
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.ll_add)
    void addType(View view) {
        CommonDialog.likeIosCenterEditDialog(this, "新建分类", "", "新建", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
            @Override
            public void clickConfirm(String name) {
                // The loading dialog opened here is closed by showCreateBrillianceCategory on
                // either outcome.
                showDialogLoading();
                mPresenter.createBrillianceCategory(name);
            }
        }, null, false, 0);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.setEnableRefresh(true);
        // Load-more is switched off, which is why onLoadMore has no body; the fetch carries no
        // paging parameters.
        refresh_layout.setEnableLoadMore(false);

        mAdapter = new MineTalentTypeManagerAdapter(this, true, null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read once per click and captured by the dialog listeners below, so
                // a confirmed rename or delete acts on the row that was tapped.
                KindEntity entity = (KindEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_top:
                        showDialogLoading();
                        mPresenter.setTopping(entity.getId(), 5);
                        break;
                    case R.id.img_edt:
                        CommonDialog.likeIosCenterEditDialog(ExperienceKindActivity.this, "修改分类", "", "修改", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String name) {
                                showDialogLoading();
                                mPresenter.updateBrillianceCategory(entity.getId(), name);
                            }
                        }, null, false, 0);
                        break;
                    case R.id.img_delete:
                        CommonDialog.likeIosCenterDialog(ExperienceKindActivity.this, "删除后，该分类下面的记录也将一起删除！", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String content) {
                                showDialogLoading();
                                mPresenter.delBrillianceCategory(entity.getId());
                            }
                        }, null, false, 0);
                        break;
                    case R.id.mCheckBox:
                        // clearStatus only resets the flags without refreshing, so the sequence of
                        // clearing, setting this flag and one notifyDataSetChanged leaves exactly
                        // one row checked.
                        clearStatus();
                        entity.setSelect(true);
                        selectedMember = entity;
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void clearStatus() {
        // The size is cached before the loop; the list is not changed while it is walked.
        for (int i = 0, leng = mAdapter.getData().size(); i < leng; i++) {
            KindEntity entity = mAdapter.getData().get(i);
            entity.setSelect(false);
        }
    }

    /**
     * true makes ll_add clickable with the blue icon and text colour; false makes it unclickable
     * and grey, so addType cannot be reached.
     */
    private void initViewStatus(boolean state) {
        if (state) {
            ll_add.setClickable(true);
            img_add.setImageResource(R.mipmap.icon_add_blue);
            tv_add.setTextColor(Color.parseColor("#36618F"));
        } else {
            ll_add.setClickable(false);
            img_add.setImageResource(R.mipmap.icon_add_gray);
            tv_add.setTextColor(Color.parseColor("#DFDFDF"));

        }
    }

    @Override
    public void showGetBrillianceCategory(List<KindEntity> content) {
        // Old rows are dropped first, so an empty or failed fetch, which M turns into an empty
        // list, leaves no rows and no selection.
        mAdapter.getData().clear();
        // The old selection is set aside and then looked up again, so that selectedMember points
        // at an entity in the new content.
        KindEntity previous = selectedMember;
        selectedMember = null;
        if (CollectionUtils.isEmpty(content)) {
            showNoData();
            initViewStatus(true);
        } else {
            showHasData();
            mAdapter.getData().addAll(content);
            if (previous != null) {
                for (KindEntity item : content) {
                    // Ids are compared as strings: a previous id 7 matches a new item with id 7,
                    // which gets its flag set and becomes selectedMember; if no item matches, the
                    // selection stays null.
                    if (String.valueOf(item.getId()).equals(String.valueOf(previous.getId()))) {
                        item.setSelect(true);
                        selectedMember = item;
                    }
                }
            }
            // at most four categories can be created
            if (content.size() >= 4) {
                // For example, 4 returned categories disable adding, while 3 keep it enabled; an
                // empty list also enables it.
                initViewStatus(false);
            } else {
                initViewStatus(true);
            }
        }
        // One notify covers the cleared rows, the new rows and the restored flag; finishRefresh
        // then ends a pull-to-refresh in progress.
        mAdapter.notifyDataSetChanged();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
        tvDefaultText1.setText("没有才华分类哦~");
    }

    @Override
    public void showCreateBrillianceCategory(boolean state, String msg) {
        hideDialogLoading();
        // When the request threw, the presenter has already toasted this message, so it appears
        // twice.
        ToastSingleUtils.showSingleToast(msg);
        // On success the DataRefreshEvent is posted for other RxBus subscribers and the reload
        // rebuilds this list; on failure the list is left as it is.
        if (state) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showUpdateBrillianceCategory(boolean state, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        // Same success handling as creation: the event is posted and the list is reloaded.
        if (state) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showDelBrillianceCategory(boolean state, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (state) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showSetTopping(boolean state, String message) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(message);
        if (state) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads the whole list, and showGetBrillianceCategory then stops the refresh
        // indicator.
        mPresenter.getBrillianceCategory();
    }

}
