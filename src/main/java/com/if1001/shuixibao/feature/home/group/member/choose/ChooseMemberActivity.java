/*
 * Screen that lists a group's members and hands a theme category to the one the user taps. Launch
 * values are read from the intent, the list and listeners are set up, and a first refresh loads
 * members through the presenter. Results come back through showMembers, and the refresh state is
 * closed in showLoadDataComplete. Tapping a member opens a confirmation dialog, and confirming may
 * ask the presenter to transfer. A successful transfer reply closes the screen.
 */
package com.if1001.shuixibao.feature.home.group.member.choose;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.home.group.member.MemberType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@SuppressLint("Registered")
public class ChooseMemberActivity extends BaseMvpActivity<P> implements C.MemberView, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * cid, userId and categoryId are filled only in parseIntent, and each is 0 when its extra is
     * absent.
     */
    int cid;
    int userId;
    /**
     * Holds the current search text and is reused by pull-to-refresh and load-more, so later
     * refreshes stay filtered.
     */
    private String keyword;
    private MemberAdapter mAdapter;
    int categoryId;

    /**
     * The extra keys used here must match those read in parseIntent: "uid", "cid" and
     * "categoryId".
     */
    public static void start(Context context, int userId, int cid, int categoryId) {
        Intent intent = new Intent(context, ChooseMemberActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("cid", cid);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_with_search_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run before initData, because the first refresh sends cid. init must run
        // before any result arrives, because showMembers writes into mAdapter.
        parseIntent();
        init();
        initEvent();
        initData();
    }


    private void initData() {
        // Reuses the pull-to-refresh path, so the first load is a refresh with a null keyword, and
        // the keyword is left out of the request.
        onRefresh(refresh);
    }

    private void parseIntent() {
        userId = getIntent().getIntExtra("uid", 0);
        cid = getIntent().getIntExtra("cid", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
    }

    private void initEvent() {
        // Paging by pull-up is off, so onLoadMore only runs if load-more is turned on elsewhere.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(this);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key trims the text. For example "  ann " is sent as "ann", while the
                // watcher below stores text untrimmed.
                keyword = etSearch.getText().toString().trim();
                mPresenter.getMembers(true, MemberType.ALL, cid, keyword);
            }
            // Returning false lets the default editor action still run after the search is
            // started.
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps keyword in step with every edit without triggering a request, so clearing
                // the box and then pulling to refresh lists everyone.
                keyword = s.toString();
            }
        });
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MemberAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberBean item = mAdapter.getItem(position);
            // A position with no backing item is ignored, so no dialog opens.
            if (item == null) {
                return;
            }

            new CommonDialog(this, false, "是否确定将本分类主题转让给TA\n" +
                    "转让后将由新的管理者管理", "转让", Color.parseColor("#4cd0ca"), new CommonDialog.DialogInterface() {
                @Override
                public void commit() {
                    // The self-check runs only after the user confirms, so the dialog still
                    // appears for one's own entry.
                    if (userId == item.getUid()) {
                        ToastUtils.showShort("主题分类不能转让给自己！");
                        return;
                    }
                    // Only members with role 1 or 2 can take over the category
                    if (item.getUrole() == 1 || item.getUrole() == 2) {
                        // A member with any other role is skipped silently, and nothing is shown.
                        // The outcome of a sent request arrives later through transferResult.
                        mPresenter.transferThemeCategory(cid, categoryId, item.getUid());
                    }
                }

                @Override
                public void cancel() {

                }
            });
        });
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("转让给");
    }

    @Override
    public void showMembers(boolean refresh, List<MemberBean> admin, List<MemberBean> data) {
        // A refresh empties the adapter first, so a new search replaces the list rather than
        // adding to it.
        if (refresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // Only the admin list is added to the adapter, and a null or empty admin list leaves the
        // adapter as it is.
        if (!CollectionUtils.isEmpty(admin)) {
            mAdapter.addData(admin);
        }
    }

    @Override
    public void transferResult(BaseEntity content) {
        // The toast and finish happen only when the reply's info flag is true. Otherwise the
        // screen stays open with no message.
        if (content.getInfo()) {
            ToastUtils.showShort(content.getMessage());
            finish();
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both calls are made so the spinner stops whichever gesture began the load.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean showNoMoreData) {
        super.showLoadAllDataFinish(showNoMoreData);
        // The presenter passes true once the current page has reached the last page.
        refresh.setNoMoreData(showNoMoreData);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new empty view is inflated each time the presenter reports no data on a refresh.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false makes the presenter keep existing rows and skip its no-data check.
        mPresenter.getMembers(false, MemberType.ALL, cid, keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always sends the latest stored keyword, which may be untrimmed text from the watcher.
        mPresenter.getMembers(true, MemberType.ALL, cid, keyword);
    }
}
