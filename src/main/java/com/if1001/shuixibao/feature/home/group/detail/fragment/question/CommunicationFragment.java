/*
 * Hosts a group's question list and forum list as child fragments in one container, and switches
 * between them with a two-button radio group. The group id from the arguments goes to both
 * children, and the forum child also gets the member's role from the host GroupDetailActivity.
 * Switching hides the previous child instead of replacing it, so each child keeps its state. A
 * registered RadioButtonStateChange hears true for the question tab and false for the forum tab.
 * The question child writes the forum badge into the public tv_num and relabels the tab buttons,
 * and the fold toggle drives the question child's adapter directly.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.question.forum.ForumFragment;
import com.if1001.shuixibao.utils.keyboard.SoftHideKeyBoardUtil;

public class CommunicationFragment extends BaseMvpFragment implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.rb_question)
    public RadioButton rb_question;

    @BindView(R.id.rb_forum)
    public RadioButton rb_forum;

    @BindView(R.id.rg_filter)
    RadioGroup rg_filter;

    @BindView(R.id.tv_show_question)
    TextView tv_show_question;

    @BindView(R.id.tv_num)
    public TextView tv_num;

    /**
     * Child currently shown in the container. It is null until the first switch and is the one
     * hidden on the next switch.
     */
    private BaseMvpFragment showFragment;

    /**
     * Whether the question adapter shows everything. It starts false to match the label that
     * initView sets.
     */
    private boolean isShowAll = false;

    public QuestionFragment questionFragment;

    public ForumFragment forumFragment;

    private int cid;

    /**
     * Tracks the selected tab, true for questions; onCheckedChanged updates it together with the
     * state change callback.
     */
    private boolean isQuestion = true;

    private RadioButtonStateChange stateChange;

    public RadioButtonStateChange getStateChange() {
        return stateChange;
    }

    public void setStateChange(RadioButtonStateChange stateChange) {
        this.stateChange = stateChange;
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

    /**
     * Puts the group id in the arguments so it survives re-creation of the fragment; onCreate
     * reads it back into cid.
     */
    public static CommunicationFragment getInstance(int cIds){
        CommunicationFragment communicationFragment = new CommunicationFragment();
        Bundle bundle = new BundleHelper().putInt("cid",cIds).getBundle();
        communicationFragment.setArguments(bundle);
        return communicationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            cid = getArguments().getInt("cid");
        }
        if (getActivity() != null){
            SoftHideKeyBoardUtil.assistActivity(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 折叠问题
     */
    @OnClick(R.id.tv_show_question)
    void showQuestion(){
        // Flips between the two label strings and the adapter's show-all flag. It needs
        // questionFragment's view to exist, because mAdapter is set in the child's initView.
        // Traced from the start: isShowAll is false, so the label becomes if_show_question and the
        // adapter gets true; the next click restores if_show_question_answer and false.
        questionFragment.mAdapter.notifyDataSetChanged();
        tv_show_question.setText(!isShowAll?getResources().getString(R.string.if_show_question):
                getResources().getString(R.string.if_show_question_answer));
        isShowAll =!isShowAll;
        questionFragment.mAdapter.setShowAll(isShowAll);
    }

    private void initView(){
        initTabView();
        // The listener is attached after initTabView checks the question button, so that first
        // check fires no onCheckedChanged. initFragment runs next because the listener's switches
        // need both children to exist.
        rg_filter.setOnCheckedChangeListener(this);

        initFragment();

        if (rb_forum != null){
            rb_forum.setText("论坛");
        }
        if (rb_question != null){
            rb_question.setText("问答");
        }
        tv_show_question.setText(getResources().getString(R.string.if_show_question_answer));

        // showFragment is still null here, so the question child is added to the container and
        // nothing is hidden.
        switchFragment(showFragment,questionFragment);
    }

    private void initTabView(){
        // Both buttons must be bound before any styling. If either is missing, the tabs stay
        // unchecked and unstyled.
        if(rb_question == null){
            return;
        }

        if(rb_forum == null){
            return;
        }

        rb_question.setChecked(true);
        rb_question.setTextColor(Color.parseColor("#72A4FF"));
        rb_forum.setTextColor(Color.parseColor("#696969"));

        rb_question.setBackgroundResource(R.drawable.if_tab_corner_14_e3edff);
        rb_forum.setBackgroundResource(R.drawable.if_tab_corner_14_f8f8f8);
    }

    /**
     * A selected tab gets the highlight text color and background, and an unselected tab gets the
     * grey pair. This matches the starting state set in initTabView.
     */
    private void setTabStatus(@NonNull RadioButton btn, boolean isChecked){
        if(isChecked){
            btn.setTextColor(Color.parseColor("#72A4FF"));
            btn.setBackgroundResource(R.drawable.if_tab_corner_14_e3edff);
        }else {
            btn.setTextColor(Color.parseColor("#696969"));
            btn.setBackgroundResource(R.drawable.if_tab_corner_14_f8f8f8);
        }
    }

    private void switchFragment(BaseMvpFragment fromFragment, BaseMvpFragment toFragment){
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // Reselecting the child already shown does nothing, and showFragment stays as it is.
            if(fromFragment == toFragment){
                return;
            }

            // Hiding keeps the previous child's views and loaded list alive, and a child is added
            // only the first time it is shown. commitAllowingStateLoss lets the switch go through
            // after the fragment's state is saved, where commit would throw.
            if (fromFragment != null){
                if (!toFragment.isAdded()) {
                    ft.hide(fromFragment).add(R.id.container, toFragment).commitAllowingStateLoss();
                } else {
                    ft.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
                }
            }else {
                if (!toFragment.isAdded()) {
                    ft.add(R.id.container, toFragment).commitAllowingStateLoss();
                } else {
                    ft.show(toFragment).commitAllowingStateLoss();
                }
            }

            // This runs only after the commit, so a caught NullPointerException leaves the old
            // child recorded as shown.
            showFragment = toFragment;
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    private void initFragment(){
        // The host activity must be a GroupDetailActivity, or this cast throws. Only the forum
        // child receives the role.
        int myRole = ((GroupDetailActivity)getActivity()).getMyRole();
        questionFragment = QuestionFragment.getInstance(cid);
        forumFragment = ForumFragment.getInstance(cid,myRole);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_communication;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    /**
     * Each branch restyles both tabs and switches children. It also sets the fold toggle's
     * visibility, since the toggle only acts on the question list.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.rb_question){
            setTabStatus(rb_question,true);
            setTabStatus(rb_forum,false);
            switchFragment(showFragment, questionFragment);
            tv_show_question.setVisibility(View.VISIBLE);
            setQuestion(true);

           // The callback is optional; without one the switch still happens.
           if (stateChange != null){
                stateChange.stateChange(true);
           }

        }else if(checkedId == R.id.rb_forum){
            setTabStatus(rb_question,false);
            setTabStatus(rb_forum,true);
            switchFragment(showFragment, forumFragment);
            tv_show_question.setVisibility(View.GONE);
            setQuestion(false);

            if (stateChange != null){
                stateChange.stateChange(false);
            }
        }
    }
}
