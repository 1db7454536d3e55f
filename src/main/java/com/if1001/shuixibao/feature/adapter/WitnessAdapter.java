/*
 * Shows video witness records as cards, each with a cover loaded from the video URL, the content
 * text, a play count and a like count. Taps on the like view go to the child-click listener.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;

import java.util.List;

public class WitnessAdapter extends BaseQuickAdapter<RecordEntity,BaseViewHolder> {

    /**
     * This is the constructor's Context, used only to get the proxy. Glide uses the adapter's own
     * mContext.
     */
    private Context context;

    public WitnessAdapter( Context context,@Nullable List<RecordEntity> data) {
        super(R.layout.if_item_video_witness, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity item) {
        ImageView iv_video = helper.getView(R.id.iv_cover);
        // The full video URL (base image URL plus the record's relative path) goes through the app
        // proxy, and Glide loads the returned URL into the cover.
        String proxyUrl = IfApp.getProxy(context).getProxyUrl(ApiPath.getBaseImageUrl() + item.getVideo_file_url(),true);
        Glide.with(mContext).load(proxyUrl).into(iv_video);

        helper.setText(R.id.tv_content, item.getContent());
        // The counts are shown with a fixed suffix, for example 12 plays reads "12次播放".
        helper.setText(R.id.tv_play_count, item.getVideo_play_num() + "次播放");
        helper.setText(R.id.tv_like, item.getFabulousCount() + "赞");
        // Like taps are routed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_like);
    }
}
