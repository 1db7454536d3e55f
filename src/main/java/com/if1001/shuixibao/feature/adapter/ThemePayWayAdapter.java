/*
 * Lists purchase options for a theme, with each row showing a title and a price such as "￥9.9元".
 * The row whose layout position equals last_position gets the green background and every other row
 * gets gray.
 */
package com.if1001.shuixibao.feature.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ResponseThemeDetail;

public class ThemePayWayAdapter extends BaseQuickAdapter<ResponseThemeDetail.ThemeShopDetail,BaseViewHolder> {

    /**
     * The default of -1 matches no position, so no row is highlighted. Setting it does not rebind
     * rows, so visible rows change colour only when they are bound again.
     */
    public int last_position = -1;

    public ThemePayWayAdapter() {
        super(R.layout.if_item_theme_pay_offer);
    }

    public void setLast_position(int last_position) {
        this.last_position = last_position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseThemeDetail.ThemeShopDetail item) {
        helper.setText(R.id.tv_describe,item.getTitle());
        helper.setText(R.id.tv_pay,"￥"+item.getPrice()+"元");
        if (last_position == helper.getLayoutPosition()){
            helper.itemView.setBackgroundResource(R.drawable.if_shape_bg_4_solid_green_nopadding);
        }else {
            helper.itemView.setBackgroundResource(R.drawable.if_shape_bg_4_solid_gray_nopadding);
        }
    }
}
