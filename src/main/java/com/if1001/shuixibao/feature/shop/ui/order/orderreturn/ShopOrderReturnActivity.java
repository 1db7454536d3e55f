/*
 * Return-order screen that binds, through ButterKnife, a goods summary (image, name, type, reason
 * and price), a list, and a string array of return reasons from resources. Taps on the reason text
 * are routed to reasonClick. Its presenter is created in initPresenter, and getLayout supplies its
 * layout.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderreturn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

public class ShopOrderReturnActivity extends BaseMvpActivity<ShopOrderReturnPresenter> implements ShopOrderReturnContract.View {

    /**
     * Filled from the if_order_return_status string-array resource when the view binding runs.
     */
    @BindArray(R.array.if_order_return_status)
    String[] reasonArrays;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_goods_img)
    CustomRoundAngleImageView iv_goods_img;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_type)
    TextView tv_goods_type;
    @BindView(R.id.tv_goods_reason)
    TextView tv_goods_reason;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @Override
    protected ShopOrderReturnPresenter initPresenter() {
        return new ShopOrderReturnPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_order_return;
    }


    @OnClick(R.id.tv_goods_reason)
    public void reasonClick(View view) {
    }


}
