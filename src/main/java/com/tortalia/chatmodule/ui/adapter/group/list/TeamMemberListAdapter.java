/*
 * Binds each member row of a group with an avatar and a display name, reusing the group-list row
 * layout and its view ids. The avatar comes from the session user info provider. The name comes
 * from TeamHelper using both the group id and the account, so the name shown depends on the
 * member's group. Taps on the row container go to the adapter's child-click listener.
 */
package com.tortalia.chatmodule.ui.adapter.group.list;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;

import java.util.List;

/**
 * @Description: Team 人员列表适配器
 */
public class TeamMemberListAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> {

    public TeamMemberListAdapter(@Nullable List<TeamMember> datas) {
        super(R.layout.chat_item_team, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember team) {
        CircleImageView img_head = helper.getView(R.id.contacts_item_head);
        TextView tv_name = helper.getView(R.id.contacts_item_name);

        // The avatar loads only when the user info provider returns info for the account. Without
        // it, the default head image is shown during this bind.
        UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(team.getAccount());
        if (userInfo != null) {
            Glide.with(mContext)
                    .load(ApiPath.getBaseImageUrl() + userInfo.getAvatar())
                    .error(R.mipmap.ic_head_default)
                    .into(img_head);
        } else {
            // The default image is loaded through Glide rather than leaving the view as it is, so
            // a recycled row does not keep the previous member's avatar.
            Glide.with(mContext)
                    .load(R.mipmap.ic_head_default)
                    .into(img_head);
        }
        String name = TeamHelper.getTeamMemberDisplayName(team.getTid(), team.getAccount());
        tv_name.setText(name);
        helper.addOnClickListener(R.id.rl_container);
    }
}
