/*
 * Keeps a local shopping cart: entries persist as one JSON list under the JSON_CART preference key
 * and live at runtime in a SparseArray keyed by item id. The lazily built single instance loads
 * the stored list once, in its constructor. Each add, delete or update changes the array, then
 * commit rewrites the whole JSON list from it; getAllData reads storage again, not the array, so
 * it shows the last committed state.
 */
package com.if1001.shuixibao.feature.shop.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地购物车：数据以json形式缓存，运行时保存在SparseArray中
 */
@Deprecated
public class CartProvider {

    //使用json进行缓存
    public static final String JSON_CART = "json_cart";
    private Context mContext;
    /**
     * goods_datas, keyed by item id, is the only thing commit writes out; 100 is an initial
     * capacity, not a limit.
     */
    private SparseArray<ShopCarEntity.ListBean.DataBean> shop_datas, goods_datas;

    private CartProvider(Context context) {
        mContext = context;
        shop_datas = new SparseArray<>(100);
        goods_datas = new SparseArray<>(100);
        listToSparse();
    }

    private static CartProvider cartProvider;

    public static CartProvider getInstance() {
        if (cartProvider == null) {
            synchronized (Object.class) {
                if (cartProvider == null) {
                    cartProvider = new CartProvider(IfApp.getInstance().getApplicationContext());
                }
            }
        }
        return cartProvider;
    }

    //将本地缓存的数据读入SparseArray集合中
    private void listToSparse() {
        // If the stored list holds two entries with the same id, the later one replaces the
        // earlier in the array.
        List<ShopCarEntity.ListBean.DataBean> goodsListBeens = getAllData();
        if (goodsListBeens != null && goodsListBeens.size() > 0) {
            for (int i = 0; i < goodsListBeens.size(); i++) {
                ShopCarEntity.ListBean.DataBean listBean = goodsListBeens.get(i);
                goods_datas.put(listBean.getId(), listBean);
            }
        }
    }

    //对存放在GoodsListBean数据SparseArray的数据进行转化
    private List<ShopCarEntity.ListBean.DataBean> parsesToList() {
        // SparseArray iterates in ascending key order, so the saved list comes out sorted by id,
        // e.g. ids 9 and 4 are saved as 4 then 9.
        List<ShopCarEntity.ListBean.DataBean> list = new ArrayList<>();
        if (goods_datas != null && goods_datas.size() > 0) {
            int length = goods_datas.size();
            for (int i = 0; i < length; i++) {
                ShopCarEntity.ListBean.DataBean listBean = goods_datas.valueAt(i);
                list.add(listBean);
            }
        }
        return list;
    }


    /**
     * 获取所有数据
     */
    public List<ShopCarEntity.ListBean.DataBean> getAllData() {
        return getDataFromLocal();
    }


    /**
     * 获取本地数据
     */
    public List<ShopCarEntity.ListBean.DataBean> getDataFromLocal() {
        List<ShopCarEntity.ListBean.DataBean> goodsListBeens = new ArrayList<>();
        String saveJson = PreferenceUtil.getInstance().getString(JSON_CART, "");
        // With nothing stored the result is an empty list, not null.
        if (!TextUtils.isEmpty(saveJson)) {
            //将缓存的json字符串解析为集合
            goodsListBeens = new Gson().fromJson(saveJson, new TypeToken<List<ShopCarEntity.ListBean.DataBean>>() {
            }.getType());
        }
        return goodsListBeens;
    }


    /**
     * 添加数据（累加）
     */
    public void addData(ShopCarEntity.ListBean.DataBean bean) {
        //查看购物车中是否有本商品的数据，如果有，在数量上累加
        ShopCarEntity.ListBean.DataBean tempaData = goods_datas.get(bean.getId());
        // An id already in the cart adds the incoming num to the stored one, e.g. stored 2 plus
        // added 3 gives 5; a new id stores the passed bean object itself with its num forced to 1.
        if (tempaData != null) {
            tempaData.setNum(tempaData.getNum() + bean.getNum());
        } else {
            tempaData = bean;
            tempaData.setNum(1);
        }
        goods_datas.put(tempaData.getId(), tempaData);
        commit();
    }

    /**
     * 删除数据
     */
    public void deleteData(ShopCarEntity.ListBean.DataBean bean) {
        // Deleting an id that is not in the cart changes nothing but still rewrites storage.
        goods_datas.delete(bean.getId());
        commit();
    }


    /**
     * 修改数据
     */
    public void updataData(ShopCarEntity.ListBean.DataBean bean) {
        // Replaces the entry for this id whole, or inserts it if absent, with no quantity merging.
        goods_datas.put(bean.getId(), bean);
        commit();
    }

    /**
     * 提交修改
     */
    private void commit() {
        List<ShopCarEntity.ListBean.DataBean> goodsListBeens = parsesToList();
        String json = new Gson().toJson(goodsListBeens);
        PreferenceUtil.getInstance().putString(JSON_CART, json);
    }

    /**
     * 查询是否存在已有数据
     */
    public ShopCarEntity.ListBean.DataBean findData(ShopCarEntity.ListBean.DataBean beanDara) {
        // Returns the caller's own argument, not the stored entry, when its id is present;
        // otherwise null.
        ShopCarEntity.ListBean.DataBean listBean = goods_datas.get(beanDara.getId());
        if (listBean != null) {
            return beanDara;
        }
        return null;
    }
}
