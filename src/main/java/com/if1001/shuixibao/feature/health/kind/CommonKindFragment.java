/*
 * Shows one health category: a four-column grid of its sub-categories, a list of recommended
 * people and a list of recommended groups. On view creation it reads the category id and tab index
 * from its arguments, builds the adapters, asks the presenter for both lists, and fills the grid
 * from HealthFragment's category tree. showPeople and showGroup fill or empty the adapters and
 * attach item clicks that open detail screens for a result. A RESULT_OK return from those screens
 * makes HealthFragment jump to this fragment's tab index.
 */
package com.if1001.shuixibao.feature.health.kind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.TalentPersonEntity;
import com.if1001.shuixibao.feature.adapter.MenuAdapter;
import com.if1001.shuixibao.feature.adapter.PopularGroupAdapter;
import com.if1001.shuixibao.feature.adapter.PopularPeopleAdapter;
import com.if1001.shuixibao.feature.health.HealthFragment;
import com.if1001.shuixibao.feature.home.group.category.CategoryActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.person.PersonActivity;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;

import java.util.List;

@Deprecated
public class CommonKindFragment extends BaseMvpFragment<CommonKindPresenter> implements CommonKindContract.CommonKindView {
    private PopularPeopleAdapter popularPeopleAdapter;
    private PopularGroupAdapter circleAdapter;

    @BindView(R.id.recycler_menu)
    RecyclerView menu;
    @BindView(R.id.recycler_recommend_talent)
    RecyclerView talent;
    @BindView(R.id.recycler_recommend_circle)
    RecyclerView circle;


    /**
     * Category id sent with every people and group request; read from the "id" argument.
     */
    private int category_id;
    /**
     * Tab index into HealthFragment's category list; it is also passed to detail screens and used
     * as the jump position.
     */
    private int index = 0;
    private View empty = null;


    private List<CategoryEntity> categoryTagsEntities;
    /**
     * Static, so each getInstance call overwrites it and healthFragment, and every live instance
     * sees the manager passed most recently.
     */
    private static CommonKindFragment commonKindFragment;
    private static HealthFragment healthFragment;
    private MenuAdapter mAdapter;
    private int currentIndex = -1;
    private static final int CODE = 100;

    @Override
    protected int getLayout() {
        return R.layout.if_health_content;
    }

    /**
     * Creates the fragment with the "index" and "id" arguments that initView reads back, so use
     * this instead of the constructor.
     */
    public static CommonKindFragment getInstance(int type, int category_id, HealthFragment manage) {
        commonKindFragment = new CommonKindFragment();
        Bundle bundle = new BundleHelper()
                .putInt("index", type)
                .putInt("id", category_id)
                .getBundle();
        commonKindFragment.setArguments(bundle);
        healthFragment = manage;
        return commonKindFragment;
    }

    @Override
    protected CommonKindPresenter initPresenter() {
        return new CommonKindPresenter();
    }

    /**
     * Adapters start with null data and are filled later by the presenter callbacks; initData runs
     * last so the adapters exist before any answer arrives.
     */
    private void init() {
        GridLayoutManager menuLayoutManager = new GridLayoutManager(getContext(), 4);
        menu.setLayoutManager(menuLayoutManager);
        mAdapter = new MenuAdapter(null);
        menu.setAdapter(mAdapter);

        LinearLayoutManager circleLayoutManager = new LinearLayoutManager(getContext());
        circle.setLayoutManager(circleLayoutManager);
        LinearLayoutManager peopleLayoutManager = new LinearLayoutManager(getContext());
        talent.setLayoutManager(peopleLayoutManager);
        popularPeopleAdapter = new PopularPeopleAdapter(R.layout.if_circle_recommend_talent, null);
        talent.setAdapter(popularPeopleAdapter);
        circleAdapter = new PopularGroupAdapter(null);
        circle.setAdapter(circleAdapter);
        initData();
    }


    @OnClick(R.id.tv_change_people)
    void changePeople() {
        // With refresh true the presenter advances to the next page and wraps back to page 1 after
        // the last, so the button cycles through the recommendations.
        mPresenter.getPeople(true, category_id);
    }

