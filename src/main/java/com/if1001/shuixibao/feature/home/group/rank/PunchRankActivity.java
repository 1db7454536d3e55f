/*
 * Shows four CommonFragment pages, one per rank type 1 to 4, in a tabbed ViewPager, with a popup
 * in the navigation bar that picks the time range 1 to 5. The type field follows the selected page
 * and status follows the popup choice; a change to either refreshes the current page's fragment
 * with status. The poster button asks the presenter for the rank of the current type and status,
 * and setRank turns the returned list into a poster dialog that can be shared or saved. A
 * completed share triggers shareApp, and its gift result is shown as a toast.
 */
package com.if1001.shuixibao.feature.home.group.rank;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ClockEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.feature.home.group.rank.fragment.CommonFragment;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.CustomViewPager;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CustomDialog;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.jakewharton.rxbinding3.view.RxView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PunchRankActivity extends BaseMvpActivity<P> implements
        C.IV, ViewPager.OnPageChangeListener {
    private static final String TAG = "PunchRankActivity";
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.tv_create_poster)
    TextView tv_create_poster;

    private RankPosterAdapter rankAdapter;
    private ArrayList<BaseFragment> fragments;
    private String[] titles;
    private CommonFragment punch, praise, comment, foguo;
    private PagerAdapter pagerAdapter;
    /**
     * Equals the selected page index plus one, so page 0 gives 1; getCategory also uses it as
     * rankType[type - 1].
     */
    private int type = 1;//1打卡 2获赞 3评论 4福果
    private int cid;
    private String group_name;
    /**
     * Time range from the popup, 1 to 5; the label first set on tv_right matches category[0], the
     * default 1.
     */
    public int status = 1;
    private CustomPopWindow customPopWindow;
    private TextView tv_right;
    /**
     * Labels in popup order, indexed by status - 1.
     */
    private String[] category = {"总榜", "本季", "本月", "本周", "昨天"};
    /**
     * Labels in rank type order, indexed by type - 1.
     */
    private String[] rankType = {"打卡", "获赞", "评论", "福果"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected P initPresenter() {
        return new P();
    }


    private void init() {
        initAdapter();
        vp.addOnPageChangeListener(this);
        fragments = new ArrayList<>();
        // Without a cid extra the rank requests send 0; a missing groupName leaves group_name
        // null, which showPoster shows as an empty title.
        cid = getIntent().getIntExtra("cid", 0);
        group_name = getIntent().getStringExtra("groupName");
        titles = getResources().getStringArray(R.array.if_array_rank);
        // Each fragment gets the same group and a fixed type, added in the order that makes page
        // index plus one equal that type.
        punch = CommonFragment.getInstance(cid, group_name, 1);
        praise = CommonFragment.getInstance(cid, group_name, 2);
        comment = CommonFragment.getInstance(cid, group_name, 3);
        foguo = CommonFragment.getInstance(cid, group_name, 4);
        fragments.add(punch);
        fragments.add(praise);
        fragments.add(comment);
        fragments.add(foguo);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        vp.setAdapter(pagerAdapter);
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        // Subscribes the poster button once; the click handler reads cid, type and status at click
        // time, so each request uses their current values.
        createPoster();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("排行榜");
        tv_right = bar.getRightText();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.BLACK);
        tv_right.setBackground(null);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_rank_tag);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_right.setCompoundDrawablePadding(CommonUtils.dp2px(2));
        tv_right.setCompoundDrawables(null, null, drawable, null);
        tv_right.setText("总榜");
        tv_right.setOnClickListener(view -> {
            // A new popup view is inflated and wired on every click, and the built popup is kept
            // in customPopWindow so the item handlers can dismiss it; it opens at the position
            // computed for the tapped view, shifted 15 dp left.
            View contentView = LayoutInflater.from(PunchRankActivity.this).inflate(R.layout.if_popuwindow_member_rank, null, false);
            initPopupView(contentView);
            int[] location = PopupWindowUtil.calculatePopWindowPos(view, contentView);
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(PunchRankActivity.this)
                    .setView(contentView)//显示的布局，还可以通过设置一个View
                    .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .enableBackgroundDark(true)
                    .create()
                    .showAtLocation(view, Gravity.TOP | Gravity.START, location[0] - CommonUtils.dip2px(PunchRankActivity.this, 15), location[1]);
        });
    }

    /**
     * Maps each popup item to its status value in the same order as category.
     */
    private void initPopupView(View contentView) {
        initEvent(contentView, R.id.tv_total, 1);
        initEvent(contentView, R.id.tv_season, 2);
        initEvent(contentView, R.id.tv_month, 3);
        initEvent(contentView, R.id.tv_week, 4);
        initEvent(contentView, R.id.tv_yesterday, 5);
    }

    private void initEvent(View contentView, int res, int position) {
        contentView.findViewById(res).setOnClickListener(view -> {
            // Example: tapping tv_month sets status 3 and the label category[2], then the current
            // page refreshes and the popup closes.
            status = position;
            tv_right.setText(category[status - 1]);
            rankFilter();
            customPopWindow.dissmiss();
        });
    }

    private void initAdapter() {

    }

    /**
     * Refreshes only the fragment of the selected type; a type outside 1 to 4 matches no case and
     * nothing refreshes.
     */
    private void rankFilter() {
        switch (type) {//1打卡 2获赞 3评论 4福果
            case 1:
                punch.onRefresh(status);
                break;
            case 2:
                praise.onRefresh(status);
                break;
            case 3:
                comment.onRefresh(status);
                break;
            case 4:
                foguo.onRefresh(status);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_punch_rank;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void createPoster() {
        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // quick taps make one rank request, each starting at page one.
        addSubscription(RxView.clicks(tv_create_poster).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                mPresenter.getRank(true, cid, type, status);
            }
        }));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps type in step with the page and refreshes the newly shown fragment with the current
        // status, so a range picked on one page also applies to the next page opened.
        type = position + 1;
        vp.setCurrentItem(position);
        rankFilter();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setRank(boolean isRefresh, List<ClockEntity> list) {
        // isRefresh is not used; every result opens a new poster dialog.
        showPoster(list);
    }

    private void showPoster(List<ClockEntity> list) {

        // The dialog is shown first, and its child views are looked up and filled afterwards.
        CustomDialog dialog = new CustomDialog(PunchRankActivity.this, R.style.if_dialog, R.layout.if_dialog_punch_rank_poster);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rv_list = dialog.findViewById(R.id.rv_list);
        TextView tv_group_name = dialog.findViewById(R.id.tv_group_name);
        TextView tv_rank_cate = dialog.findViewById(R.id.tv_rank_cate);
        TextView tv_rank_time = dialog.findViewById(R.id.tv_rank_time);
        tv_group_name.setText(TextUtils.isEmpty(group_name) ? "" : group_name);
        tv_rank_time.setText(Html.fromHtml("更新时间: <b>" + DateUtils.sdf.format(new Date()) + "</b>"));
        // Joins the range and type labels through getCategory, which yields an empty string for
        // values out of range.
        tv_rank_cate.setText(Html.fromHtml("类别: <b>" + getCategory(status, type) + "</b>"));
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made for each dialog with the type current now, which selects the
        // wording of its count labels.
        rankAdapter = new RankPosterAdapter(type);
        rv_list.setAdapter(rankAdapter);
        rankAdapter.addData(list);

        LinearLayout ll_content = dialog.findViewById(R.id.ll_content);
        // Share and save both render ll_content to a bitmap at click time, so the image holds the
        // poster as it is laid out then.
        dialog.findViewById(R.id.tv_share).setOnClickListener(view ->
                ShareUtil.getInstance().showShare(PunchRankActivity.this.getApplicationContext(),
                        ImageUtils.loadBitmapFromView(ll_content), new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // Only a completed share reports to the server through the
                                // presenter, whose gift result reaches shareResult; a cancel does
                                // nothing.
                                mPresenter.shareApp();
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        }));
        dialog.findViewById(R.id.tv_save).setOnClickListener(view -> {
            // Clicks that RepeatClickUtils reports as repeats are ignored, so one tap saves one
            // image.
            if (RepeatClickUtils.isRepeatClick()) {
                return;
            }
            ImageUtils.saveImageToGallery(PunchRankActivity.this, ImageUtils.loadBitmapFromView(ll_content));
            ToastUtils.showShort("已保存到相册，快去看看吧");
        });
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive gift count shows the gift toast with that number, otherwise the no-gift
        // toast; both are posted through runOnUiThread so they run on the main thread.
        if (gift.getNum() > 0) {
            runOnUiThread(() -> {
                CustomToastUtil.getInstance().showGift(1, gift.getNum());
            });
        } else {
            runOnUiThread(() -> {
                CustomToastUtil.getInstance().showNoGift(1);
            });
        }
    }

    private String getCategory(int status, int type) {
        try {
            // Example: status 3 and type 2 join category[2], rankType[1] and the suffix; an index
            // out of range throws, is caught and gives an empty string.
            return category[status - 1] + rankType[type - 1] + "排行";
        } catch (Exception e) {
            return "";
        }
    }
}
