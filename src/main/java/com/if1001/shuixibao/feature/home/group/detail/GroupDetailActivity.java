/*
 * Shows the detail screen for one group, whose id comes from the launching intent. The screen has
 * a header with the cover, counts and theme list, a five-tab pager, and one bottom action button
 * whose label and action depend on the selected tab, the user's role and whether they have joined.
 * onCreate asks the presenter for the group, and the presenter answers through setGroupData. That
 * method stores the role, the join and review state and the category fields, rebuilds the header,
 * may show the latest notice, and posts a sticky GroupEvent for other screens. Join state can also
 * change later through a local broadcast receiver. Child screens opened for a result come back
 * through onActivityResult, which refreshes the matching fragment by request code. myRole, isJoin
 * and currentIndex are shared state read by nearly every click handler; they stay at their
 * defaults (0, false, 0) until the first setGroupData.
 */
package com.if1001.shuixibao.feature.home.group.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.constant.LiveIdentity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.message.GroupEvent;
import com.if1001.shuixibao.entity.mode.ModeType;
import com.if1001.shuixibao.entity.mode.ThemeType;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.comment.ToastLikeDialog;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity.QuestionSelfActivity;
import com.if1001.shuixibao.feature.home.group.calendar.PunchCalendarActivity;
import com.if1001.shuixibao.feature.home.group.describedetail.GroupDescribeDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.bean.LatestNoticeBean;
import com.if1001.shuixibao.feature.home.group.detail.bean.MoreMenuBean;
import com.if1001.shuixibao.feature.home.group.detail.data.AppDatabase;
import com.if1001.shuixibao.feature.home.group.detail.data.Repository;
import com.if1001.shuixibao.feature.home.group.detail.fragment.group.GroupFragment;
import com.if1001.shuixibao.feature.home.group.detail.fragment.punch.PunchFragment;
import com.if1001.shuixibao.feature.home.group.detail.fragment.question.CommunicationFragment;
import com.if1001.shuixibao.feature.home.group.detail.fragment.shop.ShopFragment;
import com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add.ShopProductAddActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.style.StyleFragment;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupBroadcastReceiver;
import com.if1001.shuixibao.feature.home.group.detail.utils.JoinGroupDialog;
import com.if1001.shuixibao.feature.home.group.detail.utils.MoreMenuAdapter;
import com.if1001.shuixibao.feature.home.group.forum.create.BuildForumPostActivity;
import com.if1001.shuixibao.feature.home.group.nickname.NicknameInGroupActivity;
import com.if1001.shuixibao.feature.home.group.notice.detail.NoticeDetailDialog;
import com.if1001.shuixibao.feature.home.group.post_punch.PunchDiaryActivity;
import com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity;
import com.if1001.shuixibao.feature.home.group.witnessUpload.WitnessActivity;
import com.if1001.shuixibao.utils.AppBarStateChangeListener;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.ShadowDrawable;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.galraro.plus.router.ILiveRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 圈子详情-详情页
 */
