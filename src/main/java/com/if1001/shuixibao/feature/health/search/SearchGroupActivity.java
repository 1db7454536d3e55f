/*
 * Circle search screen: the typed keywords go to the presenter, results fill a paged list, and a
 * tap opens the circle's detail. A new search replaces the list. Load-more asks for the next page
 * of the last submitted keywords and is enabled only while the server reports more pages. An
 * empty-result text shows whenever the list is empty.
 */
package com.if1001.shuixibao.feature.health.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Group;
import com.if1001.shuixibao.feature.health.search.adapter.SearchGroupAdapter;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//搜索圈子: keywords -> paged circles, tap -> circle detail
public class SearchGroupActivity extends BaseMvpActivity<P> implements C.IV {

    private EditText et_search;
    private TextView tv_empty;
    private SmartRefreshLayout refresh;
    private SearchGroupAdapter mAdapter;
    /**
     * The last submitted keywords. Load-more reuses them, so editing the box without searching
     * does not change the pages that follow.
     */
    private String keywords;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchGroupActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_search_group;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("搜索圈子");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_search = findViewById(R.id.et_search);
        tv_empty = findViewById(R.id.tv_empty);
        refresh = findViewById(R.id.refresh);
        RecyclerView rv = findViewById(R.id.rv_result);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchGroupAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, GroupDetailActivity.class);
            // The circle id goes to the detail page under the extra "id".
            intent.putExtra("id", mAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        // Load-more stays off until showResult learns that a further page exists.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.setOnLoadMoreListener(layout -> mPresenter.search(false, keywords));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The keyboard's search key does the same as the search button; other actions are left to
        // the system.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        // Whitespace-only input counts as empty and is not sent.
        String text = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        keywords = text;
        mPresenter.search(true, keywords);
    }

    @Override
    public void showResult(boolean refreshed, BasePageListEntity<Group> page) {
        if (refreshed) {
            // A new search replaces the whole list, even with an empty page.
            mAdapter.setNewData(page.getData());
        } else if (page.getData() != null) {
            // A null page of data on load-more leaves the list unchanged.
            mAdapter.addData(page.getData());
        }
        refresh.finishLoadMore();
        // current_page 2 of last_page 5 keeps load-more on; at 5 of 5 it turns off.
        refresh.setEnableLoadMore(page.getCurrent_page() < page.getLast_page());
        tv_empty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Also ends any pending load-more, so the footer stops when the base class reports loading
        // has finished.
        refresh.finishLoadMore();
    }
}
