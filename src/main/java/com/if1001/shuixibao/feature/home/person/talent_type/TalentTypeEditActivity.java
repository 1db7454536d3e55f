/*
 * Screen for managing the user's talent categories. It loads the list when it opens and on
 * pull-to-refresh, and lets the user add, rename, delete or pin a category through dialogs. Each
 * action shows a loading dialog and calls one presenter method. The matching show* callback then
 * hides the dialog and toasts the message; on success it also posts a DataRefreshEvent and reloads
 * the list. The add row is enabled or greyed out from the loaded count, with a cap of four
 * categories, and the commit button posts the same event and closes the screen.
 */
package com.if1001.shuixibao.feature.home.person.talent_type;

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

public class TalentTypeEditActivity extends BaseMvpActivity<TalentTypeEditPresenter> implements TalentTypeEditContract.View, OnRefreshLoadMoreListener {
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
     * Created in initRv. showGetBrillianceCategory clears and refills the adapter's own data list
     * in place, so the adapter must exist before the first load result arrives.
     */
    MineTalentTypeManagerAdapter mAdapter;

    @Override
    protected TalentTypeEditPresenter initPresenter() {
        return new TalentTypeEditPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_home_talent_type_edit;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);

        bar.setMainTitle("编辑才华分类");
        bar.setRightText("隐私权限");
        bar.setRightTextOnclickListener(view -> {
            ActivityUtils.startActivity(PrivacyRulerActivity.class);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRv();

        // Runs after initRv so the adapter and refresh layout are ready when the result reaches
        // showGetBrillianceCategory.
        mPresenter.getBrillianceCategory();
    }

    //新增分类
    @OnClick(R.id.ll_add)
    void addType(View view) {
        // The text typed in the dialog goes to the presenter as the new category name. The loading
        // dialog stays up until showCreateBrillianceCategory hides it, whether the request
        // succeeds or fails.
        CommonDialog.likeIosCenterEditDialog(TalentTypeEditActivity.this, "新建分类", "", "新建", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
            @Override
            public void clickConfirm(String content) {
                showDialogLoading();
                mPresenter.createBrillianceCategory(content);
            }
        }, null, false, 0);
    }

    //刷新数据
    @OnClick(R.id.btn_commit)
    void refreshData(View view) {
        // Tells other screens listening on RxBus to reload before this one closes. The same event
        // code is posted after every successful edit below.
        RxBus.INSTANCE.post(new DataRefreshEvent(4354));
        finish();
    }

    private void initRv() {
        // Pull-to-refresh reloads the whole list through onRefresh. Load-more is off, since
        // getBrillianceCategory sends no paging parameters.
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadMore(false);
        mAdapter = new MineTalentTypeManagerAdapter(this, false, null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which showGetBrillianceCategory
                // keeps equal to the last loaded list. The entity is captured here for the dialog
                // callbacks below.
                KindEntity kindEntity = (KindEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_edt:
                        //修改分类名称
                        CommonDialog.likeIosCenterEditDialog(TalentTypeEditActivity.this, "修改分类", "", "修改", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String content) {
                                showDialogLoading();
                                mPresenter.updateBrillianceCategory(kindEntity.getId(), content);
                            }
                        }, null, false, 0);
                        break;
                    case R.id.img_delete:
                        //删除该分类
                        CommonDialog.likeIosCenterDialog(TalentTypeEditActivity.this, "删除后，该分类下面的记录也将一起删除！", "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                            @Override
                            public void clickConfirm(String content) {
                                showDialogLoading();
                                mPresenter.delBrillianceCategory(kindEntity.getId());
                            }
                        }, null, false, 0);
                        break;
                    case R.id.img_top:
                        //置顶
                        showDialogLoading();
                        // Pins the category at once, with no confirm dialog. The 4 is passed
                        // through unchanged as the request's type field.
                        mPresenter.setTopping(kindEntity.getId(), 4);
                        break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Switches the add row between a tappable state with the blue icon and text and a blocked
     * state with the grey look. The view binding has already set a click listener, which makes the
     * row clickable, so passing false here is what actually blocks taps.
     */
    private void initViewStatus(boolean isOpen) {
        if (isOpen) {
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
    public void showGetBrillianceCategory(List<KindEntity> bestTalent) {
        // Clears the list before either branch, so an empty result also removes the old rows.
        mAdapter.getData().clear();
        if (CollectionUtils.isEmpty(bestTalent)) {
            showNoData();
            initViewStatus(true);
        } else {
            showHasData();
            mAdapter.getData().addAll(bestTalent);

            // Caps the list at four categories. With 3 loaded the add row stays active; with 4 or
            // more it is disabled.
            if (bestTalent.size() >= 4) {
                //达到4个分类时，不能再新增
                initViewStatus(false);
            } else {
                initViewStatus(true);
            }
        }
        // Runs in both branches, so the rows are redrawn and finishRefresh stops the
        // pull-to-refresh indicator even when the list is empty.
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
    public void showCreateBrillianceCategory(boolean isSuccess, String msg) {
        // The presenter also calls this with false and the error text when the request fails, so
        // the loading dialog is hidden on every outcome.
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (isSuccess) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showUpdateBrillianceCategory(boolean isSuccess, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (isSuccess) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showDelBrillianceCategory(boolean isSuccess, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (isSuccess) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showSetTopping(boolean isSuccess, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
        if (isSuccess) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBrillianceCategory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
