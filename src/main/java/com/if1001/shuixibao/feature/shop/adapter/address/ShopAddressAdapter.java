/*
 * Binds each receiver address to one row of a list, showing name, phone and full address, and
 * marks the default address with a filled or empty icon on the default toggle. The two icons are
 * loaded once when the adapter is built and shared by all rows. Clicks on the row, the toggle,
 * edit and delete are passed to the adapter's child-click listener, which tells them apart by view
 * id.
 */
package com.if1001.shuixibao.feature.shop.adapter.address;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import java.util.List;

public class ShopAddressAdapter extends BaseQuickAdapter<ShopReceiverEntity, BaseViewHolder> {

    private Context context;
    /**
     * Icon for a non-default address. One instance is shared by every row, so its bounds are reset
     * on each bind.
     */
    private Drawable tv_price_normal;
    private Drawable tv_price_select;

    public ShopAddressAdapter(Context context, @Nullable List<ShopReceiverEntity> data) {
        super(R.layout.if_item_shop_address, data);
        this.context = context;
        tv_price_normal = this.context.getResources().getDrawable(R.mipmap.if_shop_address_normal);
        tv_price_select = this.context.getResources().getDrawable(R.mipmap.if_shop_address_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopReceiverEntity item) {
        helper.setText(R.id.tv_name, item.getReceiver_name());
        helper.setText(R.id.tv_phone, item.getReceiver_phone());
        // The province, city, district and street parts are joined with no separator, so they show
        // as one run of text.
        helper.setText(R.id.tv_address, item.getP_name() + item.getS_name() + item.getQ_name() + item.getReceiving_address());
        TextView tv_default = helper.getView(R.id.tv_default);
        // Only the value 1 counts as default. Any other value shows the empty icon.
        if (item.getIs_default() == 1) {
            // setCompoundDrawables uses the drawable's current bounds. Without them set, the icon
            // has zero size and does not appear.
            tv_price_select.setBounds(0, 0, tv_price_select.getMinimumWidth(), tv_price_select.getMinimumHeight());
            tv_default.setCompoundDrawables(tv_price_select, null, null, null);
        } else {
            tv_price_normal.setBounds(0, 0, tv_price_normal.getMinimumWidth(), tv_price_normal.getMinimumHeight());
            tv_default.setCompoundDrawables(tv_price_normal, null, null, null);
        }
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnClickListener(R.id.tv_default);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
