/*
 * Presenter for the theme category list: builds parameter maps, passes them to M and forwards the
 * results to the view. Every request carries the saved token and a sign made from the other
 * entries and the stored uid. The list fetch keeps a page counter between calls: a refresh resets
 * it, and each success moves it past the page just returned.
 */
package com.if1001.shuixibao.feature.home.group.theme.category;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.theme.bean.Sort;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<Contract.View, M> implements Contract.Presenter {
    /**
     * token and key are read once, at construction; key is the uid as text, used as the signing
     * key, and is "0" when no uid is stored.
     */
    private String token;
    private String key;
    /**
     * Next page to request, starting at 1; per_page fixes the page size at 10.
     */
    private int page;
    private int per_page;

    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        page = 1;
        per_page = 10;
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getAllTheme(boolean isRefresh, int cid) {
        // A refresh always starts from page 1; a load-more reuses the page left by the last
        // success.
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("token", token);
        params.put("page", page);
        params.put("per_page", per_page);
        // The sign is added last so that it is computed over every other entry in the map.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getAllTheme(params)
                .subscribe(entity -> {
                    // Reaching or passing last_page tells the view that no more pages remain, e.g.
                    // current 3 of last 3.
                    if(entity.getCurrent_page() >= entity.getLast_page()){
                        mView.showLoadAllDataFinish(true);
                    }else{
                        mView.showLoadAllDataFinish(false);
                    }
                    List<ThemeCategory> list = entity.getData();
                    // The empty or filled state is decided only on refresh, so an empty load-more
                    // page leaves the state as it was.
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The counter follows the server's current_page: once page 2 arrives, the next
                    // load-more asks for page 3.
                    page = entity.getCurrent_page() + 1;
                    mView.showAllTheme(isRefresh,list);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void putSetTop(int tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 6);
        params.put("id", tid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.setTopping(params)
                .subscribe(entity -> {
                    mView.showSetTop(entity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteOrder(int tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", tid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.delCircleTheme(params)
                .subscribe(entity -> {
                    mView.showDeleteOrder(entity);
                }, new SimpleThrowableConsumer(mView)));
    }


    @Override
    public void exchangeOrder(@NonNull List<Sort> sorts, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The sign is computed while cate_sort holds the JSON text of sorts; the entry is then
        // replaced by the list itself.
        params.put("cate_sort", GsonUtils.toJson(sorts));
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        params.put("cate_sort", sorts);
        addSubscription(mModel.exchangeOrder(params)
                .subscribe(entity -> {
                    callback.success(entity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
