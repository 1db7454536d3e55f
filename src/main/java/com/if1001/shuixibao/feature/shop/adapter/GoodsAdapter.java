/*
 * Binds a list of goods to search-style rows showing price, image, title and monthly sales. A tap
 * on a row goes to the listener if one is set, and otherwise opens the goods detail screen. The
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package com.if1001.shuixibao.feature.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.Goods;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.VH> {

    private Context context;
    private List<Goods> goodsList;

    /**
     * A single callback that receives the tapped row view and that row's current adapter position.
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoodsAdapter(Context context, List<Goods> goodsList) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.if_item_shop_goods_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The price is shown after a yuan sign and a space, so a price of 12.5 displays as "¥
        // 12.5".
        holder.tv_price.setText("¥ " + goodsList.get(position).getPrice());
        // Goods hold a relative image path, which is appended to the API's base image URL. A light
        // grey colour resource is passed as the placeholder.
        GlideApp.setImage(context, ApiPath.getBaseImageUrl() + goodsList.get(position).getImageUrl(), holder.iv_image, R.color.if_color_f1f1f1, false );
        holder.tv_title.setText(goodsList.get(position).getName());
        holder.tv_purchase_num.setText("月销 " + goodsList.get(position).getPurchaseNum() + " 笔");
        // Hands the tap to the set listener; without one, opens the detail page with no extras.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than taken from the bind argument,
                // because rows can move after binding and the captured value would go stale.
                onItemClickListener.setOnItemClickListener(v, holder.getAdapterPosition());
                return;
            }
            Intent intent = new Intent(context, ShopDetailActivity.class);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list. Items that the caller adds or removes show
        // up only after a notify call.
        return goodsList.size();
    }

    /**
     * Caches the row's four views once per holder. The title id is resolved from the SDK's
     * resource class, not from the app's own resources.
     */
    public class VH extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_title, tv_price, tv_purchase_num;

        public VH(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(com.if1001.sdk.R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_purchase_num = itemView.findViewById(R.id.tv_purchase_num);
        }
    }
}
