/*
 * Shows a paged, pull-to-refresh list of people who liked an item, identified by the type and id
 * passed in the launch intent. onCreate reads the extras, builds the list, attaches the refresh
 * listener and asks presenter P for the first page. P answers through the C.IV callbacks: it
 * clears or appends rows, swaps in an empty view, and stops the refresh and load-more spinners.
 * Pull-to-refresh and load-more both send the same type and id; only the refresh flag differs, and
 * P keeps its own page counter from that flag.
 */
package com.if1001.shuixibao.feature.common.like;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.common.like.adapter.DoLikePersonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@SuppressLint("Registered")
public class DoLikePersonActivity extends BaseMvpActivity< P > implements C.IV, OnRefreshLoadMoreListener
{
    @BindView( R.id.rv_list )
    RecyclerView rvList;

    @BindView( R.id.refresh )
    SmartRefreshLayout refresh;

    private DoLikePersonAdapter mAdapter;

    private int  id;
    private int  type;
    /**
     * Zero means no cid was supplied; the value is only handed to the adapter and never sent in
     * the request.
     */
    private int cid = 0;

    public static void start( Context context, int type, int id )
    {
        Intent intent = new Intent( context, DoLikePersonActivity.class );
        intent.putExtra( "id", id );
        intent.putExtra( "type", type );
        context.startActivity( intent );
    }

    /**
     * Same as the three-argument start, but also passes a cid for the adapter; without it
     * parseIntent falls back to 0.
     */
    public static void start( Context context, int type, int id, int cid )
    {
        Intent intent = new Intent( context, DoLikePersonActivity.class );
        intent.putExtra( "id", id );
        intent.putExtra( "cid", cid );
        intent.putExtra( "type", type );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // parseIntent must run before initView, because initView reads cid, and before initData,
        // which sends type and id.
        parseIntent();
        initView();
        initEvent();
        initData();
    }

    private void initData()
    {
        // The first load is a refresh, so P resets to page 1.
        mPresenter.getDoLikePersons(true, type, id);
    }

    private void parseIntent()
    {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        cid = getIntent().getIntExtra("cid", 0);
    }

    @Override
    protected P initPresenter()
    {
        return new P();
    }

    private void initView()
    {
        rvList.setBackgroundColor(Color.WHITE);
        mAdapter = new DoLikePersonAdapter();
        rvList.setLayoutManager(new LinearLayoutManager( this ));
        rvList.setAdapter(mAdapter);

        // A cid of 0 means it was absent, so the adapter keeps its own default.
        if (cid != 0) {
            mAdapter.setCid(cid);
        }
    }

    private void initEvent()
    {
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore( @NonNull RefreshLayout refreshLayout )
    {
        // Passing false makes P keep its page counter and fetch the next page instead of page 1.
        mPresenter.getDoLikePersons(false, type, id);
    }

    @Override
    public void onRefresh( @NonNull RefreshLayout refreshLayout )
    {
        mPresenter.getDoLikePersons(true, type, id);
    }

    @Override
    protected void setNavigationBarLisener( NavigationBar bar )
    {
        super.setNavigationBarLisener( bar );
        bar.setMainTitle( "点赞" );
    }

    @Override
    public void showNoData()
    {
        super.showNoData();
        // Inflated with a null parent because the adapter hosts the view as its empty state.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadAllDataFinish( boolean isLoadAllFinish )
    {
        super.showLoadAllDataFinish( isLoadAllFinish );
        // True when P sees the current page is at or past the last page, which disables further
        // load-more.
        refresh.setNoMoreData(isLoadAllFinish);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.if_layout_list;
    }

    @Override
    public void showLoadDataComplete()
    {
        super.showLoadDataComplete();
        // Both are finished because P calls this after either a refresh or a load-more result, and
        // this screen does not track which one is running.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showDoLikePersons( boolean isRefresh, List< DoLikePersonBean > list )
    {
        // A refresh drops the old rows before adding new ones; a load-more appends. For example,
        // two loads of 20 items give 40 rows, and a later refresh brings it back to 20.
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        if (! CollectionUtils.isEmpty(list)) {
            mAdapter.addData( list );
        }
    }
}
