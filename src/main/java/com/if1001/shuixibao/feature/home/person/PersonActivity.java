/*
 * Shows the profile page of the user whose uid arrives in the launching intent: a header with
 * avatar, background, role badge and counters, a grid of honor medals, and three tabbed fragments.
 * onCreate reads the uid, builds the bottom sheet, medal grid, status-bar handling and tabs, then
 * asks the presenter for the profile and medals. The presenter answers through setPersonData and
 * showMedal. The loaded user object is shared state that the add-friend, avatar and settings
 * handlers read. Before it arrives, the first two do nothing and settings takes the non-friend
 * path. Bottom-sheet actions reload the profile through the presenter after they finish.
 */
package com.if1001.shuixibao.feature.home.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.entity.User;
import com.if1001.shuixibao.feature.adapter.HonorAdapter;
import com.if1001.shuixibao.feature.home.person.experience.ExperienceFragment;
import com.if1001.shuixibao.feature.home.person.record.RecordFragment;
import com.if1001.shuixibao.feature.home.person.talent.TalentFragment;
import com.if1001.shuixibao.utils.AppBarStateChangeListener;
import com.if1001.shuixibao.utils.CustomViewPager;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.ui.activity.friend.add2.AddFriendDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人详情页面
 */
public class PersonActivity extends BaseMvpActivity<PersonPresenter>
        implements PersonContract.PersonView, ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.fabButton)
    ImageView fab;
    @BindView(R.id.iv_avatar)
    ImageView headImage;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_fuguo_num)
    TextView tv_fuguo_num;
    @BindView(R.id.vp)
    CustomViewPager vp;
    /**
     * Profile being viewed, read from the "uid" intent extra in onCreate; it is 0 when the extra
     * is absent, and presenter calls and tab fragments all receive it.
     */
    private int uid;
    private PagerAdapter pagerAdapter;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;

    /**
     * Returns the viewed uid, which onCreate assigns before init runs.
     */
    public int getUid() {
        return uid;
    }

    @BindView(R.id.iv_more)
    ImageView iv_more;

    @BindView(R.id.tv_groupMaster_name)
    TextView tv_name;

    @BindView(R.id.tv_maker_num)
    TextView tv_maker_num;

    /**
     * Set in initView by comparing uid with the "uid" preference; true hides the settings icon and
     * the friend and follow cards.
     */
    private boolean isMyself = false;
    @BindView(R.id.iv_background_tag)
    View iv_background_tag;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.iv_head_bg)
    CustomRoundAngleImageView iv_head_bg;

    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    @BindView(R.id.iv_gender)
    ImageView iv_gender;

    /**
     * Built once in initBottomView and reused: setting() shows it, onClick hides it after an
     * action, and onDestroy dismisses it.
     */
    private BottomSheetDialog bottomSheetDialog;
    @BindView(R.id.rv_reward)
    RecyclerView rv_reward;
    private List<BaseFragment> fragments;
    private List<String> tabs;
    /**
     * Bottom-sheet switches; setPersonData sets their checked state from the loaded user, and each
     * click sends the new state to the presenter.
     */
    private Switch sw1, sw2;
    private FrameLayout fl_one;
    private FrameLayout fl_two;
    private double[] develop = null;
    @BindView(R.id.cv_add_friend)
    CardView cv_add_friend;
    @BindView(R.id.cv_focus)
    CardView cv_focus;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    private boolean is_focus = false;
    @BindView(R.id.tv_add_chat)
    TextView tv_add_chat;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    private TextView tv_join_black, tv_remove, tv_report;
    private HonorAdapter honorAdapter;

    @BindView(R.id.tv_like_num)
    TextView tv_like_num;

    /**
     * Both stay null until setPersonData succeeds, which is why the click handlers test user for
     * null.
     */
    private PersonDetail userInfo;
    private User user;
    /**
     * Read from preferences when the activity object is constructed, defaulting to 0; initView
     * reads the preference again rather than using this field.
     */
    private int currentUid = PreferenceUtil.getInstance().getInt("uid", 0);

    @Override
    protected PersonPresenter initPresenter() {
        return new PersonPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * A friend opens a single chat through the chat router using the user's yx token; anyone else
     * opens the add-friend detail page with the id as a string.
     */
    @OnClick(R.id.cv_add_friend)
    void clickAddFriend() {
        if (user == null) return;
        if (user.isIs_friend()) {
            RouterService.service(IChatRouter.class).startChatSingleActivity(this, user.getYx_token());
        } else {
            AddFriendDetailActivity.start(this, String.valueOf(user.getId()));
        }
    }

    @OnClick(2131296490)
    void editTag() {
        // After the presenter's getMarkLike call returns, the profile is requested again so the
        // header shows fresh data.
        mPresenter.getMarkLike(uid, o -> mPresenter.getPersonData(uid));
    }

    @OnClick(2131297976)
    void knowMe() {
        Router.goKnowMeActivity(this, uid);
    }


    @OnClick(2131297395)
    void iv_avatar() {
        // Opens the photo dialog only for a non-empty head image path, prefixed with the base
        // image URL.
        if (user != null && !StringUtils.isEmpty(user.getHeadimg())) {
            CommonDialog.likeCenterPhotoShowDialog(this, ApiPath.getBaseImageUrl().concat(user.getHeadimg()));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before init, because initView and addFragment both pass uid to the
        // presenter and fragments.
        uid = getIntent().getIntExtra("uid", 0);
        init();
        initData();
    }

    private void initData() {
        // Medals load in a separate request; the presenter delivers them to showMedal.
        mPresenter.getMedal();
    }

    @OnClick(R.id.iv_setting)
    void setting() {
        // The blacklist entry is always hidden here; the two frame rows appear only for a friend,
        // and for anyone else the remove entry is hidden as well.
        tv_join_black.setVisibility(View.GONE);
        if (user != null && user.isIs_friend()) {
            fl_one.setVisibility(View.VISIBLE);
            fl_two.setVisibility(View.VISIBLE);
        } else {
            fl_one.setVisibility(View.GONE);
            fl_two.setVisibility(View.GONE);
            tv_remove.setVisibility(View.GONE);
        }
        bottomSheetDialog.show();
    }

    private void init() {
        // initBottomView runs before initView sends the profile request, because setPersonData
        // writes to sw1 and sw2.
        initFullScreen();
        initBottomView();
        initRewardView();
        vp.addOnPageChangeListener(this);
        initView();
        initTabs();
    }

    private void initBottomView() {
        // Inflated without a parent, since the view becomes the dialog's content.
        View view = LayoutInflater.from(this).inflate(R.layout.if_bottom_user_detail, null, false);
        sw1 = view.findViewById(R.id.sw1);
        sw2 = view.findViewById(R.id.sw2);
        tv_remove = view.findViewById(R.id.tv_remove);
        tv_join_black = view.findViewById(R.id.tv_join_black);
        tv_report = view.findViewById(R.id.tv_report);
        fl_one = view.findViewById(R.id.fl_one);
        fl_two = view.findViewById(R.id.fl_two);
        tv_remove.setOnClickListener(this);
        tv_join_black.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        // sw1 sends type 2 and sw2 sends type 1, each with 1 when checked and 0 when not; the
        // response message is toasted.
        sw1.setOnClickListener(v -> mPresenter.setViewStatus(2, uid, sw1.isChecked() ? 1 : 0, o -> ToastUtils.showShort(o.getMessage())));
        sw2.setOnClickListener(v -> mPresenter.setViewStatus(1, uid, sw2.isChecked() ? 1 : 0, o -> ToastUtils.showShort(o.getMessage())));
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }


    private void initRewardView() {
        // Four medals per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        honorAdapter = new HonorAdapter();
        rv_reward.setLayoutManager(layoutManager);
        rv_reward.setAdapter(honorAdapter);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void initFullScreen() {
        // Starts with a translucent status bar and light-mode icons, matching the expanded header.
        AndroidBarUtils.setTranslucent(this);
        AndroidBarUtils.StatusBarLightMode(this);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            }
        });

        // Only the COLLAPSED state switches to dark bar mode; expanded and intermediate states
        // restore the translucent light setup.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    AndroidBarUtils.setBarDarkMode(PersonActivity.this, true);
                } else {
                    AndroidBarUtils.setTranslucent(PersonActivity.this);
                    AndroidBarUtils.StatusBarLightMode(PersonActivity.this);
                }
            }
        });

        // With a translucent status bar the layout draws beneath it, so ll_bar gets a top margin
        // equal to the bar height, e.g. a 72 px bar gives a 72 px margin. The cast needs ll_bar's
        // parent to be a RelativeLayout.
        int statusBarHeight = AndroidBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_bar.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0);
        ll_bar.setLayoutParams(params);

    }


    private void initView() {
        // The title is INVISIBLE rather than GONE, so it keeps its space in the bar.
        fab.setVisibility(View.GONE);
        iv_more.setVisibility(View.GONE);
        ll_bar.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.INVISIBLE);
        // Compares the viewed uid with the stored login uid; equal means the user's own profile.
        if (uid == PreferenceUtil.getInstance().getInt("uid", 0)) {//自己
            isMyself = true;
            iv_setting.setVisibility(View.GONE);
            tv_title.setText("个人详情");
        } else {
            tv_focus.setText("关注");
            iv_setting.setVisibility(View.VISIBLE);
            isMyself = false;
        }
        // The loading state stays until setPersonData calls showContent.
        showLoading();
        mPresenter.getPersonData(uid);
    }

    private void initTabs() {
        addFragment();
        initFragmentTab(tab);
    }

    private void addFragment() {
        fragments = new ArrayList<>();
        // Titles come from the string array and are matched to fragments by position, so the add
        // order below must follow the array order.
        String[] stringArray = getResources().getStringArray(R.array.if_person_tab);
        fragments.add(RecordFragment.getInstance(uid, 0));
        fragments.add(TalentFragment.getInstance(uid));
        fragments.add(ExperienceFragment.getInstance(uid));
        tabs = Arrays.asList(stringArray);
    }

    private void initFragmentTab(SlidingTabLayout tab) {
        // The cast holds because addFragment always creates an ArrayList.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList<BaseFragment>) fragments, tabs);
        vp.setAdapter(pagerAdapter);
        tab.setViewPager(vp);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Always opens on the first tab; onNewIntent can select a different one later.
        tab.setCurrentTab(0);

    }

    private void showGender(int gender) {
        // Gender 1 shows the man icon, 2 the woman icon and 3 hides the icon; any other value
        // leaves the view unchanged.
        switch (gender) {
            case 1:
                iv_gender.setVisibility(View.VISIBLE);
                iv_gender.setImageResource(R.mipmap.ic_gender_man);
                break;
            case 2:
                iv_gender.setVisibility(View.VISIBLE);
                iv_gender.setImageResource(R.mipmap.ic_gender_woman);
                break;
            case 3:
                iv_gender.setVisibility(View.GONE);
                break;
        }
    }

    private void showRole(int role, int gender) {
        // The badge is hidden only for role 0. Roles 1 to 3 pick a badge per gender, hide the
        // gender icon and move the avatar by a dp offset chosen per role and gender. With another
        // gender value they leave the badge image and margins unchanged. Role 4 hides the badge
        // and falls back to showGender.
        iv_vip.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        switch (role) {
            case 0:
                break;
            case 1:
                switch (gender) {
                    case 1:
                        ((FrameLayout.LayoutParams) headImage.getLayoutParams()).setMargins(DisplayUtils.dp2px(6),  DisplayUtils.dp2px(8.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_shop_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams) headImage.getLayoutParams()).setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(6), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_shop_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2:
                switch (gender) {
                    case 1:
                        ((FrameLayout.LayoutParams) headImage.getLayoutParams()).setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px(9.5f),0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_svip_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams) headImage.getLayoutParams()).setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(5.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_svip_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 3:
                switch (gender) {
                    case 1:
                        ((FrameLayout.LayoutParams) headImage.getLayoutParams()).setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px(9.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_vip_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams) headImage.getLayoutParams()).setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(6), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_vip_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:
                iv_vip.setVisibility(View.GONE);
                iv_gender.setVisibility(View.VISIBLE);
                showGender(gender);
                break;
        }
    }

    private void showUserDescView() {
        // INVISIBLE keeps the cards' space in the layout on the user's own profile.
        if (isMyself) {
            cv_add_friend.setVisibility(View.INVISIBLE);
            cv_focus.setVisibility(View.INVISIBLE);
        } else {
            cv_add_friend.setVisibility(View.VISIBLE);
            cv_focus.setVisibility(View.VISIBLE);
        }
        // For a friend the follow card is hidden even on another user's profile, and the add
        // button becomes the chat entry.
        if (user.isIs_friend()) {
            cv_focus.setVisibility(View.INVISIBLE);
            tv_add_chat.setText("聊天");
        } else {
            tv_add_chat.setText("+ 好友");
        }
        // The follow button reads as unfollow when the loaded user is already followed.
        tv_focus.setText(user.isIs_focus() ? "取关" : "关注");
        tv_name.setText(user.getNickname());
        is_focus = user.isIs_focus();
        // The tag view appears only for a non-empty background path; the placeholder drawable
        // shows while the image loads.
        iv_background_tag.setVisibility(TextUtils.isEmpty(user.getBg_image()) ? View.GONE : View.VISIBLE);
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + user.getBg_image())
                .apply(new RequestOptions().placeholder(R.drawable.if_user_detail_head_bg))
                .into(iv_head_bg);

        showRole(user.getRole(), user.getGender());
        if (isMyself) {
            tv_like_num.setText(NumberUtil.convertString(user.getZan_num()));
        } else {
            tv_like_num.setText(NumberUtil.convertString(user.getZan_num()));
        }
        // Counters are formatted through NumberUtil before display.
        tv_maker_num.setText(NumberUtil.convertString(user.getCount_focus()));
        tv_fans_num.setText(NumberUtil.convertString(user.getCount_fans()));
        tv_fuguo_num.setText(NumberUtil.convertString(user.getIntegral()));

        // A null head path passes a null model to Glide, which leaves the grey circle placeholder.
        Glide.with(this).load(user.getHeadimg() == null ? null : ApiPath.getBaseImageUrl().concat(user.getHeadimg())).placeholder(R.drawable.if_circle_grey).into(headImage);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        // Hides the base class's navigation bar; this layout draws its own bar with back and
        // settings icons.
        bar.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a back key-down, RESULT_OK is set with this activity's intent before finishing, and
        // the default key handling still runs afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog's window from outliving the activity.
        bottomSheetDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_person_info;
    }

    @Override
    public void setPersonData(PersonAndCate entity) {
        // Any exception while reading the response, such as a missing info or user object, is
        // printed and leaves the page as it was after showContent.
        try {
            showContent();
            userInfo = entity.getInfo();
            user = userInfo.getUser_info();
            // sw1 reflects look_role and sw2 reflects my_look_role.
            sw1.setChecked(user.isLook_role());
            sw2.setChecked(user.isMy_look_role());
            showUserDescView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEditTag(BaseEntity entity) {
        // Shows the server message, then reloads the profile so the header reflects the change.
        ToastUtils.showShort(entity.getMessage());
        mPresenter.getPersonData(uid);
    }

    @Override
    public void showMedal(List<MedalBean> result) {
        honorAdapter.setRewardList(result);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); //must store the new intent, otherwise getIntent() will return the old one
        // A reused activity switches to the tab given by the "index" extra, defaulting to the
        // first.
        int index = getIntent().getIntExtra("index", 0);
        tab.setCurrentTab(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
        // Refreshes the adapter each time a page is selected.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remove:
                // When the presenter's callback runs, the message is shown, the profile reloads
                // and the sheet is hidden but kept for reuse.
                mPresenter.deleteFriend(uid, o -> {
                    ToastUtils.showShort(o.getMessage());
                    mPresenter.getPersonData(uid);
                    bottomSheetDialog.hide();
                });
                break;
            case R.id.tv_join_black:
                // Passes 1 with the uid; the profile reloads afterwards so the friend state
                // updates.
                mPresenter.blacklisted(1, uid, o -> {
                    ToastUtils.showShort(o.getMessage());
                    mPresenter.getPersonData(uid);
                    bottomSheetDialog.hide();
                });
                break;
            case R.id.tv_report:
                // The report page opens right away and the sheet is hidden without waiting for any
                // result.
                Router.goReportActivity(this, uid);
                bottomSheetDialog.hide();
                break;
        }
    }

}
