/*
 * Shows the member-management screen as a tab bar over a pager of four member-list fragments.
 * onCreate sets a dark status bar, inflates the tabbed layout and binds views through ButterKnife,
 * then builds the pages. Binding has to come before initView, because initView writes to the bound
 * title and pager. The circle id and the viewer's role arrive as intent extras and are handed to
 * the fragments when they are created. The role also stays readable through getMyRole, and the
 * binding is released in onDestroy.
 */
package com.if1001.shuixibao.feature.home.group.memberManage;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.memberManage.all.AllMemberFragment;
import com.if1001.shuixibao.feature.home.group.memberManage.examination.ExaminationFragment;
import com.if1001.shuixibao.feature.home.group.memberManage.proccess.ProcessedFragment;
import com.if1001.shuixibao.feature.home.group.memberManage.slideMaster.SlideMasterFragment;
import com.if1001.shuixibao.utils.CustomViewPager;

import java.util.ArrayList;

public class MemberManageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;

    private Unbinder bind;
    /**
     * Viewer's role from the "role" extra. The fragments receive it as a primitive argument, so
     * later changes to this field do not reach them.
     */
    public int myRole;
    private ArrayList<Fragment> mFragments = null;

    private AllMemberFragment all;
    private SlideMasterFragment slide;
    private ExaminationFragment exam;
    private ProcessedFragment processed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBarUtils.setBarDarkMode(this, true);
        setContentView(R.layout.if_activity_tab_title);
        bind = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.iv_back)
    void goBack(){
        finish();
    }

    private void initView(){
        tv_title.setText("成员管理");
        vp.addOnPageChangeListener(this);
        // Both extras default to 0 when the intent lacks them.
        int cid = getIntent().getIntExtra("cid", 0);
        myRole = getIntent().getIntExtra("role", 0);
        initFragment(cid);
    }

    private void initFragment(int cid){
        // Titles are matched to pages by index, so this array's order must follow the order of the
        // four adds below.
        String[] mTitles = getResources().getStringArray(R.array.if_array_member);
        mFragments = new ArrayList<>();
        all = AllMemberFragment.getInstance(cid, myRole);
        slide = SlideMasterFragment.getInstance(cid, myRole);
        // The examination page is the only one created without the role.
        exam = ExaminationFragment.getInstance(cid);
        processed = ProcessedFragment.getInstance(cid, myRole);
        mFragments.add(all);
        mFragments.add(slide);
        mFragments.add(exam);
        mFragments.add(processed);
        // Connects the tab strip to the pager with these titles and fragments, using this activity
        // as the host.
        tab.setViewPager(vp, mTitles, this, mFragments);
    }

    public int getMyRole(){
        return myRole;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null if the activity is destroyed before ButterKnife.bind ran in onCreate.
        if (bind != null){
            bind.unbind();
        }
    }

    @Override
    public void onPageSelected(int position) {
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
