/*
 * Shows a paged list of punch records for one circle id, loaded through PunchPresenter and drawn
 * by RecordAdapter, with an AudioListController handling audio playback in the rows.
 * Pull-to-refresh and load-more both call getPunchData with a reset flag. The presenter answers
 * through setPunchData, showLoadDataComplete and showLoadAllDataFinish, which fill the adapter and
 * settle the refresh layout. Row clicks lead to comment, like, reward, theme and a bottom dialog
 * of share, moderation, delete and collect actions; each calls the presenter and then patches the
 * affected row in place. The fragment must be hosted by a GroupDetailActivity, which supplies the
 * viewer's role. It remembers the last clicked row so that a RecordEvent coming back from the
 * comment screen can replace that row.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.punch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.feature.adapter.RecordAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.audio.AudioListController;
import com.if1001.shuixibao.feature.common.audio.Point;
import com.if1001.shuixibao.feature.common.bottomDialog.CommonBottomDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.OtherTypeListener;
import com.if1001.shuixibao.feature.common.bottomDialog.ShareListener;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the presenter's view and the refresh layout's refresh and load-more listener, so
 * the same instance receives user gestures and the results of the requests they start.
 */
public class PunchFragment extends BaseMvpFragment<PunchPresenter> implements PunchContract.PunchView, OnRefreshLoadMoreListener {
    public static final String TAG = "PunchFragment";

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Circle id read from the "id" argument, 0 if absent; it is passed to every getPunchData call,
     * to the membership checks and to getStyle.
     */
    private int id = 0;
    /**
     * Viewer's role taken from the host activity; parseIntent sets it before initAdapter, because
     * the adapter is built with it, and moreOperation reads it again.
     */
    private Integer role;
    private CustomPopWindow customPopWindow;
    /**
     * Recreated on every reward tap; showGetFoguoCount fills it later, so reward must have run
     * before that callback arrives.
     */
    CustomRechargeDialog customRechargeDialog;
    RecordAdapter recordAdapter;
    /**
     * One audio controller per adapter; any earlier one is released in initAdapter, and the
     * current one is released in onDestroy.
     */
    AudioListController controller;

    int mCurrentRewardCount = 0;

    /**
     * 最近点击的条目位置，收到 RecordEvent 时用于刷新该条目
     */
    private int currentPosition = -1;
    /**
     * Puts the circle id into the fragment arguments so it survives fragment recreation;
     * parseIntent reads it back under the same "id" key.
     */
    public static PunchFragment getInstance(int id) {
        PunchFragment fragment = new PunchFragment();
        fragment.setArguments(new BundleHelper().putInt("id",id).getBundle());
        return fragment;
    }
    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected PunchPresenter initPresenter() {
        return new PunchPresenter();
    }
    /**
     * Needs a non-null context for the footer. It registers this fragment for both refresh and
     * load-more before the adapter is built.
     */
    private void initView(){
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(Objects.requireNonNull(getContext())));

