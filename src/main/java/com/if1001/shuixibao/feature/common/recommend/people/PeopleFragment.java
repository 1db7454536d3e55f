/*
 * Shows a short list of recommended people for one category, with a button that swaps in another
 * page. The category id arrives in the fragment arguments and is read in onViewCreated, then
 * passed to every presenter call. The first load requests the presenter's current page, and each
 * button tap requests the next one. Tapping a row opens that person's detail page by uid.
 */
package com.if1001.shuixibao.feature.common.recommend.people;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.TalentPersonEntity;
import com.if1001.shuixibao.feature.adapter.PopularPeopleAdapter;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public class PeopleFragment extends BaseMvpFragment<P> implements C.IV {
    //分类的id
    private int category_id = 0;
    @BindView(R.id.recommend)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private PopularPeopleAdapter mAdapter;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_popular_people_group;
    }

    public static PeopleFragment getInstance(int category_id) {
        PeopleFragment fragment = new PeopleFragment();
        // Stores the id under the same key that initData reads back from getArguments().
        Bundle bundle = new BundleHelper().putInt("category_id",category_id).getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick(R.id.tv_change)
    void change(){
        // Passing true makes the presenter advance its page counter, so each tap shows a different
        // page.
        mPresenter.getPeopleList(true,category_id);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first. initView ends with onRefresh, which sends category_id, so
        // reversing these calls would load with the default 0 instead of the argument.
        initData();
        initView();
    }

    private void initView(){
        tv_title.setText("推荐达人");
        RecyclerViewNoBugLinearLayoutManager mRecyclerViewLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        rv_list.setLayoutManager(mRecyclerViewLinearLayoutManager);
        mAdapter = new PopularPeopleAdapter(R.layout.if_circle_recommend_talent,null);
        rv_list.setAdapter(mAdapter);
        onRefresh();
    }


    public void onRefresh() {
        mPresenter.getPeopleList(false,category_id);
    }

    @Override
    public void showPeopleList(boolean refresh, List<TalentPersonEntity> list) {
        // A null or empty list leaves the previously shown people in place instead of clearing
        // them.
        if(!CollectionUtils.isEmpty(list)){
            mAdapter.replaceData(list);
        }
        // The listener is set again on every delivery. It reads the uid from the adapter's current
        // data at the tapped position, so it follows whatever page is on screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int uid = mAdapter.getData().get(position).getUid();
            Router.goPersonDetail(getContext(),uid);
        });
    }


    private void initData(){
        Bundle args = getArguments();
        if (args != null && args.containsKey("category_id")) {
            category_id = args.getInt("category_id");
        }
    }
}
