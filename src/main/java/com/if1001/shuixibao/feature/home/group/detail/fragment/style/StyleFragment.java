/*
 * Shows a group's style tab, where a radio group switches between two child fragments, AllFragment
 * and WitnessFragment, inside R.id.container. The group id arrives through the arguments. Group
 * type and role are read from the hosting GroupDetailActivity once the view exists. status
 * remembers the chosen tab so that onResume can restore both the visible child and the tab
 * styling. onRefresh asks P for the totals, which come back through showData.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.style.all.AllFragment;
import com.if1001.shuixibao.feature.home.group.detail.fragment.style.witness.WitnessFragment;
import com.tortalia.chatmodule.utils.LogUtil;

public class StyleFragment extends BaseMvpFragment<P> implements C.IV , RadioGroup.OnCheckedChangeListener {
    public static final String TAG = StyleFragment.class.getSimpleName();

    @BindView(R.id.rg_filter)
    RadioGroup rg_filter;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_video)
    RadioButton rb_video;

    private int id = 0;

    public int type;
    public int role;

    private int status = 0; //0全部 1视频

    /**
     * Holds the child that is currently visible. It is null until the first switch, which
     * switchFragment treats as nothing to hide.
     */
    private BaseMvpFragment showFragment;

    private AllFragment allFragment;
    private WitnessFragment witnessFragment;

    public static StyleFragment getInstance(int id){
        StyleFragment instance = new StyleFragment();
        // The id travels in the arguments, so it is still available after the system recreates the
        // fragment.
        instance.setArguments(new BundleHelper().putInt("id",id).getBundle());
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if(getArguments() != null){
            id = getArguments().getInt("id",0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the tab remembered in status. On the first resume showFragment already is
        // allFragment, so switchFragment commits nothing and only the tab styles change.
        switch (status){
            case 0:
                switchFragment(showFragment,allFragment);
                setTabStatus(rb_all,true);
                setTabStatus(rb_video,false);
                break;
            case 1:
                switchFragment(showFragment,witnessFragment);
                setTabStatus(rb_all,false);
                setTabStatus(rb_video,true);
                break;
        }
    }

    public void refreshData(){
        // Both children are null-checked because they exist only after onViewCreated.
        if(allFragment != null){
            allFragment.onRefresh();
        }

        if(witnessFragment != null){
            witnessFragment.onRefresh();
        }
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_witness_style;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host is GroupDetailActivity; any other host throws ClassCastException here.
        // role must be read before initFragment, which passes it to both children.
        type = ((GroupDetailActivity) getActivity()).getGroupType();
        role = ((GroupDetailActivity) getActivity()).getMyRole();

        LogUtil.d(TAG,String.valueOf(id));
        

        rg_filter.setOnCheckedChangeListener(this);

        initFragment();

        switchFragment(showFragment,allFragment);
    }

    private void initFragment() {
        allFragment = AllFragment.getInstance(id,role,this);
        witnessFragment = WitnessFragment.getInstance(id,role,this);

    }

    /**
     * Hides from, then adds to if the child fragment manager does not hold it yet, or otherwise
     * shows it. For example, with all shown, picking video hides all and adds witness; picking all
     * again hides witness and shows all. commitAllowingStateLoss does not throw after the state is
     * saved.
     */
    private void switchFragment(BaseMvpFragment from , BaseMvpFragment to){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if(from == to) return;
        if (from != null) {
            if (!to.isAdded()) {
                ft.hide(from).add(R.id.container, to).commitAllowingStateLoss();
            } else {
                ft.hide(from).show(to).commitAllowingStateLoss();
            }
        } else {
            if (!to.isAdded()) {
                ft.add(R.id.container, to).commitAllowingStateLoss();
            } else {
                ft.show(to).commitAllowingStateLoss();
            }
        }
        showFragment = to;
    }

    /**
     * The selected tab gets the highlight text color and background, and the other tab gets the
     * plain ones. Callers always pass one true and one false.
     */
    private void setTabStatus(RadioButton tab_btn, boolean isShow) {
        if (isShow) {
            tab_btn.setTextColor(Color.parseColor("#72A4FF"));
            tab_btn.setBackgroundResource(R.drawable.if_tab_corner_14_e3edff);
        } else {
            tab_btn.setTextColor(Color.parseColor("#696969"));
            tab_btn.setBackgroundResource(R.drawable.if_tab_corner_14_f8f8f8);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_all:
                //全部
                status = 0;
                setTabStatus(rb_video,false);
                setTabStatus(rb_all,true);
                switchFragment(showFragment,allFragment);
                break;
            case R.id.rb_video:
                //视频
                status = 1;
                setTabStatus(rb_video,true);
                setTabStatus(rb_all,false);
                switchFragment(showFragment,witnessFragment);
                // Choosing the video tab reloads its list on every selection, not only the first.
                if(witnessFragment != null){
                    witnessFragment.onRefresh();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses only allFragment when this page becomes hidden. The hint can arrive before the
        // children exist, hence the null check.
        if (!isVisibleToUser) {
            if (allFragment != null) {
                allFragment.onPause();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (allFragment != null) {
            allFragment.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onRefresh(){
        // mPresenter may not exist yet. This request always resets to the first page.
        if(mPresenter != null){
            mPresenter.getData(true,id);
        }
    }

    @Override
    public void showData(int allTotal, int videoTotal) {
        // The views may already be unbound if the response arrives after the view is destroyed.
        if(rb_all == null){
            return;
        }
        if(rb_video == null){
            return;
        }

        rb_all.setText("全部");
        rb_video.setText("视频");

    }
}