    @OnClick(R.id.tv_change_circle)
    void changeCircle() {
        mPresenter.getGroup(true, category_id);
    }

    private void initData() {
        mPresenter.getPeople(false, category_id);
        mPresenter.getGroup(false, category_id);
    }

    /**
     * Needs mAdapter from init. Takes the sub-categories at index from HealthFragment's tree; a
     * NullPointerException anywhere along that chain is printed and leaves the grid empty.
     */
    private void initMenuRecycler() {
        if (healthFragment != null) {
            try {
                categoryTagsEntities = healthFragment.getCategory().get(index).getChild();
                mAdapter.replaceData(categoryTagsEntities);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                Intent intent = new Intent(getContext(), CategoryActivity.class);
                intent.putExtra("title", healthFragment.getCategory().get(index).getCategory_name());
                intent.putExtra("cateList", GsonUtils.toJson(categoryTagsEntities));
                intent.putExtra("position", position);
                startActivityForResult(intent, CODE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * fragment处于可见状态
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    public void initGroupEvent() {
        // Ignores clicks that RepeatClickUtils reports as repeats and clicks made while the
        // fragment has no context; otherwise opens the tapped group's detail with its id and the
        // tab index.
        circleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!RepeatClickUtils.isRepeatClick()) {
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), GroupDetailActivity.class);
                intent.putExtra("id", circleAdapter.getData().get(position).getId());
                intent.putExtra("index", index);
                startActivityForResult(intent, CODE);

            }
        });
    }

    public void initPeopleEvent() {
        // Opens the tapped person's page with its uid and the tab index, expecting a result under
        // CODE.
        popularPeopleAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getContext(), PersonActivity.class);
                intent.putExtra("uid", popularPeopleAdapter.getData().get(position).getUid());
                intent.putExtra("index", index);
                startActivityForResult(intent, CODE);
        });
    }

    /**
     * 停止时调用
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void showPeople(boolean refresh, List<TalentPersonEntity> personList) {
        // A non-empty list replaces the adapter data; a null or empty list leaves the data as it
        // is and installs a freshly inflated error-state layout as the empty view.
        if (!CollectionUtils.isEmpty(personList)) {
            popularPeopleAdapter.replaceData(personList);
        } else {
            empty = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
            popularPeopleAdapter.setEmptyView(empty);
        }
        // The click handler is attached here, once data has arrived, rather than in init.
        initPeopleEvent();
    }

    @Override
    public void showGroup(boolean refresh, List<PopularGroup> popularGroupList) {
        // Runs again for every poll result from the presenter, so the list or empty view is
        // refreshed about every 30 seconds.
        if (!CollectionUtils.isEmpty(popularGroupList)) {
            circleAdapter.replaceData(popularGroupList);
        } else {
            empty = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
            circleAdapter.setEmptyView(empty);
        }
        initGroupEvent();
    }

    @Override
    public void setLike(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        // After a like, the group list is requested again without advancing the page, which also
        // restarts the presenter's group polling.
        mPresenter.getGroup(false, category_id);
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive gift count shows the gift toast with that count, and zero or less shows the
        // no-gift toast; both are posted to the UI thread.
        if (gift.getNum() > 0) {
            ThreadUtils.runOnUiThread(()->{
                CustomToastUtil.getInstance().showGift(1,gift.getNum());
            });
        } else {
            ThreadUtils.runOnUiThread(()->{
                CustomToastUtil.getInstance().showNoGift(1);
            });
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Arguments must be read before init, because init ends with initData, which sends
        // category_id; initMenuRecycler must follow init because it uses mAdapter.
        category_id = getArguments().getInt("id");
        index = getArguments().getInt("index");
        init();
        initMenuRecycler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for CODE with RESULT_OK count; in that case HealthFragment, if set, jumps
        // to this tab index.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE) {
            if (healthFragment != null) {
                healthFragment.setJumpPosition(index);
            }
        }
    }
}
