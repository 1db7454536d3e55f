/*
 * Grid adapter for a list of image paths: each cell loads the server base URL plus the path with
 * 10dp rounded corners, and a tap opens the same full URL in the app's zoom screen.
 */
package com.tortalia.chatmodule.ui.activity.reviewJoin;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageListAdapter() {
        super(R.layout.if_item_grid_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    // Items are relative paths, so the base image URL is prefixed both here and for the zoom view.
    Glide.with(mContext)
            .load(ApiPath.getBaseImageUrl() + item)
            .transform(new RoundedCorners(CommonUtils.dp2px(10)))
            .into((ImageView) helper.getView(R.id.iv_image));

    helper.itemView.setOnClickListener(v->{
        RouterService.service(IAppRouter.class).startZoomActivity(mContext,ApiPath.getBaseImageUrl() + item);
    });
    }
}
