/*
 * Binds a list of media path strings to grid items. Each item's thumbnail is loaded through
 * GlideApp with a light grey placeholder colour. Tapping an item opens the zoom screen through the
 * router service. A play icon is shown only for paths with a video extension. The delete button
 * removes that entry from the list and redraws every row.
 */
package com.if1001.sdk.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.R;
import com.if1001.sdk.utils.GlideApp;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The same list reference is passed to the superclass, so the delete handler removes entries
     * from this field directly.
     */
    private List<String> mData;

    public AlbumAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.if_item_image, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The suffix test is case-sensitive, so "clip.mp4" takes this branch while "clip.MP4" is
        // treated as an image.
        if (item.endsWith(".mp4") || item.endsWith(".avi") || item.endsWith(".mpeg") || item.endsWith(".3gp")) {
            GlideApp.setImage(mContext, item, helper.getView(R.id.iv_image), R.color.if_color_f1f1f1, false);
            helper.setVisible(R.id.iv_play, true);
            helper.itemView.setOnClickListener(v -> RouterService.service(IAppRouter.class)
                    .startZoomActivity(mContext, item));
        } else {
            // Hides the play icon, so a recycled row that last showed a video does not keep its
            // icon.
            helper.setGone(R.id.iv_play, false);
            GlideApp.setImage(mContext, item, helper.getView(R.id.iv_image), R.color.if_color_f1f1f1, false);
            helper.itemView.setOnClickListener(v -> RouterService.service(IAppRouter.class)
                    .startZoomActivity(mContext, item));
        }
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, so it matches the
            // row's current place in the list.
            mData.remove(helper.getLayoutPosition());
            notifyDataSetChanged();
        });
    }
}