public class GroupDetailActivity extends BaseMvpActivity<GroupDetailPresenter> implements
        GroupDetailContract.GroupDetailView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Request codes matched in onActivityResult; the witness upload started from tab 1 uses the
     * literal request code 1 instead of a constant.
     */
    private static final int POST_FORUM = 123;
    private static final int EDIT_GROUP = 100;
    private static final int PUNCH_SUCCESS = 125;
    private static final int QA = 101;
    private static final String TAG = GroupDetailActivity.class.getSimpleName();
    /**
     * Group id read from the "id" intent extra in onCreate; it is 0 when the extra is absent.
     */
    public int getId() {
        return id;
    }

    /**
     * Child category id copied from the group data in setGroupData; it stays 0 until the first
     * load.
     */
    public int getCate_id() {
        return cate_id;
    }

    /**
     * Parent category id copied from the group data in setGroupData; it stays 0 until the first
     * load.
     */
    public int getParent_id() {
        return parent_id;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Set in initJoin when the group's set flag equals 1; the punch tab's button and the
     * description block treat it the same as being joined.
     */
    private boolean is_master = false;
    int id;
    @BindView(R.id.tv_groupType)
    TextView tv_groupType;
    @BindView(R.id.tv_group_content)
    TextView tv_group_content;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.rl_desc)
    RelativeLayout rl_desc;
    private NavigationBar navigationBar;
    private int group_id;
    private String group_name;
    private String cate_name;
    private int cate_id;
    private int parent_id;
    private String circle_name;
    /**
     * Join review mode of the group from getIs_examine_join_circle: 0 no review, 1 half review, 2
     * full review (see refreshGroupUi); -1 until the first load.
     */
    int mCurrentGroupStatus = -1;
    /**
     * The user's own review result from getIs_examine: 0 pending, 2 rejected, 3 not joined, as
     * handled in initJoinGroupStatus; -1 before loading.
     */
    private int mUserForGroup = -1;
    private boolean isJoin = false;
    private GroupDetailBean groupData;
    private GroupFragment groupFragment;
    private PunchFragment punchFragment;
    private StyleFragment styleFragment;
    private CommunicationFragment questionFragment;
    private ShopFragment shopFragment;
    /**
     * The order of this list is the tab index used by currentIndex, changeBottomView and
     * publishOnClick: 0 punch, 1 style, 2 group-in-group, 3 Q&A/forum, 4 shop.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private List<String> titles;
    private Intent intent;
    private LocalBroadcastManager localBroadcastManager;
    private GroupBroadcastReceiver groupBroadcastReceiver;
    @BindView(R.id.ll_group_content)
    LinearLayout ll_group_content;
    @BindView(R.id.ll_head)
    FrameLayout ll_head;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.iv_group_cover)
    AppCompatImageView iv_group_cover;
    @BindView(R.id.cv_head)
    CardView rl_head;
    @BindView(R.id.tv_punch_count)
    TextView tv_punch_count;
    @BindView(R.id.tv_view_count)
    TextView tv_view_count;
    @BindView(R.id.tv_view_type)
    TextView tv_view_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.ll_theme_container)
    LinearLayout ll_theme_container;
    @BindView(R.id.rl_theme_join)
    RelativeLayout rl_theme_join;
    @BindView(R.id.img_theme_picture)
    CustomRoundAngleImageView img_theme_picture;
    @BindView(R.id.tv_theme_title)
    TextView tv_theme_title;
    @BindView(R.id.tv_theme_content)
    TextView tv_theme_content;
    @BindView(R.id.cimg_theme_group1)
    CustomRoundAngleImageView cimg_theme_group1;
    @BindView(R.id.tv_theme_group_name1)
    TextView tv_theme_group_name1;
    @BindView(R.id.tv_theme_group_content1_detail1)
    TextView tv_theme_group_content1_detail1;
    @BindView(R.id.ll_theme_group1)
    LinearLayout ll_theme_group1;
    @BindView(R.id.cimg_theme_group2)
    CustomRoundAngleImageView cimg_theme_group2;
    @BindView(R.id.tv_theme_group_name2)
    TextView tv_theme_group_name2;
    @BindView(R.id.tv_theme_group_content2_detail1)
    TextView tv_theme_group_content2_detail1;
    @BindView(R.id.ll_theme_group2)
    LinearLayout ll_theme_group2;
    @BindView(R.id.ll_theme_join_not)
    LinearLayout ll_theme_join_not;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_more_theme)
    AppCompatImageView iv_more_theme;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.iv_member)
    ImageView iv_member;
    @BindView(R.id.iv_announcement)
    ImageView iv_announcement;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    /**
     * Full cover address built in loadGroupCover and passed to the admin screen; it stays empty
     * when the group has no cover.
     */
    private String group_cover = "";
    private String desc = "";
    private NoticeBean notice;
    private boolean manager = false;
    /**
     * Most recent join dialog; notInGroup checks it for null so the automatic dialog opens once,
     * and onActivityResult forwards results to it.
     */
    JoinGroupDialog groupDialog;
    /**
     * Personal mute flag (1 = muted); checkForbidden reads it together with allForbidden.
     */
    private int forbidden;
    private int allForbidden;
    /**
     * Make-up clock-in flag copied from the group data in initJoin.
     */
    private int mIsPatchClock;
    /**
     * Filled from the server's getMyRole in setGroupData; 0 before loading, which matches none of
     * the role checks in this class.
     */
    private int myRole; //1代表主理人 2管理员 3社员
    LoadingProgressDialog progressDialog;

    PopupWindow popupWindow;
    private MoreMenuAdapter menuAdapter;
    private LiveIdentityDialog liveIdentityDialog;
    /**
     * Index of the selected tab, updated by both tab taps and pager swipes.
     */
    public int currentIndex = 0;
    private int groupType;
    /**
     * True while the Q&A tab shows its question sub-page, false on the forum sub-page; the
     * fragment reports changes through setStateChange.
     */
    private boolean isFirst = true;
    /**
     * Menu entries built by initMoreView; setGroupSystemMsg writes its badge count into entry 0.
     */
    private List<MoreMenuBean> list;
    /**
     * Unread system-management count for owners and admins, kept so that a later menu rebuild
     * shows it.
     */
    private int systemManageMsg = 0;
    private AlertDialog alertDialog;
    /**
     * Content view of the question dialog, inflated once together with alertDialog and reused on
     * each show.
     */
    private View questionContentView;
    private RichTextAdapter richTextAdapter;

    //获取底部弹窗布局
    private void initMoreView() {
        // Rebuilds the popup and its menu on every open, so the entries reflect the current myRole
        // and systemManageMsg.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.if_popwindow_group_more_setting,
                null);

        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        Bitmap transparent = BitmapFactory.decodeResource(this.getResources(), R.color.if_transparent);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(), transparent);
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        popupWindow.setAnimationStyle(R.style.if_bottom_dialog_anim);
        //关闭时恢复背景透明度
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));

        popupWindowView.findViewById(R.id.iv_delete).setOnClickListener(v -> popupWindow.dismiss());

        RecyclerView rv_more_menu = popupWindowView.findViewById(R.id.rv_more_menu);
        // Menu items are laid out four per row.
        rv_more_menu.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new MoreMenuAdapter();
        rv_more_menu.setAdapter(menuAdapter);
        // Which entries appear depends on the user's role and the system message flag.
        list = Repository.Companion.loadMenu(this, myRole, systemManageMsg);
        menuAdapter.addData(list);
        // Dispatches on the visible label text, so labels must match the text Repository produces
        // exactly; an unmatched label only closes the popup.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextView textView = view.findViewById(R.id.tv_name);
            switch (textView.getText().toString()) {
                case "发起直播":
                    // The live identity dialog is created once and reused on later taps.
                    if (liveIdentityDialog == null) {
                        liveIdentityDialog = LiveIdentityDialog.Companion.getInstance(this);
                    }
                    liveIdentityDialog.show();
                    break;
                case "直播回放":
                    RouterService.service(ILiveRouter.class).startLivePlaybackActivity(this,
                            id, myRole);
                    break;
                case "打卡日历":
                    // The logged-in user's id is read from preferences; it falls back to 0 when
                    // none is stored.
                    int uid = PreferenceUtil.getInstance().getInt("uid", 0);
                    PunchCalendarActivity.goPunchCalendar (this, id, uid);
                    //进入日历
                    break;
                case "排行榜":
                    Router.goGroupRank(this, id, circle_name);
                    break;
                case "我的勋章":
                    Router.goGroupMedalActivity(this, id, 1);
                    break;
                case "我在本圈昵称":
                    NicknameInGroupActivity.Companion.startNicknameInGroupActivity(this, id);
                    break;
                case "邀请好友":
                    Router.goInvitedActivity(this, id);
                    //进入邀请好友界面
                    break;
                case "解散圈子":
                    CommonDialog commonDialog = new CommonDialog(this,
                            false,
                            "确定解散本圈子么？",
                            "解散", Color.parseColor("#CB380C"),
                            new CommonDialog.DialogInterface() {
                                @Override
                                public void commit() {
                                    // After the presenter confirms the delete, the server message
                                    // is shown and the screen closes because the group no longer
                                    // exists.
                                    mPresenter.deleteGroup(id, itemMennage -> {
                                        ToastUtils.showShort(itemMennage.getMessage());
                                        finish();
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    break;
                case "退出圈子":
                    CommonDialog quitDialog = new CommonDialog(this,
                            false, "退出后将不再收到消息", "退出",
                            Color.parseColor("#CB380C"),
                            new CommonDialog.DialogInterface() {
                                @Override
                                public void commit() {
                                    // On a successful quit the screen closes, because the
                                    // member-only content no longer applies.
                                    mPresenter.getQuit(id, itemMennage -> {
                                        ToastUtils.showShort(itemMennage.getMessage());
                                        finish();
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    break;
                case "管理后台":
                    // Passes the category and cover fields cached by setGroupData; before the
                    // first load they are still null or 0.
                    Router.goAdminManage(this, id, cate_name, parent_id,
                            cate_id, group_name, group_cover, myRole, groupType);
                    break;
            }
            // Runs after every entry, including ones that open their own dialog.
            popupWindow.dismiss();
        });
    }

    //    popupWindow弹出时背景变暗
    private void showPayWay() {
        // Dims the window to half opacity before the popup appears at the bottom of the content
        // container; the dismiss listener restores it to 1.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(fl_container, Gravity.BOTTOM, 0, 0);
    }

    //    修改背景透明度，  0.0-1.0，数值越小越透明
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to this activity's whole window, not only to the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public int getGroupType() {
        return groupType;
    }

    @Override
    protected int getLayout() {
        //键盘遮挡输入框解决方案
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.if_activity_group_detail;
    }

    public static void start(Context context, int id) {
        // The extra key must be "id", which is what onCreate reads.
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading is shown before any request; setGroupData hides it with hideDialogLoading once
        // the group arrives.
        showLoading();
        id = getIntent().getIntExtra("id", 0);
        // Order matters: setGroupData renames the tab at index 1 through the tab layout built in
        // initFragment, so the group response must arrive after initFragment has run.
        initView();
        initData();
        initEvent();
        initFragment(id);
        mPresenter.addRefreshListener();
        // setUploadData stores this configuration, and the join dialog uses it when the applicant
        // attaches an image.
        mPresenter.getUploadData(); //获取上传图片配置信息
    }

    /**
     * 绑定View
     */
    private void initView() {
        progressDialog = new LoadingProgressDialog(this);
        // Adds a drop shadow around the header card.
        ShadowDrawable.setShadowDrawable(rl_head, DisplayUtils.dp2px(8),
                Color.parseColor("#29909090"), DisplayUtils.dp2px(8), 0,
                CommonUtils.dp2px(5));

        setSupportActionBar(toolbar);
        // Expanded and in-between states use white icons and the themed status bar with the
        // toolbar title hidden; only the collapsed state switches to grey icons, a white status
        // bar and a visible circle name.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {//监听AppBarLayout 状态
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {//展开状态
                    try {
                        img_back.setImageResource(R.mipmap.icon_back_white);
                        iv_announcement.setImageResource(R.mipmap.ic_announcement);
                        iv_member.setImageResource(R.mipmap.ic_group_member);
                        iv_more.setImageResource(R.mipmap.ic_group_more);
                        tv_circle_name.setVisibility(View.INVISIBLE);
                        AndroidBarUtils.setStatusBarColor(GroupDetailActivity.this,
                                R.color.if_checked_color);
                    } catch (Exception e) {
                        // A failure while restyling is printed and ignored, so the collapse
                        // animation continues.
                        e.printStackTrace();
                    }
                } else if (state == State.COLLAPSED) {//折叠状态
                    try {
                        img_back.setImageResource(R.mipmap.icon_back);
                        iv_announcement.setImageResource(R.mipmap.ic_announcement_grey);
                        iv_member.setImageResource(R.mipmap.ic_group_more_member_grey);
                        iv_more.setImageResource(R.mipmap.ic_group_more_grey);
                        tv_circle_name.setVisibility(View.VISIBLE);
                        AndroidBarUtils.setStatusBarColor(GroupDetailActivity.this,
                                R.color.white);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {//中间状态
                    try {
                        img_back.setImageResource(R.mipmap.icon_back_white);
                        iv_announcement.setImageResource(R.mipmap.ic_announcement);
                        iv_member.setImageResource(R.mipmap.ic_group_member);
                        iv_more.setImageResource(R.mipmap.ic_group_more);
                        tv_circle_name.setVisibility(View.INVISIBLE);
                        AndroidBarUtils.setStatusBarColor(GroupDetailActivity.this,
                                R.color.if_checked_color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 绑定Presenter
     */
    @Override
    protected GroupDetailPresenter initPresenter() {
        return new GroupDetailPresenter();
    }


    /**
     * 绑定 NavigationBar 事件, 设置导航栏
     */
    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        // The toolbar replaces the base navigation bar, which stays hidden even though
        // setGroupData still sets its title.
        this.navigationBar.setVisibility(View.GONE);
    }

    //查看圈成员
    @OnClick(R.id.iv_member)
    void tv_group_person() {
        Router.goGroupMember(GroupDetailActivity.this, id);
    }

    //想弹出一个底部弹出的Dialog
    @OnClick(R.id.iv_more)
    void img_group_more() {
        // The settings menu opens only for joined users; others get a toast.
        if (isJoin) {
            initMoreView();
            showPayWay();
        } else {
            ToastUtils.showShort("您还未加入圈子！");
        }
    }

    @OnClick(R.id.img_back)
    void onClickFinish() {
        // Reports RESULT_OK to the caller on every back-button exit.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.ll_theme_join_not)
    void enterLiveRoom() {
        // Opens the live player with the normal viewer identity and the fixed video address below.
        RouterService.service(ILiveRouter.class).startPLMediaPlayerActivity(
                this,
                LiveIdentity.NORMAL.getValue(),
                "http://demo-videos.qnsdk.com/movies/qiniu.mp4");
    }

    //进入圈子描述页
    @OnClick({R.id.iv_group_cover, R.id.rl_desc})
    void groupEdit() {
        // The cover and the description block both open the same description screen.
        GroupDescribeDetailActivity.start(this, id, groupType);
    }

    /**
     * Returns true and shows the muted dialog only for plain members (role 3) when either their
     * own flag or the group-wide flag is 1; owners and admins are never blocked. Example: myRole
     * 3, forbidden 0, allForbidden 1 gives true.
     */
    public boolean checkForbidden() {
        if (3 == myRole && (forbidden == 1 ||
                allForbidden == 1)) {
            com.if1001.sdk.utils.common.dialog.CommonDialog.normalCenterTextDialog(this, "您已被禁言\n目前不能发布任何内容");
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.tv_status)
    public void publishOnClick(View view) {
        // Repeated taps within the utility's interval are ignored, so a double tap cannot open two
        // screens.
        if (RepeatClickUtils.isRepeatClick()) {
            return;
        }
        // For every tab except punch, the mute check comes first; the punch tab checks it only
        // after confirming membership, so a non-member can still join.
        if (0 != currentIndex && checkForbidden()) {
            return;
        }
        switch (currentIndex) {
            case 0:
                if (isJoin) {
                    if (checkForbidden()) {
                        return;
                    }
                    // The PUNCH_SUCCESS result leads onActivityResult to refresh the punch list
                    // and fetch the success dialog data.
                    PunchDiaryActivity.startForResult(this, id, groupType, myRole,
                            cate_id, parent_id, PUNCH_SUCCESS);
                } else {
                    // Passes the stored review mode so clickJoinCircle chooses between a direct
                    // join and the join dialog.
                    clickJoinCircle(mCurrentGroupStatus);
                }
                break;
            case 1:
                // Request code 1 brings onActivityResult back to refresh the style fragment.
                Intent i = new Intent(this, WitnessActivity.class);
                i.putExtra("id", id);
                i.putExtra("type", 1);
                startActivityForResult(i, 1);
                break;
            case 2:
                if (groupFragment != null) {
                    // The group-in-group fragment reports whether another sub-group may be
                    // created; if so, the member picker opens with the group id and choose type 1.
                    if (groupFragment.isEnableCreate) {
                        Intent intent = new Intent(mContext, ChooseGroupMemberActivity.class);
                        intent.putExtra("cid", id);
                        intent.putExtra("chooseType", 1);
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("创建圈中圈个数已达到上限！");
                    }
                }
                break;
            case 3:
                // On the question sub-page the owner (role 1) opens question management, and
                // everyone else gets the ask dialog; on the forum sub-page anyone opens the post
                // editor.
                if (isFirst) {
                    if (myRole == 1) {
                        QuestionSelfActivity.startActivityForResult(this, id,
                                QA);
                    } else {
                        showQuestionDialog();
                    }
                } else {
                    BuildForumPostActivity.start(this, id,myRole, POST_FORUM);
                }
                break;
            case 4:
                // Started without a request code, so returning from the shop editor triggers no
                // refresh here.
                Intent shopIntent = new Intent(this, ShopProductAddActivity.class);
                shopIntent.putExtra("cid", id);
                startActivity(shopIntent);
                break;
            default:
                break;
        }
    }

    private void clickJoinCircle(int mCurrentGroupStatus) {
        // Mode 0 (no review) joins right away with an empty message and image, refreshes this
        // screen and broadcasts the same refresh event used by the other join paths; any other
        // mode opens the join dialog to collect a message and an optional image.
        if (0 == mCurrentGroupStatus) {
            mPresenter.getJoinGroup(id, "", "", entity -> {
                ToastLikeDialog.Companion.show(GroupDetailActivity.this, "加入圈子成功!");
                refreshData();
                RxBus.INSTANCE.post(new DataRefreshEvent(4352));
            });
        } else {
            showJoinView(groupData);
        }
    }

    private void showQuestionDialog() {
        // The dialog and its view are built once; tapping cancel or submit hides it instead of
        // dismissing it, so the same instance and typed text survive until the next show.
        if (alertDialog == null) {
            questionContentView = LayoutInflater.from(this)
                    .inflate(R.layout.if_dialog_ask_question, null, false);
            alertDialog = new AlertDialog.Builder(this)
                    .setView(questionContentView)
                    .create();
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(R.drawable.if_bg_corner_8_ffffff);
        }
        alertDialog.show();
        AppCompatEditText etQuestion = questionContentView.findViewById(R.id.et_question);
        // Click listeners are set again on every show and replace the earlier ones, each capturing
        // the same reused edit field.
        questionContentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            alertDialog.hide();
        });
        questionContentView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String question = etQuestion.getText().toString();
            // Empty input keeps the dialog open with a toast; the field is cleared only after a
            // question is sent.
            if (!TextUtils.isEmpty(question)) {
                alertDialog.hide();
                mPresenter.postQuestion(id, question, itemMennage -> {
                    ToastUtils.showShort(itemMennage.getMessage());
                });
                etQuestion.setText("");
            } else {
                ToastUtils.showShort("问题不能为空！");
            }
        });
    }

    @OnClick(R.id.iv_announcement)
    void notice() {
        Router.goNoticeListActivity(this, id, myRole);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; each one goes to any existing join dialog first,
        // whatever its request code.
        if (RESULT_OK == resultCode) {
            if (groupDialog != null) {
                groupDialog.onActivityResult(requestCode, resultCode, data);
            }
            switch (requestCode) {
                case POST_FORUM:
                    if (questionFragment != null && questionFragment.forumFragment != null) {
                        questionFragment.forumFragment.onRefreshData();
                    }
                    // Plain members get a long, centered custom toast layout, while owners and
                    // admins get a short text toast.
                    if (myRole == 3) {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                                .show(LayoutInflater.from(this).inflate(R.layout.if_layout_toast_show, null));
                    } else {
                        ToastUtils.showShort("发布成功");
                    }
                    break;
                case EDIT_GROUP:
                    // Reloads the whole group so the header reflects the edits.
                    getGroupData();
                    break;
                case QA:
                    if (questionFragment != null && questionFragment.questionFragment != null) {
                        questionFragment.questionFragment.onRefreshData();
                    }
                    break;
                case 1:
                    // Returns early if the style fragment does not exist yet, skipping its
                    // refresh.
                    if (styleFragment == null) {
                        return;
                    }
                    styleFragment.onRefresh();
                    styleFragment.refreshData();
                    break;
                case PUNCH_SUCCESS:
                    if (punchFragment != null) {
                        punchFragment.onRefreshData();
                    }
                    // The presenter answers with setPunchSuccess, which builds the share dialog.
                    getPunchSuccess();
                    break;
            }
        }

    }

    //全部专题
    @OnClick(R.id.iv_more_theme)
    void allTheme() {
        ThemeCategoryActivity.goAllThemeActivity(GroupDetailActivity.this, myRole, id,
                groupType, false);
    }

    private void initReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Joining and quitting elsewhere are reported through this local action. The listener
        // keeps the field and groupData's join flag in step and relabels the bottom button for the
        // current tab.
        IntentFilter intentFilter = new IntentFilter("com.if1001.yudaoshu.action.group");
        groupBroadcastReceiver = new GroupBroadcastReceiver();
        localBroadcastManager.registerReceiver(groupBroadcastReceiver, intentFilter);
        groupBroadcastReceiver.setReceiveListener(isJoin -> {
            this.isJoin = isJoin;
            groupData.setJoin(this.isJoin);
            changeBottomView(currentIndex);
        });
    }

    private void initEvent() {
        initReceiver();
        initListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 根据id获取圈子信息
     */
    private void getGroupData() {
        mPresenter.getGroupData(id);
    }

    private void getPunchSuccess() {
        mPresenter.getPunchSuccess(id);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The first group request; its answer drives setGroupData.
        getGroupData();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        vp.addOnPageChangeListener(this);
    }

    /**
     * 初始化 Fragment
     */
    private void initFragment(int id) {
        // The order added here must match the tab titles from the string array and the index cases
        // in changeBottomView and publishOnClick.
        punchFragment = PunchFragment.getInstance(id);
        styleFragment = StyleFragment.getInstance(id);
        groupFragment = GroupFragment.getInstance(id);
        questionFragment = CommunicationFragment.getInstance(id);
        shopFragment = ShopFragment.getInstance(id);
        fragments.add(punchFragment);
        fragments.add(styleFragment);
        fragments.add(groupFragment);
        fragments.add(questionFragment);
        fragments.add(shopFragment);
        titles = Arrays.asList(getResources().getStringArray(R.array.if_array_tab));
        initTab(tabLayout);
    }

    /**
     * 初始化 Tab
     */
    private void initTab(SlidingTabLayout tabLayout) {
        // The cast holds because fragments is created as an ArrayList.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList<BaseFragment>) fragments, titles);
        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps update the index and the button the same way onPageSelected does for
                // swipes.
                currentIndex = position;
                changeBottomView(position);//改变底部按钮文字
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    private void changeBottomView(int position) {
        // The default branch covers tab 0 and any index beyond 4, giving the punch button.
        switch (position) {
            case 1:
                showStyleBottomBottomView();
                break;
            case 2:
                showGroupInGroupBottomView();
                break;
            case 3:
                showCommunicationBottomView();
                break;
            case 4:
                showShopBottomView();
                break;
            default:
                showPunchBottomView();
                break;
        }
    }

    private void showPunchBottomView() {
        tv_status.setVisibility(View.VISIBLE);
        // Owners and joined users clock in; everyone else sees the join label, which
        // publishOnClick routes to clickJoinCircle.
        if (is_master || isJoin) {
            tv_status.setText("打卡");
        } else {
            tv_status.setText("加入");
        }
    }

    private void showStyleBottomBottomView() {
        // Only owners and admins see the publish button; the label is set even while the button is
        // hidden.
        if (myRole == 1 || myRole == 2) {
            tv_status.setVisibility(View.VISIBLE);
        } else {
            tv_status.setVisibility(View.GONE);
        }
        tv_status.setText("发布");

    }

    private void showGroupInGroupBottomView() {
        // Creating sub-groups is offered only to owners and admins.
        if (myRole == 1 || myRole == 2) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("创建");
        } else {
            tv_status.setVisibility(View.GONE);
        }

    }

    private void showCommunicationBottomView() {
        tv_status.setVisibility(View.VISIBLE);
        // The label depends on the sub-page and the role: the owner on questions sees "add", other
        // users on questions see "ask", and everyone on the forum sees "post".
        if (isFirst) {
            if (myRole == 1) {
                tv_status.setText("新增");
            } else {
                tv_status.setText("提问");
            }
        } else {
            tv_status.setText("发帖");
        }
        // Sets the fragment's callback each time this tab's button is refreshed; the callback
        // stores isFirst so publishOnClick follows the sub-page currently shown.
        questionFragment.setStateChange(isFirst -> {
            this.isFirst = isFirst;
            if (isFirst) {
                if (myRole == 1) {
                    tv_status.setText("新增");
                } else {
                    tv_status.setText("提问");
                }
            } else {
                tv_status.setText("发帖");
            }
        });

    }

    private void showShopBottomView() {
        // Only the owner may add shop products.
        if (myRole == 1) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("发布");
        } else {
            tv_status.setVisibility(View.GONE);
        }

    }


    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        changeBottomView(position);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initReceiver and closes any popup or dialog still
        // attached to this window.
        localBroadcastManager.unregisterReceiver(groupBroadcastReceiver);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        LogUtil.d("GroupDetailDestroy", "destroy");
    }

    @Override
    public void onClick(View v) {

    }

    public int getMyRole() {
        return myRole;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }

    /**
     * 数据更新
     */
    @Override
    public void refreshData() {
        // Refreshing means fetching the full group again; the answer comes back through
        // setGroupData.
        getGroupData();
    }

    /**
     * Upload configuration from the presenter; it stays null until setUploadData runs.
     */
    UploadConfEntity uploadConfEntity;

    @Override
    public void setGroupData(GroupDetailBean groupData) {
        this.groupData = groupData;
        // The notice check reads the join flag straight from the new data, not from the isJoin
        // field.
        showNotice(this.groupData);
        showContent();
        //加载圈子类型标签
        this.groupType = groupData.getTheme_type();
        showGroupType(groupType);
        // Theme type 2 renames the second tab to "witness"; any other type uses "style".
        if (groupType == 2) {
            tabLayout.getTitleView(1).setText("见证");
        } else {
            tabLayout.getTitleView(1).setText("风采");
        }
        this.forbidden = groupData.getIs_forbidden();
        this.allForbidden = groupData.getAll_is_forbidden();
        // initJoinGroupStatus must run before initJoin and initTheme, because it sets isJoin and
        // mCurrentGroupStatus, which both of them read.
        initJoinGroupStatus(this.groupData);
        initJoin(this.groupData, groupType);

        this.myRole = groupData.getMyRole();

        setMyRole(myRole);
        // True for owners (1) and admins (2).
        manager =
                groupData.getMyRole() == 1 || groupData.getMyRole() == 2 ? true : false;
        this.group_name = groupData.getParentCateName();
        this.circle_name = groupData.getCircle_name();
        this.cate_name = groupData.getChildCateName();
        this.cate_id = groupData.getChild_category_id();
        this.group_id = groupData.getId();
        this.parent_id = groupData.getParent_category_id();
        navigationBar.setMainTitle(groupData.getCircle_name());
        desc = groupData.getCircle_desc();
        notice = groupData.getCircle_notice();
        //通知加载群组信息
        GroupEvent groupEvent = new GroupEvent(id, cate_name,
                group_name, parent_id, cate_id, groupType);
        // Sticky, so subscribers that register after this post still receive the latest group
        // info.
        EventBus.getDefault().postSticky(groupEvent);
        //填充数据
        RichTextShowUtils.show(tv_group_content, desc);
        hideDialogLoading();

        initTheme(groupData.getTheme());
        tv_circle_name.setText(circle_name);
        // Only owners and admins request the system-management count (type 3); the answer arrives
        // in setGroupSystemMsg.
        if (1 == myRole || 2 == myRole) {
            mPresenter.getGroupSystemMsg(id, 3);
        }
    }

    private void showNotice(GroupDetailBean groupDetailEntity) {
        NoticeBean circle_notice = groupDetailEntity.getCircle_notice();
        AppDatabase instance = AppDatabase.Companion.getInstance(this);
        // The notice is handled only when the local database, a notice and membership all exist.
        // The notice id is a string parsed with Integer.parseInt, so text that is not a number
        // throws NumberFormatException.
        if (instance != null && circle_notice != null) {
            if (groupDetailEntity.isJoin()) {
                LatestNoticeBean latestNotice = instance.latestNoticeDao().findLatestNotice(id);
                if (latestNotice != null) {
                    // The notice is shown only when it differs from the last one stored for this
                    // group. Example: stored id 7 and server id "9" shows the dialog and stores 9;
                    // server id "7" shows nothing.
                    if (latestNotice.getId() != Integer.parseInt(Objects.requireNonNull(circle_notice.getId()))) {
                        NoticeDetailDialog noticeDetailDialog = new NoticeDetailDialog(this,
                                groupDetailEntity.getCircle_notice());
                        // showNow commits the fragment transaction at once, before the stored
                        // record is updated.
                        noticeDetailDialog.showNow(getSupportFragmentManager(), "notice");
                        LatestNoticeBean latestNoticeData = new LatestNoticeBean(id, Integer.parseInt(circle_notice.getId()),
                                circle_notice.getTitle(), circle_notice.getCreateTime(), circle_notice.getContent());
                        instance.latestNoticeDao().updateLatestNotice(latestNoticeData);
                    }
                } else {
                    // No stored notice for this group yet, so it is shown and a new record is
                    // inserted.
                    NoticeDetailDialog noticeDetailDialog = new NoticeDetailDialog(this,
                            groupDetailEntity.getCircle_notice());
                    noticeDetailDialog.showNow(getSupportFragmentManager(), "notice");
                    LatestNoticeBean latestNoticeData = new LatestNoticeBean(id, Integer.parseInt(circle_notice.getId()),
                            circle_notice.getTitle(), circle_notice.getCreateTime(), circle_notice.getContent());
                    instance.latestNoticeDao().insertLatestNotice(latestNoticeData);
                }
            }
        }
    }

    private void showGroupType(final int type) {
        // Type 1 gets the community tag, type 2 the product tag, and any other value hides the
        // tag.
        switch (type) {
            case 1:
                tv_groupType.setText("社群");
                tv_groupType.setBackgroundResource(R.drawable.if_group_classic_tag);
                break;
            case 2:
                tv_groupType.setText("产品");
                tv_groupType.setBackgroundResource(R.drawable.if_group_product_tag);
                break;
            default:
                tv_groupType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 是否显示专题内容
     *
     * @param list themeList
     */
    private void initTheme(@NonNull List<GroupDetailBean.ThemeItem> list) {
        // An empty list hides the whole theme block.
        if (CollectionUtils.isEmpty(list)) {
            ll_theme_container.setVisibility(View.GONE);

        } else {
            ll_theme_container.setVisibility(View.VISIBLE);
            // Members see a tag on each theme and can open its detail screen; non-members see no
            // tag and get a join-first toast on tap. Both branches clear old rows first, so
            // repeated loads do not duplicate them.
            if (isJoin) {
                ll_theme_container.removeAllViews();
                for (GroupDetailBean.ThemeItem item : list) {
                    final View inflate = LayoutInflater.from(this)
                            .inflate(R.layout.if_item_group_item, null, false);
                    LinearLayout linearLayout = inflate.findViewById(R.id.ll_item);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = CommonUtils.dp2px(8);
                    linearLayout.setLayoutParams(params);
                    TextView title = inflate.findViewById(com.if1001.sdk.R.id.tv_title);
                    TextView content = inflate.findViewById(R.id.tv_content);
                    TextView tag = inflate.findViewById(R.id.tv_tag);
                    CustomRoundAngleImageView headerImage = inflate.findViewById(R.id.iv_theme_header);
                    title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                    if (item.getTheme_type() == 2) {
                        // Converts seconds to milliseconds; the 1000L factor makes the product a
                        // long, so 2,000,000,000 s becomes 2,000,000,000,000 ms without int
                        // overflow. Both branches use the same format.
                        content.setText(DateUtils.sdf7.format(item.getCreate_at() * 1000L));
                    } else {
                        content.setText(DateUtils.sdf7.format(item.getCreate_at() * 1000L));
                    }
                    tag.setVisibility(View.VISIBLE);
                    // Type 1 is tagged as a punch theme, and every other type as newest.
                    if (item.getType() == 1) {
                        tag.setText("打卡");
                        tag.setBackgroundResource(R.drawable.if_tag_today);
                    } else {
                        tag.setText("最新");
                        tag.setBackgroundResource(R.drawable.if_tag_new);
                    }

                    // The image address is the base image path followed by the theme's relative
                    // path.
                    Glide.with(this)
                            .load(ApiPath.getBaseImageUrl() + item.getMaster_img())
                            .into(headerImage);
                    ll_theme_container.addView(inflate);
                    inflate.setOnClickListener(v -> {
                        Router.goThemeDetailActivity(GroupDetailActivity.this, item.getId(), id, 0);
                    });
                }
            } else {
                ll_theme_container.removeAllViews();
                for (GroupDetailBean.ThemeItem item : list) {
                    final View inflate = LayoutInflater.from(this)
                            .inflate(R.layout.if_item_group_item, null, false);
                    LinearLayout linearLayout = inflate.findViewById(R.id.ll_item);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = CommonUtils.dp2px(8);
                    linearLayout.setLayoutParams(params);
                    TextView title = inflate.findViewById(com.if1001.sdk.R.id.tv_title);
                    TextView content = inflate.findViewById(R.id.tv_content);
                    TextView tag = inflate.findViewById(R.id.tv_tag);
                    CustomRoundAngleImageView headerImage = inflate.findViewById(R.id.iv_theme_header);
                    title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                    if (groupType == ThemeType.UPGRADE.type) {
                        content.setText(DateUtils.sdf7.format(item.getCreate_at() * 1000L));
                    } else {
                        content.setText(DateUtils.sdf7.format(item.getCreate_at() * 1000L));
                    }
                    tag.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(ApiPath.getBaseImageUrl() + item.getMaster_img())
                            .into(headerImage);
                    ll_theme_container.addView(inflate);
                    inflate.setOnClickListener(v ->
                            ToastUtils.showShort("请先加入圈子！"));
                }
            }

        }

    }

    private void initJoin(GroupDetailBean groupDetailEntity, int groupType) {
        LogUtil.d(TAG, "test");
        mIsPatchClock = groupDetailEntity.getIs_patch_clock();
        is_master = groupDetailEntity.getSet() == 1 ? true : false;
        tv_group_name.setText(TextUtils.isEmpty(groupDetailEntity.getCircle_name()) ? "" :
                groupDetailEntity.getCircle_name());
        // Groups outside the upgrade and family modes show the participant count next to the
        // clock-in count; those two modes show the page-view count instead.
        if (groupType != ModeType.UPGRADE.intType && groupType != ModeType.FAMILY
                .intType) {
            tv_view_type.setText("参与");
            tv_punch_count.setText(NumberUtil.convertString(groupDetailEntity.getClock_num()));
            tv_view_count.setText(NumberUtil.convertString(groupDetailEntity.getPartake_num()));
        } else {
            tv_view_type.setText("浏览");
            tv_punch_count.setText(NumberUtil.convertString(groupDetailEntity.getClock_num()));
            tv_view_count.setText(NumberUtil.convertString(groupDetailEntity.getPv_num()));
        }
        // Members and owners hide the description block and load the cover only when it is
        // non-empty; other users keep the block visible and load the cover whenever it is
        // non-null.
        if (is_master || isJoin) {
            rl_desc.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(groupDetailEntity.getCircle_cover())) {
                loadGroupCover(groupDetailEntity);
            }
        } else {
            rl_desc.setVisibility(View.VISIBLE);
            if (groupDetailEntity.getCircle_cover() != null) {
                loadGroupCover(groupDetailEntity);
            }
        }
        // Runs after the counts and cover so that visibility and the bottom label match the new
        // join state.
        refreshGroupUi(mCurrentGroupStatus);
        changeBottomView(currentIndex);
    }

    /**
     * 设置圈子当前审核状态
     */
    private void initJoinGroupStatus(GroupDetailBean groupDetailEntity) {
        mCurrentGroupStatus = groupDetailEntity.getIs_examine_join_circle();//是否需要审核
        mUserForGroup = groupDetailEntity.getIs_examine();//是否审核通过
        isJoin = groupDetailEntity.isJoin();
        // 0 (pending) shows a notice, 3 (not joined) may open the join dialog, and 2 (rejected)
        // asks whether to apply again; any other value does nothing here.
        switch (mUserForGroup) {
            case 0://审核中
                ToastLikeDialog.Companion.show(GroupDetailActivity.this, "您的提交申请还在审核中！",
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
                //进行提示信息
                break;
            case 3://未加入圈子
                notInGroup(groupDetailEntity);
                break;
            case 2://审核被拒
                CommonDialog commonDialog = new CommonDialog(this,
                        false,
                        "您的提交申请已被拒绝,\n是否继续申请加圈？",
                        "立即申请", Color.parseColor("#4cd0ca"), new CommonDialog.DialogInterface() {
                    @Override
                    public void cancel() {
                        // Declining to reapply leaves the screen.
                        finish();
                    }

                    @Override
                    public void commit() {
                        showJoinView(groupDetailEntity);
                    }
                });
                break;
        }
    }

    private void notInGroup(GroupDetailBean groupDetailEntity) {
        // Opens automatically only for full-review groups (mode 2), and only while no join dialog
        // has been created in this activity.
        if (groupDialog == null && groupDetailEntity.getIs_examine_join_circle() == 2) { //圈子未加入
            showJoinView(groupDetailEntity);
        }
    }

    private void showJoinView(GroupDetailBean groupDetailEntity) {
        // A new dialog is created on every call, replacing the field, and it is prefilled with the
        // group's review message.
        groupDialog = new JoinGroupDialog(this, groupDetailEntity.getExamine_msg(), new JoinGroupDialog.JoinGroupListener() {
            @Override
            public void close(@NotNull View view) {
                // In full-review groups a non-member cannot browse, so closing the dialog also
                // closes the screen with RESULT_OK.
                if (mCurrentGroupStatus == 2) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void confirm(@NotNull String msg, @NotNull String img) {
                // Without an image, the join request carries only the message. In mode 0 it
                // reports success at once; in any other mode it says the request awaits review and
                // closes the screen when that notice is canceled.
                if (TextUtils.isEmpty(img)) {
                    mPresenter.getJoinGroup(id, msg, "", new Callback() {
                        @Override
                        public void success(BaseEntity entity) {
                            groupDialog.dismiss();
                            if (groupDetailEntity.getIs_examine_join_circle() == 0) {
                                ToastLikeDialog.Companion.show(GroupDetailActivity.this, "加入圈子成功!");
                            } else {
                                ToastLikeDialog.Companion.show(GroupDetailActivity.this, "提交成功\n等待管理员审核", new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            }
                            RxBus.INSTANCE.post(new DataRefreshEvent(4352));
                        }
                    });
                } else {
                    // With an image, the file is uploaded first using the stored upload
                    // configuration and the progress dialog. The callback maps the local path to
                    // the uploaded key, and an empty key aborts with a toast before any join
                    // request is made.
                    List<String> paths = new ArrayList<>();
                    paths.add(img);
                    UploadService instance = UploadService.getInstance();
                    instance.init(GroupDetailActivity.this, uploadConfEntity, progressDialog);
                    instance.upLoadData(paths, (imgKeyPath, resultList) -> {
                        if (TextUtils.isEmpty((String) imgKeyPath.get(img))) {
                            ToastSingleUtils.showSingleToast("图片上传失败...");
                            return;
                        }
                        // Sends the uploaded key with the message; this path always reports the
                        // request as awaiting review.
                        mPresenter.getJoinGroup(id, msg, (String) imgKeyPath.get(img), new Callback() {
                            @Override
                            public void success(BaseEntity entity) {
                                groupDialog.dismiss();
                                ToastLikeDialog.Companion.show(GroupDetailActivity.this, "提交成功\n等待管理员审核", new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            }
                        });

                        // Posted right after the join request is issued, not inside its success
                        // callback.
                        RxBus.INSTANCE.post(new DataRefreshEvent(4352));

                    });
                }
            }
        });
        groupDialog.show();
    }

    private void loadGroupCover(GroupDetailBean groupDetailEntity) {
        // The stored address is reused later by the admin-management menu entry.
        group_cover = ApiPath.getBaseImageUrl() + groupDetailEntity.
                getCircle_cover();
        Glide.with(this).load(group_cover).into(iv_group_cover);
    }

    public void refreshGroupUi(int groupStatus) {
        // For non-members, modes 0 and 1 leave the tabs browsable; mode 2 makes the content, tabs
        // and pager INVISIBLE, which keeps their layout space. The privacy label text is set but
        // stays hidden. An unknown mode such as -1 leaves the views unchanged.
        if (!isJoin) {
            switch (groupStatus) {
                case 0: //不审核 可以浏览
                    tv_privacy.setVisibility(View.GONE);
                    ll_head.setVisibility(View.VISIBLE);
                    tv_privacy.setText("公开");
                    tabLayout.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.VISIBLE);
                    break;
                case 1: //半审 可以浏览
                    ll_head.setVisibility(View.VISIBLE);
                    tv_privacy.setVisibility(View.GONE);
                    tv_privacy.setText("半私密");
                    tabLayout.setVisibility(View.VISIBLE);
                    vp.setVisibility(View.VISIBLE);
                    break;
                case 2://全审
                    ll_head.setVisibility(View.VISIBLE);
                    tv_privacy.setVisibility(View.GONE);
                    tv_privacy.setText("全私密");
                    ll_group_content.setVisibility(View.INVISIBLE);
                    tabLayout.setVisibility(View.INVISIBLE);
                    vp.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // Members see everything.
            ll_head.setVisibility(View.VISIBLE);
            tv_privacy.setVisibility(View.GONE);
            ll_group_content.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            vp.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setPunchSuccess(PunchSuccessEntity punchSuccessEntity) {
        PostSuccessDialog postSuccessDialog = new PostSuccessDialog(this, punchSuccessEntity, circle_name);
        // A completed share asks the presenter to report it, and the reply arrives in shareResult;
        // errors and cancels only show toasts.
        postSuccessDialog.setShareListener(new PlatformActionListener() {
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

    @Override
    public void shareResult(Gift gift) {
        // A positive gift count shows the gift toast with that count; zero or less shows the
        // no-gift toast.
        if (gift.getNum() > 0) {
            CustomToastUtil.getInstance().showGift(1, gift.getNum());
        } else {
            CustomToastUtil.getInstance().showNoGift(1);
        }
    }

    @Override
    public void setUploadData(UploadConfEntity uploadConfEntity) {
        // The join dialog's image upload reads this configuration.
        this.uploadConfEntity = uploadConfEntity;
    }

    @Override
    public void setGroupSystemMsg(int flag) {
        // The flag is stored so later menu rebuilds use it; if the menu is already loaded, it also
        // updates entry 0's badge and redraws only that cell.
        systemManageMsg = flag;
        if (list != null && list.size() > 0) {
            list.get(0).setNum(flag);
            if (menuAdapter != null) {
                menuAdapter.refreshNotifyItemChanged(0);
            }
        }
    }


}
