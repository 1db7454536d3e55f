/*
 * Binds a grid of media thumbnails from relative paths. Each path is prefixed with the base image
 * URL and shows the no-data image while loading or on error. The path's ending picks the mode:
 * videos get a play icon and a still frame, GIFs get a still bitmap plus a GIF label, and anything
 * else gets a normal image load.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ImageGridAdapter() {
        super(R.layout.if_item_image_display);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setGone(R.id.tv_gif,false);

        holder.setGone(R.id.tv_gif,false);
        // Only a lowercase ".mp4" ending counts as video. frame(1000) takes the frame at 1000
        // microseconds into the file.
        if (item.endsWith(".mp4")){
            holder.setVisible(R.id.iv_play,true);
            Glide.with(mContext)
                    .load(ApiPath.getBaseImageUrl()+item)
                    .placeholder(R.mipmap.if_bg_no_data)
                    .error(R.mipmap.if_bg_no_data)
                    .frame(1000)
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.iv_image));

        }else{
            holder.setGone(R.id.iv_play,false);
            // asBitmap decodes a single still frame instead of an animation. Only ".gif" and
            // ".GIF" match, so a mixed-case ending such as ".Gif" loads as a plain image.
            if(item.endsWith(".gif")||item.endsWith(".GIF")){
                holder.setGone(R.id.tv_gif,true);

                Glide.with(mContext)
                        .asBitmap()
                        .load(ApiPath.getBaseImageUrl()+item)
                        .placeholder(R.mipmap.if_bg_no_data)
                        .error(R.mipmap.if_bg_no_data)
                        .dontAnimate()
                        .into((ImageView) holder.getView(R.id.iv_image));
            }else {
                Glide.with(mContext)
                        .load(ApiPath.getBaseImageUrl()+item)
                        .placeholder(R.mipmap.if_bg_no_data)
                        .error(R.mipmap.if_bg_no_data)
                        .dontAnimate()
                        .into((ImageView) holder.getView(R.id.iv_image));
            }
        }

    }
}
