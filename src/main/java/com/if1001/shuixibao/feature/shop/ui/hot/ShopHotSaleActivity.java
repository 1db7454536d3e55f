/*
 * Shows a hot-sale ranking screen with a tab bar of six fixed category labels above a vertical
 * list of goods. onCreate lets the base activity set up first, then initData fills the tabs and
 * the list once. No presenter request is made here, and the goods come from a loop in this class.
 */
package com.if1001.shuixibao.feature.shop.ui.hot;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.feature.shop.adapter.GoodsAdapter;
import com.if1001.shuixibao.feature.shop.bean.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 废弃
 */
@Deprecated
public class ShopHotSaleActivity extends BaseMvpActivity {


    @BindView(R.id.tab)
    CommonTabLayout tab;
    /**
     * Holds the tab entries for the tab bar. It is declared as a List, but it must stay an
     * ArrayList because setTabData receives it through a cast.
     */
    private List<CustomTabEntity> cates=new ArrayList<>();
    /**
     * Tab labels in display order; each one becomes one tab.
     */
    private  String[] array={"养习惯",
            "养脏腑",
            "养性情",
            "养居所",
            "养家庭",
            "养事业",
    };
    private List<String>menus=new ArrayList<>();

    @BindView(R.id.rv_hot_sale)
    RecyclerView rv_sale_shop;
    private List<Goods>goodsList;
    private GoodsAdapter adapter;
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
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("热销排行榜");
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initData();
    }

    /**
     * Uses the bound views tab and rv_sale_shop, so it is called only after super.onCreate has
     * run.
     */
    private void initData() {
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Every label gets the same checked and unchecked background drawables, so the tabs differ
        // only by their text.
        for (int i = 0;i<array.length;i++ ){
            menus.add(array[i]);
            TabEntity entity = new TabEntity();
            entity.setName(array[i]);
            entity.setChecked(R.drawable.if_shape_bg_16_checked);
            entity.setUnchecked(R.drawable.if_shape_bg_16_unchecked);
            cates.add(entity);
        }
        tab.setTabData((ArrayList<CustomTabEntity>) cates);

        goodsList=new ArrayList<>();
        // Builds ten goods with the same name, image, price and purchase count. Only the address
        // differs, because the loop index 0 through 9 is appended to it.
        for (int i = 0;i<10;i++){
            Goods goods = new Goods();
            goods.setImageUrl("http://img.alicdn.com/imgextra/i3/1909130034/O1CN011C7bwDp0nCB1voO_!!1909130034.jpg_430x430q90.jpg");
            goods.setAddress("成都"+i);
            goods.setName("保健枕");
            goods.setPrice(990);
            goods.setPurchaseNum(800);
            goodsList.add(goods);

        }
        // The linear manager lays the goods out one per row, vertically by default.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_sale_shop.setLayoutManager(manager);
        adapter = new GoodsAdapter(this, goodsList);
        rv_sale_shop.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_hot_sale;
    }
}
