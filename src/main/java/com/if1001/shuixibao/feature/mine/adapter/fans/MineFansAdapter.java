/*
 * Binds the current user's fans into rows with an avatar, nickname, source circle, self
 * description, follow time and a follow button. The button's look depends on whether the follow is
 * mutual. Its tap is only registered here and handed to the adapter's child-click listener, while
 * a tap elsewhere on the row opens that fan's profile.
 */
package com.if1001.shuixibao.feature.mine.adapter.fans;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.fans.MineFansEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.router.Router;

import java.util.Date;
import java.util.List;

/**
 * 类描述：我的-粉丝列表的适配器
 **/
public class MineFansAdapter extends BaseQuickAdapter<MineFansEntity, BaseViewHolder> {

    public MineFansAdapter(@Nullable List<MineFansEntity> data) {
        super(R.layout.if_item_mine_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFansEntity item) {
        // The app logo shows while loading; no error image is set.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl()+item.getHeadimg())
                .placeholder(R.mipmap.app_logo)
                .into((ImageView) helper.getView(R.id.img_user_pic));

        TextView tvUserName=helper.getView(R.id.tv_user_name);
        TextView tvUserFrom=helper.getView(R.id.tv_user_from);
        TextView tvUserDescribe=helper.getView(R.id.tv_user_describe);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvFollow=helper.getView(R.id.tv_follow);

        // A status of true means the two users follow each other, which gives the grey
        // mutual-follow button; otherwise the teal follow button is shown.
        if (item.isStatus()){
            tvFollow.setBackgroundResource(R.drawable.if_shape_mine_follow_each_other_btn_bg);
            tvFollow.setText("互相关注");
            tvFollow.setTextColor(Color.parseColor("#B3BDC9"));
        }else{
            tvFollow.setBackgroundResource(R.drawable.if_shape_mine_follow_btn_bg);
            tvFollow.setText("+关注");
            tvFollow.setTextColor(Color.parseColor("#4CD0CA"));
        }

        tvUserName.setText(item.getNickname());
        // An empty circle name gives the from-a-stranger label; otherwise "来自" is prefixed, so a
        // circle named "摄影" yields "来自摄影".
        tvUserFrom.setText(TextUtils.isEmpty(item.getCircle_name()) ?"来自陌生人":"来自"+item.getCircle_name());
        tvUserDescribe.setText(item.getSelf_desc());
        // create_at is in seconds and is scaled to milliseconds before DateUtils.sdf formats it.
        tvTime.setText(DateUtils.sdf.format(new Date(item.getCreate_at()*1000L)));

        // Whatever handles the adapter's item-child clicks must toggle the follow; convert itself
        // changes nothing on tap.
        helper.addOnClickListener(R.id.tv_follow);

        helper.itemView.setOnClickListener(view -> Router.goPersonDetail(mContext,item.getUid()));
    }
}