        initAdapter();
    }
    /**
     * With isReset true, the list is cleared and redrawn before anything is appended. A refresh
     * that returns 10 records therefore shows exactly those 10, and a refresh that returns null or
     * an empty list leaves the list empty. With isReset false, records are only appended, so a
     * load-more that returns nothing changes nothing.
     */
    @Override
    public void setPunchData(boolean isReset,List<RecordEntity> list) {
        if (isReset) {
            recordAdapter.getData().clear();
            recordAdapter.notifyDataSetChanged();
        }
        if(!CollectionUtils.isEmpty(list)){
            recordAdapter.addData(list);
        }
    }
    /**
     * Any controller from an earlier call is released before a new one is made, so calling this
     * twice does not leave a player running. The adapter gets the current role, so role must
     * already be set.
     */
    private void initAdapter(){
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (controller != null) {
            controller.release();
        }
        controller = new AudioListController(getContext());
        recordAdapter = new RecordAdapter(this, role);
        recordAdapter.setController(controller);
        recyclerView.setPadding(0, DisplayUtils.dp2px(15f), 0, 0);
        initItemOnClick();
        recyclerView.setAdapter(recordAdapter);
        // Attaches the adapter to the view after setAdapter; the adapter's empty view, set in
        // showNoData, depends on this binding.
        recordAdapter.bindToRecyclerView(recyclerView);
        // Turns off change animations so the notifyItemChanged and setData calls used for likes,
        // bans and rewards redraw the row without a cross-fade flash.
        Objects.requireNonNull((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        new SlideUtils().slideLoad(getContext(), recyclerView);
    }
    private void initItemOnClick() {
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is stored before the switch, so refreshItem later updates this row even
            // when the action opens another screen.
            currentPosition = position;
            RecordEntity item = recordAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_add_experience_report:// 更多操作
                    if (item != null) {
                        moreOperation(item, position);
                    }
                    break;
                case R.id.tv_comment:// 评论
                    // The membership check answers through a callback. On false only the "join the
                    // circle to view" toast is shown; on true the comment screen opens.
                    GroupContentManageByRole.Companion.isEnterDetailStranger(id, aBoolean -> {
                        if (aBoolean){
                            // Starts the comment screen with the role, type code 4097 and the item
                            // as JSON; refreshItem accepts 4097 events to put the returned item
                            // back into this row.
                            CommonCommentActivity.start(getContext(), ((GroupDetailActivity) Objects.requireNonNull(getActivity())).getMyRole(), 4097, GsonUtils.toJson(item));
                        }else {
                            ToastUtils.showShort("加入圈子可查看！");
                        }
                    });
                    break;
                case R.id.tv_like:// 点赞
                    // A forbidden viewer returns before liking. If the activity is null, the check
                    // is skipped and the like still goes ahead.
                    if (getActivity() != null) {
                        if(((GroupDetailActivity)getActivity()).checkForbidden()){
                            return;
                        }
                    }
                    doLike(position, view);
                    break;
                case R.id.tv_share:// 转发
                    shareOther();
                    break;
                case R.id.tv_reward:// 赏福果
                    // Guards against a double tap opening two recharge dialogs and sending two
                    // reward requests.
                    if (!RepeatClickUtils.isRepeatClick()) {
                        reward(position);
                    }
                    break;
                case R.id.tv_theme:
                    GroupContentManageByRole.Companion.isEnterDetailStranger(id, aBoolean -> {
                        if (aBoolean){
                            if(item != null){
                                // Reads the theme id from the item's nested theme object and
                                // passes the record's circle id, with 0 as the last argument.
                                Router.goThemeDetailActivity(getContext(), item.getTheme().getTheme_id(), item.getCid(), 0);
                            }
                        }else {
                            ToastUtils.showShort("加入圈子可查看！");
                        }
                    });

                    break;
                default:
                    break;
            }
        });

        // The whole-item click records currentPosition only after the membership check passes,
        // unlike the child clicks, which record it at once.
        recordAdapter.setOnClickAll((view, position) -> GroupContentManageByRole.Companion.isEnterDetailStranger(id, aBoolean -> {
            if (aBoolean){
                currentPosition = position;
                RecordEntity item = recordAdapter.getItem(position);
                CommonCommentActivity.start(getContext(), ((GroupDetailActivity) Objects.requireNonNull(getActivity())).getMyRole(), 4097, GsonUtils.toJson(item));
            }else {
                ToastUtils.showShort("加入圈子可查看！");
            }
        }));
    }
    private void moreOperation(RecordEntity item, final int position) {
        role = ((GroupDetailActivity) Objects.requireNonNull(getActivity())).getMyRole(); // the circle's data may come after this view was made
        // The item and position are captured when the dialog opens. ShareListener gets the
        // forwarding choices and OtherTypeListener gets the moderation choices.
        new CommonBottomDialog(getContext()
                , item.getIs_forbidden()
                , 1
                , role
                , item.getUrole()
                , item.getUid()
                , false
                , false
                , false, new ShareListener() {
            @Override
            public void chatListener() {
                // Builds chat content from the circle id, type 2 and the record, then opens the
                // chat home screen in forward mode.
                ChatNormalDialog.ContentTransEntity entity = GenerateShareDatabase.Companion.generate(id, 2,item);
                ChatHomeFragment.startChatHomeActivity(getContext(), true, entity);
            }

            @Override
            public void talentListener() {
                // The image shown in the transfer is chosen in this order: the video URL;
                // otherwise the first entry of the comma-separated image list, so "a.jpg,b.jpg"
                // gives "a.jpg"; otherwise an empty string. Any exception also falls back to an
                // empty string.
                GroupTransmitEntity groupTransmitEntity = new GroupTransmitEntity();
                groupTransmitEntity.setId(item.getId());
                try {
                    if(TextUtils.isEmpty(item.getVideo_file_url())){
                        if(TextUtils.isEmpty(item.getImage_file_url())){
                            groupTransmitEntity.setImg("");
                        }else {
                            groupTransmitEntity.setImg(item.getImage_file_url().split(",")[0]);
                        }
                    }else {
                        groupTransmitEntity.setImg(item.getVideo_file_url());
                    }
                } catch (Exception e) {
                    groupTransmitEntity.setImg("");
                }
                groupTransmitEntity.setName(item.getUname());
                groupTransmitEntity.setContent(item.getContent());
                Router.transfer(getContext(), 2, groupTransmitEntity);
            }

            @Override
            public void weChatListener() {//微信
                share(item, Wechat.NAME);
            }

            @Override
            public void friendGroupListener() {//朋友圈
                share(item, WechatMoments.NAME);
            }

            @Override
            public void qqListener() {

            }

            @Override
            public void weiBoListener() {

            }
        }, new OtherTypeListener() {
            @Override
            public void styleCollect() {
                if (!RepeatClickUtils.isRepeatClick()) {
                    // The list may have shrunk since the dialog opened, for example after a delete
                    // or a refresh, so an out-of-range position ends the action.
                    if (position >= recordAdapter.getData().size()) {
                        return;
                    }
                    // Passes the record id and author uid; collectStyle adds the circle id from
                    // the field.
                    collectStyle(item.getId(), item.getUid());
                }
            }

            @Override
            public void essence() {

            }

            @Override
            public void delete() {
                // The delete request is sent only when the confirm button of this dialog is
                // pressed; cancel does nothing.
                new CommonDialog((AppCompatActivity) Objects.requireNonNull(getActivity())
                        , false
                        , "是否删除这条打卡？"
                        , "删除", Color.parseColor("#CB380C")
                        , new CommonDialog.DialogInterface() {
                    @Override
                    public void commit() {
                        // Runs after the server confirms the delete. The row holding the record is
                        // looked up in the current list and removed, and then its position is
                        // compared with the controller's playing position, so audio is paused only
                        // when the deleted row was the one playing.
                        mPresenter.deletePunchRecord(item.getId(), entity -> {
                            ToastUtils.showShort(entity.getMessage());
                            hideDialogLoading();

                            // The row is looked up by the item rather than by the captured
                            // position, because rows may have moved since the dialog opened; an
                            // item that is already gone ends the callback.
                            int index = recordAdapter.getData().indexOf(item);
                            if (index < 0) {
                                return;
                            }
                            recordAdapter.getData().remove(index);
                            recordAdapter.notifyItemRemoved(index);
                            Point currentPosition = new Point(index, -1);
                            if (recordAdapter != null) {
                                if (recordAdapter.playNClickIsSame(controller.getPosition(), currentPosition)) {
                                    if (controller != null) {
                                        controller.onPause();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void top() {
                if (!RepeatClickUtils.isRepeatClick()) {
                    if (position >= recordAdapter.getData().size()) {
                        return;
                    }
                    // After a successful topping, the first page is reloaded through onRefresh
                    // instead of patching one row, because the list order on the server may
                    // change.
                    mPresenter.setTopping(item.getId(), item.getCid(), entity -> {
                        ToastUtils.showShort(entity.getMessage());
                        onRefresh(refreshLayout);
                    });
                }
            }

            @Override
            public void report() {
                Router.goReportActivity(getContext(), item.getUid());
            }

            @Override
            public void ban() {
                // Toggles between forbidden state 0 and 1. Any other value, such as 2, makes no
                // request.
                if (item.getIs_forbidden() == 0) {
                    banRequest(item, position, 1);
                } else if (item.getIs_forbidden() == 1) {
                    banRequest(item, position, 0);
                }
            }

            @Override
            public void blackList() {
                // From state 0 or 1 the user is set to 2. Any other current value resets them to
                // 0, so a second tap undoes the first.
                if (item.getIs_forbidden() == 0 || item.getIs_forbidden() == 1) {
                    banRequest(item, position, 2);
                } else {
                    banRequest(item, position, 0);
                }
            }

            @Override
            public void collect() {

            }
        });
    }

    private void shareOther() {
    }

    /**
     * Uses the same image order as the transfer, video first and then the first comma-separated
     * image, but without a try/catch. The title is fixed.
     */
    private void share(RecordEntity item, String platformName) {
        ShareContentEntity shareEntity = new ShareContentEntity();
        shareEntity.setCircleName(item.getCircle_name());
        shareEntity.setId(item.getId());
        shareEntity.setTitle("打卡分享");
        shareEntity.setContent(item.getContent());
        if (!TextUtils.isEmpty(item.getVideo_file_url())) {
            shareEntity.setImgUrl(item.getVideo_file_url());
        } else {
            if (!TextUtils.isEmpty(item.getImage_file_url())) {
                shareEntity.setImgUrl(item.getImage_file_url().split(",")[0]);
            } else {
                shareEntity.setImgUrl("");
            }
        }

        // The platform name is resolved through ShareSDK.getPlatform. A completed share calls
        // shareApp, whose reward result comes back in shareResult.
        ShareUtil.getInstance().showShare(getActivity(), shareEntity, 0, ShareSDK.getPlatform(platformName).getName(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mPresenter.shareApp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("分享已取消");
            }
        });

    }

    /**
     * The local forbidden state changes only in the success callback, and then the row at the
     * captured position is rebound, so a failed request leaves the row as it was.
     */
    final void banRequest(RecordEntity item, final int position, int type) {
        mPresenter.ban(type, item.getUid(), item.getCid(), entity -> {
            ToastUtils.showShort(entity.getMessage());
            item.setIs_forbidden(type);
            recordAdapter.notifyItemChanged(position);
        });
    }

    /**
     * The parameter id is the record id and shadows the field, so this.id supplies the circle id.
     * On success, a local broadcast with isRefreshStyle true is sent on the group action, so
     * receivers in the app can reload.
     */
    final void collectStyle(final int id, int uid) {
        mPresenter.getStyle(this.id, id, uid, entity -> {
            Intent intent = new Intent("com.if1001.yudaoshu.action.group");
            intent.putExtra("isRefreshStyle", true);
            LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).sendBroadcast(intent);
            ToastUtils.showShort(entity.getMessage());
        });
    }

    /**
     * The row is looked up again by position when tapped, and a null item ends the call. The local
     * state changes only when the server reply reports success.
     */
    private void doLike(int position, View view) {
        RecordEntity item = recordAdapter.getItem(position);
        if (item == null) {
            return;
        }

        int id = item.getId();
        int cid = item.getCid();
        mPresenter.getLike(id, cid, entity -> {
            // The current user's avatar and uid are read from preferences to add or remove their
            // entry in the liker list; uid defaults to 0.
            String headimg = PreferenceUtil.getInstance().getString("headimg", "");
            int uid = PreferenceUtil.getInstance().getInt("uid", 0);
            if (entity.getInfo()) {
                int fabulousCount = item.getFabulousCount();
                // Status 1 means already liked, so this path unlikes. For example, a count of 3
                // becomes 2, and the first avatar whose uid matches the current user is removed.
                if (item.getStatus() == 1) {
                    item.setStatus(0);
                    item.setFabulousCount(fabulousCount - 1);
                    List<Avatarbean> list = item.getDoLikePerson();
                    if (!CollectionUtils.isEmpty(list)) {
                        for (Iterator<Avatarbean> iterator = list.iterator(); iterator.hasNext(); ) {
                            Avatarbean avatar = iterator.next();
                            if (avatar.getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    // With no activity, the callback returns before any state change, so the row
                    // keeps its old status and count.
                    if (getActivity() == null) {
                        return;
                    }
                    AnimateUtil animateUtil = new AnimateUtil((AppCompatActivity) getActivity(), view);
                    animateUtil.showLikeAnimate();
                    // Liking sets status 1, raises the count by one (3 becomes 4) and puts the
                    // current user's avatar first in the liker list when that list exists.
                    item.setStatus(1);
                    item.setFabulousCount(fabulousCount + 1);
                    if (item.getDoLikePerson() != null) {
                        if (item.getDoLikePerson().size() < 5) {
                            item.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                        } else if (item.getDoLikePerson().size() >= 5) {
                            item.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                        }
                    }
                }
                recordAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Asks the presenter for the balance first. Its reply arrives in showGetFoguoCount, which
     * fills this dialog, so the dialog field is set right here.
     */
    private void reward(final int position) {
        mPresenter.getFoguoCount();
        customRechargeDialog = new CustomRechargeDialog(getActivity());
        customRechargeDialog.setOnSuccessResult(money -> {
            mCurrentRewardCount = money;
            // The row is read again by position when the amount is confirmed, not when the button
            // was tapped.
            RecordEntity item = recordAdapter.getItem(position);
            // Sends the chosen amount with the record id, circle id and author uid, and the fixed
            // type 1.
            mPresenter.getClockReward(mCurrentRewardCount, item.getId(), item.getCid(), item.getUid(), 1, new Callback() {
                @Override
                public void success(BaseEntity entity) {
                    ToastSingleUtils.showSingleToast(entity.getMessage());
                    if (entity.getInfo()) {
                        customRechargeDialog.dismiss();
                        // On success the amount is added to the row's total, so 15 plus a 20
                        // reward shows 35, and the row is marked as rewarded. If updating the row
                        // throws, the whole list is redrawn instead.
                        try {
                            int reward_num = item.getReward_num();
                            item.setReward_num(reward_num + money);
                            item.setReward(true);
                            recordAdapter.setData(position, item);
                        } catch (Exception e) {
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        });

    }

    /**
     * Pauses audio when the fragment stops being the visible page, for example after a pager
     * swipe, since onPause may not run then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (controller != null) {
                controller.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    /**
     * Frees the audio player when the fragment is destroyed; initAdapter does the same for any
     * controller it replaces.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * Runs on the main thread. It does nothing until a row has been clicked. Type codes 4097 and
     * 8195 replace the last clicked row with the event's item, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(RecordEvent recordEvent) {
        if (currentPosition == -1) {
            return;
        }
        switch (recordEvent.getType()) {
            case 4097:
            case 8195:
                recordAdapter.setData(currentPosition, recordEvent.getItem());
                break;
            default:
                break;
        }
    }

    /**
     * Lets code outside this fragment start the same reset reload as pull-to-refresh.
     */
    public void onRefreshData() {
        onRefresh(refreshLayout);
    }

    /**
     * Order matters here: parseIntent sets id and role before initView builds the adapter with
     * that role, and refreshData needs both the id and the adapter. The isRegistered check avoids
     * registering twice when the view is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parseIntent();
        initView();
        refreshData();
    }
    /**
     * Unregisters in the counterpart of onViewCreated, so events stop once the views and adapter
     * go away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Casting the host to GroupDetailActivity throws ClassCastException under any other activity,
     * and requireNonNull throws when the fragment is detached.
     */
    private void parseIntent() {
        if(getArguments() != null){
            id = getArguments().getInt("id",0);
        }

        role = ((GroupDetailActivity) Objects.requireNonNull(getActivity())).getMyRole();
    }


    /**
     * Hides the layout's own empty block and gives the adapter a freshly inflated empty view
     * instead. A NullPointerException from views that are not yet bound is caught and only
     * printed.
     */
    @Override
    public void showNoData() {
        try {
            rlEmpty.setVisibility(View.GONE);
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
            recordAdapter.setEmptyView(emptyView);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void showHasData() {
        try {
            rlEmpty.setVisibility(View.GONE);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Ends whichever gesture is running, refresh or load-more, and does nothing once the layout is
     * gone.
     */
    @Override
    public void showLoadDataComplete() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * When isLast is true, the footer shows the end state and further load-more is stopped; a
     * later false turns it back on.
     */
    @Override
    public void showLoadAllDataFinish(boolean isLast) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(isLast);
        }

    }
    /**
     * Load-more appends the next page, so it passes reset false.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.getPunchData(false,id);
        }

    }

    /**
     * Refresh passes reset true, so setPunchData clears the list before adding the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.getPunchData(true,id);
        }
    }

    /**
     * A NullPointerException, for example from a missing presenter, is caught and only printed, so
     * the first load simply does not happen.
     */
    public void refreshData(){
        try {
            mPresenter.getPunchData(true,id);
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }
    /**
     * Offers seven fixed amounts from 5 to 500 with the user's total balance. The amount picked is
     * delivered to the callback set in reward.
     */
    @Override
    public void showGetFoguoCount(FoguoDetail foguoDetail) {
        int total = foguoDetail.getTotal_integral();  //用户总资产 福果数量 福果账户
        List<MoneyEntity> datas = new ArrayList<>();
        MoneyEntity moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(5);
        datas.add(moneyEntity);
        MoneyEntity moneyEntity1 = new MoneyEntity();
        moneyEntity1.setMoney(10);
        datas.add(moneyEntity1);
        MoneyEntity moneyEntity2 = new MoneyEntity();
        moneyEntity2.setMoney(20);
        datas.add(moneyEntity2);
        MoneyEntity moneyEntity3 = new MoneyEntity();
        moneyEntity3.setMoney(50);
        datas.add(moneyEntity3);
        MoneyEntity moneyEntity4 = new MoneyEntity();
        moneyEntity4.setMoney(100);
        datas.add(moneyEntity4);
        MoneyEntity moneyEntity5 = new MoneyEntity();
        moneyEntity5.setMoney(200);
        datas.add(moneyEntity5);
        MoneyEntity moneyEntity6 = new MoneyEntity();
        moneyEntity6.setMoney(500);
        datas.add(moneyEntity6);
        customRechargeDialog.showLoading("福果", total, datas);
    }

    @Override
    public void showAddCollect(boolean isShowGift, String message) {
        ToastSingleUtils.showSingleToast(message);
    }

    /**
     * Shows the gift toast with its count when the share earned more than zero; otherwise shows
     * the no-gift toast.
     */
    @Override
    public void shareResult(Gift gift) {
        if (gift.getNum() > 0) {
            CustomToastUtil.getInstance().showGift(1, gift.getNum());
        } else {
            CustomToastUtil.getInstance().showNoGift(1);
        }
    }

    @Override
    public void showClockReward(BaseEntity entity) {

    }
}
