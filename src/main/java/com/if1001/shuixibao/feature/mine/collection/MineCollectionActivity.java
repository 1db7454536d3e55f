/*
 * Shows the user's saved items in five swipeable tabs and lets them select and delete entries in
 * whichever tab is visible. initView wires the page and tab listeners and puts the five fragments
 * into a ViewPager. mCurrent tracks the visible tab, and every edit, select-all and delete action
 * switches on it to reach that tab's fragment or adapter. The navigation bar's right text toggles
 * edit mode, and the select-all checkbox marks every row in the current adapter. Delete sends the
 * checked ids to the presenter, which reports back through showDeleteResult or
 * showDeleteChatResult so the tab can be refreshed.
 */
package com.if1001.shuixibao.feature.mine.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.feature.mine.collection.fragment.chat.MineCollectionChatFragment;
import com.if1001.shuixibao.feature.mine.collection.fragment.forum.MineCollectionForumFragment;
import com.if1001.shuixibao.feature.mine.collection.fragment.goods.MineCollectionGoodsFragment;
import com.if1001.shuixibao.feature.mine.collection.fragment.question.MineCollectionQuestionFragment;
import com.if1001.shuixibao.feature.mine.collection.fragment.theme.MineCollectionThemeFragment;
import com.if1001.shuixibao.utils.PagerAdapter;
import com.tortalia.chatmodule.ui.entity.collection.MessageCollectionListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineCollectionActivity extends BaseMvpActivity<MineCollectionPresenter> implements MineCollectionContract.View2, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rl_del_operate)
    RelativeLayout rl_del_operate;
    @BindView(R.id.cb_all)
    public CheckBox cb_all;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindArray(R.array.if_mine_collection)
    String[] titles;
    /**
     * True means normal viewing mode; false means edit mode with checkboxes and the delete bar
     * showing, so adapters always receive its negation.
     */
    private boolean isShowEdit = true;
    private MineCollectionForumFragment forum;

    @Override
    protected void setNavigationBarLisener(NavigationBar center) {
        super.setNavigationBarLisener(center);
        // Kept in a field because resetEdit, which runs on page changes, must reset the right-hand
        // label outside this callback.
        navigationBar = center;
        navigationBar.setMainTitle("收藏");
        navigationBar.setRightText("编辑");
        center.setRightTextOnclickListener(view -> showEditOperate(center));
    }

    /**
     * Flips edit mode for the visible tab only. Starting from viewing mode, the first tap sets
     * isShowEdit to false, shows the done label and the delete bar, and calls setEdit(true) on the
     * current adapter; the next tap reverses all of it.
     */
    private void showEditOperate(NavigationBar center) {
        isShowEdit = !isShowEdit;
        center.getRightText().setText(isShowEdit ? "编辑" : "完成");
        rl_del_operate.setVisibility(isShowEdit ? View.GONE : View.VISIBLE);
        // If select-all was checked, unchecking it fires onCheckedChanged, which clears every row
        // in the current tab, so no selection carries across a mode change.
        cb_all.setChecked(false);
        // Case numbers follow the order in which initFragment adds the fragments: 0 theme, 1
        // goods, 2 question, 3 forum, 4 chat.
        switch (mCurrent) {
            case 0:
                theme.mAdapter.setEdit(!isShowEdit);
                theme.mAdapter.notifyDataSetChanged();
                break;
            case 1:
                goods.mAdapter.setEdit(!isShowEdit);
                goods.mAdapter.notifyDataSetChanged();
                break;
            case 2:
                question.mAdapter.setEdit(!isShowEdit);
                question.mAdapter.notifyDataSetChanged();
                break;
            case 3:
                forum.mAdapter.setEdit(!isShowEdit);
                forum.mAdapter.notifyDataSetChanged();
                break;
            case 4:
                chat.mAdapter.setEdit(!isShowEdit);
                chat.mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected MineCollectionPresenter initPresenter() {
        return new MineCollectionPresenter();
    }

    private MineCollectionThemeFragment theme;
    private MineCollectionGoodsFragment goods;
    private MineCollectionQuestionFragment question;
    private MineCollectionChatFragment chat;

    private NavigationBar navigationBar;
    private void initView() {
        // The pager listener and the tab listener both update mCurrent and call resetEdit, so
        // switching by swipe or by tap leaves the new tab in viewing mode.
        vp.addOnPageChangeListener(this);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrent = position;
                resetEdit();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initFragment();
    }

    private ArrayList<BaseFragment> fragments;
    private PagerAdapter pagerAdapter;
    private void initFragment() {
        // Registered before the pager is built, so select-all works as soon as the first page
        // shows.
        cb_all.setOnCheckedChangeListener(this::onCheckedChanged);
        // Titles come from a string array resource and are matched by index to the fragment list,
        // so the array order must follow theme, goods, question, forum, chat.
        List<String> titleL = Arrays.asList(titles);
        fragments = new ArrayList<>();
        theme = MineCollectionThemeFragment.getInstance();
        goods = MineCollectionGoodsFragment.getInstance();
        question = MineCollectionQuestionFragment.getInstance();
        forum = MineCollectionForumFragment.getInstance();
        chat = MineCollectionChatFragment.getInstance();
        fragments.add(theme);
        fragments.add(goods);
        fragments.add(question);
        fragments.add(forum);
        fragments.add(chat);
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments,titleL);
        vp.setAdapter(pagerAdapter);
        tab.setViewPager(vp);
    }

    /**
     * Index of the visible tab; it starts at 0 (theme) to match the pager's initial page.
     */
    private int mCurrent = 0;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Fires when a swipe or a tab tap settles on a new page.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        resetEdit();
    }

    private boolean isSelectAll = false;
    /**
     * Forces viewing mode whatever the previous state was. Because mCurrent already holds the new
     * index, only the newly shown tab's adapter gets setEdit(false), and the select-all reset
     * clears that tab's rows.
     */
    private void resetEdit() {
        isShowEdit = true;
        navigationBar.getRightText().setText("编辑");
        rl_del_operate.setVisibility(View.GONE);
        cb_all.setChecked(false);
        switch (mCurrent) {
            case 0:
                theme.mAdapter.setEdit(false);
                theme.mAdapter.notifyDataSetChanged();
                break;
            case 1:
                goods.mAdapter.setEdit(false);
                goods.mAdapter.notifyDataSetChanged();
                break;
            case 2:
                question.mAdapter.setEdit(false);
                question.mAdapter.notifyDataSetChanged();
                break;
            case 3:
                forum.mAdapter.setEdit(false);
                forum.mAdapter.notifyDataSetChanged();
                break;
            case 4:
                chat.mAdapter.setEdit(false);
                chat.mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Collects the checked ids from the visible tab into the list field, which showDeleteResult
     * reads later. Chat ids go to deleteChatMessage, and the other four tabs share delete. In each
     * path, when no row is checked, a prompt is shown and nothing is sent.
     */
    @OnClick(R.id.tv_delete)
    void delete(){
        switch (mCurrent){
            case 0:
                list = theme.getCheckedList();
                break;
            case 1:
                list = goods.getCheckedList();
                break;
            case 2:
                list = question.getCheckedList();
                break;
            case 3:
                list = forum.getCheckedList();
                break;
            case 4:
                list = chat.getCheckedList();
                if (CollectionUtils.isEmpty(list)) {
                    ToastUtils.showShort("请先选择收藏记录");
                    return;
                }
                mPresenter.deleteChatMessage(list);
                break;
        }
        // The chat case has already sent its own request or returned, so this guard keeps it from
        // also reaching the generic delete.
        if (mCurrent != 4) {
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.showShort("请先选择收藏记录");
                return;
            }
            mPresenter.delete(list);
        }
    }


    /**
     * Applies the select-all state to the visible tab: it sets the adapter-level flag, copies the
     * value onto every row entity, then redraws. Chat rows use a different entity type, so that
     * case has its own loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mCurrent) {
            case 0:
                theme.mAdapter.setChecked(isChecked);
                for (MineCollectionEntity datum : theme.mAdapter.getData()) {
                    datum.setChecked(isChecked);
                }
                theme.mAdapter.notifyDataSetChanged();
                break;
            case 1:
                goods.mAdapter.setChecked(isChecked);
                for (MineCollectionEntity datum : goods.mAdapter.getData()) {
                    datum.setChecked(isChecked);
                }
                goods.mAdapter.notifyDataSetChanged();
                break;
            case 2:
                question.mAdapter.setChecked(isChecked);
                for (MineCollectionEntity datum : question.mAdapter.getData()) {
                    datum.setChecked(isChecked);
                }
                question.mAdapter.notifyDataSetChanged();
                break;
            case 3:
                forum.mAdapter.setChecked(isChecked);
                for (MineCollectionEntity datum : forum.mAdapter.getData()) {
                    datum.setChecked(isChecked);
                }
                forum.mAdapter.notifyDataSetChanged();
                break;
            case 4:
                chat.mAdapter.setChecked(isChecked);
                for (MessageCollectionListEntity datum : chat.mAdapter.getData()) {
                    datum.setChecked(isChecked);
                }
                chat.mAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Ids from the most recent delete tap, shared between delete and showDeleteResult.
     */
    private List<Integer> list;

    /**
     * Receives the generic delete response on the main thread. It refreshes the visible tab and
     * shows the server message only when the last id list was non-empty, using the value of
     * mCurrent at the time the response arrives.
     */
    @Override
    public void showDeleteResult(BaseEntity base) {
        switch (mCurrent) {
            case 0:
                if (!CollectionUtils.isEmpty(list)) {
                    theme.onRefresh(true);
                    ToastUtils.showShort(base.getMessage());
                }
                break;
            case 1:
                if (!CollectionUtils.isEmpty(list)) {
                    goods.onRefresh(true);
                    ToastUtils.showShort(base.getMessage());
                }
                break;
            case 2:
                if (!CollectionUtils.isEmpty(list)) {
                    question.onRefresh(true);
                    ToastUtils.showShort(base.getMessage());
                }
                break;
            case 3:
                if (!CollectionUtils.isEmpty(list)) {
                    forum.onRefresh(true);
                    ToastUtils.showShort(base.getMessage());
                }
                break;
            case 4:
                if (!CollectionUtils.isEmpty(list)) {
                    chat.onRefresh(true);
                    ToastUtils.showShort(base.getMessage());
                }
                break;
        }

    }

    /**
     * Always shows the server message, but reloads the chat tab only when getInfo reports true.
     */
    @Override
    public void showDeleteChatResult(BaseEntity base) {
        ToastUtils.showShort(base.getMessage());
        if (base.getInfo()){
            chat.onRefresh(true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_tab_mine_collect;
    }
}
