/*
 * Binds album tiles for a media grid and picks a loading path from the URL suffix. An ".mp4" URL
 * shows a video thumbnail with a play icon and opens ZoomActivity on tap. A ".gif" or ".GIF" URL
 * is decoded as a still bitmap and gets a GIF tag. Any other URL loads normally. Non-video taps
 * open ViewPagerActivity with the whole adapter list and the tapped position. A long press on any
 * tile shows a popup whose single action downloads the URL.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.feature.home.group.ViewPagerActivity;
import com.if1001.shuixibao.utils.download.DownloadUtil;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    /**
     * Holds the most recently shown popup. Each long press replaces it, and the save action
     * dismisses the one it belongs to.
     */
    private PopupWindow mPopupWindow;

    public GridViewAdapter() {
        super(R.layout.if_item_image);
    }

    public GridViewAdapter(List<AlbumBean> data) {
        super(R.layout.if_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        // The GIF tag is hidden first so a recycled row does not keep it; the GIF branch turns it
        // back on.
        helper.setGone(R.id.tv_gif, false);
        // The suffix checks match case exactly. ".MP4" falls through to the image path, and only
        // the ".gif" and ".GIF" spellings count as GIFs.
        if (item.getUrl().endsWith(".mp4")) {
            helper.itemView.setOnClickListener(v -> {
                ZoomActivity.start(mContext, item.getUrl());
            });
            helper.setVisible(R.id.iv_play, true);
            // Glide's frame() takes microseconds, so 1 * 1000 asks for the video frame at the 1 ms
            // mark.
            Glide.with(mContext)
                    .load(item.getUrl())
                    .placeholder(R.mipmap.if_bg_no_data)
                    .error(R.mipmap.if_bg_no_data)
                    .frame(1 * 1000)
                    .dontAnimate()
                    .into((ImageView) helper.getView(R.id.iv_image));
        } else {
            helper.setGone(R.id.iv_play, false);
            if (item.getUrl().endsWith(".gif")||item.getUrl().endsWith(".GIF")) {
                helper.setGone(R.id.tv_gif,true);
                // asBitmap makes Glide decode only a still frame, so the GIF does not animate in
                // the grid.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getUrl())
                        .placeholder(R.mipmap.if_bg_no_data)
                        .error(R.mipmap.if_bg_no_data)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.iv_image));
            } else {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .placeholder(R.mipmap.if_bg_no_data)
                        .error(R.mipmap.if_bg_no_data)
                        .dontAnimate()
                        .into((ImageView) helper.getView(R.id.iv_image));
            }

            // The cast requires the backing data to be an ArrayList at runtime; any other List
            // type throws ClassCastException on tap. Video items stay in the list that is passed.
            helper.itemView.setOnClickListener(v -> ViewPagerActivity.start(mContext, (ArrayList<AlbumBean>) getData(), helper.getLayoutPosition()));
        }

        helper.setGone(R.id.iv_delete, false);
        // Returning true consumes the long press so the plain click listener does not also fire.
        helper.itemView.setOnLongClickListener(v -> {
            showClipTextWindows(helper.itemView, item.getUrl());
            return true;
        });
    }

    /**
     * Builds a new wrap-content popup anchored just below the pressed tile. Focusable and
     * outside-touchable, together with a non-null background, let a tap outside or the back key
     * dismiss it.
     */
    private void showClipTextWindows(View view, String url) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.if_popuwindow_common_oparetion, null);
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.update();
        mPopupWindow.showAsDropDown(view, 0, 0);

        TextView clipView = contentView.findViewById(R.id.tv_clip);
        clipView.setText("保存");
        clipView.setOnClickListener(v -> {
            DownloadUtil.getInstance().download(mContext, url);
            mPopupWindow.dismiss();
        });
    }
}
