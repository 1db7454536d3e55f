/*
 * Plain RecyclerView adapter for recommended goods, with two row layouts chosen by one list_type
 * flag shared by all rows. setType changes the flag. getItemViewType returns the flag for every
 * position, so RecyclerView pools holders of the two layouts separately, and onCreateViewHolder
 * inflates the matching one. A click on a row's container is forwarded by position to the
 * ItemOnClick given to setItemOnClick.
 */
package com.if1001.shuixibao.feature.shop.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.search.ShopSearchEntity;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecommendGoodsAdapter.VH> {

    private Context context;
    private List<ShopSearchEntity.DataBean> list;
    /**
     * A value of 0 selects if_item_shop_recommend_good, and any other value selects
     * if_item_list_shop_recommend_good.
     */
    private int list_type = 0;

    public RecommendGoodsAdapter(Context context, List<ShopSearchEntity.DataBean> list) {
        this.context = context;
        this.list = list;
    }



    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (list_type == 0) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.if_item_shop_recommend_good, parent, false));
        } else {
            return new VH(LayoutInflater.from(context).inflate(R.layout.if_item_list_shop_recommend_good, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        
        GlideApp.setImage(context, ApiPath.getBaseImageUrl()+list.get(position).getGoods_list_img(), holder.iv_image, R.mipmap.icon_logo1, false);
        holder.tv_purchase_num.setText("月销 " + list.get(position).getCountBuyers() + " 笔");
        holder.tv_price.setText("¥ " + list.get(position).getPrice());
        holder.tv_name.setText(list.get(position).getGoods_name());

        // The lambda captures the position passed to this bind. The callback is null-checked at
        // click time, so it can be set after rows are bound.
        holder.ll_container.setOnClickListener(view -> {
            if(itemOnClick!=null){
                itemOnClick.itemOnClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return !CollectionUtils.isEmpty(list) ? list.size() : 0;
    }

    /**
     * Only holders created after this call use the new layout, because no notify is issued here.
     */
    public void setType(int type) {
        list_type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return list_type;
    }

    public List<ShopSearchEntity.DataBean> getData(){
        // A null list is replaced by a new ArrayList and stored. Callers can then add to the
        // returned list, and the adapter reads that same list afterwards.
        return  list==null?(list = new ArrayList<>()):list;
    }

    /**
     * Looks up the five views once for each inflated row. Both layouts are expected to define
     * these ids, since onBindViewHolder uses each one without a null check.
     */
    public class VH extends RecyclerView.ViewHolder {

        LinearLayout ll_container;
        CustomRoundAngleImageView iv_image;
        TextView tv_name;
        TextView tv_price;
        TextView tv_purchase_num;

        public VH(View itemView) {
            super(itemView);
            ll_container = itemView.findViewById(R.id.ll_container);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_purchase_num = itemView.findViewById(R.id.tv_purchase_num);
        }
    }
    private ItemOnClick itemOnClick;
    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public  interface  ItemOnClick{
        void itemOnClick(int position);
    }
}
