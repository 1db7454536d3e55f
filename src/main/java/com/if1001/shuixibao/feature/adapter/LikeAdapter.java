/*
 * Shows one circular avatar per like entry, loaded from the base image URL plus the entry's head
 * image path. Tapping the avatar passes the context and the entry's uid to the session event
 * listener's avatar callback.
 */
package com.if1001.shuixibao.feature.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AgreeEntity;
import com.if1001.shuixibao.imp.SessionEventHelper;

public class LikeAdapter extends BaseQuickAdapter<AgreeEntity, BaseViewHolder> {
    public LikeAdapter() {
        super(R.layout.if_item_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgreeEntity item) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) holder.getView(R.id.iv_avatar));
        holder.addOnClickListener(R.id.iv_avatar);
        // The listener is set on every bind, so a recycled view always reports the uid of the
        // entry it currently shows.
        holder.getView(R.id.iv_avatar).setOnClickListener(view -> SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext,item.getUid()));
    }
}
