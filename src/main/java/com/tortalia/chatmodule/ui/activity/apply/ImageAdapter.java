/*
 * Fills the apply screen's horizontal image strip from a list of path strings, loading each with
 * Glide. It registers the delete icon as a child click so the activity's listener can remove the
 * entry.
 */
package com.tortalia.chatmodule.ui.activity.apply;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.if_item_apply_joined_sub_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Without this registration the activity's item-child listener would never receive delete
        // taps.
        helper.addOnClickListener(R.id.iv_delete);
        Glide.with(mContext)
                .load(item)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
