/*
 * Renders each circle the user belongs to. convert sets the status image's visibility from the
 * role, fills the circle name, loads the cover with Glide, and registers ll_container for child
 * clicks.
 */
package com.if1001.shuixibao.feature.adapter.knowme;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KnowMeEntity;

import java.util.List;

public class KnowMeCircleAdapter extends BaseQuickAdapter<KnowMeEntity.MyCirclesBean, BaseViewHolder> {

    private Context mContext;

    public KnowMeCircleAdapter(Context context, @Nullable List<KnowMeEntity.MyCirclesBean> data) {
        super(R.layout.if_item_know_me_circle, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowMeEntity.MyCirclesBean item) {

        // Only a urole of exactly 1 takes the first branch; any other value, 0 included, goes to
        // else. Both branches set the view, so a recycled holder never keeps the previous row's
        // state.
        if (item.getUrole() == 1) {
            helper.setGone(R.id.img_status, true);
        } else {
            helper.setGone(R.id.img_status, false);
        }

        ImageView imgCircle = helper.getView(R.id.img_circle);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        helper.addOnClickListener(R.id.ll_container);

        tvCircleName.setText(item.getCircle_name());
        // No separator is inserted between the base URL and the cover path, and Glide.with ties
        // the load to mContext's lifecycle.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getCircle_cover()).into(imgCircle);
    }

}
