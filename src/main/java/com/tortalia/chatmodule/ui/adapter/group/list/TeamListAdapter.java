/*
 * Binds each row of the group list with the group's icon and name. Taps on the row container go to
 * the adapter's child-click listener.
 */
package com.tortalia.chatmodule.ui.adapter.group.list;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.utils.TeamHeaderUtil;

import java.util.List;

/**
 * @Description: Team 群列表适配器
 */
public class TeamListAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public TeamListAdapter(@Nullable List<Team> datas) {
        super(R.layout.chat_item_team, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Team team) {
        CircleImageView img_head = helper.getView(R.id.contacts_item_head);
        TextView tv_name = helper.getView(R.id.contacts_item_name);

        // A comma in the icon value means it holds several image paths, which are split and handed
        // to TeamHeaderUtil. For example, "a.png,b.png" becomes two entries. A null or single-path
        // icon goes to Glide with the base URL and falls back to the app logo on error.
        if (team.getIcon() != null && team.getIcon().contains(",")) {
            TeamHeaderUtil.setTeamImgHeader(mContext, img_head, team.getIcon().split(","));
        } else {
            Glide.with(mContext)
                    .load(ApiPath.getBaseImageUrl() + team.getIcon())
                    .error(R.mipmap.app_logo)
                    .into(img_head);
        }
        tv_name.setText(team.getName());
        helper.addOnClickListener(R.id.rl_container);
    }
}
