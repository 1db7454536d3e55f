/*
 * Shows a small block of recommended groups for one category and lets the user swap to another
 * batch. The category id comes from the fragment arguments set by getInstance. After the view is
 * created, onRefresh loads the first batch, and the change button asks presenter P for the next
 * one. P calls back showGroupList, showNoData and shareResult. Tapping a group opens its detail
 * screen by the group's id.
 */
package com.if1001.shuixibao.feature.common.recommend.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.feature.adapter.PopularGroupAdapter;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public class GroupFragment extends BaseMvpFragment< P > implements C.IV
{
    @BindView( R.id.rv_list )
    RecyclerView rv_list;

    @BindView( R.id.recommend )
    TextView tv_title;

    /**
     * Stays 0 unless the arguments hold category_id or setCategory_id is called; it is sent to P
     * as cate_id.
     */
    private int category_id = 0;
    private PopularGroupAdapter mAdapter;
    private int currentIndex = -1;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    @Override
    protected P initPresenter()
    {
        return new P();
    }

    /**
     * Storing the category in the arguments bundle lets the fragment read it again when the system
     * recreates it.
     */
    public static GroupFragment getInstance( int categoryId ) {
        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(new BundleHelper().putInt("category_id", categoryId).getBundle());
        return fragment;
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        // initData sends the first request, and initView then creates the adapter that
        // showGroupList writes into.
        initData();
        initView();
    }

    private void initData()
    {
        Bundle args = getArguments();
        if (args != null && args.containsKey("category_id")) {
            category_id = args.getInt("category_id");
        }
        // This sends false, so P does not advance its page: the first load asks for page 1.
        onRefresh();
    }

    @OnClick( R.id.tv_change )
    void change() {
        // Passing true makes P move to the next page, or wrap back to the first one after the
        // last, so each tap shows a different batch.
        mPresenter.getGroupList(true, category_id);
    }

    private void initView()
    {
        if (tv_title != null) {
            tv_title.setText("推荐圈子");
        }

        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager( getContext() );
        rv_list.setLayoutManager(manager);

        mAdapter = new PopularGroupAdapter( null );
        rv_list.setAdapter(mAdapter);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.if_popular_people_group;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }



    public void onRefresh()
    {
        // Any caller of this reloads P's current page without advancing it.
        mPresenter.getGroupList( false, category_id );
    }


    @Override
    public void showGroupList( boolean isRefresh, List< PopularGroup > list )
    {
        // An empty or null list leaves the previous groups on screen; replaceData swaps the whole
        // batch otherwise.
        if( ! CollectionUtils.isEmpty( list ) )
        {
            mAdapter.replaceData(list);
        }
        // The click listener is attached again after every result, pointing at the adapter's
        // current data.
        handleAdapterEvent();
    }

    @Override
    public void setLike( BaseEntity entity )
    {
        ToastUtils.showShort( entity.getMessage() );
    }

    @Override
    public void shareResult( Gift gift )
    {

        // A positive count shows the gift toast with that count; zero or less shows the no-gift
        // toast.
        if ( gift.getNum() > 0 ) {
            CustomToastUtil.getInstance().showGift(1, gift.getNum());
        } else {
            CustomToastUtil.getInstance().showNoGift(1);
        }
    }

    private void handleAdapterEvent()
    {
        mAdapter.setOnItemClickListener( (( adapter, view, position ) -> {
            // The position indexes the adapter's current data, so the id belongs to the group in
            // the batch now on screen.
            int gid = mAdapter.getData().get(position).getId();
            Router.goGroupDetailActivity( getContext(), gid );
        }));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void showNoData()
    {
        super.showNoData();
        View view = LayoutInflater.from( getContext() ).inflate( R.layout.if_default_error_state_layout, null, false );
        mAdapter.setEmptyView( view );
    }
}
