/*
 * Lets the user manage experience categories. The list loads on creation and on pull-to-refresh,
 * and add, rename, delete and pin actions are offered through dialogs and item buttons. Each
 * action shows a loading dialog before calling the presenter; the matching C.IV callback hides it,
 * toasts the message and, on success, posts a DataRefreshEvent with code 4354 and reloads the
 * list. The add row is disabled once four or more categories exist. The finish button posts the
 * same event and closes the screen, so listeners such as the experience list presenter reload.
 */
package com.if1001.shuixibao.feature.home.person.experience.kind;

import android.graphics.Color;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.if1001.shuixibao.feature.mine.setting.privacyRuler.PrivacyRulerActivity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExperienceTypeEditActivity extends BaseMvpActivity<P> implements C.IV, OnRefreshLoadMoreListener {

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

    MineTalentTypeManagerAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_home_talent_type_edit;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("编辑阅历分类");
        navigationBar.setRightText("隐私权限");
        // The right-hand navigation text opens the privacy rules screen.
        navigationBar.setRightTextOnclickListener(view -> ActivityUtils.startActivity(PrivacyRulerActivity.class));
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the first load, because showGetBrillianceCategory writes
        // into mAdapter.
        initRv();
        mPresenter.getBrillianceCategory();
    }

    /**
     * 新建分类
     */
    @OnClick(R.id.ll_add)
    void addType(View view) {
        CommonDialog.likeIosCenterEditDialog(this, "新建分类", "", "新建", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
            @Override
            public void clickConfirm(String str) {
                // The loading dialog opened here stays up until showCreateBrillianceCategory hides
                // it.
                showDialogLoading();
                mPresenter.createBrillianceCategory(str);
            }
        }, null, false, 0);
    }

    /**
     * 完成
     */
    @OnClick(R.id.btn_commit)
    void refreshData(View view) {
        // Code 4354 is the one the experience list presenter's refreshData listener reacts to, so
        // the list behind this screen reloads before it closes.
        RxBus.INSTANCE.post(new DataRefreshEvent(4354));
        finish();
    }


    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.setEnableRefresh(true);
        // Load-more is off because each fetch returns the whole category list; onLoadMore is left
        // empty to match.
        refresh_layout.setEnableLoadMore(false);

        mAdapter = new MineTalentTypeManagerAdapter(this, false, null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, which showGetBrillianceCategory
                // refills on every load.
                KindEntity data = (KindEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_edt:
                        // The rename dialog opens with empty text, and the confirmed string is
                        // sent with the tapped item's id.
                        CommonDialog.likeIosCenterEditDialog(ExperienceTypeEditActivity.this, "修改分类", "", "修改", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String str) {
                                showDialogLoading();
                                mPresenter.updateBrillianceCategory(data.getId(), str);
                            }
                        }, null, false, 0);
                        break;
                    case R.id.img_delete:
                        // The warning tells the user that deleting a category also deletes the
                        // records under it; deletion runs only after confirming.
                        CommonDialog.likeIosCenterDialog(ExperienceTypeEditActivity.this, "删除后，该分类下面的记录也将一起删除！", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String str) {
                                showDialogLoading();
                                mPresenter.delBrillianceCategory(data.getId());
                            }
                        }, null, false, 0);
                        break;
                    case R.id.img_top:
                        // Pinning runs at once, with no confirm dialog, passing the item's id and
                        // a fixed type of 5.
                        showDialogLoading();
                        mPresenter.setTopping(data.getId(), 5);
                        break;
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Switches the add row between a clickable blue look and a non-clickable grey look; the click
     * lock, not only the colours, stops new categories.
     */
    private void initViewStatus(boolean isCanClick) {
        if (isCanClick) {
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
    public void showGetBrillianceCategory(List<KindEntity> data) {
        // The list is cleared and refilled in place, so each reload replaces the entries instead
        // of appending to them.
        mAdapter.getData().clear();
        if (CollectionUtils.isEmpty(data)) {
            showNoData();
            initViewStatus(true);
        } else {
            showHasData();
            mAdapter.getData().addAll(data);
            // Example: three categories keep adding enabled; four or more disable it.
            if (data.size() >= 4) {
                initViewStatus(false);
            } else {
                initViewStatus(true);
            }
        }
        // Both branches change the data in place, so one notify covers them. finishRefresh also
        // runs on the first load, when no pull was started.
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
    public void showCreateBrillianceCategory(boolean status, String msg) {
        // The four change callbacks share this flow: always hide the loading dialog and toast the
        // server message, but notify listeners and reload only when status is true.
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (status) {
            // The event goes out before the reload so other screens refresh even if this screen's
            // reload later fails.
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showUpdateBrillianceCategory(boolean status, String msg) {
        // Same flow as create, for a rename.
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (status) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showDelBrillianceCategory(boolean status, String msg) {
        // Same flow as create, for a deletion; the reload also re-evaluates the four-category
        // limit.
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (status) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showSetTopping(boolean status, String msg) {
        // Same flow as create, for pinning; the reload shows the new order.
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (status) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh simply refetches the full list; there is no paging state on this screen.
        mPresenter.getBrillianceCategory();
    }
}
