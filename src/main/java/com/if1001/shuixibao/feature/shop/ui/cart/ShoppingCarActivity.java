/*
 * Shows the shopping cart as a paged, pull-to-refresh list and lets the user change quantity or
 * spec, select rows, and check out, delete or collect the selection. User actions go to
 * ShoppingCartPresenter, and its answers come back through the ShoppingCartContract.View callbacks
 * below, which update mGoodsListAll, the list ShopCarAdapter was built over. The tag on the
 * navigation bar's right text switches between a checkout mode (ACTION_COMPLETE) and a manage mode
 * (ACTION_EDIT), and several callbacks read it to pick the bottom bar and the check-all box.
 * Quantity and spec edits keep the row index of the pending request in fields until the response
 * arrives.
 */
package com.if1001.shuixibao.feature.shop.ui.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.adapter.shopcar.ShopCarAdapter;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeChangeEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;
import com.if1001.shuixibao.feature.shop.ui.order.orderconfirm.ShopOrderConfirmActivity;
import com.if1001.shuixibao.feature.shop.ui.search.ShopSearchActivity;
import com.if1001.shuixibao.feature.shop.view.ShopSizeSelectDialog;
import com.if1001.shuixibao.utils.number.NumberUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseMvpActivity<ShoppingCartPresenter> implements ShoppingCartContract.View
        , OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRv;
    @BindView(R.id.ll_empty_shopcart)
    LinearLayout ll_empty_shopcart;
    @BindView(R.id.tv_empty_cart_to_buy)
    TextView tv_empty_cart_to_buy;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    @BindView(R.id.rl_check_all)
    RelativeLayout rl_check_all;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_shopcart_total)
    TextView tv_shopcart_total;
    @BindView(R.id.btn_check_out)
    TextView btn_check_out;
    @BindView(R.id.btn_collection)
    TextView btn_collection;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.checkbox_all_edit)
    CheckBox checkbox_all_edit;
    ShopCarAdapter adapter;
    /**
     * Values stored as the tag of tvShopcartEdit: ACTION_EDIT means the delete bar is showing, and
     * ACTION_COMPLETE means the checkout bar is.
     */
    private static final int ACTION_EDIT = 0;
    private static final int ACTION_COMPLETE = 1;
    /**
     * Follows the adapter's last select-all report, so checkBoxSelect flips from that state rather
     * than from either checkbox.
     */
    private boolean mSelectAll;

    /**
     * 商品
     */
    private List<ShopCarEntity.ListBean.DataBean> mGoodsListAll = new ArrayList<>();
    /**
     * Rows that were selected when the adapter last fired onResfresh; checkout, delete and collect
     * all send this list.
     */
    private List<ShopCarEntity.ListBean.DataBean> mGoodsGoPayList = new ArrayList<>();
    private double mTotalPrice;
    /**
     * Right text of the navigation bar, assigned in setNavigationBarLisener; its tag holds the
     * current mode.
     */
    TextView tvShopcartEdit;
    ShopSizeSelectDialog shopSizeSelectDialog;

    @Override
    protected ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads tvShopcartEdit, which is only assigned in setNavigationBarLisener, so that
        // callback must have run before this point.
        init();
        initRv();
        // The listeners attach to the adapter, so initRv must run first.
        initListener();
        initDialog();
        mPresenter.getShopCar(true);
    }

    private void init() {
        // The page starts out empty with both bottom bars hidden; showShopCar shows the right bar
        // once rows arrive.
        ll_empty_shopcart.setVisibility(View.VISIBLE);
        rl_check_all.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);
        tvShopcartEdit.setTextColor(getResources().getColor(R.color.white));
        // A tag of ACTION_COMPLETE enters manage mode through showDelete; any other tag returns to
        // checkout mode through hideDelete.
        tvShopcartEdit.setOnClickListener(v -> {
            if ((int) tvShopcartEdit.getTag() == ACTION_COMPLETE) {
                showDelete();
            } else {
                hideDelete();
            }
        });
        // The listener only reads the tag on click, so setting it afterwards works; without a tag,
        // the int casts here and in showShopCar would fail when unboxing null.
        tvShopcartEdit.setTag(ACTION_COMPLETE);
        tvShopcartEdit.setText("管理");
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // The adapter is built over mGoodsListAll, which the callbacks below index by adapter
        // position.
        adapter = new ShopCarAdapter(this, R.layout.if_item_shop_cart, mGoodsListAll);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
    }

    /**
     * Row index and quantity of the pending update request; -1 means none is pending.
     */
    private int mCurrentUpdateNumIndex = -1;
    private int mCurrentUpdateNumValue = -1;
    /**
     * Pending spec, stored as "skuId,specText" and split again in showUpdateCarSpec.
     */
    private String mCurrentUpdateSpecValue = "";
    /**
     * This is the id of the first row on the latest non-empty page.
     */
    private int mCarId = -1;

    private void initListener() {
        adapter.setAddOrSubOnClick(new ShopCarAdapter.AddOrSubOnClick() {
            @Override
            public void onNumChanged(int position, int num) {
                // The row is not changed here; showUpdateCarNum writes num into it only after the
                // server answers with code 1.
                showDialogLoading();
                mCurrentUpdateNumIndex = position;
                mCurrentUpdateNumValue = num;
                ShopCarEntity.ListBean.DataBean dataBean = mGoodsListAll.get(position);
                mPresenter.updateCarNum(dataBean.getId(), num);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopCarEntity.ListBean.DataBean dataBean = ((ShopCarAdapter) adapter).getItem(position);
            switch (view.getId()) {
                case R.id.ll_container:
                    break;
                case R.id.tv_goods_type:
                    // 修改尺寸
                    showDialogLoading();
                    // The position is kept so showShopGoodsSizeDetail can show this row's name and
                    // image, and so onConfirm knows which cart row to update.
                    mCurrentUpdateNumIndex = position;
                    mPresenter.getShopGoodsSizeDetail(dataBean.getGoods_id());
                    break;
            }
        });
        adapter.setResfreshListener(new ShopCarAdapter.OnResfreshListener() {
            @Override
            public void onResfresh(boolean selectAll) {
                // Mirrors the adapter's state so the next check-all click toggles from it.
                mSelectAll = selectAll;
                int value = (int) tvShopcartEdit.getTag();
                // Only the check-all box of the current mode is synced.
                switch (value) {
                    case ACTION_EDIT:
                        if (selectAll) {
                            checkbox_all_edit.setChecked(true);
                        } else {
                            checkbox_all_edit.setChecked(false);
                        }
                        break;
                    case ACTION_COMPLETE:
                        if (selectAll) {
                            checkbox_all.setChecked(true);
                        } else {
                            checkbox_all.setChecked(false);
                        }
                        break;
                }

                // The selection and the total are rebuilt from scratch on each call. BigDecimal
                // sums the prices exactly: price "12.5" with num 2 plus price "3" with num 1 gives
                // 28.0, which is then formatted with 2 as the digit count.
                mTotalPrice = 0.0;
                BigDecimal total = BigDecimal.ZERO;
                mGoodsGoPayList.clear();
                for (int i = 0; i < mGoodsListAll.size(); i++) {
                    if (mGoodsListAll.get(i).isSelect()) {
                        total = total.add(BigDecimal.valueOf(Double.parseDouble(mGoodsListAll.get(i).getPrice())).multiply(BigDecimal.valueOf(mGoodsListAll.get(i).getNum())));
                        mGoodsGoPayList.add(mGoodsListAll.get(i));
                    }
                }
                mTotalPrice = total.doubleValue();
                tv_shopcart_total.setText(NumberUtils.getDoubleDecimalNBitsDownStr(mTotalPrice, 2));
            }
        });
    }

    private void initDialog() {
        // The dialog is built once and reused for every spec change.
        shopSizeSelectDialog = new ShopSizeSelectDialog(this, new ShopSizeSelectDialog.SelectedListener() {
            @Override
            public void onSelectedChanged(boolean allSelected, String selected) {

            }

            @Override
            public void onConfirm(ShopGoodsDetailSizeChangeEntity.SkuBean skuBean, String selectedSpec, String selectedSpecText) {
                showDialogLoading();
                // Both parts are recovered in showUpdateCarSpec once the server accepts the
                // change.
                mCurrentUpdateSpecValue = skuBean.getId() + "," + selectedSpecText;
                // mCurrentUpdateNumIndex still holds the row set when tv_goods_type was clicked;
                // the request sends that row's cart id and goods id with the chosen sku id.
                mPresenter.updateCarSpec(mGoodsListAll.get(mCurrentUpdateNumIndex).getId(), mGoodsListAll.get(mCurrentUpdateNumIndex).getGoods_id(), skuBean.getId());
            }
        });
    }

    @OnClick(R.id.checkbox_all)
    public void onClickCheckAll(View view) {
        checkBoxSelect();
    }

    @OnClick(R.id.checkbox_all_edit)
    public void onClickCheckAllEdit(View view) {
        checkBoxSelect();
    }

    public void checkBoxSelect() {
        // The new state is applied to every row, setting both the select and shopSelect flags,
        // before the list is redrawn.
        mSelectAll = !mSelectAll;
        if (mSelectAll) {
            checkbox_all.setChecked(true);
            for (int i = 0; i < mGoodsListAll.size(); i++) {
                mGoodsListAll.get(i).setSelect(true);
                mGoodsListAll.get(i).setShopSelect(true);
            }
        } else {
            checkbox_all.setChecked(false);
            for (int i = 0; i < mGoodsListAll.size(); i++) {
                mGoodsListAll.get(i).setSelect(false);
                mGoodsListAll.get(i).setShopSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_check_out)
    public void onClickCheckOut(View view) {
        // mGoodsGoPayList changes only when the adapter fires onResfresh, so an empty list here
        // blocks checkout.
        if (CollectionUtils.isEmpty(mGoodsGoPayList)) {
            showToast("请至少选择一件商品");
            return;
        }
         showDialogLoading();
        //去结算
        mPresenter.getConfirmOrder(null,mGoodsGoPayList);
    }

    @OnClick(R.id.btn_delete)
    public void onClickDelete(View view) {
        if (CollectionUtils.isEmpty(mGoodsGoPayList)) {
            showToast("请至少选择一件商品");
            return;
        }
        showDialogLoading();
        // On success, deleteToCar reloads the cart from the first page.
        mPresenter.deleteToCar(mGoodsGoPayList);
    }

    @OnClick(R.id.btn_collection)
    public void onClickCollection(View view) {
        if (CollectionUtils.isEmpty(mGoodsGoPayList)) {
            showToast("请至少选择一件商品");
            return;
        }
        showDialogLoading();
        mPresenter.addToCollect(mGoodsGoPayList);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_cart;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("购物车");
        // This text becomes the mode toggle that init configures.
        tvShopcartEdit = bar.getRightText();
    }


    @OnClick(R.id.tv_empty_cart_to_buy)
    public void onClickEmpty(View view) {
        startActivity(new Intent(this, ShopSearchActivity.class));
    }

    /**
     * Enters manage mode with tag ACTION_EDIT and the delete bar shown, then clears every
     * selection so rows chosen in checkout mode do not carry over into delete.
     */
    private void showDelete() {
        tvShopcartEdit.setText("完成");
        tvShopcartEdit.setTag(ACTION_EDIT);
        rl_check_all.setVisibility(View.GONE);
        ll_delete.setVisibility(View.VISIBLE);
        checkbox_all.setChecked(false);
        checkbox_all_edit.setChecked(false);
        clearCheckStatus(mGoodsListAll);

    }

    /**
     * Returns to checkout mode with tag ACTION_COMPLETE and the check-all bar shown, again
     * clearing every selection.
     */
    private void hideDelete() {
        tvShopcartEdit.setText("编辑");
        tvShopcartEdit.setTag(ACTION_COMPLETE);
        rl_check_all.setVisibility(View.VISIBLE);
        ll_delete.setVisibility(View.GONE);
        checkbox_all.setChecked(false);
        checkbox_all_edit.setChecked(false);
        clearCheckStatus(mGoodsListAll);
    }

    /**
     * This marks the first row of each run of equal shop_id values with 1 and the following rows
     * with 2. For example, shop ids [5,5,7] give [1,2,1]. The first row of the page is compared
     * with the last row already in the adapter.
     */
    private void isSelectFirst(List<ShopCarEntity.ListBean.DataBean> data) {
        if (!CollectionUtils.isEmpty(data)) {
            List<ShopCarEntity.ListBean.DataBean> existing = adapter.getData();
            data.get(0).setIsFirst(!existing.isEmpty() && existing.get(existing.size() - 1).getShop_id() == data.get(0).getShop_id() ? 2 : 1);
            for (int i = 1; i < data.size(); i++) {
                if (data.get(i).getShop_id() == data.get(i - 1).getShop_id()) {
                    data.get(i).setIsFirst(2);
                } else {
                    data.get(i).setIsFirst(1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void clearCheckStatus(List<ShopCarEntity.ListBean.DataBean> list) {
        if (CollectionUtils.isEmpty(list))
            return;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
            list.get(i).setShopSelect(false);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Chooses the bars by whether the adapter has rows; with rows it shows the delete bar whatever
     * the mode tag holds.
     */
    private void afterDeleteViewVisiable() {
        if (adapter != null && adapter.getItemCount() > 0) {
            rl_check_all.setVisibility(View.GONE);
            ll_delete.setVisibility(View.VISIBLE);
            ll_empty_shopcart.setVisibility(View.GONE);
            tvShopcartEdit.setVisibility(View.VISIBLE);
        } else {
            rl_check_all.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
            ll_empty_shopcart.setVisibility(View.VISIBLE);
            tvShopcartEdit.setVisibility(View.GONE);
        }

    }

    @Override
    public void showHasData() {
        ll_empty_shopcart.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        ll_empty_shopcart.setVisibility(View.VISIBLE);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    @Override
    public void showLoadDataComplete() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        // true stops further load-more requests.
        refresh_layout.setNoMoreData(isFinish);
    }

    @Override
    public void showShopCar(boolean isRefresh, ShopCarEntity.WshopNameBean wshopNameBean, List<ShopCarEntity.ListBean.DataBean> rows) {
        // Every row on the page is stamped with the one shop in wshopNameBean, which isSelectFirst
        // then groups by.
        for (ShopCarEntity.ListBean.DataBean item : rows) {
            item.setShop_id(wshopNameBean.getId());
            item.setShop_name(wshopNameBean.getNickname());
            item.setShop_img(wshopNameBean.getHeadimg());
        }
        if (isRefresh) {
            // A refresh drops the old rows first, so the first new row has nothing to compare with
            // and gets 1.
            adapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(rows)) {
            mCarId = rows.get(0).getId();
            // isSelectFirst must run before addAll, because it compares the page's first row with
            // the last row already in the adapter. After addAll, that last row would be the page's
            // own last row. Example: after [1,2], a load-more page of three rows from the same
            // shop gets [2,2,2].
            isSelectFirst(rows);
            adapter.getData().addAll(rows);
        }

        // The check reads mGoodsListAll; the mode tag picks the delete bar in manage mode and the
        // check-all bar otherwise.
        if (mGoodsListAll != null && mGoodsListAll.size() > 0) {
            ll_empty_shopcart.setVisibility(View.GONE);
            tvShopcartEdit.setVisibility(View.VISIBLE);
            rl_check_all.setVisibility((int) tvShopcartEdit.getTag() == ACTION_EDIT ? View.GONE : View.VISIBLE);
            ll_delete.setVisibility((int) tvShopcartEdit.getTag() == ACTION_EDIT ? View.VISIBLE : View.GONE);
        } else {
            ll_empty_shopcart.setVisibility(View.VISIBLE);
            tvShopcartEdit.setVisibility(View.GONE);
            rl_check_all.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddtoCollect(BaseEntity data) {
        hideDialogLoading();
        showToast(data.getMessage());
        // getInfo true means success: the cart reloads from the first page and a DataRefreshEvent
        // is posted on RxBus for other subscribers.
        if (data.getInfo()) {
            mPresenter.getShopCar(true);
            RxBus.INSTANCE.post(new DataRefreshEvent(4100));
        }
    }

    @Override
    public void deleteToCar(BaseEntity baseEntity) {
        hideDialogLoading();
        ToastUtils.showShort(baseEntity.getMessage());
        if(baseEntity.getInfo()){
            mPresenter.getShopCar(true);
        }
    }

    @Override
    public void showUpdateCarNum(boolean isSuccess, BaseEntity data) {
        hideDialogLoading();
        if (isSuccess) {
            // Only code 1 writes the new quantity; otherwise the row keeps its old num, which the
            // redraw below shows.
            if (data.getCode() == 1) {
                mGoodsListAll.get(mCurrentUpdateNumIndex).setNum(mCurrentUpdateNumValue);
            }
        } else {
            ToastUtils.showShort("网络请求错误");
        }
        // The redraw and the reset run in every case, so the next edit starts from -1.
        adapter.notifyItemChanged(mCurrentUpdateNumIndex);
        mCurrentUpdateNumIndex = -1;
        mCurrentUpdateNumValue = -1;
        mCurrentUpdateSpecValue = "";
    }

    @Override
    public void showShopGoodsSizeDetail(ShopGoodsDetailSizeEntity entity) {
        hideDialogLoading();
        // 结构化成弹窗需要的
        ShopGoodsDetailSizeEntity.GoodsFirstRattributeBean goods_first_rattribute = entity.getGoods_first_rattribute();
        ShopGoodsDetailSizeEntity.GoodsSecondRattributeBean goods_second_rattribute = entity.getGoods_second_rattribute();
        List<ShopGoodsDetailSizeEntity.RelationBean> relation = entity.getRelation();
        List<ShopGoodsDetailSizeChangeEntity.SpecBean> specs = new ArrayList<>();
        List<ShopGoodsDetailSizeChangeEntity.SkuBean> skus = new ArrayList<>();
        if (!TextUtils.isEmpty(goods_first_rattribute.getKey())) {
            ShopGoodsDetailSizeChangeEntity.SpecBean specItem = new ShopGoodsDetailSizeChangeEntity.SpecBean();
            specItem.setSpecName(goods_first_rattribute.getKey());
            specItem.setSpecValue(goods_first_rattribute.getVal());
            specs.add(specItem);
        }
        if (!TextUtils.isEmpty(goods_second_rattribute.getKey())) {
            ShopGoodsDetailSizeChangeEntity.SpecBean specItem = new ShopGoodsDetailSizeChangeEntity.SpecBean();
            specItem.setSpecName(goods_second_rattribute.getKey());
            specItem.setSpecValue(goods_second_rattribute.getVal());
            specs.add(specItem);
        }
        if (!CollectionUtils.isEmpty(relation)) {
            for (int i = 0; i < relation.size(); i++) {
                ShopGoodsDetailSizeChangeEntity.SkuBean skuItem = new ShopGoodsDetailSizeChangeEntity.SkuBean();
                skuItem.setId(relation.get(i).getId());
                skuItem.setInventoryCount(relation.get(i).getStock());
                skuItem.setPrice(relation.get(i).getPrice());
                // Each sku lists its first attribute value, then its second when that group exists.
                List<String> twoSkuSpec = new ArrayList<>();
                twoSkuSpec.add(relation.get(i).getGoods_first_rattribute_val());
                if (!TextUtils.isEmpty(goods_second_rattribute.getKey())) // a good of one spec has no second value to match
                    twoSkuSpec.add(relation.get(i).getGoods_second_rattribute_val());
                skuItem.setSpec(twoSkuSpec);
                skus.add(skuItem);
            }
        }
        try {
            // mCurrentUpdateNumIndex was set when tv_goods_type was clicked. If reading that row
            // throws IllegalArgumentException, the dialog still opens, with an empty name and
            // image.
            ShopCarEntity.ListBean.DataBean dataBean = adapter.getItem(mCurrentUpdateNumIndex);
            shopSizeSelectDialog.setData(dataBean.getGoods_name(), dataBean.getGoods_list_img(), specs, skus);
        } catch (IllegalArgumentException ignore) {
            shopSizeSelectDialog.setData("", "", specs, skus);
        }
        shopSizeSelectDialog.show();
    }

    @Override
    public void showUpdateCarSpec(boolean isSuccess, BaseEntity data) {
        hideDialogLoading();
        if (isSuccess) {
            if (data.getCode() == 1) {
                // Splits the value stored in onConfirm: "42,Red XL" gives spec id 42 and spec info
                // "Red XL".
                String[] words = mCurrentUpdateSpecValue.split(",");
                mGoodsListAll.get(mCurrentUpdateNumIndex).setSpec_id(Integer.valueOf(words[0]));
                mGoodsListAll.get(mCurrentUpdateNumIndex).setSpec_info(words[1]);
            }
        } else {
            ToastUtils.showShort("网络请求错误");
        }
        // As in showUpdateCarNum, the row is redrawn and the pending fields are reset whatever the
        // outcome.
        adapter.notifyItemChanged(mCurrentUpdateNumIndex);
        mCurrentUpdateNumIndex = -1;
        mCurrentUpdateNumValue = -1;
        mCurrentUpdateSpecValue = "";
    }

    @Override
    public void showGetConfirmOrder(ShopOrderConfirmEntity orderConfirmEntity) {
        hideDialogLoading();
        Intent intent = new Intent(this, ShopOrderConfirmActivity.class);
        intent.putExtra("order", orderConfirmEntity);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more asks for the next page with false; onRefresh, onCreate and the success
        // callbacks use true to reload from the first page.
        mPresenter.getShopCar(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getShopCar(true);
    }
}
