/*
 * Turns theme list screen actions into signed requests on ThemeListModel and feeds each result
 * back to the view or to a caller's callback. Every request map gets the token, then a sign that
 * SignUtils computes over the entries present at that moment, with the uid text as key.
 * getThemeList keeps the paging state: page is reset to 1 on refresh and, after each answer, set
 * to the page after the one the server reports. Every subscription goes through addSubscription,
 * and errors go to SimpleThrowableConsumer except in getThemeDetailData, which shows the error
 * message as a toast.
 */
package com.if1001.shuixibao.feature.home.group.theme.list;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.group.theme.bean.CategoryInfoBean;
import com.if1001.shuixibao.feature.home.group.theme.bean.Sort;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeListPresenter extends BasePresenter<ThemeListContract.ThemeListView, ThemeListModel> implements ThemeListContract.IThemeListPresenter {
    /**
     * Both values are read once, when the presenter is built: a missing token gives an empty
     * string and a missing uid gives the key "0".
     */
    private String token;
    private String key;
    /**
     * page is the next page to ask for; per_page stays at 10 items.
     */
    private int page = 1,per_page = 10;

    public ThemeListPresenter() {
          token = PreferenceUtil.getInstance().getString("token","");;
          key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected ThemeListModel getModel() {
        return new ThemeListModel();
    }

    @Override
    public void getThemeList(boolean isRefresh, int id, int sort) {
        if(isRefresh){
            this.page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        map.put("cate_id",id);
        map.put("sort",sort);
        map.put("page", page);
        map.put("per_page", per_page);
        // The sign is added after all other entries, so it is computed over every one of them.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getThemeList(map).subscribe(bean->{
            CategoryInfoBean cateInfo = bean.getCateInfo();
            BasePageListEntity<ThemeBean> themeData = bean.getThemeData();

            mView.showThemeHeader(cateInfo);

            mView.showTotal(themeData.getTotal());

            // Example: current_page 3 with last_page 3 turns load more off; current_page 2 with
            // last_page 3 leaves it on.
            if(themeData.getCurrent_page() >= themeData.getLast_page()){
                mView.showLoadAllDataFinish(true);
            }else{
                mView.showLoadAllDataFinish(false);
            }
            List<ThemeBean> data = themeData.getData();
            // The empty state is shown only for a refresh; an empty later page simply adds nothing
            // to the list.
            if(isRefresh){
               if(CollectionUtils.isEmpty(data)){
                  mView.showNoData();
               }
            }
            // Example: the server answers current_page 2, so the next load-more call asks for page
            // 3.
            this.page = themeData.getCurrent_page() + 1;
            mView.showThemeList(isRefresh,data);
            mView.showLoadDataComplete();

        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void putOrder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setTopping(map).subscribe(entity -> {
            mView.showOrder(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteOrder(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.delCircleTheme(map).subscribe(entity -> {
            mView.showDeleteOrder(entity);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void checkAccount(CallBack back){
        Map<String,Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("sign",SignUtils.getSign(maps,key));
        addSubscription(mModel.checkAccount(maps).subscribe(result->{
            back.call(result);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void exchangeOrder(@NonNull List<Sort> list, Callback back) {
        Map<String,Object> maps = new HashMap<>();
        // The sign is computed while theme_sort holds the list as JSON text; the entry is then
        // replaced by the List object itself, so the map sent carries the list while the sign
        // covers its JSON form.
        maps.put("theme_sort",GsonUtils.toJson(list));

        maps.put("token",token);
        maps.put("sign",SignUtils.getSign(maps,key));
        maps.put("theme_sort",list);

        addSubscription(mModel.exchangeThemeOrder(maps).subscribe(result->{
            back.success(result);
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getThemeDetailData(int cate_id, Callback callback) {
        Map<String,Object> maps = new HashMap<>();
        maps.put("token",token);
        maps.put("id",cate_id);
        maps.put("sign",SignUtils.getSign(maps,key));
        addSubscription(mModel.getThemeDetailData(maps).subscribe(result->{
            callback.success(result);
        },e->{
            ToastUtils.showShort(e.getMessage());
        }));
    }
}
