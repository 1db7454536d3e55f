/*
 * Fills one banner page's image view from a BannerBean: a non-empty url is loaded with Glide, and
 * otherwise getId() is used as a drawable resource.
 */
package com.if1001.shuixibao.utils.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.custom.bean.BannerBean;

/**
 * Banner page holder for a BannerBean: its url when it has one, else its local image id.
 */
public class OnlineImageHolderView extends Holder<BannerBean> {
    private ImageView ivPost;

    public OnlineImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivPost = itemView.findViewById(R.id.ivPost);
    }

    @Override
    public void updateUI(BannerBean data) {
        if (!TextUtils.isEmpty(data.getUrl())) {
            // Glide.with(view) ties the request to that view's lifecycle, and loading into ivPost
            // replaces any earlier request on it.
            Glide.with(ivPost).load(data.getUrl()).into(ivPost);
        } else {
            ivPost.setImageResource(data.getId());
        }
    }
}
