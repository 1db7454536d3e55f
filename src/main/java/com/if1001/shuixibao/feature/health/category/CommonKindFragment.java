/*
 * Shows the child entries of one health category as a four-column grid inside a pull-to-refresh
 * layout. The factory stores the index and category id in the arguments and keeps a direct
 * reference to the HealthFragment. onViewCreated reads the arguments back and builds the grid and
 * adapter. It then fills the grid from the category at that index in the HealthFragment's list.
 * Since healthFragment is a plain field and not an argument, an instance created any other way has
 * it null, and its grid stays empty.
 */
package com.if1001.shuixibao.feature.health.category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.feature.adapter.MenuAdapter;
import com.if1001.shuixibao.feature.health.HealthFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CommonKindFragment extends BaseMvpFragment {

    @BindView(R.id.recycler_menu)
    RecyclerView menu;


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    private MenuAdapter mAdapter;
    /**
     * Position in healthFragment.getCategory(); it stays 0 when the arguments are missing, because
     * initView swallows that failure.
     */
    private int index = 0;
    private List<CategoryEntity> categoryTagsEntities;
    private CommonKindFragment commonKindFragment;
    private HealthFragment healthFragment;
    private int category_id;

    /**
     * Each instance keeps the HealthFragment passed here and reads categories from it.
     * The "index" and "id" keys are read back in initView.
     */
    public static CommonKindFragment getInstance(int index, int category_id, HealthFragment healthFragment) {
        CommonKindFragment commonKindFragment = new CommonKindFragment();
        Bundle bundle = new BundleHelper()
                .putInt("index", index)
                .putInt("id", category_id)
                .getBundle();
        commonKindFragment.setArguments(bundle);
        commonKindFragment.healthFragment = healthFragment;
        return commonKindFragment;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * This must run before initMenuRecycler, because it creates mAdapter, which starts with no
     * data. Load-more is turned off, and a pull only ends the refresh animation without reloading
     * anything.
     */
    private void init(){
        refresh.setEnableLoadMore(false);
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        menu.setLayoutManager(manager);
        mAdapter=new MenuAdapter(null);
        menu.setAdapter(mAdapter);
        refresh.setOnRefreshListener(refreshLayout -> {
           refresh.finishRefresh();

        });
    }

    private void initMenuRecycler(){
        // With no HealthFragment, the adapter keeps its empty data.
        if (healthFragment != null) {
            try {
                // A null category list, entry or child list ends in the catch below, so the grid
                // is left as it was.
                categoryTagsEntities = healthFragment.getCategory().get(index).getChild();
                mAdapter.replaceData(categoryTagsEntities);
            }catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_health_category;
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        try {
            // If getArguments() is null, the catch leaves category_id and index at their previous
            // values, which are 0 for a new instance.
            category_id = getArguments().getInt("id");
            index = getArguments().getInt("index");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // index must be read before initMenuRecycler uses it to pick the category.
        init();
        initMenuRecycler();
    }
}
