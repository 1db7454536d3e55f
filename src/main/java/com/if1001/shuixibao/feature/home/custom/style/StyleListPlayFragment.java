/*
 * Shows a vertical, one-video-per-page player for a list of style items, with like, follow,
 * reward, comment and share actions on each page. The caller passes a type, a start position, a
 * page number and the list as JSON; onViewCreated reads these, and initView builds the pager, the
 * adapter and the click handling before loadData fills the list. Type 1 asks the presenter for the
 * home list, and types 2 and 3 show the passed list at once. When a page snaps into view, its
 * follow state is synced from the shared map and its player is started. Results come back through
 * the Contract.IV callbacks, which update the adapter or write straight into the visible row's
 * views.
 */
package com.if1001.shuixibao.feature.home.custom.style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.NumberUtil;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.feature.common.bottomDialog.MenuItem;
import com.if1001.shuixibao.feature.common.bottomDialog.OperationMoreAdapter;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.custom.style.comment.VideoCommentDialog;
import com.if1001.shuixibao.feature.home.custom.style.utils.OnViewPagerListener;
import com.if1001.shuixibao.feature.home.custom.style.utils.VideoAdapter;
import com.if1001.shuixibao.feature.home.custom.style.utils.ViewPagerLayoutManager;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.transmit.GroupInformationTransmitActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StyleListPlayFragment extends BaseMvpFragment<Presenter> implements Contract.IV, OnViewPagerListener, OnRefreshLoadMoreListener {

    /**
     * Assigned by reward() each time a reward starts; showGetFoguoCount and the reward callback
     * both use this same instance.
     */
    CustomRechargeDialog customRechargeDialog;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private ViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Chooses how loadData fills the list: 1 fetches the home list, 2 and 3 show the list passed
     * in the arguments.
     */
    private int type = 1;
    /**
     * Page number from the caller, handed to the presenter so that later loads go on from it.
     */
    private int page = 1;
    /**
     * Adapter index to scroll to and play first.
     */
    private int position = 0;
    private List<StyleItemBean> mData;
    private String data;
    private VideoAdapter mAdapter;
    /**
     * Amount picked in the reward dialog; it stays -1 until the user picks one.
     */
    int mCurrentRewardCount = -1;
    /**
     * Index of the row whose child view was clicked last.
     */
    private int mCurrentOperateIndex = -1;
    /**
     * Follow state per author uid, changed by follow taps in this screen. operateFocusUI copies it
     * onto every item by the same author, so a follow made on one video also shows on that
     * author's other videos.
     */
    HashMap<Integer, Boolean> map = new HashMap<>();

    /**
     * Serializes the list to JSON under "data" so it can go through the Bundle. onViewCreated
     * parses it back into mData with a Gson TypeToken, which gives new objects and not the
     * caller's instances.
     */
    public static StyleListPlayFragment getInstance(int type, int position, int page, ArrayList<StyleItemBean> data) {
        StyleListPlayFragment styleListPlayFragment = new StyleListPlayFragment();
        Bundle bundle = new BundleHelper()
                .putInt("type", type)
                .putInt("position", position)
                .putInt("page", page)
                .putString("data", GsonUtils.toJson(data))
                .getBundle();
        styleListPlayFragment.setArguments(bundle);
        return styleListPlayFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_with_refresh;
    }

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBackPressed() {
        // Returns the list as it is now to the caller under "videoList", so like, follow and
        // reward changes made here travel back. An empty list sends an intent with no extra.
        Intent intent = new Intent();
        // 把返回数据存入 Intent
        if (!CollectionUtils.isEmpty(mAdapter.getData() )) {
            intent.putParcelableArrayListExtra("videoList", (ArrayList<StyleItemBean>) mAdapter.getData() );
        }
        // With no activity, neither the result nor super's back handling runs.
        if (getActivity() == null) {
            return;
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // Arguments must be read before initView, because loadData there depends on type, position
        // and mData.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            position = getArguments().getInt("position");
            page = getArguments().getInt("page");
            data = getArguments().getString("data");
            mData = new Gson().fromJson(data, new TypeToken<List<StyleItemBean>>() {}.getType() );
            mPresenter.setCurrentPage(page);
        }

        // Casts the host to AppCompatActivity, so this fragment assumes it is hosted by one.
        AndroidBarUtils.setTranslucentStatusBar( (AppCompatActivity) getActivity() );
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        // On finger release, it checks four things: the list is still being dragged, the snap
        // target is the first page, that page's top is at 0, and the list can still scroll down.
        // If all hold, it calls stopScroll to halt the motion. Returning false still lets the
        // RecyclerView handle the event itself.
        rvList.setOnTouchListener( (v, event) -> {

            switch ( event.getActionMasked() ) {
                case MotionEvent.ACTION_UP:
                    if ( rvList.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                            && viewPagerLayoutManager.findSnapPosition() == 0
                            && rvList.getChildAt(0).getY() == 0
                            && rvList.canScrollVertically(1) ) {
                        rvList.stopScroll();
                    }
                    break;
            }

            return false;
        } );

        // The layout manager is created here, after the touch listener that reads it is installed.
        // No touch event can reach the listener before this method finishes.
        viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        viewPagerLayoutManager.setOnViewPagerListener(this);
        rvList.setLayoutManager(viewPagerLayoutManager);

        mAdapter = new VideoAdapter();
        rvList.setAdapter(mAdapter);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://用户正在拖动滚动
                        break;
                }
            }
        });

        // Every child click first stores the row index and fetches the item. A missing item ends
        // the handler before any action.
        mAdapter.setOnItemChildClickListener( (adapter, view, position) -> {
            mCurrentOperateIndex = position;
            StyleItemBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tvGroupName:
                    Router.goGroupDetailActivity(getContext(), item.getGroupId());
                    break;
                case R.id.iv_back:
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().finish();
                    break;
                case R.id.tv_user_more:
                    if (getContext() == null) {
                        return;
                    }
                    // RepeatClickUtils drops a tap that comes too soon after the last one, so
                    // quick taps do not stack share sheets.
                    if (!RepeatClickUtils.isRepeatClick()) {
                        share(item);
                    }
                    break;
                case R.id.img_user_add:
                    // Toggles the follow state only after the presenter reports success. For
                    // example, item uid 42 followed flips to not followed, and map gets 42 ->
                    // false so other pages by uid 42 match.
                    mPresenter.focus(item.getUid(), item.getGroupId(), new Callback() {
                        @Override
                        public void success(BaseEntity r) {
                            ToastUtils.showShort(r.getMessage());
                            if (item.isFocus()) {
                                map.put(item.getUid(), false);
                                item.setFocus(false);
                            } else {
                                map.put(item.getUid(), true);
                                item.setFocus(true);
                            }
                            notifyItemChangedUI(position);

                        }
                    });
                    break;
                case R.id.img_user_bean:
                    reward(position);
                    break;
                case R.id.img_user_comment:
                    // Comments open only when the role check passes the flag as true. Otherwise
                    // the toast tells the user to join the circle to see them. The dialog is not
                    // cancelable, so it must be closed from its own controls.
                    GroupContentManageByRole.Companion.isEnterDetailStranger(item.getGroupId(), flag -> {
                        if (flag) {
                            if (getActivity() == null) {
                                return;
                            }
                            if (RepeatClickUtils.isRepeatClick()) {
                                return;
                            }
                            VideoCommentDialog dialog = VideoCommentDialog.Companion.getInstance(((AppCompatActivity) getActivity()), item.getGroupId(), item.getRole(), item.getId());
                            dialog.show(getChildFragmentManager(), "");
                            dialog.setCancelable(false);
                        } else {
                            ToastUtils.showShort("加入圈子可查看！");
                        }
                    });
                    break;
                case R.id.img_user_like:
                    // Changes the counters only when the response code is 1. For example, loveNum
                    // 7 with like 0 becomes 8 with like 1 and plays the heart animation. Unliking
                    // turns 8 back into 7 without an animation.
                    mPresenter.doLike(item.getId(), item.getGroupId(), r -> {
                        if (r.getCode() == 1) {
                            if (item.getLike() == 0) {
                                if (getActivity() == null) {
                                    return;
                                }
                                new AnimateUtil(((AppCompatActivity) getActivity()), view).showLikeAnimate();
                                item.setLoveNum(item.getLoveNum() + 1);
                                item.setLike(1);
                            } else {
                                item.setLoveNum(item.getLoveNum() - 1);
                                item.setLike(0);
                            }
                            notifyItemChangedUI(position);
                        }
                    });
                    break;
                case R.id.img_user_pic:
                    // Uses mContext from the base fragment, not getContext().
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, item.getUid(), item.getGroupId());
                default:
                    break;
            }
        });

        loadData();
    }

    /**
     * Builds a bottom-sheet share menu for one item. The sheet is shown before its views are
     * looked up; if the close button or the list is missing, the sheet stays open with no
     * handlers.
     */
    private void share(StyleItemBean styleItemBean) {

        if (getContext() == null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_layout_share, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);
        dialog.show();

        RecyclerView rvShare = dialog.findViewById(R.id.rvShare);
        ImageView ivClose=dialog.findViewById(R.id.iv_close);
        if (ivClose == null) {
            return;
        }
        if (rvShare == null) {
            return;
        }
        ivClose.setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(linearLayoutManager);

        OperationMoreAdapter shareAdapter = new OperationMoreAdapter(0);
        rvShare.setAdapter(shareAdapter);
        // The menu ids from loadShareMenu are the ones the switch below matches on.
        shareAdapter.replaceData(loadShareMenu());
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MenuItem menuItem = shareAdapter.getItem(position);
                if (menuItem == null) {
                    return;
                }

                switch (menuItem.getId()) {
                    case 1://聊天
                        // Chat sharing turns the item into a RecordEntity and wraps it with the
                        // group id and kind 3 before opening the chat picker.
                        RecordEntity transItem = transItem(styleItemBean);
                        ChatNormalDialog.ContentTransEntity generate = GenerateShareDatabase.Companion.generate(styleItemBean.getGroupId(), 3, transItem);
                        ChatHomeFragment.startChatHomeActivity(getContext(), true, generate);
                        break;
                    case 2://才华
                        // The preview image is the cover if set, or else the first entry of the
                        // comma-separated image list. For example, an empty cover and
                        // "a.jpg,b.jpg" give "a.jpg". Any exception while picking it falls back to
                        // an empty string.
                        GroupTransmitEntity transmitEntity = new GroupTransmitEntity();
                        transmitEntity.setId(styleItemBean.getAid());
                        try {
                            if (TextUtils.isEmpty(styleItemBean.getCover())) {
                                if (TextUtils.isEmpty(styleItemBean.getImageUrl())) {
                                    transmitEntity.setImg("");
                                } else {
                                    transmitEntity.setImg(styleItemBean.getImageUrl().split(",")[0]);
                                }
                            } else {
                                transmitEntity.setImg(styleItemBean.getCover());
                            }
                        } catch (Exception e) {
                            transmitEntity.setImg("");
                        }
                        transmitEntity.setName(styleItemBean.getNickname());
                        transmitEntity.setContent(styleItemBean.getName());
                        Intent intent = new Intent(getContext(), GroupInformationTransmitActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("entity", transmitEntity);
                        startActivity(intent);
                        break;
                    case 4://微信好友
                        share(styleItemBean, Wechat.NAME);
                        break;
                    case 5://朋友圈
                        share(styleItemBean, WechatMoments.NAME);
                        break;
                }
            }
        });
    }

    /**
     * Copies the item's fields into a RecordEntity for chat sharing. loveNum fills both likeCount
     * and fabulousCount, and the cover goes into the video URL field.
     */
    private RecordEntity transItem(StyleItemBean item) {
        RecordEntity entity = new RecordEntity();

        entity.setAid(item.getAid());
        entity.setCid(item.getGroupId());
        entity.setLikeCount(item.getLoveNum());
        entity.setFabulousCount(item.getLoveNum());
        entity.setStatus(item.getLike());
        entity.setCircle_name(item.getGroupName());
        entity.setId(item.getId());
        entity.setImage_file_url(item.getImageUrl());
        entity.setVideo_file_url(item.getCover());
        entity.setReward_num(item.getGiftNum());
        entity.setReward(item.isReward());
        entity.setIs_follow(item.isFocus());
        entity.setCommentCount(item.getCommentNum());
        entity.setContent(item.getName());

        return entity;
    }

    /**
     * Shares one item to the ShareSDK platform named by target, with the fixed title "风采分享" and
     * the same image choice as the talent share: cover, then the first listed image, then empty.
     */
    private void share(StyleItemBean styleItemBean,String target) {
        ShareContentEntity entity = new ShareContentEntity();
        entity.setCircleName(styleItemBean.getGroupName());
        entity.setId(styleItemBean.getId());
        entity.setTitle("风采分享");
        entity.setContent(styleItemBean.getName());
        if (!TextUtils.isEmpty(styleItemBean.getCover())) {
            entity.setImgUrl(styleItemBean.getCover());
        } else if (!TextUtils.isEmpty(styleItemBean.getImageUrl())) {
            entity.setImgUrl(styleItemBean.getImageUrl().split(",")[0]);
        } else {
            entity.setImgUrl("");
        }

        // Only a completed share calls presenter.shareApp. Errors show the throwable's message,
        // and a cancel shows a fixed toast.
        ShareUtil.getInstance().showShare(getActivity(), entity, 1, ShareSDK.getPlatform(target).getName(), new PlatformActionListener() {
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
     * Menu ids are 1 chat, 2 talent, 4 WeChat friend and 5 Moments; the click switch in share()
     * keys on these ids.
     */
    private List<MenuItem> loadShareMenu() {
        List<MenuItem> shareList = new ArrayList<>();
        shareList.add(new MenuItem(1, R.mipmap.ic_menu_chat, "聊天"));
        shareList.add(new MenuItem(2, R.mipmap.ic_menu_talent, "才华"));
        shareList.add(new MenuItem(4, R.mipmap.icon_menu_wechat, "微信"));
        shareList.add(new MenuItem(5, R.mipmap.icon_menu_moment, "朋友圈"));
        return shareList;
    }

    /**
     * Type 1 shows the loader and turns off both refresh and load-more, because the whole list
     * arrives in showHomeStyleList. Types 2 and 3 turn off only refresh, so load-more can still
     * add pages through onLoadMore. Any other type loads nothing.
     */
    private void loadData() {
        switch (type) {
            case 1://风采列表
                showLoading();
                mPresenter.getHomeStyle();
                mSmartRefresh.setEnableLoadMore(false);
                mSmartRefresh.setEnableRefresh(false);
                break;
            case 2:
            case 3://我圈子的风采
                mSmartRefresh.setEnableRefresh(false);
                mAdapter.addData(mData);
                // Scrolls to the start index and also tells the adapter which row should play, so
                // the chosen page, not row 0, begins playback.
                rvList.scrollToPosition(position);
                mAdapter.setPlayPosition(position);
                break;
        }
    }

    /**
     * Asks the presenter for the balance, then builds a fresh dialog. When the user confirms an
     * amount, it requests the reward for the item at this position with kind 1.
     */
    private void reward(int position) {
        mPresenter.getFoguoCount();
        customRechargeDialog = new CustomRechargeDialog(getContext());
        customRechargeDialog.setOnSuccessResult(rewardCount -> {
            mCurrentRewardCount = rewardCount;
            StyleItemBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            mPresenter.getClockReward(rewardCount, item.getId(), item.getGroupId(), item.getUid(), 1, new Callback() {
                @Override
                public void success(BaseEntity r) {
                    ToastSingleUtils.showSingleToast(r.getMessage());
                    // Counters change only when the response info is true. For example, giftNum 12
                    // plus a reward of 20 gives 32, and the item is marked as rewarded. Any
                    // exception during the update is swallowed.
                    if (r.getInfo()) {
                        customRechargeDialog.dismiss();
                        try {
                            int reward_num = item.getGiftNum();
                            item.setGiftNum(reward_num + mCurrentRewardCount);
                            item.setReward(true);
                            notifyItemChangedUI(position);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        });
    }

    @Override
    public void onInitComplete() {}

    @Override
    public void onPageRelease(boolean isNext, int position) {
    }

    /**
     * Called by ViewPagerLayoutManager when a page settles. The follow state is synced before the
     * player starts.
     */
    @Override
    public void onPageSelected(int position, boolean bottom) {
        operateFocusUI(position);
        play(position);
    }

    /**
     * If map has no entry for the author, only the row's views are refreshed. Otherwise the item's
     * follow flag is overwritten from map first.
     */
    private void operateFocusUI(int position) {
        StyleItemBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (map.get(item.getUid()) == null) {
            notifyItemChangedUI(position);
        } else {
            item.setFocus(map.get(item.getUid()));
            notifyItemChangedUI(position);
        }
    }

    /**
     * Does nothing if the page has no bound holder yet. The play count is sent with kind 2 only
     * after startVideo runs, and any exception is printed instead of thrown.
     */
    private void play(int position) {
        try {
            RecyclerView.ViewHolder childViewHolder = rvList.findViewHolderForAdapterPosition(position);
            if (childViewHolder == null) {
                return;
            }
            JzvdStd jzvdStd = childViewHolder.itemView.findViewById(R.id.mMyVideoPlayer);
            jzvdStd.startVideo();
            StyleItemBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            mPresenter.playCountAdd(item.getGroupId(), item.getId(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the fragment pauses, so no video keeps playing in the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //风采列表
    @Override
    public void showStyleList(boolean refresh, List<StyleItemBean> list) {
        // A refresh empties the adapter before the new rows are added. Load-more appends instead,
        // and then scrolls back by the refresh footer's height. An empty or null list adds
        // nothing.
        showContent();
        if (refresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);

            if (!refresh && mSmartRefresh != null && mSmartRefresh.getRefreshFooter() != null) {
                rvList.scrollBy(0, -mSmartRefresh.getRefreshFooter().getView().getHeight());
            }
        }
    }

    //首页风采
    @Override
    public void showHomeStyleList(List<StyleItemBean> list) {
        showContent();
        // Replaces the whole list and then jumps to the start position, the same way loadData does
        // for types 2 and 3.
        mAdapter.replaceData(list);
        rvList.scrollToPosition(position);
        mAdapter.setPlayPosition(position);
    }

    //获取福果总数
    @Override
    public void showGetFoguoCount(FoguoDetail r) {
        // The balance comes from total_integral. The dialog is offered the fixed amounts 5, 10,
        // 20, 50, 100, 200 and 500. This relies on reward() having assigned customRechargeDialog.
        int foguoCount = r.getTotal_integral();
        List<MoneyEntity> mMoneyLists = new ArrayList<>();
        MoneyEntity moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(5);
        mMoneyLists.add(moneyEntity);
        MoneyEntity moneyEntity1 = new MoneyEntity();
        moneyEntity1.setMoney(10);
        mMoneyLists.add(moneyEntity1);
        MoneyEntity moneyEntity2 = new MoneyEntity();
        moneyEntity2.setMoney(20);
        mMoneyLists.add(moneyEntity2);
        MoneyEntity moneyEntity3 = new MoneyEntity();
        moneyEntity3.setMoney(50);
        mMoneyLists.add(moneyEntity3);
        MoneyEntity moneyEntity4 = new MoneyEntity();
        moneyEntity4.setMoney(100);
        mMoneyLists.add(moneyEntity4);
        MoneyEntity moneyEntity5 = new MoneyEntity();
        moneyEntity5.setMoney(200);
        mMoneyLists.add(moneyEntity5);
        MoneyEntity moneyEntity6 = new MoneyEntity();
        moneyEntity6.setMoney(500);
        mMoneyLists.add(moneyEntity6);
        customRechargeDialog.showLoading("福果", foguoCount, mMoneyLists);
    }

    @Override
    public void shareResult(Gift r) {
        // Both toasts are posted to the UI thread through ThreadUtils: a count above 0 shows the
        // gift with that number, and otherwise the no-gift toast is shown.
        if (r.getNum() > 0) {
            ThreadUtils.runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, r.getNum()));
        } else {
            ThreadUtils.runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes type so the presenter loads the next page of the matching list; false means the
        // rows are appended.
        mPresenter.getStyleList(false, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getStyleList(true, type);
    }

    @Override
    public void showLoadDataComplete() {
        // Ends both the refresh and load-more animations, since this one callback serves both
        // requests.
        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        if (mSmartRefresh != null) {
            // true stops the footer from asking for more pages, and false lets it ask again.
            mSmartRefresh.setNoMoreData(finish);
        }
    }

    @Override
    public void showNoData() {
        try {
            // Sets the adapter's empty view to the error layout. A NullPointerException, such as
            // one from a detached view, is caught and printed.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.if_default_error_state_layout, null, false);
            mAdapter.setEmptyView(view);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the visible row by writing into its views directly, not by rebinding it through the
     * adapter. If the item or its holder is missing, nothing changes on screen. The uid stored
     * under "uid" in preferences, 0 by default, decides visibility: the follow button is hidden on
     * the user's own posts.
     */
    final void notifyItemChangedUI(int position) {
        int uid = PreferenceUtil.getInstance().getInt("uid", 0);
        RecyclerView.ViewHolder holder = rvList.findViewHolderForAdapterPosition(position);
        StyleItemBean item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (holder == null) {
            return;
        }

        ImageView img_user_like = holder.itemView.findViewById(R.id.img_user_like);
        TextView tv_user_like_num = holder.itemView.findViewById(R.id.tv_user_like_num);
        TextView tv_user_comment_num = holder.itemView.findViewById(R.id.tv_user_comment_num);
        TextView tv_user_bean_num = holder.itemView.findViewById(R.id.tv_user_bean_num);
        ImageView img_user_bean = holder.itemView.findViewById(R.id.img_user_bean);
        ImageView img_user_add = holder.itemView.findViewById(R.id.img_user_add);

        if (uid == item.getUid()) {
            img_user_add.setVisibility(View.GONE);
        } else {
            img_user_add.setVisibility(View.VISIBLE);
        }

        //是否打赏
        boolean reward = item.isReward();
        // The reward icon is the same image whether or not the item was rewarded.
        img_user_bean.setImageResource(R.mipmap.ic_foguo);

        if (item.getLike() == 1) {
            img_user_like.setImageResource(R.mipmap.icon_heart_red_big);
        } else {
            img_user_like.setImageResource(R.mipmap.icon_heart_white_big);
        }

        // Counts go through NumberUtil.convertString before display, so the view text may be a
        // formatted form of the raw number.
        tv_user_like_num.setText(NumberUtil.convertString(item.getLoveNum()));
        tv_user_comment_num.setText(NumberUtil.convertString(item.getCommentNum()));
        tv_user_bean_num.setText(NumberUtil.convertString(item.getGiftNum()));

        if (item.isFocus()) {
            img_user_add.setImageResource(R.mipmap.ic_gou);
        } else {
            img_user_add.setImageResource(R.mipmap.ic_add);
        }
    }
}
