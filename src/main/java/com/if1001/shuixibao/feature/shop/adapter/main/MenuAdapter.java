/*
 * Draws the category menu and marks one row as selected. The row whose layout position equals
 * selectItem gets the f6f6f6 background, a visible tv_icon marker and black text. Every other row
 * is white, with the marker hidden and 8f8f8f text. Taps on rl_container go to the host as
 * item-child clicks.
 */
package com.if1001.shuixibao.feature.shop.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<ShopGoodsEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectItem = 0;
    private Context mContext;

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; rows repaint once the caller notifies the adapter, for example with
     * notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public MenuAdapter(Context context, List<ShopGoodsEntity> dataBeans) {
        super(R.layout.if_shop_item_menu, dataBeans);
        this.mContext = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodsEntity bean) {

        int select = holder.getLayoutPosition();
        RelativeLayout root_view = holder.getView(R.id.rl_container);
        TextView title = holder.getView(R.id.tv_icon);
        TextView item_name = holder.getView(R.id.item_name);
        item_name.setText(bean.getCategory_name());
        // Both branches set background, marker and text color, since a recycled holder may still
        // carry the other state.
        if (select == selectItem) {
            root_view.setBackgroundColor(mContext.getResources().getColor(R.color.if_color_f6f6f6));
            title.setVisibility(View.VISIBLE);
            item_name.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            root_view.setBackgroundColor(Color.WHITE);
            title.setVisibility(View.GONE);
            item_name.setTextColor(mContext.getResources().getColor(R.color.if_color_8f8f8f));
        }

        holder.addOnClickListener(R.id.rl_container);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
