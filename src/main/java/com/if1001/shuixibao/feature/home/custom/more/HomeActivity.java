/*
 * Hosts four fragments in a ViewPager with a sliding tab bar above it. The navigation bar's
 * right-hand text opens the circle finder screen. start() passes an integer "type" in the Intent.
 * onCreate reads that value first, then builds the fragments, the adapter and the tabs, and
 * finally uses the type to choose which tab shows first. currentIndex is public and is updated
 * whenever the user selects a tab.
 */
package com.if1001.shuixibao.feature.home.custom.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.custom.more.commulicate.CommunicateFragment;
import com.if1001.shuixibao.feature.home.custom.more.hotGroup.HotGroupFragment;
import com.if1001.shuixibao.feature.home.custom.more.style.StyleFragment;
import com.if1001.shuixibao.feature.home.custom.more.subject.SubjectFragment;
import com.if1001.shuixibao.feature.home.findGroup.FindGroupActivity;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class HomeActivity extends BaseMvpActivity{
    private NavigationBar navigationBar;

    public int currentIndex = 0;
    private PagerAdapter pagerAdapter;

    /**
     * Callers choose the starting tab through type, which initTab maps to a tab index.
     */
    public static void start(Context context,int type) {
        Intent starter = new Intent(context, HomeActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setMainTitle("首页");
        navigationBar.setRightText("发现圈子");
        navigationBar.getRightText().setBackground(null);
        navigationBar.getRightText().setTextColor(Color.parseColor("#4cd0ca"));
        HomeActivity activity = this;

        // throttleFirst ignores further taps for one second after a handled tap, so a quick double
        // tap starts FindGroupActivity only once. Errors are shown as a short toast.
        addSubscription(RxView.clicks(navigationBar.getRightText()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> FindGroupActivity.start(activity), e -> {ToastUtils.showShort(e.getMessage());
                }));
    }
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tabLayout;
    private HotGroupFragment hotGroupFragment;
    private SubjectFragment subjectFragment;
    private StyleFragment styleFragment;
    private CommunicateFragment communicateFragment;
    private List<String> titles;

    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected BasePresenter initPresenter() {
        // The presenter has no model, because getModel returns null.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initViews, because initTab reads type to pick the first tab.
        parseIntent();
        initViews();
    }
    private int id;
    private int role;
    private int type =1;
    private void parseIntent() {
        // Replaces the field's initial 1. If the Intent has no extra, the default is 2, which
        // opens the second tab.
        type = getIntent().getIntExtra("type",2);
    }


    private void initViews() {
       initFragment(id);
    }
    private void initFragment(int role) {
        // The order of the adds sets the page positions 0 to 3. These must line up with the titles
        // array and with the tab indices in initTab's switch.
        hotGroupFragment = HotGroupFragment.getInstance(id, 0);
        subjectFragment = SubjectFragment.getInstance(id, 0);
        styleFragment = StyleFragment.getInstance(id, 0);
        communicateFragment = CommunicateFragment.getInstance(id, 0);
        fragments.add(hotGroupFragment);
        fragments.add(subjectFragment);
        fragments.add(styleFragment);
        fragments.add(communicateFragment);
        // PagerAdapter matches titles to fragments by position, so this array needs at least four
        // entries.
        titles = Arrays.asList(getResources().getStringArray(R.array.if_array_tab_home)) ;

        initTab(tabLayout);
    }

    private void initTab(SlidingTabLayout tabLayout) {
        // The cast succeeds because fragments is declared as a List but initialised with an
        // ArrayList.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), (ArrayList<BaseFragment>) fragments, titles);
        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentIndex = position;
                // Asks the adapter to refresh its pages after each selection. currentIndex is
                // recorded just before this call.
                pagerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Maps the type to a tab index: 1 goes to 0, 2 to 1, 3 to 2 and 5 to 3. Any other value,
        // such as 4, has no case and leaves the pager on its initial page.
        switch (type) {
            case 1:
                tabLayout.setCurrentTab(0, true);
                break;
            case 2:
                tabLayout.setCurrentTab(1, true);
                break;
            case 3:
                tabLayout.setCurrentTab(2, true);
                break;
           case 5:
               tabLayout.setCurrentTab(3, true);
                break;
        }
    }

    @Override
    protected int getLayout() {
        // The layout must contain views with ids vp and tl_tabLayout, because the @BindView fields
        // are resolved from it.
        return R.layout.if_activity_my_circle;
    }
}
