/*
 * Shopping-cart adapter whose rows are goods entries grouped by shop_id. A row shows the shop
 * header only when its shop_id differs from the previous row's, so one shop's entries must be
 * adjacent. Each item carries isSelect for the goods and isShopSelect for the shop; the two
 * checkbox handlers keep these flags in step and call notifyDataSetChanged, which rebinds every
 * row. Every convert call also reports through OnResfreshListener whether all goods are selected.
 * Quantity changes go to AddOrSubOnClick with the row position, and the row container and spec
 * text are registered as child-click targets.
 */
package com.if1001.shuixibao.feature.shop.adapter.shopcar;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;
import com.if1001.shuixibao.feature.shop.view.NumberAddSubView;
import com.if1001.shuixibao.utils.GlideBlurFormation;
import com.if1001.shuixibao.utils.view.CircleImageView;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarEntity.ListBean.DataBean, BaseViewHolder> {
    private Context mContext;
    private OnResfreshListener mOnRefreshListener;

    /**
     * 监听是否全选了所有商品
     */
    public void setResfreshListener(OnResfreshListener resfreshListener) {
        this.mOnRefreshListener = resfreshListener;
    }

    /**
     * The caller supplies layoutResId, and that layout has to contain every view id looked up in
     * convert.
     */
    public ShopCarAdapter(Context context, int layoutResId, @Nullable List<ShopCarEntity.ListBean.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarEntity.ListBean.DataBean item) {

        // Scans the whole list on every bind, so the listener receives the same result once per
        // bound row. A single unselected item makes the result false.
        if (mOnRefreshListener != null) {
            boolean isAllDataSeleted = true;
            boolean isAllSelected = true;
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isSelect()) {
                    isAllSelected = false;
                    break;
                }
            }
            isAllDataSeleted = isAllSelected;
            mOnRefreshListener.onResfresh(isAllDataSeleted);
        }

        //获取position
        int position = helper.getLayoutPosition();
        LinearLayout ll_shop_container = helper.getView(R.id.ll_shop_container);
        CheckBox cb_shop_gov = helper.getView(R.id.cb_shop_gov);
        CircleImageView cimg_shop_pic = helper.getView(R.id.cimg_shop_pic);
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);

        CheckBox cb_gov = helper.getView(R.id.cb_gov);
        ImageView iv_gov = helper.getView(R.id.iv_gov);
        TextView tv_desc_gov = helper.getView(R.id.tv_desc_gov);
        TextView tv_goods_type = helper.getView(R.id.tv_goods_type);
        TextView tv_price_gov = helper.getView(R.id.tv_price_gov);
        NumberAddSubView numberAddSubView = helper.getView(R.id.numberAddSubView);

        //对ShopId相同的商品进行合并！
        if (position > 0) {
            //这里需要注意是用 getData().get
            if (getData().get(position).getShop_id() == getData().get(position - 1).getShop_id()) {
                // Example: shop_ids 3, 3, 7 show the header on rows 0 and 2 only. Visibility is
                // set in every branch because views are recycled.
                ll_shop_container.setVisibility(View.GONE);
            } else {
                ll_shop_container.setVisibility(View.VISIBLE);
            }
        } else {
            ll_shop_container.setVisibility(View.VISIBLE);
        }
        //商铺头像和商铺名！
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getShop_img()).into(cimg_shop_pic);
        tv_shop_name.setText(item.getShop_name());


        //店铺和商品的勾选状态
        cb_shop_gov.setChecked(item.isShopSelect());
        cb_gov.setChecked(item.isSelect());

        //商品图片以及商品名称!
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getGoods_list_img()).apply(new RequestOptions().transform(new GlideBlurFormation(mContext)).centerCrop()).into(iv_gov);
        tv_desc_gov.setText(item.getGoods_name());

        //商品规格
        tv_goods_type.setText("" + item.getSpec_info());


        //商品价格以及数量
        tv_price_gov.setText("￥" + item.getPrice());
        // The quantity widget is reset from the item on each bind, so a recycled view does not
        // keep the previous row's number.
        numberAddSubView.setValue(item.getNum());


        // Add and subtract both report through the same onNumChanged, so the receiver sees only
        // the bound position and the number the widget passes.
        numberAddSubView.setOnNumberChangeListener(new NumberAddSubView.OnNumberChangeListener() {
            @Override
            public void addNumber(View view, int number) {
                addOrSubOnClick.onNumChanged(position, number);
            }

            @Override
            public void subNumner(View view, int number) {
                addOrSubOnClick.onNumChanged(position, number);
            }
        });



        cb_shop_gov.setOnClickListener(v -> {
            // Only a row whose getIsFirst() is 1 acts on the click. It flips its own isShopSelect
            // and copies the new value into isSelect of every item with the same shop_id.
            if (getData().get(position).getIsFirst() == 1) {
                //切换当前商店的全选状态
                getData().get(position).setShopSelect(!getData().get(position).isShopSelect());

                //全选商品
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getShop_id() == getData().get(position).getShop_id()) {
                        getData().get(i).setSelect(getData().get(position).isShopSelect());
                    }
                }
                notifyDataSetChanged();
            }
        });


        cb_gov.setOnClickListener(v -> {
            //单选商品
            getData().get(position).setSelect(!getData().get(position).isSelect());

            // After one item is flipped, each row with getIsFirst() == 1 recomputes its shop flag.
            // It scans that shop's items in list order, setting true for each selected one and
            // stopping with false at the first unselected one. Example: selected then unselected
            // gives false; all selected gives true. Only those first rows get isShopSelect
            // updated.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getIsFirst() == 1) {
                    for (int j = 0; j < getData().size(); j++) {
                        if (getData().get(j).getShop_id() == getData().get(i).getShop_id()) {
                            if (!getData().get(j).isSelect()) {
                                getData().get(i).setShopSelect(false);
                                break;
                            } else {
                                getData().get(i).setShopSelect(true);
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        });

        // Clicks on these two views are delivered to the adapter's item-child click listener, not
        // handled here.
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnClickListener(R.id.tv_goods_type);
    }

    //服务于所有商品是否 全选监听
    public interface OnResfreshListener {
        void onResfresh(boolean b);
    }

    /**
     * pos is the layout position captured at bind time, and num is the value reported by
     * NumberAddSubView.
     */
    public interface AddOrSubOnClick {
        public void onNumChanged(int pos, int num);
    }

    private AddOrSubOnClick addOrSubOnClick;

    public void setAddOrSubOnClick(AddOrSubOnClick addOrSubOnClick) {
        this.addOrSubOnClick = addOrSubOnClick;
    }
}
