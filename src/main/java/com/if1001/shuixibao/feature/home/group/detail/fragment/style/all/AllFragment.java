/*
 * Shows one circle's record entries as a paged list and reacts to taps on each row. onRefresh and
 * onLoadMore ask AllPresenter for a page of the circle held in cid, and the presenter answers
 * through showData, showNoData, showLoadAllDataFinish and showLoadDataComplete. Row taps lead to
 * liking, rewarding, commenting, opening a theme, opening a profile, or a bottom menu for sharing,
 * forwarding, reporting, banning, deleting and pinning. A local broadcast and EventBus
 * RecordEvents keep rows current, with currentIndex naming the row an event replaces. The
 * receiver, the EventBus registration and the audio controller are set up in onViewCreated and
 * released in onDestroyView.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.all;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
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
import com.if1001.shuixibao.feature.common.bottomDialog.CommonBottomDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.OtherTypeListener;
import com.if1001.shuixibao.feature.common.bottomDialog.ShareListener;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.style.StyleFragment;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupBroadcastReceiver;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.transmit.GroupInformationTransmitActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class AllFragment extends BaseMvpFragment<AllPresenter> implements AllContract.AllView, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    RecordAdapter recordAdapter;
    /**
     * Circle id read from the arguments in onCreate (0 if absent); every page request and the join
     * check use it.
     */
    private int cid;
    /**
     * Role read from the arguments; it is passed to the comment screen and the bottom menu, which
     * set what the user may do.
     */
    private int role;
    @SuppressLint("StaticFieldLeak")
    static StyleFragment mFragment;
    private GroupBroadcastReceiver groupBroadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private AudioListController controller;
    /**
     * Last reward amount picked in the recharge dialog.
     */
    int mCurrentRewardCount = 0;
    /**
     * Created anew in each reward() call. showGetFoguoCount fills whichever dialog was made last,
     * so it must exist before the balance reply arrives.
     */
    private CustomRechargeDialog customRechargeDialog;

    @Override
    protected AllPresenter initPresenter() {
        return new AllPresenter();
    }


    public static AllFragment getInstance(int cid, int role, StyleFragment fragment) {
        AllFragment fg = new AllFragment();
        Bundle bundle = new BundleHelper()
                .putInt("cid", cid)
                .putInt("role", role)
                .getBundle();
        fg.setArguments(bundle);
        // Sets the shared static, not a per-instance field, so the most recent call decides which
        // parent all instances refresh.
        AllFragment.mFragment = fragment;
        return fg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
            role = getArguments().getInt("role", 0);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    /**
     * Lets the broadcast listener and others trigger a first-page reload. The bound layout is
     * passed only to satisfy the listener signature, since onRefresh(RefreshLayout) ignores it.
     */
    public void onRefresh() {
        onRefresh(refresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded because a recreated view calls this again; onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initReceiver();
        initView();
        // Runs after initView has already asked for the first page, so the loading state shows
        // while that request is pending.
        showLoading();
    }

    private void initReceiver() {
        // requireNonNull throws if the fragment is not attached to a context at this point.
        localBroadcastManager = LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext()));
        IntentFilter groupFilter = new IntentFilter("com.if1001.yudaoshu.action.group");
        groupBroadcastReceiver = new GroupBroadcastReceiver();
        localBroadcastManager.registerReceiver(groupBroadcastReceiver, groupFilter);
        // The receiver reports a boolean; only true reloads the list from the first page.
        groupBroadcastReceiver.setReceiveListener(aBoolean -> {
            if (aBoolean)
                onRefresh();
        });
    }

    private void initView() {
        rv_list.setPadding(0, DisplayUtils.dp2px(15.0F), 0, 0);
        refresh.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is turned off, so the user can only load more. Reloads come from the
        // broadcast, pinning, or the public onRefresh.
        refresh.setEnableRefresh(false);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setHasFixedSize(true);
        controller = new AudioListController(getContext());
        recordAdapter = new RecordAdapter(this);
        recordAdapter.setController(controller);
        ((SimpleItemAnimator) Objects.requireNonNull(rv_list.getItemAnimator())).setSupportsChangeAnimations(false);
        rv_list.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(rv_list);
        recordAdapter.setShowDays(false);
        SlideUtils slideUtils = new SlideUtils();
        slideUtils.slideLoad(getContext(), rv_list);
        // The first request uses isRefresh true, so showData clears the list before adding rows.
        onRefresh(refresh);
        initItemOnClick();
    }

    /**
     * Two async steps run in order. getFoguoCount leads to showGetFoguoCount, which fills the
     * dialog made here with the balance and the amounts. Picking an amount then sends
     * getClockReward for the row at position.
     */
    private void reward(int position) {
        mPresenter.getFoguoCount();
        customRechargeDialog = new CustomRechargeDialog(getActivity());
        customRechargeDialog.setOnSuccessResult(foguoNum -> {
            // The success handler below uses the amount picked at this moment, not this field
            // as it stands when the response comes in.
            mCurrentRewardCount = foguoNum;
            // The row is read when the amount is confirmed, not when the reward button was tapped.
            RecordEntity item = recordAdapter.getItem(position);
            mPresenter.getClockReward(mCurrentRewardCount, item.getId(), item.getCid(), item.getUid(), 1, new Callback() {
                @Override
                public void success(BaseEntity entity) {
                    ToastSingleUtils.showSingleToast(entity.getMessage());
                    if (entity.getInfo()) {
                        try {
                            // On success the local count rises by the amount sent; for example 10
                            // existing plus 20 gives 30. The row is also marked as rewarded, so it
                            // redraws without a reload.
                            int reward_num = item.getReward_num();
                            item.setReward_num(reward_num + foguoNum);
                            item.setReward(true);
                            recordAdapter.setData(position, item);
                        } catch (Exception e) {
                            // If replacing the single row throws, the whole list is redrawn
                            // instead.
                            recordAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        });
    }

    @SuppressLint("RtlHardcoded")
    private void initItemOnClick() {
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Recorded before dispatching, so a later RecordEvent of type 4103 replaces this row
            // in refreshItem.
            currentIndex = position;
            RecordEntity item = recordAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_add_experience_report:
                    operation(view, position);
                    break;
                case R.id.iv_avatar:
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, item.getUid());
                    break;
                case R.id.tv_theme:
                    int theme_id = item.getTheme().getTheme_id();
                    // Opening the theme depends on an async membership check for this circle; a
                    // false result shows a short toast instead.
                    GroupContentManageByRole.Companion.isEnterDetailStranger(cid, new Callback.ResultCallback<Boolean>() {
                        @Override
                        public void success(Boolean aBoolean) {
                            if (aBoolean) {
                                Router.goThemeDetailActivity(getContext(), theme_id, item.getCid(), 0);
                            } else {
                                ToastUtils.showShort("加入圈子可查看！");
                            }
                        }
                    });
                    break;
                case R.id.tv_comment:
                    GroupContentManageByRole.Companion.isEnterDetailStranger(cid, new Callback.ResultCallback<Boolean>() {
                        @Override
                        public void success(Boolean aBoolean) {
                            if (aBoolean) {
                                // The whole row is passed to the comment screen as JSON, along
                                // with the role.
                                CommonCommentActivity.start(getContext(), role, 4097, GsonUtils.toJson(item));
                            } else {
                                ToastUtils.showShort("加入圈子可查看！");
                            }
                        }
                    });
                    break;
                case R.id.tv_like:
                    if (getActivity() != null) {
                        // Assumes the host is GroupDetailActivity; when checkForbidden returns
                        // true the listener returns and no like is sent.
                        if (((GroupDetailActivity) getActivity()).checkForbidden()) {
                            return;
                        }
                    }
                    doLike(position, item, view);
                    break;
                case R.id.tv_reward:
                    reward(position);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Sends a like toggle to the server and, in the callback, updates the row locally. A status of
     * 1 means the current user had liked it. For example, liking a row with 3 likes shows 4, and
     * unliking it goes back to 3.
     */
    private void doLike(int position, RecordEntity item, View view) {
        int aid = item.getId();
        int circleId = item.getCid();
        mPresenter.getLike(aid, circleId, entity -> {
            // The user's avatar and uid come from preferences, defaulting to "" and 0. They build
            // or match the current user's entry in the likers list.
            String headimg = PreferenceUtil.getInstance().getString("headimg", "");
            int myUid = PreferenceUtil.getInstance().getInt("uid", 0);
            int originLikeCount = item.getFabulousCount();
            if (item.getStatus() == 1) {//取消赞了
                item.setStatus(0);
                item.setFabulousCount(originLikeCount - 1);
                if (!CollectionUtils.isEmpty(item.getDoLikePerson())) {
                    // Removes only the first liker whose uid matches the current user, then stops.
                    for (Iterator<Avatarbean> it = item.getDoLikePerson().iterator(); it.hasNext(); ) {
                        Avatarbean person = it.next();
                        if (person.getUid() == myUid) {
                            it.remove();
                            break;
                        }
                    }
                }
                recordAdapter.notifyItemChanged(position);
            } else {//点赞
                // Without an activity the animation cannot run, so the like returns before any
                // local state changes.
                if (getActivity() == null) return;
                new AnimateUtil((AppCompatActivity) getActivity(), view).showLikeAnimate();
                item.setStatus(1);
                item.setFabulousCount(originLikeCount + 1);
                // Whether the list holds fewer than five or at least five avatars, the user's
                // avatar goes to the front. A null list gets nothing added, though the count and
                // status still change.
                if (item.getDoLikePerson() != null && item.getDoLikePerson().size() < 5) {
                    item.getDoLikePerson().add(0, new Avatarbean(headimg, myUid));
                } else if (item.getDoLikePerson() != null && item.getDoLikePerson().size() >= 5) {
                    item.getDoLikePerson().add(0, new Avatarbean(headimg, myUid));
                }
                recordAdapter.notifyItemChanged(position);
            }
        });
    }

    private int currentIndex = -1;

    /**
     * Opens the bottom menu for the row at position. Every action closes over this item and
     * position, so they refer to the row as it was when the menu opened.
     */
    private void operation(View view, int position) {
        RecordEntity item = recordAdapter.getItem(position);
        if (item != null) {
            new CommonBottomDialog(getContext(), item.getIs_forbidden(), 2,
                    role, item.getUrole(), item.getUid(), false, false, false, new ShareListener() {
                @Override
                public void chatListener() {
                    ChatNormalDialog.ContentTransEntity generate = GenerateShareDatabase.Companion.generate(cid, 3, item);
                    ChatHomeFragment.startChatHomeActivity(getContext(), true, generate);
                }

                @Override
                public void talentListener() {
                    GroupTransmitEntity entity = new GroupTransmitEntity();
                    entity.setId(item.getAid());
                    try {
                        // The preview image is the video URL if present, else the first
                        // comma-separated image URL, else empty. Any exception also falls back to
                        // empty.
                        if (!TextUtils.isEmpty(item.getVideo_file_url())) {
                            entity.setImg(item.getVideo_file_url());
                        } else if (!TextUtils.isEmpty(item.getImage_file_url())) {
                            entity.setImg(item.getImage_file_url().split(",")[0]);
                        } else {
                            entity.setImg("");
                        }
                    } catch (Exception e) {
                        entity.setImg("");
                    }
                    entity.setName(item.getUname());
                    entity.setContent(item.getContent());
                    Intent mGroupInformationTransmitActivity = new Intent(getActivity(), GroupInformationTransmitActivity.class);
                    mGroupInformationTransmitActivity.putExtra("type", 3);
                    mGroupInformationTransmitActivity.putExtra("entity", entity);
                    startActivity(mGroupInformationTransmitActivity);
                }

                @Override
                public void weChatListener() {
                    share(item, Wechat.NAME);
                }

                @Override
                public void qqListener() {
                }

                @Override
                public void weiBoListener() {
                }

                @Override
                public void friendGroupListener() {
                    share(item, WechatMoments.NAME);
                }
            }, new OtherTypeListener() {
                @Override
                public void report() {
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    intent.putExtra("uid", Objects.requireNonNull(item).getUid());
                    intent.putExtra("name", Objects.requireNonNull(item).getUname());
                    startActivity(intent);
                }

                @Override
                public void ban() {
                    // The status toggles between 0 and 1: 0 sends 1, 1 sends 0, and any other
                    // value sends nothing.
                    if (item.getIs_forbidden() == 0) {
                        banRequest(item, position, 1);
                    } else if (item.getIs_forbidden() == 1) {
                        banRequest(item, position, 0);
                    }
                }

                @Override
                public void blackList() {
                    // From 0 or 1 this sends 2. Any other value, such as 2, sends 0, so tapping
                    // again reverses it.
                    if (item.getIs_forbidden() == 0 || item.getIs_forbidden() == 1) {
                        banRequest(item, position, 2);
                    } else {
                        banRequest(item, position, 0);
                    }
                }

                @Override
                public void delete() {
                    new CommonDialog((AppCompatActivity) Objects.requireNonNull(getActivity()), false,
                            "是否删除这条风采？", "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                        @Override
                        public void commit() {
                            // After the server confirms the delete, the row at the position
                            // captured when the menu opened is removed locally. The shared parent
                            // fragment is then asked to refresh.
                            mPresenter.delete(item.getAid(), entity -> {
                                ToastUtils.showShort(entity.getMessage());
                                recordAdapter.getData().remove(position);
                                recordAdapter.notifyItemRemoved(position);
                                if (mFragment != null)
                                    mFragment.onRefresh();
                            });
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }

                @Override
                public void collect() {

                }

                @Override
                public void top() {
                    mPresenter.setTopping(item.getAid(), item.getCid(), new Callback() {
                        @Override
                        public void success(BaseEntity entity) {
                            ToastSingleUtils.showSingleToast(entity.getMessage());
                            if (entity.getInfo()) {
                                // A successful pin reloads from the first page, so the pinned row
                                // appears in its new place.
                                onRefresh(refresh);
                            }
                        }
                    });
                }

                @Override
                public void essence() {
                }

                @Override
                public void styleCollect() {

                }
            });
        }
    }

    private void share(RecordEntity item, String name) {
        ShareContentEntity shareContentEntity = new ShareContentEntity();
        shareContentEntity.setCircleName(item.getCircle_name());
        shareContentEntity.setId(item.getId());
        shareContentEntity.setTitle("风采分享");
        shareContentEntity.setContent(item.getContent());
        if (!TextUtils.isEmpty(item.getVideo_file_url())) {
            shareContentEntity.setImgUrl(item.getVideo_file_url());
        } else if (!TextUtils.isEmpty(item.getImage_file_url())) {
            shareContentEntity.setImgUrl(item.getImage_file_url().split(",")[0]);
        } else {
            shareContentEntity.setImgUrl("");
        }
        // The platform name is resolved through ShareSDK from the constant passed in. A completed
        // share calls shareApp, whose result comes back through shareResult.
        ShareUtil.getInstance().showShare(getActivity(), shareContentEntity, 1, ShareSDK.getPlatform(name).getName(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                //分享成功
                mPresenter.shareApp();
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                //分享失败
                ToastUtils.showShort(t.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                //分享取消
                ToastUtils.showShort("分享已取消");
            }
        });
    }

    /**
     * 禁言或黑名单(1禁言，2黑名单，0正常)
     */
    final void banRequest(RecordEntity item, int position, int status) {
        // Once the callback fires, the row's status is set to the requested value and only that
        // row is redrawn.
        mPresenter.ban(status, item.getUid(), item.getCid(), entity -> {
            ToastUtils.showShort(entity.getMessage());
            item.setIs_forbidden(status);
            recordAdapter.notifyItemChanged(position);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(RecordEvent event) {
        // Only events of type 4103 are handled. They replace the row at currentIndex, the last
        // tapped row, which is -1 until a row has been tapped.
        if (event.getType() == 4103) {
            recordAdapter.setData(currentIndex, event.getItem());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销广播
        localBroadcastManager.unregisterReceiver(groupBroadcastReceiver);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (controller != null) {
            // Releases the audio playback tied to this view's list.
            controller.release();
        }
    }

    @Override
    public void showData(boolean isRefresh, List<RecordEntity> data, int total, int cloudSaveState) {
        showContent();
        // A refresh empties the list before adding, while a load-more only appends. Null or empty
        // data adds nothing, so a refresh with no data leaves the list empty.
        if (isRefresh) {
            recordAdapter.getData().clear();
            recordAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(data)) {
            recordAdapter.addData(data);
        }
    }

    @Override
    public void shareResult(Gift data) {
        // A count above zero shows the gift toast with that count; otherwise the no-gift toast is
        // shown.
        if (data.getNum() > 0) {
            // ThreadUtils.runOnUiThread makes the toast run on the main thread, whichever thread
            // delivers the result.
            ThreadUtils.runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, data.getNum()));
        } else {
            ThreadUtils.runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    /**
     * Answers the getFoguoCount call from reward(). It gives the dialog the user's total_integral
     * balance and seven fixed amounts, from 5 up to 500.
     */
    @Override
    public void showGetFoguoCount(FoguoDetail detail) {
        int foguo = detail.getTotal_integral();
        List<MoneyEntity> mLists = new ArrayList<>();
        MoneyEntity moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(5);
        mLists.add(moneyEntity);

        moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(10);
        mLists.add(moneyEntity);
        moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(20);
        mLists.add(moneyEntity);
        moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(50);
        mLists.add(moneyEntity);
        moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(100);
        mLists.add(moneyEntity);
        moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(200);
        mLists.add(moneyEntity);
        moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(500);
        mLists.add(moneyEntity);
        customRechargeDialog.showLoading("福果", foguo, mLists);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, for example in a pager, playing audio is paused; becoming
        // visible resumes nothing.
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

    @Override
    public void showLoadAllDataFinish(boolean isNoMoreData) {
        // Null-checked because the presenter may answer after the view is gone.
        if (refresh != null)
            refresh.setNoMoreData(isNoMoreData);
    }

    @Override
    public void showHasData() {
        if (rl_empty != null)
            rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        // Reads the type of the shared static parent. For type 3 only the empty layout is hidden;
        // any other type also puts an inflated error layout into the adapter as its empty view.
        if (mFragment.type == 3) {
            if (rl_empty != null)
                rl_empty.setVisibility(View.GONE);
        } else {
            if (rl_empty != null)
                rl_empty.setVisibility(View.GONE);
            @SuppressLint("InflateParams") final View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
            recordAdapter.setEmptyView(view);
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Stops both indicators, whichever kind of request just finished.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page without clearing, so showData appends it.
        mPresenter.getData(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Asks for the first page again, so showData clears the list before filling it.
        mPresenter.getData(true, cid);
    }
}
