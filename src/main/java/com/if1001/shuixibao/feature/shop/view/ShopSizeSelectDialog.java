/*
 * Lets a shopper pick one value for each product specification row, then reports the matching SKU.
 * setData stores the spec and SKU lists, fills the row adapter and builds outMap, the shared
 * per-row selection state that every click, every row rebind and every check reads or writes. A
 * tag click clears its row, toggles the tapped value, rebinds all rows so computeEnable can
 * disable values with no stock, and runs checkAllChecked, which finds the SKU once every row has a
 * pick and updates the price and stock text. Confirm proceeds only after that, handing the SKU,
 * the price text and a name summary to the listener.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.common.dialog.DialogBuilder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ParameterEntity;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeChangeEntity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.sdk.utils.GlideApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopSizeSelectDialog {

    // 绑定控件
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_stock)
    TextView tv_stock;

    private DialogBuilder mDialogBuilder;
    private ShopSizeSelectAdapter shopSizeSelectAdapter;
    private Context mContext;
    private SelectedListener selectedListener;
    /**
     * Set only by checkAllChecked; true means every row has exactly one pick and confirmOnClick
     * may proceed.
     */
    private boolean allSelected = false;

    public ShopSizeSelectDialog(Context context, SelectedListener listener) {
        this.selectedListener = listener;
        mContext = context;
        init(context);
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    /**
     * 确定按钮点击回调
     */
    @OnClick(R.id.tv_commit)
    public void confirmOnClick(View view) {
        // Taps made before every row has a pick are ignored without any feedback.
        if (!allSelected) {
            return;
        }
        if (selectedListener != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // Pairs each spec name with the chosen SKU's value at the same index. For example,
            // rows Color and Size with SKU spec [Red, M] give "Color:Red Size:M " with a trailing
            // space.
            for (int i = 0; i < specList.size(); i++) {
                stringBuffer.append(specList.get(i).getSpecName() + ":" + selectedSku.getSpec().get(i));
                stringBuffer.append(" ");
            }
            selectedListener.onConfirm(selectedSku, tv_price.getText().toString(), stringBuffer.toString());
            dismiss();
        }
    }

    /**
     * 初始化方法，包括View和弹窗
     */
    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.if_dialog_shop_size_select, null, false);

        // Binding has to come first, because the view fields used in the setup below stay null
        // until it runs.
        ButterKnife.bind(this, rootView);

        shopSizeSelectAdapter = new ShopSizeSelectAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(shopSizeSelectAdapter);

        mDialogBuilder = new DialogBuilder(context, R.style.if_dialog);
        mDialogBuilder.setDialogView(rootView)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.if_bottom_dialog_anim)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(350));

        mDialogBuilder.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        mDialogBuilder.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Both lists come from setData and stay null until it runs. The index of a spec here is also
     * the index of its value inside each SkuBean's spec list, which computeEnable and
     * confirmOnClick rely on.
     */
    List<ShopGoodsDetailSizeChangeEntity.SpecBean> specList;
    List<ShopGoodsDetailSizeChangeEntity.SkuBean> skuList;

    public void setData(String title, String picUrl, List<ShopGoodsDetailSizeChangeEntity.SpecBean> receiveSpecList, List<ShopGoodsDetailSizeChangeEntity.SkuBean> receiveSkuList) {
        this.specList = receiveSpecList;
        this.skuList = receiveSkuList;
        tv_title.setText(title);
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl() + picUrl, iv_pic);
        // The adapter's own list is cleared and refilled, so its row positions match the specList
        // indices used as outMap keys.
        shopSizeSelectAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(receiveSpecList)) {
            shopSizeSelectAdapter.getData().addAll(receiveSpecList);
        }
        shopSizeSelectAdapter.notifyDataSetChanged();
        initTagData();
    }

    // 数据的初始化
    LinkedHashMap<Integer, List<ParameterEntity>> outMap;

    private void initTagData() {
        // Rebuilt from scratch, so calling setData again drops all earlier picks.
        outMap = new LinkedHashMap<>();
        for (int i = 0; i < specList.size(); i++) {
            // 取出商品属性集合
            ShopGoodsDetailSizeChangeEntity.SpecBean specBean = specList.get(i);
            List<ParameterEntity> list = new ArrayList<>();
            // 自定义数据实体
            // 将属性名称进行实体包装
            for (int j = 0; j < specBean.getSpecValue().size(); j++) {
                ParameterEntity parameterEntity = new ParameterEntity(specBean.getSpecValue().get(j));
                parameterEntity.selected = false;
                list.add(parameterEntity);
            }
            outMap.put(i, list);
        }

        List<String> priceList = new ArrayList<>();
        // 获得所有的价格集合
        for (ShopGoodsDetailSizeChangeEntity.SkuBean skuBean : skuList) {
            priceList.add(skuBean.getPrice());
        }
        // 计算最大最小值
        price_max = getPriceMax(priceList);
        price_min = getPriceMin(priceList);
        if (price_min == price_max) {
            tv_price.setText("￥ " + price_min);
        } else {
            tv_price.setText("￥ " + (price_min == 0d ? "" : price_min) + " - " + (price_max == 0d ? "" : price_max));

        }
        tv_stock.setText("请选择规格");
    }

    /**
     * 判断所有的业务是否完成
     */
    private void checkAllChecked() {
        // count sums selected entries across all rows. A click clears the rest of its row, so each
        // row holds at most one pick, and a count equal to the row count means every row has one.
        int count = 0;
        StringBuilder stringBuidler = new StringBuilder();
        List<String> picked = new ArrayList<>();
        for (Map.Entry<Integer, List<ParameterEntity>> entry : outMap.entrySet()) {
            List<ParameterEntity> l = entry.getValue();
            for (int j = 0; j < l.size(); j++) {
                if (l.get(j).selected) {
                    count++;
                    stringBuidler.append(l.get(j).name + " ");
                    picked.add(l.get(j).name);
                }
            }
        }
        String s = stringBuidler.toString();
        if (count == specList.size()) {
            // 说明选择完成
            allSelected = true;
            // The picks are kept as separate values, so each value is matched whole.
            String[] attr = picked.toArray(new String[0]);
            // Each SKU's spec copy has every picked value removed. An empty remainder means all
            // its values were picked, and that SKU becomes selectedSku, with a later match
            // replacing an earlier one.
            for (int i = 0; i < skuList.size(); i++) {
                for (int k = 0; k < skuList.get(i).getSpec().size(); k++) {
                    List<String> skuSpec = new ArrayList<>(skuList.get(i).getSpec());
                    skuSpec.removeAll(Arrays.asList(attr));
                    if (skuSpec.size() == 0) {
                        selectedSku = skuList.get(i);
                        break;
                    }
                }
            }
            tv_price.setText("￥ " + selectedSku.getPrice());
            tv_stock.setText("已选择 " + s);
            if (selectedListener != null) {
                selectedListener.onSelectedChanged(true, s);
            }
        } else {
            // Any incomplete state clears the SKU and restores the same price or range text that
            // initTagData shows.
            allSelected = false;
            selectedSku = null;
            if (price_min == price_max) {
                tv_price.setText("￥ " + price_min);
            } else {
                tv_price.setText("￥ " + (price_min == 0d ? "" : price_min) + " - " + (price_max == 0d ? "" : price_max));

            }
            tv_stock.setText("请选择规格");
            if (selectedListener != null) {
                selectedListener.onSelectedChanged(false, null);
            }
        }
    }

    private double price_max = 0d;
    private double price_min = 0d;
    private ShopGoodsDetailSizeChangeEntity.SkuBean selectedSku;

    /**
     * Renders one row per spec. Each bind builds fresh entities whose selected flag is copied from
     * outMap and whose enable flag is recomputed, so notifyDataSetChanged is how clicks refresh
     * availability.
     */
    public class ShopSizeSelectAdapter extends BaseQuickAdapter<ShopGoodsDetailSizeChangeEntity.SpecBean, BaseViewHolder> {

        public ShopSizeSelectAdapter(@Nullable List<ShopGoodsDetailSizeChangeEntity.SpecBean> data) {
            super(R.layout.if_item_shop_size_selected);

        }

        @Override
        protected void convert(BaseViewHolder helper, ShopGoodsDetailSizeChangeEntity.SpecBean item) {
            // 当前规格的位置
            final int layoutPosition = helper.getLayoutPosition();
            // 规格名称
            ((TextView) helper.getView(com.if1001.sdk.R.id.tv_title)).setText(item.getSpecName());

            FlowLayout flowLayout = helper.getView(R.id.fl_container);
            flowLayout.setHorizontalSpacing(20);
            flowLayout.setVerticalSpacing(20);

            List<ParameterEntity> list = new ArrayList<>();
            // 遍历属性的值
            for (int i = 0; i < item.getSpecValue().size(); i++) {
                ParameterEntity entity = new ParameterEntity(item.getSpecValue().get(i));
                // 计算属性是否可用
                boolean enable = computeEnable(layoutPosition, entity.name);
                entity.enable = enable;

                entity.selected = outMap.get(layoutPosition).get(i).selected;
                list.add(entity);
            }
            // View 通过Adapter +ViewHolder的形式来显示,将内容封装成一个对象,进行传入
            flowLayout.setAdapter(new AttrAdapter(layoutPosition, list));
        }

    }

    /**
     * Feeds one row's tags to the FlowLayout; outPosition is the row index used to reach that
     * row's list in outMap.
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
            // Returns null for an empty list; any other position outside the list throws from the
            // list itself.
            return list.isEmpty() ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Holder holder;
            // Reuses a recycled view's Holder from its tag instead of inflating and looking up the
            // TextView again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.if_item_shop_size_select, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            ParameterEntity entity = list.get(position);
            holder.tv.setText(entity.name);
            holder.tv.setEnabled(entity.enable);
            holder.tv.setSelected(entity.selected);
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values that computeEnable marked unavailable cannot be picked.
                    if (!v.isEnabled()) {
                        return;
                    }
                    List<ParameterEntity> list = outMap.get(outPosition);
                    // 往复 true -> false  false -> true
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).selected = false;
                    }
                    list.get(position).selected = !holder.tv.isSelected();
                    // Refreshes every row, because a pick here changes which values stay available
                    // in the other rows.
                    shopSizeSelectAdapter.notifyDataSetChanged();
                    checkAllChecked();
                }
            });
            return convertView;
        }

        class Holder {
            TextView tv;

            Holder(View view) {
                tv = view.findViewById(R.id.tv_tag);
            }
        }
    }

    /**
     * Decides whether value name in row outPosition can be picked, given the picks in the other
     * rows. For example, with SKUs [Red,S] at stock 0 and [Red,M] at stock 3, and Red picked in
     * row 0: for row 1 both SKUs agree with Red, so S is disabled and M is enabled. The row's own
     * pick is skipped, so switching within a row stays possible.
     */
    private boolean computeEnable(int outPosition, String name) {
        HashMap<Integer, String> map = new HashMap<>();
        //包装selected属性为true的其他集合的数据
        for (Map.Entry<Integer, List<ParameterEntity>> entry : outMap.entrySet()) {
            List<ParameterEntity> list = entry.getValue();
            String selectedName = null;
            // If several were selected, the last one would win; clicks keep at most one per row.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).selected) {
                    selectedName = list.get(i).name;
                }
            }
            if (selectedName != null) {
                if (entry.getKey() != outPosition) {
                    map.put(entry.getKey(), selectedName);
                }
            }
        }
        // selected为true的情况下,找到的在HashMap中对应的value
        List<ShopGoodsDetailSizeChangeEntity.SkuBean> tmp = new ArrayList<>();
        // 循环skuList
        for (int i = 0; i < skuList.size(); i++) {
            ShopGoodsDetailSizeChangeEntity.SkuBean dto = skuList.get(i);
            boolean is = true;
            // A SKU survives only if it matches every pick from the other rows; with no picks
            // elsewhere, all SKUs survive.
            for (Map.Entry<Integer, String> t : map.entrySet()) {
                if (!dto.getSpec().get(t.getKey()).equals(t.getValue())) {
                    is = false;
                }
            }
            if (is) {
                tmp.add(dto);
            }
        }
        boolean result = false;
        for (int i = 0; i < tmp.size(); i++) {
            ShopGoodsDetailSizeChangeEntity.SkuBean dto = tmp.get(i);
            if (dto.getSpec().get(outPosition).equals(name)) {
                // A value is enabled when at least one surviving SKU has it at this index with
                // stock of 1 or more.
                if (dto.getInventoryCount() >= 1) {
                    result = true;
                }
            }
        }
        return result;
    }

    // 打开弹窗
    public void show() {
        mDialogBuilder.show();
    }

    public void dismiss() {
        mDialogBuilder.dismiss();
    }

    // 计算sku的最大值
    public double getPriceMax(List<String> priceStr) {
        double max = 0d;
        if (CollectionUtils.isEmpty(priceStr)) {
            return max;
        }
        for (String str : priceStr) {
            if (Double.valueOf(str) > max) {
                max = Double.valueOf(str);
            }
        }
        return max;
    }

    // 计算sku最小值
    public double getPriceMin(List<String> priceStr) {
        double min = 0d;
        if (CollectionUtils.isEmpty(priceStr)) {
            return min;
        }
        min = Double.valueOf(priceStr.get(0));
        for (String str : priceStr) {
            if (Double.valueOf(str) < min) {
                min = Double.valueOf(str);
            }
        }
        return min;
    }

    // 确定点击后的回调
    public interface SelectedListener {

        void onSelectedChanged(boolean allSelect, String selected);

        // 当前选中的sku
        void onConfirm(ShopGoodsDetailSizeChangeEntity.SkuBean skuBean, String selectSkuPrice, String selectSkuName);
    }
}
