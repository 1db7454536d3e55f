/*
 * Binds the users the current user follows into rows with an avatar, nickname and self
 * description. A tap on the follow button goes to the adapter's child-click listener, and a tap
 * anywhere else on the row opens that user's profile by uid.
 */
package com.if1001.shuixibao.feature.mine.adapter.follow;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.follow.MineFollowEntity;
import com.if1001.shuixibao.utils.router.Router;

import java.util.List;

/**
 * 类描述：我的 - 我的关注列表的 适配器
 **/
public class MineFollowAdapter extends BaseQuickAdapter<MineFollowEntity, BaseViewHolder> {

    public MineFollowAdapter(@Nullable List<MineFollowEntity> data) {
        super(R.layout.if_item_mine_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFollowEntity item) {

        // No placeholder or error image is set, unlike the fans list.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .into((ImageView) helper.getView(R.id.img_user_pic));

        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvUserDescribe = helper.getView(R.id.tv_user_describe);

        tvUserName.setText(item.getNickname());
        tvUserDescribe.setText(item.getSelf_desc());

        // convert never sets this button's text or style; only its click is wired to the
        // child-click listener.
        helper.addOnClickListener(R.id.tv_follow);

        helper.itemView.setOnClickListener(view -> Router.goPersonDetail(mContext, item.getUid()));

    }
}
