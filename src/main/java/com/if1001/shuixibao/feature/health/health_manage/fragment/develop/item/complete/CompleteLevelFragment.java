/*
 * Shows a paged list of completion levels, five items per page, and appends further pages when the
 * user pulls to load more. lazyLoad sets up the RecyclerView, requests the first page through the
 * presenter and registers the load-more listener. Each response returns through setInitData, which
 * creates the adapter on the first non-empty result and afterwards replaces or appends data. The
 * listener and setInitData share page and count: count holds the server's total, and loading stops
 * once the adapter holds that many items.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.complete;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CompleteLevelEntity;
import com.if1001.shuixibao.feature.adapter.CompleteLevelAdapter;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CompleteLevelFragment extends BaseMvpFragment<Presenter> implements Contract.CompleteLevelView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * One-based page number, which only the load-more listener ever increments.
     */
    private int page = 1;
    private int per_page = 5;
    private List<CompleteLevelEntity> list = null;
    /**
     * Total item count from the last code 1 response. It is compared with the adapter size to
     * decide whether more pages exist.
     */
    private int count;
    private CompleteLevelAdapter completeAdapter;

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    public static CompleteLevelFragment getInstance() {
        return new CompleteLevelFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        RecyclerUtil.initList(getContext(), rv_list);
        if (mPresenter != null) {
            showLoading();
            mPresenter.getInitData(page, per_page);
        }
        initEvent();
    }

    private void initEvent() {
        refresh.setOnLoadMoreListener(layout -> {
            // Example: with a total of 12 and 5 per page, the adapter holds 5, then 10, then 12
            // items; at 12 this check fails and no-more-data is set. While the adapter is null, as
            // after an empty first page, loading more is refused.
            if (completeAdapter != null && completeAdapter.getItemCount() < count) {
                page++;
                showLoading();
                mPresenter.getInitData(page, per_page);
                // Ends the load-more animation after a 2000 ms delay instead of waiting for the
                // response.
                refresh.finishLoadMore(2000);
            } else {
                refresh.setNoMoreData(true);
            }
        });
    }

    @Override
    public void setInitData(BaseEntity<BasePageListEntity<CompleteLevelEntity>> entity) {
        try {
            showContent();
            // Responses with any other code are ignored, which leaves the current list unchanged.
            if (entity.getCode() == 1) {
                count = entity.getContent().getTotal();
                List<CompleteLevelEntity> data = entity.getContent().getData();
                if (completeAdapter == null) {
                    if (count == 0) {
                        showEmpty(R.string.if_no_data, R.mipmap.if_bg_no_data);
                    } else {
                        completeAdapter = new CompleteLevelAdapter(getContext(), data);
                        rv_list.setAdapter(completeAdapter);
                    }
                } else {
                    if (page == 1) {
                        completeAdapter.replaceData(data);
                    } else {
                        // Skips a page whose items are all already present, so a repeated response
                        // for the same page is not appended twice.
                        if (!completeAdapter.getData().containsAll(data)) {
                            completeAdapter.addData(data);
                            completeAdapter.notifyItemInserted(completeAdapter.getItemCount() - 1);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any exception, such as a response with no content, is only printed, and the view
            // stays in whatever state it had reached.
            e.printStackTrace();
        }
    }
}
