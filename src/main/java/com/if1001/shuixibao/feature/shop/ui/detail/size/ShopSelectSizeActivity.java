/*
 * Lets the user pick a goods item's spec options, then a quantity, and then adds it to favourites,
 * adds it to the cart, or starts an order. On create it reads the goods passed by the caller and
 * asks the presenter for the spec data. The reply builds spec rows (specList), SKUs (skuList) and
 * outMap, which holds the selected state of each tag. Each tag click updates outMap, redraws the
 * rows, recomputes which tags stay enabled, and looks for the matching SKU. The quantity field is
 * clamped between minQuantity and the chosen SKU's stock. The commit button then sends the request
 * that the caller's select_type asks for.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.size;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ParameterEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeChangeEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;
import com.if1001.shuixibao.feature.shop.ui.cart.ShoppingCarActivity;
import com.if1001.shuixibao.feature.shop.ui.collect.ShopCollectActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderconfirm.ShopOrderConfirmActivity;
import com.if1001.shuixibao.feature.shop.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopSelectSizeActivity extends BaseMvpActivity<ShopSelectSizePresenter> implements ShopSelectSizeContract.View {
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_sub)
    ImageView iv_sub;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;

    private int minQuantity = 1; //商品最小购买数量
    private boolean allSelected = false; //是否全部选择
    private ShopGoodsDetailSizeChangeEntity.SkuBean selectedSku; //选中的sku
    /**
     * Re-entrancy guard for countChange: it is set while the field is rewritten from code, so the
     * text-change callback this fires returns at once instead of looping.
     */
    private boolean hasChanged = false;

    private double price_max = 0; //规格最高价格
    private double price_min = 0; //规格最低价格

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    ShopGoodsDetailEntity shopGoodsDetailEntity;
    ShopSizeSelecteAdapter shopSizeSelecteAdapter;
    List<ShopGoodsDetailSizeChangeEntity.SpecBean> specList;
    List<ShopGoodsDetailSizeChangeEntity.SkuBean> skuList;
    Intent intent;
    /**
     * Holds -1 until the field is first parsed. initTagData writes minQuantity into the field,
     * which sets this through countChange before any commit.
     */
    int mCountNum = -1;
    /**
     * 下单数据集
     */
    private List<ShopCarEntity.ListBean.DataBean> mGoodsGoPayList = new ArrayList<>();


    @Override
    protected ShopSelectSizePresenter initPresenter() {
        return new ShopSelectSizePresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("选择规格");
    }

    /**
     * The flow on open: read the goods, set up the list, then show loading until
     * showShopGoodsSizeDetail arrives for this goods id.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        inRv();
        showLoading();
        mPresenter.getShopGoodsSizeDetail(shopGoodsDetailEntity.getId());
    }

    private void initData() {
        // Requires a Serializable "goods" extra, which is used by every later step. The header
        // image is the first comma-separated entry of the carousel string, prefixed with the base
        // image URL. An empty string shows the app logo instead.
        shopGoodsDetailEntity = (ShopGoodsDetailEntity) getIntent().getSerializableExtra("goods");
        if (TextUtils.isEmpty(shopGoodsDetailEntity.getGoods_carousel_img())) {
            Glide.with(this).load(R.mipmap.app_logo).into(iv_shop_head);
        } else {
            String heads[] = shopGoodsDetailEntity.getGoods_carousel_img().split(",");
            Glide.with(this).load(ApiPath.getBaseImageUrl() + heads[0]).into(iv_shop_head);
        }
        tv_goods_name.setText(shopGoodsDetailEntity.getGoods_name());
    }

    private void inRv() {
        // The list starts empty; showShopGoodsSizeDetail fills it through getData().
        shopSizeSelecteAdapter = new ShopSizeSelecteAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the list scrolls together with its parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(shopSizeSelecteAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_good_size;
    }

    @OnClick(R.id.tv_commit)
    void jumpOrderOrJoinCart() {
        // Both checks must pass before any action: there must be a quantity text and a fully
        // matched SKU.
        if (TextUtils.isEmpty(et_num.getText().toString())) {
            ToastUtils.showShort("请填写数量");
            return;
        }
        if (selectedSku == null) {
            ToastUtils.showShort("请选择规格");
            return;
        }
        // The caller's "select_type" picks the action: 1 adds to favourites, 2 adds mCountNum
        // items to the cart, and 3 orders directly. Any other value, including a missing extra
        // (-1), does nothing.
        switch (getIntent().getIntExtra("select_type", -1)) {
            case 1:
                //加入收藏
                showDialogLoading();
                mPresenter.addShopCollect(shopGoodsDetailEntity.getId(), selectedSku.getId());
                break;
            case 2:
                //加入购物车
                showDialogLoading();
                mPresenter.addToShopCar(shopGoodsDetailEntity.getId(), selectedSku.getId(), mCountNum);
                break;
            case 3:
                //下单
                createGoPayList();
                break;
            default:
                break;
        }
    }

    /**
     * 创建直接下单list
     */
    private void createGoPayList() {
        // Builds one order line from the goods and the chosen SKU. The image is the first carousel
        // entry or "". The price and spec id come from the SKU.
        mGoodsGoPayList.clear();
        ShopCarEntity.ListBean.DataBean dataBean = new ShopCarEntity.ListBean.DataBean();
        String heads[] = TextUtils.isEmpty(shopGoodsDetailEntity.getGoods_carousel_img()) ? new String[0] : shopGoodsDetailEntity.getGoods_carousel_img().split(",");
        dataBean.setGoods_id(shopGoodsDetailEntity.getId());
        dataBean.setGoods_list_img(heads.length > 0 ? heads[0] : "");
        dataBean.setGoods_name(shopGoodsDetailEntity.getGoods_name());
        dataBean.setNum(mCountNum);
        dataBean.setPrice(selectedSku.getPrice());
        dataBean.setSpec_id(selectedSku.getId());
        // The spec values are joined with a trailing space, so ["红","XL"] gives "红 XL ".
        if (!CollectionUtils.isEmpty(selectedSku.getSpec())) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : selectedSku.getSpec()) {
                stringBuilder.append(str + " ");
            }
            dataBean.setSpec_info(stringBuilder.toString());
        }
        mGoodsGoPayList.add(dataBean);
        if (CollectionUtils.isEmpty(mGoodsGoPayList)) {
            showToast("请至少选择一件商品");
            return;
        }
        showDialogLoading();
        // The first argument is passed as null; the single order line built above goes as the
        // list.
        mPresenter.getConfirmOrder(null, mGoodsGoPayList);
    }

    @Override
    public void showAddShopCollect(BaseEntity baseEntity) {
        // A result code of 1 counts as success. The screen then closes, posts a refresh event, and
        // opens the favourites list. Any other code shows the server message.
        hideDialogLoading();
        if (baseEntity.getCode() == 1) {
            finish();
            //发送刷新事件
            RxBus.INSTANCE.post(new DataRefreshEvent(4100));
            intent = new Intent(ShopSelectSizeActivity.this, ShopCollectActivity.class);
            startActivity(intent);
        } else {
            showToast(baseEntity.getMessage());
        }
    }

    @Override
    public void showAddShopCar(BaseEntity baseEntity) {
        // On code 1 it closes this screen and opens the cart; otherwise it shows the server
        // message.
        hideDialogLoading();
        if (baseEntity.getCode() == 1) {
            finish();
            //跳到购物车
            intent = new Intent(ShopSelectSizeActivity.this, ShoppingCarActivity.class);
            startActivity(intent);
        } else {
            showToast(baseEntity.getMessage());
        }
    }

    @Override
    public void showGetConfirmOrder(ShopOrderConfirmEntity shopOrderConfirmEntity) {
        // Passes the confirmed order to the confirm screen as the "order" extra. This screen stays
        // open, unlike the favourites and cart paths.
        hideDialogLoading();
        Intent intent = new Intent(this, ShopOrderConfirmActivity.class);
        intent.putExtra("order", shopOrderConfirmEntity);
        startActivity(intent);

    }

    /**
     * 减数量
     */
    @OnClick(R.id.iv_sub)
    void sub() {
        // Reads the current text, steps it down by one, and leaves clamping and writing back to
        // checkAddSubEnable. Before a SKU is chosen that method returns at once, so the field
        // keeps its text.
        if (TextUtils.isEmpty(et_num.getText().toString())) {
            ToastUtils.showShort("请填写数量");
            return;
        }
        mCountNum = Integer.parseInt(et_num.getText().toString());
        mCountNum--;
        checkAddSubEnable();
    }

    /**
     * 加数量
     */
    @OnClick(R.id.iv_add)
    void add() {
        // Works like sub in the other direction. The stock limit in checkAddSubEnable stops the
        // count from going past the SKU's inventory.
        if (TextUtils.isEmpty(et_num.getText().toString())) {
            ToastUtils.showShort("请填写数量");
            return;
        }
        mCountNum = Integer.parseInt(et_num.getText().toString());
        mCountNum++;
        checkAddSubEnable();
    }

    /**
     * EditText事件监听
     */
    @OnTextChanged(R.id.et_num)
    public void countChange(Editable s) {
        // An empty field is let through untouched, so the user can clear it while typing.
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        if (hasChanged) {
            return;
        }
        try {
            // Clamps the typed value into the range from minQuantity to the chosen SKU's stock.
            // With min 1 and stock 5, typing "8" becomes 5 with add disabled, and typing "0"
            // becomes 1 with sub disabled. With no SKU yet, only the lower bound applies.
            mCountNum = Integer.parseInt(s.toString());
            iv_add.setEnabled(true);
            iv_sub.setEnabled(true);
            if (mCountNum <= minQuantity) {
                mCountNum = minQuantity;
                iv_sub.setEnabled(false);
            }

            if (selectedSku != null && mCountNum >= selectedSku.getInventoryCount()) {
                mCountNum = selectedSku.getInventoryCount();
                iv_add.setEnabled(false);
            }
            // Writing the clamped value back fires this listener again. The hasChanged flag makes
            // that nested call return early. The cursor is then moved to the end.
            if (!hasChanged) {
                hasChanged = true;
                et_num.setText(String.valueOf(mCountNum));
                hasChanged = false;
            }
            et_num.setSelection(et_num.getText().toString().length());
        } catch (Exception e) {
            // Reached when the text cannot be parsed as an int, for example a number too long for
            // int. The field is reset to the last good mCountNum, under the same guard.
            e.printStackTrace();
            hasChanged = true;
            et_num.setText(String.valueOf(mCountNum));
            hasChanged = false;
            et_num.setSelection(et_num.getText().toString().length());
        }
    }

    @Override
    public void showShopGoodsSizeDetail(ShopGoodsDetailSizeEntity shopGoodsDetailSizeEntity) {
        showContent();
        // Turns the server reply into up to two spec rows, one for each attribute whose key is
        // non-empty. The first attribute is always row 0, which sets the index order that
        // computeEnable and convert rely on.
        ShopGoodsDetailSizeEntity.GoodsFirstRattributeBean firstRattributeEntity = shopGoodsDetailSizeEntity.getGoods_first_rattribute();
        ShopGoodsDetailSizeEntity.GoodsSecondRattributeBean secondRattributeEntity = shopGoodsDetailSizeEntity.getGoods_second_rattribute();
        List<ShopGoodsDetailSizeEntity.RelationBean> relationEntities = shopGoodsDetailSizeEntity.getRelation();

        //清空适配器
        shopSizeSelecteAdapter.getData().clear();
        specList = new ArrayList<>();
        skuList = new ArrayList<>();
        if (!TextUtils.isEmpty(firstRattributeEntity.getKey())) {
            ShopGoodsDetailSizeChangeEntity.SpecBean specBean = new ShopGoodsDetailSizeChangeEntity.SpecBean();
            specBean.setSpecName(firstRattributeEntity.getKey());
            specBean.setSpecValue(firstRattributeEntity.getVal());
            specList.add(specBean);
        }
        if (!TextUtils.isEmpty(secondRattributeEntity.getKey())) {
            ShopGoodsDetailSizeChangeEntity.SpecBean specBean = new ShopGoodsDetailSizeChangeEntity.SpecBean();
            specBean.setSpecName(secondRattributeEntity.getKey());
            specBean.setSpecValue(secondRattributeEntity.getVal());
            specList.add(specBean);
        }
        if (!CollectionUtils.isEmpty(relationEntities)) {
            // Each relation becomes a SKU. Its spec list holds the first value at index 0 and,
            // only when a second attribute exists, the second value at index 1. This matches the
            // row indexes.
            for (int i = 0; i < relationEntities.size(); i++) {
                ShopGoodsDetailSizeChangeEntity.SkuBean skuBean = new ShopGoodsDetailSizeChangeEntity.SkuBean();
                skuBean.setId(relationEntities.get(i).getId());
                skuBean.setInventoryCount(relationEntities.get(i).getStock());
                skuBean.setPrice(relationEntities.get(i).getPrice());
                List<String> specOfSkuBeanList = new ArrayList<>();
                specOfSkuBeanList.add(relationEntities.get(i).getGoods_first_rattribute_val());
                if (!TextUtils.isEmpty(secondRattributeEntity.getKey())) // a good of one spec has no second value to match
                    specOfSkuBeanList.add(relationEntities.get(i).getGoods_second_rattribute_val());
                skuBean.setSpec(specOfSkuBeanList);
                skuList.add(skuBean);
            }
        }
        if (!CollectionUtils.isEmpty(specList)) {
            shopSizeSelecteAdapter.getData().addAll(specList);
        }
        // Tag state must exist before rows are drawn to the screen. initTagData fills outMap right
        // after this call, ahead of the layout pass that runs convert.
        shopSizeSelecteAdapter.notifyDataSetChanged();
        initTagData();
    }

    /**
     * Maps each row index to that row's tags. It is the single record of which tags are selected:
     * convert copies the selected flags from here, and tag clicks write them here.
     */
    private LinkedHashMap<Integer, List<ParameterEntity>> outMap;

    /**
     * 规格标签初始化完成后，需要初始化标签数据
     */
    private void initTagData() {
        //构建两层大对象:记录外层位置与内层适配器映射关系
        outMap = new LinkedHashMap<>();
        // Starts every tag unselected and shows the full price range. For prices "12.5", "8" and
        // "20" this shows "￥ 8.0 - 20.0". Identical prices show one value, and a bound of 0 shows
        // as blank in a range.
        ParameterEntity para;
        for (int i = 0; i < specList.size(); i++) {
            ShopGoodsDetailSizeChangeEntity.SpecBean specBean = specList.get(i);
            List<ParameterEntity> attrList = new ArrayList<>();
            for (int j = 0; j < specBean.getSpecValue().size(); j++) {
                para = new ParameterEntity(specBean.getSpecValue().get(j));
                para.selected = false;
                attrList.add(para);
            }
            outMap.put(i, attrList);
        }

        List<String> skuPrices = new ArrayList<>();
        for (ShopGoodsDetailSizeChangeEntity.SkuBean skuBean : skuList) {
            skuPrices.add(skuBean.getPrice());
        }

        price_max = getPriceMax(skuPrices);
        price_min = getPriceMin(skuPrices);
        //显示价钱
        if (price_min == price_max) {
            tv_price.setText("￥ " + price_min);
        } else {
            tv_price.setText("￥ " + (price_min == 0 ? "" : price_min) + " - " + (price_max == 0 ? "" : price_max));
        }
        tv_stock.setText("请选择规格");
        // Setting the text fires countChange, which sets mCountNum to minQuantity.
        // checkAddSubEnable returns early here because no SKU is chosen yet.
        et_num.setText("" + minQuantity);
        checkAddSubEnable();
    }

    /**
     * 当用户进行选择时，判断选择状态是否完成，筛选出最终商品信息
     */
    private void checkAllChecked() {
        // Collects the selected tag names across rows in row order. Each row holds at most one
        // selection, so the count equals the number of rows only when every row has a pick.
        StringBuilder selected = new StringBuilder();
        List<String> picked = new ArrayList<>();
        //选中的个数
        int checkCount = 0;
        //1、遍历记录选中商品规格
        for (Map.Entry<Integer, List<ParameterEntity>> entry : outMap.entrySet()) {
            List<ParameterEntity> paraList = entry.getValue();
            for (int i = 0; i < paraList.size(); i++) {
                if (paraList.get(i).selected) {
                    checkCount++;
                    selected.append(paraList.get(i).name + " ");
                    picked.add(paraList.get(i).name);
                }
            }
        }
        String stockTypeList = selected.toString();
        //2、如果count值已经等于二级类型数量，就动态设置
        if (checkCount == specList.size()) {
            allSelected = true;
            //如果标志全部被选中，就去查找当前填充的数据是否在sku列表中
            //根据选择的尺码、颜色去sku中找
            String[] selectedArr = picked.toArray(new String[0]);
            // A SKU matches when removing the picked names leaves its spec list empty; for picks
            // ["红","XL"], the SKU ["红","XL"] matches. The break only leaves the inner loop, so the
            // scan goes on and the last matching SKU in skuList is kept.
            for (int i = 0; i < skuList.size(); i++) {
                for (int j = 0; j < skuList.get(i).getSpec().size(); j++) {
                    List<String> result = new ArrayList<>(skuList.get(i).getSpec());//存放需要的颜色和尺码数组
                    //从skuList.get(i)的规格中去掉已选择的规格，剩余为空即匹配
                    result.removeAll(Arrays.asList(selectedArr));
                    if (result.size() == 0) {
                        //在sku找到匹配项了，赋值给全局定义的SKU
                        selectedSku = skuList.get(i);
                        break;
                    }
                }
            }
            // Clamps the current count to the new SKU's stock before its price and the picked
            // names are shown.
            checkAddSubEnable();
            if (selectedSku != null) {
                tv_price.setText("￥ " + selectedSku.getPrice());
            }
            tv_stock.setText("已选择 " + stockTypeList);
        } else {
            // Any incomplete selection clears the SKU, locks the quantity controls and restores
            // the price range display.
            allSelected = false;
            selectedSku = null;
            iv_add.setEnabled(false);
            iv_sub.setEnabled(false);
            et_num.setEnabled(false);
            if (price_min == price_max) {
                tv_price.setText("￥ " + price_min);
            } else {
                tv_price.setText("￥ " + (price_min == 0 ? "" : price_min) + " - " + (price_max == 0 ? "" : price_max));
            }
            tv_stock.setText("请选择规格");
        }
    }

    /**
     * 根据库存剩余的数量、配送起售数量,禁用按钮的可用状态
     */
    private boolean checkAddSubEnable() {
        // Returns false with no changes when no SKU is chosen. Otherwise it enables the controls
        // and clamps mCountNum, first to minQuantity and then to stock, disabling the button at
        // each bound. With min 1 and stock 5, a count of 7 becomes 5 with add disabled. With stock
        // 0 the second clamp wins and the count becomes 0.
        boolean enableState = true;
        if (selectedSku == null) {
            return false;
        }
        if (!allSelected) {
            iv_add.setEnabled(false);
            iv_sub.setEnabled(false);
            et_num.setEnabled(false);
        } else {
            iv_add.setEnabled(true);
            iv_sub.setEnabled(true);
            et_num.setEnabled(true);
            //判断购买数量是否小于配送最小起售数量
            if (mCountNum <= minQuantity) {
                mCountNum = minQuantity;
                iv_sub.setEnabled(false);
                if (mCountNum < minQuantity) {
                    enableState = false;
                }
            }
            //判断购买数量是否大于剩余库存
            if (mCountNum >= selectedSku.getInventoryCount()) {
                mCountNum = selectedSku.getInventoryCount();
                iv_add.setEnabled(false);
                if (mCountNum > selectedSku.getInventoryCount()) {
                    enableState = false;
                }
            }
            // Writing the field triggers countChange, which parses and clamps the same value
            // again.
            et_num.setText(String.valueOf(mCountNum));
        }
        return enableState;
    }

    /**
     * 是否可用的算法，根据不同的选择判断其他类型是否可用，是否有库存
     *
     * @param outpos 外层view的位置
     * @param key    内层需要判断是否可用的
     */
    private boolean computeEnable(int outpos, String key) {
        // Builds conditions from the tags selected in every other row, leaving out the row being
        // checked, so the user can still switch within it. A tag stays enabled if some SKU meets
        // those conditions, has key at outpos, and has stock of at least minQuantity. With colour
        // "红" chosen, size "XL" is enabled only if a SKU ["红","XL"] has stock of 1 or more.
        HashMap<Integer, String> conditions = new HashMap<>();
        for (Map.Entry<Integer, List<ParameterEntity>> entry : outMap.entrySet()) {
            List<ParameterEntity> paraList = entry.getValue();
            String selected = null;
            for (int i = 0; i < paraList.size(); i++) {
                if (paraList.get(i).selected) {
                    selected = paraList.get(i).name;
                }
            }
            if (selected != null) {
                if (!entry.getKey().equals(outpos))
                    conditions.put(entry.getKey(), selected);
            }
        }
        List<ShopGoodsDetailSizeChangeEntity.SkuBean> remains = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            ShopGoodsDetailSizeChangeEntity.SkuBean sku = skuList.get(i);
            //做规格选择组合判断
            boolean match = true;
            for (HashMap.Entry<Integer, String> entry : conditions.entrySet()) {
                // Row indexes are used directly as indexes into each SKU's spec list, which is
                // built in the same row order.
                if (!sku.getSpec().get(entry.getKey()).equals(entry.getValue())) {//存在任何一个条件不满足，表示此项无效
                    match = false;
                }
            }
            if (match) {
                remains.add(sku);
            }
        }
        boolean exist = false;
        for (int i = 0; i < remains.size(); i++) {
            ShopGoodsDetailSizeChangeEntity.SkuBean sku = remains.get(i);
            if (sku.getSpec().get(outpos).equals(key) && sku.getInventoryCount() >= minQuantity) {
                exist = true;
            }
        }
        return exist;
    }

    /**
     * 计算出商品的最高价格
     */
    public double getPriceMax(List<String> skuPrices) {
        // Starts from 0, so an empty list, or one with no positive price, returns 0. Each string
        // is parsed with Double.valueOf, which throws NumberFormatException on text that is not a
        // number.
        double firstPrice = 0;
        if (!CollectionUtils.isEmpty(skuPrices)) {
            for (String str : skuPrices) {
                if (Double.valueOf(str) > firstPrice) {
                    firstPrice = Double.valueOf(str);
                }
            }
        }
        return firstPrice;
    }

    /**
     * 计算出商品的最低价格
     */
    public double getPriceMin(List<String> skuPrices) {
        double firstPrice = 0;
        if (!CollectionUtils.isEmpty(skuPrices)) {
            // Starts from the first price rather than 0, so the real minimum is found. An empty
            // list returns 0.
            firstPrice = Double.valueOf(skuPrices.get(0));
            for (String str : skuPrices) {
                if (Double.valueOf(str) < firstPrice) {
                    firstPrice = Double.valueOf(str);
                }
            }
        }
        return firstPrice;
    }

    /**
     * Draws one spec row's tags into a FlowLayout. outPosition ties this adapter back to the row's
     * list in outMap.
     */
    class AttrAdapter extends BaseAdapter {
        private int outPosition;
        private List<ParameterEntity> list;

        public AttrAdapter(int outPosition, List<ParameterEntity> list) {
            this.outPosition = outPosition;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.isEmpty() ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Reuses the tag view when one is recycled and keeps its TextView in a Holder in the
            // view tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(ShopSelectSizeActivity.this).inflate(R.layout.if_item_shop_size_select, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final ParameterEntity entity = list.get(position);
            holder.tv.setText(entity.name);
            // The enabled and selected flags come from the entities that convert built for this
            // pass.
            holder.tv.setEnabled(entity.enable);
            holder.tv.setSelected(entity.selected);
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on tags that computeEnable ruled out are ignored.
                    if (!v.isEnabled()) {
                        return;
                    }

                    // Changes outMap, not this adapter's own list. It clears the row, then flips
                    // the clicked tag against its current view state, so clicking a selected tag
                    // deselects it. Redrawing the outer list rebuilds every row, so enabled states
                    // follow the new selection before checkAllChecked looks for a SKU.
                    List<ParameterEntity> subEntityList = outMap.get(outPosition);
                    //同级别全部置为false
                    for (int i = 0; i < subEntityList.size(); i++) {
                        subEntityList.get(i).selected = false;
                    }
                    //被选中的置为isSelected相反状态
                    subEntityList.get(position).selected = !holder.tv.isSelected();
                    //刷新适配器
                    shopSizeSelecteAdapter.notifyDataSetChanged();

                    //判断是否已经完全选择了商品类型
                    checkAllChecked();
                }
            });
            return convertView;
        }

        class Holder {
            TextView tv;

            Holder(View v) {
                tv = v.findViewById(R.id.tv_tag);
            }
        }

    }

    public class ShopSizeSelecteAdapter extends BaseQuickAdapter<ShopGoodsDetailSizeChangeEntity.SpecBean, BaseViewHolder> {

        public ShopSizeSelecteAdapter(@Nullable List<ShopGoodsDetailSizeChangeEntity.SpecBean> data) {
            // The data argument is not passed on; rows reach the adapter later through getData().
            super(R.layout.if_item_shop_size_selected);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopGoodsDetailSizeChangeEntity.SpecBean specBean) {
            // The layout position is used as the spec row index into outMap and into each SKU's
            // spec list.
            int position = holder.getLayoutPosition();
            TextView tv_spec_name = holder.getView(com.if1001.sdk.R.id.tv_title);
            tv_spec_name.setText(specBean.getSpecName());
            FlowLayout fl_spec_value = holder.getView(R.id.fl_container);
            fl_spec_value.setHorizontalSpacing(20);
            fl_spec_value.setVerticalSpacing(20);
            List<ParameterEntity> list = new ArrayList<>();
            ParameterEntity para;
            for (int i = 0; i < specBean.getSpecValue().size(); i++) {
                para = new ParameterEntity(specBean.getSpecValue().get(i));
                // Fresh tag entities are built on every bind. Enabled is recomputed from the
                // current selection, and selected is copied from outMap, so a refresh keeps both
                // in step.
                para.enable = computeEnable(position, para.name);
                para.selected = outMap.get(position).get(i).selected;
                list.add(para);
            }
            AttrAdapter attrAdapter = new AttrAdapter(position, list);
            fl_spec_value.setAdapter(attrAdapter);
        }

    }

}
