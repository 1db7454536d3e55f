/*
 * Shows a screen with two swipeable tabs, each backed by its own list fragment, under a navigation
 * bar whose title is a fixed string. The activity loads no data itself: its presenter has no
 * model, and each fragment fetches its own rows.
 */
package com.if1001.shuixibao.feature.mine.income;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.income.fragment.income.IncomeFragment;
import com.if1001.shuixibao.feature.mine.income.fragment.pay.PayFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BalanceDetailActivity extends BaseMvpActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab labels are matched by index to the fragment list built in initView, so the first label
     * goes to IncomeFragment and the second to PayFragment.
     */
    private String[] titles = {"收入", "支出"};

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("余额明细");
    }

    @Override
    protected BasePresenter initPresenter() {
        // The base class requires a presenter, and this one's getModel returns null, so no model
        // work happens at the activity level.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(IncomeFragment.getInstance());
        list.add(PayFragment.getInstance());
        List<String> titleList = Arrays.asList(titles);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), list, titleList);
        vp.setAdapter(adapter);
        // The tab strip takes its pages from the pager's adapter, so this call has to come after
        // setAdapter.
        tab.setViewPager(vp);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_tab;
    }
}
