/*
 * Shows the signed-in user's own profile page: header, counters with "new since last visit"
 * badges, medals, a side drawer and three paged tabs. onViewCreated runs init, which wires the
 * toolbar, app bar, tabs and pager, reads the uid from preferences and asks MinePresenter for user
 * info. Each onResume asks for medals, person data and unread messages, and the presenter reports
 * back through setPersonData, setUserInfo, showMedal and showMineMessage. currentUis holds the
 * selected page index; it decides whether the add button shows and which add screen it opens, and
 * onActivityResult refreshes the matching child fragment. Badge baselines live in the
 * "message_not_read" preference store under keys prefixed with the uid.
 */
package com.if1001.shuixibao.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.entity.User;
import com.if1001.shuixibao.entity.UserInfo;
import com.if1001.shuixibao.feature.adapter.HonorAdapter;
import com.if1001.shuixibao.feature.health.health_manage.check.vip.MemberCenterActivity;
import com.if1001.shuixibao.feature.home.person.addExperience.AddExperienceActivity;
import com.if1001.shuixibao.feature.home.person.addTalent.AddTalentActivity;
import com.if1001.shuixibao.feature.home.person.experience.ExperienceFragment;
import com.if1001.shuixibao.feature.home.person.record.RecordFragment;
import com.if1001.shuixibao.feature.home.person.talent.TalentFragment;
import com.if1001.shuixibao.feature.mine.aboutApp.AboutAppActivity;
import com.if1001.shuixibao.feature.mine.collection.MineCollectionActivity;
import com.if1001.shuixibao.feature.mine.fans.MineFansActivity;
import com.if1001.shuixibao.feature.mine.follow.MineFollowActivity;
import com.if1001.shuixibao.feature.mine.fuguo.FuGuoActivity;
import com.if1001.shuixibao.feature.mine.message.activity.center.MessageActivity;
import com.if1001.shuixibao.feature.mine.money.MoneyManageActivity;
import com.if1001.shuixibao.feature.mine.setting.CommonSettingActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderall.ShopOrderAllActivity;
import com.if1001.shuixibao.utils.AppBarStateChangeListener;
import com.if1001.shuixibao.utils.CustomViewPager;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserFragment extends BaseMvpFragment<MinePresenter> implements MineContract.ViewContract, ViewPager.OnPageChangeListener {

    /**
     * Pages in pager order: index 0 record, 1 talent, 2 experience. currentUis, addContent and
     * onActivityResult all rely on this order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private RecordFragment recordFragment;

    private TalentFragment talentFragment;

    private ExperienceFragment experienceFragment;

    private PagerAdapter pagerAdapter;

    private List<String> tabs;

    @BindView(R.id.tab)
    SlidingTabLayout tab;

    @BindView(R.id.vp)
    CustomViewPager vp;

    @BindView(R.id.fabButton)
    ImageView fab;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mDrawer)
    DrawerLayout mDrawer;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.tv_more_name)
    TextView tvName;

    @BindView(R.id.tv_more_app_no)
    TextView tvNo;

    @BindView(R.id.iv_more_avatar)
    ImageView ivAvatar;

    @BindView(R.id.rv_reward)
    RecyclerView rv_reward;

    @BindView(R.id.tv_fuguo_num)
    TextView tv_fuguo_num;

    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;

    @BindView(R.id.tv_other_like_user_message)
    TextView tv_message;

    @BindView(R.id.tv_like_num)
    TextView tv_like_num;

    @BindView(R.id.tv_maker_num)
    TextView tv_maker_num;

    @BindView(R.id.tv_groupMaster_name)
    TextView tv_name;

    @BindView(R.id.iv_gender)
    ImageView iv_gender;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.iv_avatar)
    ImageView headImage;

    @BindView(R.id.cv_add_friend)
    CardView cv_add_friend;

    @BindView(R.id.iv_background_tag)
    View iv_background_tag;

    @BindView(R.id.iv_head_bg)
    CustomRoundAngleImageView iv_head_bg;

    /**
     * Index of the selected page, kept in step by both onTabSelect and onPageSelected so taps and
     * swipes give the same value. It starts at 0, so the add button stays hidden until another
     * page is picked.
     */
    private int currentUis = 0;

    /**
     * Set only by setPersonData; null until the first person data arrives, and the click handlers
     * check it before reading it.
     */
    private User user;

    private HonorAdapter honorAdapter;

    private double[] develop = null;

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    /**
     * Read from preferences in init before initTabs, because the child fragments are created with
     * this value.
     */
    private int uid;

    @OnClick(R.id.ll_feedback)
    void more() {
        mDrawer.openDrawer(Gravity.LEFT);
    }

    public int getUid() {
        return uid;
    }

    public static UserFragment getInstance() {
        return new UserFragment();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Opens the add screen for the current page with a request code, so onActivityResult knows
     * which list to refresh. Page 0 has no add screen, and showFabView hides the button there.
     */
    @OnClick(R.id.fabButton)
    void addContent() {
        switch (currentUis) {
            case 1:
                startActivityForResult(new Intent(getContext(), AddTalentActivity.class), ADD_TALENT);
                break;
            case 2:
                startActivityForResult(new Intent(getContext(), AddExperienceActivity.class), ADD_EXPERIENCE);
                break;
            case 0:
            default:
                break;
        }
    }

    @OnClick(R.id.rl_message)
    void message() {
        ActivityUtils.startActivity(MessageActivity.class);
    }

    @OnClick(R.id.rl_follow)
    void follow() {
        ActivityUtils.startActivity(MineFollowActivity.class);
    }

    /**
     * Opens the full-size photo dialog only once person data has loaded and a head image path
     * exists; otherwise the tap does nothing.
     */
    @OnClick(R.id.iv_avatar)
    void iv_avatar(){
        if (user != null) {
            if (!StringUtils.isEmpty(user.getHeadimg())) {
                CommonDialog.likeCenterPhotoShowDialog(getContext(), ApiPath.getBaseImageUrl().concat(user.getHeadimg()));
            }
        }
    }

    /**
     * Stores the current fan count as the new baseline, so getNewFansNum shows no badge once the
     * data reloads on return. Example: 12 fans on entry stores 12, and a later count of 15 shows a
     * badge of 3.
     */
    @OnClick(R.id.rl_fans)
    void fans() {
        ActivityUtils.startActivity(MineFansActivity.class);
        if (user != null) {
            // 点击进入后，以最新的为基础
            PreferenceUtil.getInstance("message_not_read").put(uid + "user_fans_num", user.getCount_fans());
        }
    }

    /**
     * Same baseline reset as fans(), using the integral value and the foguo key that
     * getNewFoguoNum reads.
     */
    @OnClick(R.id.rl_fuguo)
    void foguo() {
        ActivityUtils.startActivity(FuGuoActivity.class);
        if (user != null) {
            // 点击进入后，以最新的为基础
            PreferenceUtil.getInstance("message_not_read").put(uid + "user_old_foguo_num", user.getIntegral());
        }
    }

    @OnClick(R.id.tv_more_account)
    void settings() {
        // mRole comes from setUserInfo and stays 0 if that callback has not arrived yet.
        Intent intent = new Intent(getContext(), CommonSettingActivity.class);
        intent.putExtra("role",mRole);
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.rl_order)
    void order() {
        ActivityUtils.startActivity(ShopOrderAllActivity.class);
    }


    @OnClick(R.id.rl_bean)
    void wallet() {
        ActivityUtils.startActivity(MoneyManageActivity.class);
    }

    @OnClick(R.id.rl_collection)
    void collect() {
        ActivityUtils.startActivity(MineCollectionActivity.class);
    }

    @OnClick(R.id.ll_develop)
    void developRecord() {
        ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
    }

    @OnClick(R.id.rl_coupon)
    void coupon(){
        ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
    }

    @OnClick(R.id.tv_go_member)
    void vip() {
        ActivityUtils.startActivity(MemberCenterActivity.class);
    }

    @OnClick(R.id.tv_more_deposit)
    void customer() {
        ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
    }

    /**
     * Role from the latest setUserInfo call; it is only passed on to the settings screen.
     */
    private int mRole;

    @OnClick(R.id.tv_more_about)
    void aboutUs() {
        ActivityUtils.startActivity(AboutAppActivity.class);
    }

    /**
     * Needs the bound views, so it runs from onViewCreated. Steps that depend on each other: uid
     * is read before initTabs, and the page listener is added before the adapter is set.
     */
    private void init() {
        toolbar.setNavigationOnClickListener(v -> mDrawer.openDrawer(GravityCompat.START));

        // The toolbar shows, with a white background, only while the app bar is fully collapsed;
        // in any other state the expanded header takes its place.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {//状态改变的时候执行，改变状态量State
                if (state == State.COLLAPSED) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(Color.WHITE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });

        // 默认不显示点击按钮
        fab.setVisibility(View.GONE);

        initRewardView();
        tv_message.setText("消息");

        uid = PreferenceUtil.getInstance().getInt("uid", 0);

        vp.addOnPageChangeListener(this);
        initTabs();
        mPresenter.getUserInfo();
    }

    /**
     * Four medal icons per row; setHonorData caps the list at 8, which gives at most two rows.
     */
    private void initRewardView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rv_reward.setLayoutManager(gridLayoutManager);
        honorAdapter = new HonorAdapter();
        rv_reward.setAdapter(honorAdapter);
    }

    @OnClick(R.id.tv_man_know)
    void knowMe() {
        Router.goKnowMeActivity(getContext(), uid);
    }

    /**
     * Page titles come from the R.array.if_person_tab string array and go to PagerAdapter with the
     * fragments. The fragments list is cleared first, so a second call rebuilds the pages and does
     * not add to them.
     */
    private void initTabs() {
        List<TabEntity> tabEntities = new ArrayList<>();
        TabEntity entity1 = new TabEntity();
        entity1.setName("养生平衡图");
        entity1.setChecked(R.drawable.if_shape_bg_16_checked);
        entity1.setUnchecked(R.drawable.if_shape_bg_16_unchecked);
        tabEntities.add(entity1);

        TabEntity entity2 = new TabEntity();
        entity2.setName("参与的圈子");
        entity2.setChecked(R.drawable.if_shape_bg_16_checked);
        entity2.setUnchecked(R.drawable.if_shape_bg_16_unchecked);
        tabEntities.add(entity2);

        TabEntity entity3 = new TabEntity();
        entity3.setName("自创的圈子");
        entity3.setChecked(R.drawable.if_shape_bg_16_checked);
        entity3.setUnchecked(R.drawable.if_shape_bg_16_unchecked);
        tabEntities.add(entity3);

        String[] tabs = getResources().getStringArray(R.array.if_person_tab);

        // All three pages get this profile's uid; the record page also gets a second argument of
        // 0.
        recordFragment = RecordFragment.getInstance(uid, 0);
        talentFragment = TalentFragment.getInstance(uid);
        experienceFragment = ExperienceFragment.getInstance(uid);

        fragments.clear();
        fragments.add(recordFragment);
        fragments.add(talentFragment);
        fragments.add(experienceFragment);
        this.tabs = Arrays.asList(tabs);
        initTab(tab);
    }

    /**
     * Returns early, with no adapter set, if either the fragments or the titles are empty. The
     * cast to ArrayList holds because the fragments field is created as an ArrayList.
     */
    private void initTab(SlidingTabLayout tabLayout) {
        if (CollectionUtils.isEmpty(fragments)) {
            return;
        }
        if (CollectionUtils.isEmpty(tabs)) {
            return;
        }

        pagerAdapter = new PagerAdapter(getChildFragmentManager(), (ArrayList<BaseFragment>) fragments, tabs);

        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Updates currentUis before showFabView, which reads it to decide whether the
                // button shows.
                currentUis = position;
                tabLayout.setCurrentTab(position);
                showFabView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the record page, matching currentUis's initial 0 and the button hidden in
        // init.
        tabLayout.setCurrentTab(0);
    }


    /**
     * Sets a horizontal list layout using RecyclerViewNoBugLinearLayoutManager and attaches the
     * given adapter.
     */
    private void initRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Covers swipes, which do not go through onTabSelect: it syncs currentUis and the tab strip,
     * then updates the add button.
     */
    @Override
    public void onPageSelected(int i) {
        currentUis = i;
        tab.setCurrentTab(i);
        showFabView();
    }

    /**
     * Reloads on every resume, so counters and badges reflect changes made on the screens this
     * fragment opens. The uid is read again from preferences into a local.
     */
    @Override
    public void onResume() {
        super.onResume();
        int uid = PreferenceUtil.getInstance().getInt("uid", 0);
        mPresenter.getMedal();
        mPresenter.getPersonData(uid);
        mPresenter.getMineMessage();
    }

    private PersonDetail userInfo;

    private static final int ADD_TALENT = 111;

    private static final int ADD_EXPERIENCE = 112;

    /**
     * showContent runs before the null check, so the loading state ends even when no data comes
     * back. With data, it stores the detail and its user, hides the add-friend card and redraws
     * the header.
     */
    @Override
    public void setPersonData(PersonAndCate data) {
        showContent();
        if (data == null) {
            return;
        }
        userInfo = data.getInfo();
        user = userInfo.getUser_info();
        cv_add_friend.setVisibility(View.INVISIBLE);

        showUserDescView();
    }

    private void showGender(int gender) {
        //0未知，1男，2女
        switch (gender) {
            case 1:
                iv_gender.setVisibility(View.VISIBLE);
                iv_gender.setImageResource(R.mipmap.ic_gender_man);
                break;
            case 2:
                iv_gender.setVisibility(View.VISIBLE);
                iv_gender.setImageResource(R.mipmap.ic_gender_woman);
                break;
            default:
                iv_gender.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Role 0 hides the badge. Roles 1 to 3 choose a badge per gender, hide the gender icon and
     * move the avatar by adjusting its existing FrameLayout margins (dp converted to px). Role 4
     * hides the badge and shows the gender icon. For roles 1 to 3 with a gender other than 1 or 2,
     * the badge stays visible with its previous image and the avatar margins are unchanged.
     */
    private void showRole(int role, int gender) {
        iv_vip.setVisibility(role == 0 ? View.GONE : View.VISIBLE);
        switch (role) {
            case 1:
                switch (gender) {
                    case 1:
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) headImage.getLayoutParams();
                        layoutParams1.setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px((float) 8.5), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_shop_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) headImage.getLayoutParams();
                        layoutParams2.setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(6), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_shop_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2:
                switch (gender) {
                    case 1:
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) headImage.getLayoutParams();
                        layoutParams1.setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px((float) 9.5), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_svip_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) headImage.getLayoutParams();
                        layoutParams2.setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px((float) 5.5), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_svip_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 3:
                switch (gender) {
                    case 1:
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) headImage.getLayoutParams();
                        layoutParams1.setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px((float) 9.5), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_vip_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) headImage.getLayoutParams();
                        layoutParams2.setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(6), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_vip_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:
                iv_vip.setVisibility(View.GONE);
                iv_gender.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Returns "" both when person data has not loaded and when the nickname is empty, so setText
     * never gets null from here.
     */
    private String getNickName() {
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname();
    }

    /**
     * Does nothing until setPersonData has stored a user. showGender runs before showRole so that
     * showRole can then hide the gender icon for roles 1 to 3.
     */
    private void showUserDescView() {
        if (user == null) {
            return;
        }

        // The like counter shows the user's message number after NumberUtil formatting.
        tv_like_num.setText(NumberUtil.convertString(user.getMessageNum()));

        // 勋章
        setHonorData(user.getMedal());

        // 名字
        tv_name.setText(getNickName());
        //账号管理
        showDrawerView();
        getInvitedCode();
        // 性别
        showGender(user.getGender());

        showRole(user.getRole(), user.getGender());
        // 个人背景
        iv_background_tag.setVisibility(TextUtils.isEmpty(user.getBg_image()) ? View.GONE : View.VISIBLE);
        // The background image is always requested, and the placeholder stays when the load fails;
        // the marker view above depends only on whether a path exists.
        Glide.with(this).load(ApiPath.getBaseImageUrl() + user.getBg_image())
                .apply(new RequestOptions().placeholder(R.drawable.if_user_detail_head_bg))
                .into(iv_head_bg);

        tv_maker_num.setText(NumberUtil.convertString(user.getCount_focus()));

        showNumTag();

        // 加载头像
        Glide.with(this).load(user.getHeadimg() == null ? null : ApiPath.getBaseImageUrl().concat(user.getHeadimg()))
                .placeholder(R.drawable.if_circle_grey)
                .into(headImage);
    }

    /**
     * Runs only from showUserDescView, after the user null check, so user is set here. The drawer
     * header shows the nickname, the invite code after "ID:" and the avatar.
     */
    private void showDrawerView() {
        tvName.setText(getNickName());
        tvNo.setText("ID:" + getInvitedCode());
        // 加载头像
        Glide.with(getActivity()).load(user.getHeadimg() == null ? null : ApiPath.getBaseImageUrl().concat(user.getHeadimg())).into(ivAvatar);
    }

    @BindView(R.id.tv_foguo_tag)
    TextView tv_fuguo_tag;

    @BindView(R.id.tv_fans_tag)
    TextView tv_fans_tag;

    /**
     * Sets the totals, then each badge from the difference to its stored baseline.
     */
    private void showNumTag() {
        tv_fans_num.setText(NumberUtil.convertString(user.getCount_fans()));
        tv_fuguo_num.setText(NumberUtil.convertString(user.getIntegral()));
        getNewFoguoNum();
        getNewFansNum();
    }


    /**
     * Badge = current integral minus the stored baseline (0 if none stored). Example: integral 130
     * with baseline 20 gives 110, so the badge shows and reads R.string.if_num_more; 40 with
     * baseline 40 gives 0 and hides it. The text is set even when the badge is hidden.
     */
    private void getNewFoguoNum() {
        int old = PreferenceUtil.getInstance("message_not_read").getInt(uid + "user_old_foguo_num", 0);
        int newFoguo = user.getIntegral() - old;

        if (newFoguo <= 0) {
            // 没有新的福果
            tv_fuguo_tag.setVisibility(View.GONE);
        } else {
            tv_fuguo_tag.setVisibility(View.VISIBLE);
        }
        if (newFoguo > 99) {
            tv_fuguo_tag.setText(getResources().getString(R.string.if_num_more));
        } else {
            tv_fuguo_tag.setText(String.valueOf(newFoguo));
        }

    }

    /**
     * Same difference as the foguo badge for fans, but the text is set only when the badge is
     * shown. Example: 250 fans with no baseline gives 250, above 99, so it shows
     * R.string.if_num_more.
     */
    private void getNewFansNum() {
        int old = PreferenceUtil.getInstance("message_not_read").getInt(uid + "user_fans_num", 0);
        int newFans = user.getCount_fans() - old;

        if (newFans <= 0) {
            // 没有新的粉丝
            tv_fans_tag.setVisibility(View.GONE);
        } else {
            tv_fans_tag.setVisibility(View.VISIBLE);
            if (newFans > 99) {
                tv_fans_tag.setText(getResources().getString(R.string.if_num_more));
            } else {
                tv_fans_tag.setText(String.valueOf(newFans));
            }
        }
    }


    /**
     * Reads the invite code from the stored person detail, or "" before setPersonData has run.
     */
    private String getInvitedCode() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getUser_info().getInvite_code();
    }

    /**
     * A null or empty list returns early and keeps the medals already shown. A longer list is cut
     * to its first 8 with subList, a view on the original list.
     */
    private void setHonorData(@NonNull List<MedalBean> rewardList) {
        if (CollectionUtils.isEmpty(rewardList)) {
            return;
        }
        if (rewardList.size() > 8) {
            rewardList = rewardList.subList(0, 8);
        }

        honorAdapter.replaceData(rewardList);
    }


    /**
     * Can arrive before or after the person data; each call redraws the role badge from this
     * object's role and gender and records the role for settings().
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        mRole = userInfo.getRole();
        showRole(userInfo.getRole(),userInfo.getGender());
    }


    /***************************************消息统计*************************************/
    @BindView(R.id.tv_mine_message_new_tag)
    TextView tv_message_new_tag;

    /**
     * Only the count is used: 0 or less hides the tag, 1 to 99 shows the number, and 100 or more
     * shows R.string.if_num_more.
     */
    @Override
    public void showMineMessage(boolean hasUnread, int count) {
        showUnreadMessage(tv_message_new_tag, count);
    }

    /**
     * Passes the medal list straight to the adapter through setRewardList, separate from the list
     * setHonorData gives it from person data.
     */
    @Override
    public void showMedal(List<MedalBean> data) {
        honorAdapter.setRewardList(data);
    }

    /**
     * 消息
     */
    private void showUnreadMessage(TextView messageTv, int num) {
        // 消息
        if (num <= 0) {
            messageTv.setVisibility(View.GONE);
        } else if (num > 0 && num < 100) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(NumberUtil.convertString(num));
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(getResources().getString(R.string.if_num_more));
        }
    }
    /***************************************消息统计结束*************************************/


    /******************************************添加记录相关**********************************/
    private void showFabView() {
        // 头次 不显示，其他条件显示
        if (currentUis == 0) {
            // The record page (index 0) has no add screen, so the button hides there.
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }
    }
    /******************************************添加记录相关**********************************/

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_user;
    }

    /**
     * init runs after the base class's onViewCreated. The host activity is then cast to
     * AppCompatActivity and its status bar made translucent with light-mode icons.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
        AndroidBarUtils.setTranslucent((AppCompatActivity) getActivity());
        AndroidBarUtils.StatusBarLightMode(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on RESULT_OK and only for the two request codes addContent uses; any
        // other result leaves the pages as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADD_TALENT:
                    talentFragment.refreshData();
                    break;
                case ADD_EXPERIENCE:
                    experienceFragment.refreshData();
                    break;
            }
        }
    }

}
