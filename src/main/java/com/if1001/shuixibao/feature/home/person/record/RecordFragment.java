/*
 * Shows one user's records in a paged list with pull-to-refresh, and handles the actions on each
 * row: like, comment, reward with 福果, opening the circle or theme, and a popup menu to forward,
 * delete or report. Pages arrive through showData: a refresh clears the adapter first, and a
 * load-more appends to it. The other view callbacks toggle the empty view and end the refresh and
 * load-more states. A click saves its row in currentIndex, and a reward click saves it in
 * mCurrentRewardPosition, so later results (the comment screen returning, a reward succeeding)
 * update the right row. One AudioController is shared with the adapter; it is paused when the page
 * is hidden or paused and released with the view.
 */
package com.if1001.shuixibao.feature.home.person.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.adapter.person.record.PersonRecordAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RecordFragment extends BaseMvpFragment<RecordPresenter> implements RecordContract.RecordView, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Created in initView, which onViewCreated runs before initItemOnClick; that order is needed
     * because initItemOnClick registers its listener on this adapter.
     */
    PersonRecordAdapter recordAdapter;

    /**
     * Id of the user whose records are listed, read from the arguments. It is compared with the
     * logged-in id to choose between showing delete or report.
     */
    private int uid;
    /**
     * Holds the "type" argument, which is passed unchanged to every getData call.
     */
    private int status;


    private Intent intent;
    /**
     * The most recently shown row menu; the delete and report handlers dismiss it before going on.
     */
    private CustomPopWindow popupWindow;
    /**
     * Logged-in user id, read again from preferences each time a row menu opens.
     */
    private int myid;
    /**
     * Request code handled in onActivityResult, where a successful result reloads the whole list.
     */
    private static final int REVIEW = 0x6e;
    /**
     * Row of the most recent child click, or -1 before any click. refreshItem writes the comment
     * screen's result into this row.
     */
    private int currentIndex = -1;
    //当前气泡数量
    private int mCurrentRewardCount = -1;
    //当前打赏记录的position
    private int mCurrentRewardPosition = -1;


    /**
     * Both "uid" and "type" are stored, and init() reads both back.
     */
    public static RecordFragment getInstance(int uid, int type) {
        RecordFragment recordFragment = new RecordFragment();
        recordFragment.setArguments(new BundleHelper().putInt("uid", uid).putInt("type", type).getBundle());
        return recordFragment;
    }

    @Override
    protected RecordPresenter initPresenter() {
        return new RecordPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first because getData below uses uid and status. initDialog only registers
        // a callback, so recordAdapter does not need to exist yet.
        init();
        initDialog();
        initView();
        initItemOnClick();

        if (mPresenter != null) {
            mPresenter.getData(true, uid, status);
        }
    }

    /**
     * 初始化气泡打赏dialog
     */
    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(getActivity());
        customRechargeDialog.setOnSuccessResult(count -> {
            showDialogLoading();
            mCurrentRewardCount = count;
            // Runs when the dialog reports a chosen count. The row's id, cid and uid and the
            // constant 1 are sent to the presenter. The response toasts the server message, hides
            // the loading state and closes the dialog. It then marks the row as rewarded and adds
            // the count to its total, for example reward_num 12 plus a count of 20 gives 32.
            // Resetting the position to -1 afterwards stops a stale row from being reused.
            mPresenter.getClockReward(mCurrentRewardCount,
                    recordAdapter.getData().get(mCurrentRewardPosition).getId(),
                    recordAdapter.getData().get(mCurrentRewardPosition).getCid(),
                    recordAdapter.getData().get(mCurrentRewardPosition).getUid(), 1,
                    entity -> {
                        ToastSingleUtils.showSingleToast(entity.getMessage());
                        hideDialogLoading();
                        customRechargeDialog.dismiss();
                        if (mCurrentRewardPosition == -1) {
                            return;
                        }
                        RecordEntity recordEntity = recordAdapter.getItem(mCurrentRewardPosition);
                        if (recordEntity != null) {
                            recordEntity.setReward(true);
                            recordEntity.setReward_num(recordEntity.getReward_num() + mCurrentRewardCount);
                        }
                        recordAdapter.notifyItemChanged(mCurrentRewardPosition);
                        mCurrentRewardPosition = -1;
                    });
        });
    }

    private void init() {
        // With no arguments, or a missing key, both fields stay at 0.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid", 0);
            status = getArguments().getInt("type", 0);
        }
    }

    private void initView() {
        // The same controller instance is given to the adapter, so the pause and release calls
        // below also reach the rows' audio.
        controller = new AudioController(getContext());
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(getContext(), rv_list, RecyclerView.VERTICAL, true, true);
        recordAdapter = new PersonRecordAdapter(this, controller);
        rv_list.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(rv_list);
        ((SimpleItemAnimator) Objects.requireNonNull(rv_list.getItemAnimator())).setSupportsChangeAnimations(false);
        final SlideUtils slideUtils = new SlideUtils();
        slideUtils.slideLoad(getContext(), rv_list);
    }

    @Override
    public void showData(boolean isRefresh, List<RecordEntity> list) {
        initData(isRefresh, list);
    }

    private void initData(boolean isRefresh, List<RecordEntity> list) {
        // Both the clear and the notify run before any append, so a refresh that returns a null or
        // empty list leaves the adapter empty.
        if (isRefresh) {
            recordAdapter.getData().clear();
            recordAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            recordAdapter.addData(list);
        }
    }

    @Override
    public void shareResult(Gift result) {
        // A positive count shows the gift toast with that number; zero or less shows the no-gift
        // toast. Both are posted to the main thread through ThreadUtils.
        if (result.getNum() > 0) {
            ThreadUtils.runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, result.getNum()));
        } else {
            ThreadUtils.runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    @Override
    public void showAddCollect(boolean isSuccess, String msg) {
        // The message is shown whether or not isSuccess is true.
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);
    }

    private CustomRechargeDialog customRechargeDialog;

    @Override
    public void showGetFoguoCount(FoguoDetail detail) {
        // This is the reply to getFoguoCount, which a reward click requests. The user's
        // total_integral becomes the balance shown in the reward dialog, next to the seven fixed
        // amounts built below.
        hideDialogLoading();
        int count = detail.getTotal_integral();
        //气泡初始化
        List<MoneyEntity> listMoney = new ArrayList<>();
        MoneyEntity entity = new MoneyEntity();
        entity.setMoney(5);
        listMoney.add(entity);

        MoneyEntity entity1 = new MoneyEntity();
        entity1.setMoney(10);
        listMoney.add(entity1);

        MoneyEntity entity2 = new MoneyEntity();
        entity2.setMoney(20);
        listMoney.add(entity2);

        MoneyEntity entity3 = new MoneyEntity();
        entity3.setMoney(50);
        listMoney.add(entity3);

        MoneyEntity entity4 = new MoneyEntity();
        entity4.setMoney(100);
        listMoney.add(entity4);

        MoneyEntity entity5 = new MoneyEntity();
        entity5.setMoney(200);
        listMoney.add(entity5);

        MoneyEntity entity6 = new MoneyEntity();
        entity6.setMoney(500);
        listMoney.add(entity6);
        //5 10 20 50 100 200 500
        customRechargeDialog.showLoading("福果", count, listMoney);
    }

    private void initItemOnClick() {
        // Any child click with a valid item first records its position in currentIndex, so a later
        // comment result updates whichever row was clicked last.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecordEntity entity = recordAdapter.getItem(position);
            if (null == entity) {
                return;
            }
            currentIndex = position;
            switch (view.getId()) {
                case R.id.iv_add_experience_report:
                    // The menu layout is inflated without a parent; its size is measured later, in
                    // initPopViewEvent.
                    View popView = LayoutInflater.from(getActivity()).inflate(R.layout.if_exprience_report, null);
                    initPopViewEvent(position, popView, view);
                    break;
                case R.id.iv_avatar:
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, entity.getUid());
                    break;
                case R.id.tv_like:
                    doLike(position, entity, view);
                    break;
                case R.id.tv_comment:
                    // The row is sent as JSON, with 4105 as both the "type" extra and the request
                    // code. A RESULT_OK reply under 4105 replaces this row in onActivityResult.
                    intent = new Intent(getContext(), CommonCommentActivity.class);
                    intent.putExtra("role", entity.getUrole());
                    intent.putExtra("entity", GsonUtils.toJson(entity));
                    intent.putExtra("type", 4105);
                    startActivityForResult(intent, 4105);
                    break;
                case R.id.tv_reward:
                    // The dialog is not opened here. The presenter's count comes back through
                    // showGetFoguoCount, which opens it, and the saved position is used once an
                    // amount is chosen.
                    showDialogLoading();
                    this.mCurrentRewardPosition = position;
                    mPresenter.getFoguoCount();
                    break;
                case R.id.tv_circle_type:

                    // 先判断包不包括该圈子
                    mPresenter.checkCircleIsExist(entity.getCid(), result -> {
                        if (recordAdapter.getData().get(position).getTheme() != null) {
                            int theme_id = recordAdapter.getData().get(position).getTheme().getTheme_id();
                            Router.goThemeDetailActivity(getContext(), theme_id, entity.getCid(), 0);
                        } else {
                            Router.goGroupDetailActivity(getContext(), entity.getCid());
                        }
                    });
                    break;
                case R.id.tv_theme:
                    intent = new Intent(getContext(), ThemeDetailActivity.class);
                    int theme_id = entity.getTheme().getTheme_id();
                    // The theme id is sent as a String under "id", together with cid and mode 1.
                    intent.putExtra("id", String.valueOf(theme_id));
                    intent.putExtra("cid", entity.getCid());
                    intent.putExtra("mode", 1);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    private void doLike(final int position, RecordEntity entity, View view) {
        // The server toggles the like. Local state changes only when temp.getInfo() is true, and
        // then the row is redrawn.
        mPresenter.getLike(entity.getId(), entity.getCid(), temp -> {
            String headimg = PreferenceUtil.getInstance().getString("headimg", "");
            // This local uid is the logged-in user's id from preferences; it hides the field uid,
            // which is the id of the list's owner.
            int uid = PreferenceUtil.getInstance().getInt("uid", 0);
            if (temp.getInfo()) {
                int count = entity.getFabulousCount();
                // Status 1 means already liked. Unliking lowers the count, for example 8 to 7, and
                // removes the first avatar that matches the logged-in uid.
                if (entity.getStatus() == 1) {//点赞
                    entity.setStatus(0);
                    entity.setFabulousCount(count - 1);
                    if (!CollectionUtils.isEmpty(entity.getDoLikePerson())) {
                        Iterator<Avatarbean> iterator = entity.getDoLikePerson().iterator();
                        while (iterator.hasNext()) {
                            Avatarbean avatar = iterator.next();
                            if (avatar.getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {//未点赞
                    // With no activity the callback returns before changing status or count, so
                    // the row stays as it was.
                    if (getActivity() == null) {
                        return;
                    }
                    new AnimateUtil((AppCompatActivity) getActivity(), view).showLikeAnimate();

                    entity.setStatus(1);
                    entity.setFabulousCount(count + 1);
                    // A null avatar list gets no avatar added, but the status and count changes
                    // above still apply. An existing list always gets the user's avatar added at
                    // the front.
                    if (entity.getDoLikePerson() == null) {
                    } else if (entity.getDoLikePerson().size() < 5) {
                        Avatarbean ava = new Avatarbean(headimg, uid);
                        entity.getDoLikePerson().add(0, ava);
                    } else if (entity.getDoLikePerson().size() >= 5) {
                        Avatarbean ava = new Avatarbean(headimg, uid);
                        entity.getDoLikePerson().add(0, ava);
                    }
                }
                recordAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 弹出记录操作菜单（转发、删除、举报）
     */
    private void initPopViewEvent(final int position, View popView, View view) {
        TextView transfer = popView.findViewById(R.id.tv_transfer);
        // Forward is offered only for rows whose type is 0.
        if (recordAdapter.getData().get(position).getType() == 0) {
            transfer.setVisibility(View.VISIBLE);
        } else {
            transfer.setVisibility(View.GONE);
        }
        transfer.setOnClickListener(view1 -> {
            GroupTransmitEntity entity = new GroupTransmitEntity();
            entity.setId(recordAdapter.getData().get(position).getId());
            try {
                if (TextUtils.isEmpty(recordAdapter.getData().get(position).getImage_file_url())) {
                    entity.setImg("");
                } else {
                    // Only the first of the comma-separated image URLs is forwarded, so
                    // "a.jpg,b.jpg" gives "a.jpg". An empty value or any exception gives "".
                    entity.setImg(recordAdapter.getData().get(position).getImage_file_url().split(",")[0]);
                }
            } catch (Exception e) {
                entity.setImg("");
            }
            entity.setName(recordAdapter.getData().get(position).getUname());
            entity.setContent(recordAdapter.getData().get(position).getContent());
            Router.transfer(getContext(), 2, entity);
        });


        TextView delete = popView.findViewById(R.id.tv_delete);
        myid = PreferenceUtil.getInstance().getInt("uid", 0);
        // Delete is shown only on the logged-in user's own list, and report only on other users'
        // lists, so each menu shows exactly one of the two.
        if (uid == myid) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        delete.setOnClickListener(v -> {
            // Repeated taps are ignored. The menu closes and a confirm dialog opens; on success
            // the row at the position captured when the menu opened is removed.
            if (!RepeatClickUtils.isRepeatClick()) {
                popupWindow.dissmiss();
                //确定删除吗  确定  取消   弹窗
                CustomDialogUtil customDialog = new CustomDialogUtil();
                customDialog.show(getActivity(), "删除记录", "确定删除这条记录？", v1 -> {
                    showDialogLoading();
                    mPresenter.delete(recordAdapter.getData().get(position).getId(), new Callback() {
                        @Override
                        public void success(BaseEntity entity) {
                            hideDialogLoading();
                            ToastUtils.showShort(entity.getMessage());
                            recordAdapter.remove(position);
                        }
                    });
                });
            }
        });

        TextView report = popView.findViewById(R.id.tv_report);
        if (uid == myid) {
            report.setVisibility(View.GONE);
        } else {
            report.setVisibility(View.VISIBLE);
        }
        report.setOnClickListener(v -> {
            popupWindow.dissmiss();
            Intent intent = new Intent(getContext(), ReportActivity.class);
            // The report screen gets the uid and name of the record's author.
            intent.putExtra("uid", Objects.requireNonNull(recordAdapter.getData().get(position)).getUid());
            intent.putExtra("name", Objects.requireNonNull(recordAdapter.getData().get(position)).getUname());
            startActivity(intent);
        });

        // The computed x and y position the menu next to the clicked view, with x moved 15dp to
        // the left. The background is dimmed to 0.7, and touching outside closes the menu.
        int[] result = PopupWindowUtil.calculatePopWindowPos(view, popView);
        popupWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(view, Gravity.TOP | Gravity.LEFT, result[0] - CommonUtils.dp2px(15.0f), result[1]);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Audio stops when the page becomes hidden. controller is null until initView runs, hence
        // the check.
        if (!isVisibleToUser && controller != null) {
            controller.onPause();
        }
    }

    private AudioController controller;

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controller != null) {
            // Releasing the controller here, and only pausing it in onPause, lets audio resume
            // after a plain pause.
            controller.release();
        }
    }


    @Override
    public void showHasData() {
        // These callbacks check for null because the binding clears the view fields on unbind.
        if (rl_empty != null) rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            // One callback ends both states because it does not know whether a refresh or a
            // load-more started the request.
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllFinish) {
        if (refresh != null) refresh.setNoMoreData(isAllFinish);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page and appends it; onRefresh passes true to reload from the
        // start.
        mPresenter.getData(false, uid, status);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true, uid, status);
    }

    private void refreshItem(@NonNull Intent data) {
        RecordEvent recordFakeEntity = (RecordEvent) data.getSerializableExtra("item");
        // The row is replaced only if the result carries a RecordEvent under "item" and a row has
        // been clicked.
        if (recordFakeEntity != null && currentIndex != -1) {
            recordAdapter.setData(currentIndex, recordFakeEntity.getItem());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Result codes other than 4105 and REVIEW are ignored.
            switch (requestCode) {
                case 4105:
                    if (null != data) {
                        refreshItem(data);
                    }
                    break;
                case REVIEW:
                    ToastUtils.showShort("评论成功！");
                    mPresenter.getData(true, uid, status);
                    break;
            }
        }
    }
}
