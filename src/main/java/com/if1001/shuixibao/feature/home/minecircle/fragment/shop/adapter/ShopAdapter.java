package com.if1001.shuixibao.feature.home.minecircle.fragment.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.minecircle.bean.ShopBean;
import com.if1001.shuixibao.utils.view.NetWorkImageHolderView;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    private Context context;

    public ShopAdapter(Context context, @Nullable List<ShopBean> data) {
        super(R.layout.if_item_my_circle_shop, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopBean item) {
        baseViewHolder.setText(com.if1001.sdk.R.id.tv_title, item.getGoods_name());
        baseViewHolder.setText(R.id.tv_price, "¥ " + item.getPrice());

        initBannerData(baseViewHolder, item);
    }

    private void initBannerData(BaseViewHolder baseViewHolder, ShopBean item) {
        ConvenientBanner convenientBanner = baseViewHolder.getView(R.id.shop_banner);
        if (!TextUtils.isEmpty(item.getGoods_banner())) {
            convenientBanner.setVisibility(View.VISIBLE);
            String[] html = item.getGoods_banner().split(",");
            final List<String> netList = new ArrayList<>();
            for (int i = 0; i < html.length; i++) {
                html[i] = ApiPath.getBaseImageUrl() + html[i];
                netList.add(html[i]);
            }
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public NetWorkImageHolderView createHolder(View itemView) {
                            return new NetWorkImageHolderView(mContext, itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.if_item_banner_netimage;
                        }
                    },
                    netList)
                    .setPageIndicator(new int[]{R.mipmap.icon_little_circle_point_white, R.mipmap.icon_little_circle_point_gray})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setPointViewVisible(true)
                    .startTurning(3000);
        } else {
            convenientBanner.setVisibility(View.GONE);
        }
        baseViewHolder.addOnClickListener(R.id.shop_banner);
        baseViewHolder.addOnClickListener(R.id.mCardView);
        baseViewHolder.addOnClickListener(R.id.mView);
    }
}
