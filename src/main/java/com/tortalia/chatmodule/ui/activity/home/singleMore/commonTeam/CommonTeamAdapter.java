/*
 * Binds each shared group-chat row: its name, an avatar, and a click that opens the team message
 * screen for the row's team id. An icon string containing commas is split into several image paths
 * and drawn as a composite header by TeamHeaderUtil. Otherwise a single image is loaded with Glide
 * from the base image URL plus the icon path.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.utils.TeamHeaderUtil;

public class CommonTeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    public CommonTeamAdapter() {
        super(R.layout.if_item_common_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        helper.itemView.setOnClickListener(v -> {
            TeamMessageActivity.start(mContext, item.getTeamId(), null);
        });
        helper.setText(R.id.tv_name, item.getName());
        // Example: "a.png,b.png" becomes two paths for the composite header. A null icon takes the
        // single-image branch.
        if(item.getIcon() != null && item.getIcon().contains(",")){
            TeamHeaderUtil.setTeamImgHeader(mContext,  (ImageView) helper.getView(R.id.iv_avatar), item.getIcon().split(","));
        }else{
            // The app logo is shown if this load fails.
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getIcon()).error(R.mipmap.app_logo).into(((ImageView) helper.getView(R.id.iv_avatar)));
        }
    }
}
