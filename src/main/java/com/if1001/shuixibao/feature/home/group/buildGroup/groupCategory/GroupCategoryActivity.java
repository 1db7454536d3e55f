/*
 * Lets the user pick a category and returns it to the caller. On create the list and
 * CategoryAdapter are set up, a loading state is shown and presenter P fetches the categories,
 * which arrive in setCategory and fill the adapter. Pressing Next reads the adapter's current
 * parent position and its first selected child index. It builds a GroupCategory from them and
 * finishes with RESULT_OK, carrying it as the Parcelable extra "data".
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.feature.adapter.CategoryAdapter;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * 圈子分类选择界面
 */

public class GroupCategoryActivity extends BaseMvpActivity<P> implements C.ChooseGroupKindView {
    private static final String TAG = GroupCategoryActivity.class.getSimpleName();


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    private CategoryAdapter categoryAdapter;
    // 当前选择的圈子分类
    private String group_name = "";
    private String cate_name = "";
    private int group_id;
    private int cate_id;

    private LinearLayoutManager layoutManager;


    @Override
    protected int getLayout() {
        return R.layout.if_activity_choose_circle_kind;
    }

    /**
     * The caller gets the chosen category in onActivityResult under the "data" extra when the
     * result code is RESULT_OK.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, GroupCategoryActivity.class);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("选择圈子分类");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initEvent so categoryAdapter exists by the time the fetch delivers
        // its list to setCategory.
        init();
        initEvent();

    }

    /**
     * 初始化
     */
    private void init() {
        layoutManager = new LinearLayoutManager(this);
        // 创建adapter
        categoryAdapter = new CategoryAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }


    /**
     * 点击下一步
     */
    @OnClick(R.id.btn_next)
    public void onClickToNext(View view) {

        GroupCategory data = getGroupCategory();
        // 未选出分类时留在当前界面
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", (Parcelable) data);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 从找到当前选择的类别
     */
    private GroupCategory getGroupCategory(){
        // The adapter's selected ids are used as indexes into the child list of the item at
        // getCurrentPosition, and only the first one counts. With current position 2 and selected
        // ids [1], the result pairs item 2 with its child 1. Null is returned when nothing is
        // selected (after a toast), the adapter has no data, the item is null or the item has no
        // children.
        List<Integer> selectedIds = categoryAdapter.getSelectedIds();
        if (CollectionUtils.isEmpty(selectedIds)){
            ToastUtils.showShort("请选择分类");
            return null;
        }
        int position = categoryAdapter.getCurrentPosition();
        if (CollectionUtils.isEmpty(categoryAdapter.getData())) {
            return null;
        }
        // When the position is outside 0..itemCount-1 this block is skipped, and the GroupCategory
        // is built from the fields as they stand.
        if (position > -1 && position < categoryAdapter.getItemCount()) {
            CategoryEntity categoryEntity = categoryAdapter.getItem(position);
            if (categoryEntity == null) {
                return null;
            }
            // The parent fields are written before the child check, so they keep this item's
            // values even when null is returned below.
            group_name = categoryEntity.getCategory_name();
            group_id = categoryEntity.getId();
            if (CollectionUtils.isEmpty(categoryEntity.getChild())){
                return null;
            }
            // This value is a position in the child list, not an id, so it must be below the child
            // count.
            int selectedIndex = selectedIds.get(0);
             CategoryEntity selectedCategory = categoryEntity.getChild().get(selectedIndex);
            cate_id = selectedCategory.getId();
            cate_name =  selectedCategory.getCategory_name();

        }
        return new GroupCategory(group_id,group_name,cate_id,cate_name);
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    private void initEvent() {
        // The loading state shown here is replaced by showContent in setCategory.
        showLoading();
        mPresenter.getCategory();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    public static List<Map<String, Object>> list;


    @Override
    public void setCategory(List<CategoryEntity> category) {
        LogUtil.d(TAG, category.toString());
        showContent();
        // Only a non-empty list replaces the adapter's rows; otherwise the rows already shown
        // stay.
        if (!CollectionUtils.isEmpty(category)) {
            categoryAdapter.replaceData(category);
        }
    }


}
