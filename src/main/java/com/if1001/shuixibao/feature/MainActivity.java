package com.if1001.shuixibao.feature;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.looper.LooperEngine;
import com.if1001.sdk.utils.ActivityStashManager;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MainInitData;
import com.if1001.shuixibao.feature.find.FindFragment;
import com.if1001.shuixibao.feature.home.custom.HomeFragment;
import com.if1001.shuixibao.feature.mine.UserFragment;
import com.if1001.shuixibao.feature.shop.ui.ShopMainFragment;
import com.tortalia.chatmodule.utils.LogUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.activity.notice.ChatNoticeActivity;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;
import com.tortalia.chatmodule.ui.widget.BadgeView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.IV, BottomNavigationView.OnNavigationItemSelectedListener {
    public static final String POSITION = "position";
    public static final String homeTag = "mHomeFragment";
    public static final String findTag = "mFindFragment";
    public static final String shopTag = "mShopFragment";
    public static final String userTag = "mMineFragment";
    public static final String chatTag = "mChatFragment";
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;
    private HomeFragment mHomeFragment;
    private FindFragment mFindFragment;
    private UserFragment mMineFragment;
    private ChatHomeFragment mChatFragment;
    private long mPressedTime = 0;
    private int mLastFgIndex;
    private ShopMainFragment mShopFragment;
    private String currentTag = homeTag;
    private boolean isNew = false;
    private ArrayList<Fragment> mFragments;
    private BadgeView showBadgeView;
    private BadgeView showChatBadgeView;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarView();
        mFragments = new ArrayList<>();
        initView();
        if (savedInstanceState != null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, homeTag);
            mChatFragment = (ChatHomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, chatTag);
            mShopFragment = (ShopMainFragment) getSupportFragmentManager().getFragment(savedInstanceState, shopTag);
            mFindFragment = (FindFragment) getSupportFragmentManager().getFragment(savedInstanceState, findTag);
            mMineFragment = (UserFragment) getSupportFragmentManager().getFragment(savedInstanceState, userTag);
            addToList(mHomeFragment);
            addToList(mChatFragment);
            addToList(mShopFragment);
            addToList(mFindFragment);
            addToList(mMineFragment);
            if (TextUtils.isEmpty(savedInstanceState.getString("tag"))) {
                showFragment(mHomeFragment);
            } else {
                switch (Objects.requireNonNull(savedInstanceState.getString("tag"))) {
                    case chatTag:
                        showFragment(mChatFragment);
                        break;
                    case shopTag:
                        showFragment(mShopFragment);
                        break;
                    case userTag:
                        showFragment(mMineFragment);
                        break;
                    case findTag:
                        showFragment(mFindFragment);
                        break;
                    default:
                        showFragment(mHomeFragment);
                        break;
                }
            }
        } else {
            initFragment();
        }
        initData();
        parseIntent();
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setVisibility(View.GONE);
    }

    private void initView() {
        mBottomNavigationView = findViewById(R.id.bottom_navigation_view);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        mBottomNavigationView.setItemIconTintList(null);
    }

    private void initData() {
        mPresenter.getData();
        getAutoLooperEngine().addLooperTask(() -> {
            mPresenter.getNotReadMessage();
            mPresenter.getChatNotReadMessage();
        });
    }

    private void initStatusBarView() {
        AndroidBarUtils.setTranslucent(this);
        AndroidBarUtils.StatusBarLightMode(this);
    }

    private void parseIntent() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("cn.jpush.android.EXTRA")) {
            Intent intent = new Intent(this, ChatNoticeActivity.class);
            intent.putExtra("cn.jpush.android.EXTRA", getIntent().getStringExtra("cn.jpush.android.EXTRA"));
            startActivity(intent);
        }

        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> messageArrayList = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (!CollectionUtils.isEmpty(messageArrayList)) {
                IMMessage imMessage = messageArrayList.get(0);
                getIntent().removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                if (imMessage != null)
                    handleMessageGoto(imMessage);
            }
        }
    }


    /**
     * 处理系统通知页面
     */
    public void handleMessageGoto(IMMessage message) {
        SessionTypeEnum sessionType = message.getSessionType();
        if (sessionType == SessionTypeEnum.P2P) {//单聊
            P2PMessageActivity.start(this, message.getSessionId(), null);
        } else if (sessionType == SessionTypeEnum.Team) {//群聊
            Team team = SessionHelper.getTeamProvider().getTeamById(message.getSessionId());
            if (team != null && team.getExtServer() != null) {
                if (team.getExtServer().contains("chat_group")) {
                    TeamMessageActivity.start(this, message.getSessionId(), null);
                } else {
                    Map<String, Object> obj = message.getRemoteExtension();
                    if (obj == null)
                        return;
                    if (obj.get("id") == null || obj.get("cid") == null) {
                        return;
                    }
                    TeamChatActivity.start(this, String.valueOf(obj.get("id")), String.valueOf(obj.get("cid")), message.getSessionId(), obj.get("status") == null ? 1 : (Integer) obj.get("status"), obj.get("role") == null ? 4 : (Integer) obj.get("role"));
                }
            }
        }
    }

    private void resetNavigationIcon() {
        this.mBottomNavigationView.getMenu().findItem(R.id.main_home).setIcon(R.mipmap.tab_ic_home);
        this.mBottomNavigationView.getMenu().findItem(R.id.main_health).setIcon(R.mipmap.tab_ic_health);
        this.mBottomNavigationView.getMenu().findItem(R.id.main_shop).setIcon(R.mipmap.tab_ic_shop);
        this.mBottomNavigationView.getMenu().findItem(R.id.main_find).setIcon(R.mipmap.tab_ic_find);
        this.mBottomNavigationView.getMenu().findItem(R.id.main_mine).setIcon(R.mipmap.tab_ic_user);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int type = intent.getIntExtra(POSITION, -1);
            if (type != -1) {
                if (type != R.id.main_home) {
                    mBottomNavigationView.setSelectedItemId(type);
                }
            } else {
                startActivity(intent);
                finish();
                LooperEngine.getInstanceLooper().startLooper();
            }
        }
    }

    public ArrayList<Fragment> getFragments() {
        return mFragments;
    }

    public BottomNavigationView gemBottomNavigationView() {
        return this.mBottomNavigationView;
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mPressedTime > 2000) {
            ToastUtils.showShort(R.string.double_quit);
            mPressedTime = currentTimeMillis;
        } else {
            ActivityStashManager.getInstance().finishAllActivity();
            System.exit(0);
        }
    }

    @Override
    public void initData(MainInitData data) {
        LogUtil.d("IMAGE", GsonUtils.toJson(data));
        PreferenceUtil.getInstance().putString("image_url", data.getImageConf().getIMAGE_ROOT());
        PreferenceUtil.getInstance().putString("icon_url", data.getImageConf().getICON_ROOT());
        PreferenceUtil.getInstance().putString("invite_code", data.getUserInfo().getInvite_code());
        PreferenceUtil.getInstance().put("role", data.getUserInfo().getRole());
        PreferenceUtil.getInstance().put("nickname", data.getUserInfo().getNickname());
        PreferenceUtil.getInstance().put("headimg", data.getUserInfo().getHeadimg());
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            mFragments.add(fragment);
        }
    }

    private void initFragment() {
        mHomeFragment = new HomeFragment();
        addFragment(mHomeFragment, homeTag);
        showFragment(mHomeFragment);
    }

    private void addFragment(Fragment fragment, String tag) {
        if (fragment.isAdded() || getSupportFragmentManager().findFragmentByTag(tag) != null)
            return;
        if (mFragments.contains(fragment))
            return;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment, tag).commitAllowingStateLoss();
        mFragments.add(fragment);
    }

    private void showFragment(Fragment fragment) {
        for (Fragment other : mFragments) {
            if (other != fragment) {
                getSupportFragmentManager().beginTransaction().hide(other).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        resetNavigationIcon();
        switch (menuItem.getItemId()) {
            case R.id.main_home:
                currentTag = homeTag;
                menuItem.setIcon(R.mipmap.tab_ic_home_selected);
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                }
                addFragment(mHomeFragment, homeTag);
                showFragment(mHomeFragment);
                break;
            case R.id.main_health:
                currentTag = chatTag;
                menuItem.setIcon(R.mipmap.tab_ic_health_selected);
                if (mChatFragment == null) {
                    mChatFragment = ChatHomeFragment.getInstance();
                }
                addFragment(mChatFragment, chatTag);
                showFragment(mChatFragment);
                break;
            case R.id.main_shop:
                currentTag = shopTag;
                menuItem.setIcon(R.mipmap.tab_ic_shop_selected);
                if (mShopFragment == null) {
                    mShopFragment = ShopMainFragment.getInstance();
                }
                addFragment(mShopFragment, shopTag);
                showFragment(mShopFragment);
                break;
            case R.id.main_find:
                currentTag = findTag;
                menuItem.setIcon(R.mipmap.tab_ic_find_selected);
                if (mFindFragment == null) {
                    mFindFragment = FindFragment.getInstance();
                }
                addFragment(mFindFragment, findTag);
                showFragment(mFindFragment);
                break;
            case R.id.main_mine:
                currentTag = userTag;
                menuItem.setIcon(R.mipmap.tab_ic_user_selected);
                if (mMineFragment == null) {
                    mMineFragment = UserFragment.getInstance();
                }
                addFragment(mMineFragment, userTag);
                showFragment(mMineFragment);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (mHomeFragment != null) {
            getSupportFragmentManager().putFragment(outState, homeTag, mHomeFragment);
        }
        if (mChatFragment != null) {
            getSupportFragmentManager().putFragment(outState, chatTag, mChatFragment);
        }
        if (mShopFragment != null) {
            getSupportFragmentManager().putFragment(outState, shopTag, mShopFragment);
        }
        if (mFindFragment != null) {
            getSupportFragmentManager().putFragment(outState, findTag, mFindFragment);
        }
        if (mMineFragment != null) {
            getSupportFragmentManager().putFragment(outState, userTag, mMineFragment);
        }
        outState.putString("tag", currentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        (mBottomNavigationView).postDelayed(() -> {
            mPresenter.getNotReadMessage();
            mPresenter.getChatNotReadMessage();
            if (mChatFragment != null)
                mChatFragment.onHiddenChanged(false);
        }, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示“我的”标签上的未读小红点
     */
    @Override
    public void showNotReadMessage(boolean isShow, int number) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(4);
        showMineBadgeView(isShow, itemView);
    }

    /**
     * 显示聊天标签上的未读红点
     */
    @Override
    public void showChatNotReadMsg(boolean isShow, int number) {
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(1);
        showChatBadgeView(isShow, itemView);
    }

    private void showChatBadgeView(boolean isShow, BottomNavigationItemView itemView) {
        if (showChatBadgeView == null) {
            showChatBadgeView = new BadgeView(this);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(CommonUtils.dp2px(8.0F), CommonUtils.dp2px(8.0F));
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.rightMargin = (2 * CommonUtils.dp2px(8.0F));
        lp.topMargin = CommonUtils.dp2px(8.0F) / 2;
        itemView.removeView(showChatBadgeView);
        itemView.addView(showChatBadgeView, lp);
        if (isShow) {
            showChatBadgeView.setVisibility(View.VISIBLE);
        } else {
            showChatBadgeView.setVisibility(View.GONE);
        }
        itemView.invalidate();
    }

    private void showMineBadgeView(boolean isShow, BottomNavigationItemView itemView) {
        if (showBadgeView == null) {
            showBadgeView = new BadgeView(this);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(CommonUtils.dp2px(8.0F), CommonUtils.dp2px(8.0F));
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.rightMargin = (2 * CommonUtils.dp2px(8.0F));
        lp.topMargin = CommonUtils.dp2px(8.0F) / 2;
        itemView.removeView(showBadgeView);
        itemView.addView(showBadgeView, lp);
        if (isShow) {
            showBadgeView.setVisibility(View.VISIBLE);
        } else {
            showBadgeView.setVisibility(View.GONE);
        }
        itemView.invalidate();
    }
}
