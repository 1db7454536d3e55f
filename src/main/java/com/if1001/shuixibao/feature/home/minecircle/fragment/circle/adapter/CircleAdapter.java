/*
 * Binds each circle to one row: the cover image from the base image url plus the cover path, the
 * name, an optional tag label, and two markers driven by urole and top status. Tapping a row opens
 * GroupDetailActivity with the circle id.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.circle.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.minecircle.bean.MyCirclesBean;

public class CircleAdapter extends BaseQuickAdapter<MyCirclesBean, BaseViewHolder> {

    public CircleAdapter() {
        super(R.layout.if_item_my_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCirclesBean item) {
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getCircle_cover())
                .placeholder(R.color.if_color_f1f1f1)
                .into((ImageView) helper.getView(R.id.iv_circle_img));

        // setGone shows the view when the flag is true and hides it otherwise, so img_tag appears
        // only for urole 1 and img_top only for pinned circles.
        helper.setGone(R.id.img_tag, item.getUrole()==1);
        helper.setGone(R.id.img_top, item.isCircle_top());
        helper.setText(com.if1001.sdk.R.id.tv_title, item.getCircle_name());
        String circle_tag= item.getCircle_tag();
        // A null or empty tag hides the label, so the row shows no blank label.
        if (!TextUtils.isEmpty(circle_tag)) {
            helper.setText(R.id.tv_label, circle_tag);
            helper.setGone(R.id.tv_label, true);
        } else {
            helper.setGone(R.id.tv_label, false);
        }
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GroupDetailActivity.class);
            intent.putExtra("id", item.getId());
            mContext.startActivity(intent);
        });
    }
}
