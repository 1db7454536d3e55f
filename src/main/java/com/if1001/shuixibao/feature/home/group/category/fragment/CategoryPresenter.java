/*
 * Builds signed, paged requests for a category's groups and passes the results to the view. The
 * page counter is shared between calls: a refresh resets it to 1, and each response moves it one
 * past the page returned.
 */
package com.if1001.shuixibao.feature.home.group.category.fragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenter extends BasePresenter<CategoryContract.CategoryView, CategoryModel> implements CategoryContract.ICategoryPresenter {

    private String token;
    private String key;
    private int page,per_page;

    /**
     * Token and uid are read once, when the presenter is created, and the uid string becomes the
     * signing key. Each page holds 10 groups.
     */
    public CategoryPresenter() {
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        page = 1;
        per_page = 10;
    }

    @Override
    protected CategoryModel getModel() {
        return new CategoryModel();
    }

    @Override
    public void getGroupList(boolean isRefresh,int cateid) {
        if (isRefresh) page = 1;
        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("per_page",per_page);
        params.put("cate_id",cateid);
        params.put("token",token);
        // getSign is evaluated before put, so the signature covers page, per_page, cate_id and
        // token, but not itself.
        params.put("sign",SignUtils.getSign(params,key));
        addSubscription(mModel.getGroupList(params).subscribe(entity -> {
            if (entity.getCurrent_page() >= entity.getLast_page()){
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<PopularGroup> list = entity.getData();
            // The empty state changes only on a refresh; a load-more that returns nothing leaves
            // the list as it was.
            if (isRefresh){
                if (CollectionUtils.isEmpty(list)){
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // For example, current_page 2 of last_page 3 sets page to 3 for the next load-more.
            page = entity.getCurrent_page() + 1;
            mView.setGroupList(isRefresh,list);
            mView.showLoadDataComplete();
        },new SimpleThrowableConsumer(mView)));
    }
}
