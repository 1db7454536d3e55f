/*
 * Shows the child categories of one category as swipeable tabs, each tab holding one group list. A
 * caller opens it through startForResult with a title, the parent entity and a starting tab.
 * onCreate reads those extras back, attaches the page listener and builds the tabs, decoding the
 * JSON child list into matching title and fragment lists for the pager adapter. The navigation bar
 * that initTabs uses arrives through setNavigationBarLisener.
 */
package com.if1001.shuixibao.feature.home.group.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.feature.home.group.category.fragment.CategoryFragment;
import com.if1001.shuixibao.utils.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseMvpActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = "CategoryActivity";

    /**
     * The children travel as a JSON string, which initTabs decodes back into a CategoryEntity
     * list. The position picks the tab shown first, and the result returns to the given fragment
     * under requestCode.
     */
    public static void startForResult(Fragment fragment, String title, CategoryEntity entity, int position,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CategoryActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cateList", GsonUtils.toJson(entity.getChild()));
        intent.putExtra("position",position);
        fragment.startActivityForResult(intent,requestCode);
    }

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private String title,cateListString;
    private int position = 0;
    private ArrayList<BaseFragment> mFragments;
    private List<String> titles;
    private NavigationBar navigationBar;
    private PagerAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_category;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            title = getIntent().getStringExtra("title");
            cateListString = getIntent().getStringExtra("cateList");
            position = getIntent().getIntExtra("position",0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        initListener();
        initTabs();
    }

    private void initListener(){
        vp.addOnPageChangeListener(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    private void initTabs() {
        // navigationBar must already be set by setNavigationBarLisener when this runs; a null or
        // empty title shows as an empty string.
        navigationBar.setMainTitle(TextUtils.isEmpty(title) ? "" : title);
        mFragments = new ArrayList<BaseFragment>();
        Gson gson = new Gson();
        List<CategoryEntity> entities = gson.fromJson(cateListString, new TypeToken<List<CategoryEntity>>(){}.getType());
        titles = new ArrayList<String>();
        // Titles and fragments are added at the same index, so tab i lists the groups of child i's
        // id: children A and B give tabs A and B, each with a fragment for that child's id.
        for (int i = 0; i < entities.size(); i++) {
            titles.add(entities.get(i).getCategory_name());
            mFragments.add(CategoryFragment.getInstance(entities.get(i).getId()));
        }
        adapter = new PagerAdapter(this.getSupportFragmentManager(), mFragments, titles);
        vp.setAdapter(adapter);
        // The pager gets its adapter before it is linked, so the tab layout can read the page
        // count and titles. setCurrentTab comes last, so the start position refers to tabs that
        // exist.
        tab.setViewPager(vp);
        tab.setCurrentTab(position);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
