/*
 * Binds each StickerItem to a chat_item_emoji cell by loading the URI from StickerManager for its
 * category and name into the thumbnail with Glide, and sets the description label's visibility
 * through setGone.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<StickerItem, BaseViewHolder> {

    private Context context;

    public StickerAdapter(Context context, List<StickerItem> dataList) {
        super(R.layout.chat_item_emoji, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerItem item) {
        // Disk caching is turned off and dontAnimate is applied, so Glide stores no thumbnail on
        // disk and shows each one without a transition.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(StickerManager.getInstance()
                .getStickerUri(item.getCategory(), item.getName()))
                .apply(options.dontAnimate())
                .into((ImageView) helper.getView(R.id.sticker_thumb_image));
        helper.setGone(R.id.sticker_desc_label,false);
    }
}
