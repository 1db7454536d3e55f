/*
 * Fills one poster row per ClockEntity: a medal or a rank number, a highlight for the logged-in
 * user, a count worded by the type given at construction, the nickname and a round avatar.
 */
package com.if1001.shuixibao.feature.home.group.rank;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ClockEntity;

public class RankPosterAdapter extends BaseQuickAdapter<ClockEntity, BaseViewHolder> {
    private int type;

    public RankPosterAdapter(int type) {
        super(R.layout.if_item_poster_member_rank);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockEntity item) {
        // The layout position sets the rank: positions 0 to 2 show medals and any later one shows
        // position + 1, so position 3 reads 4.
        int position = helper.getLayoutPosition();
        TextView tv_rank = helper.getView(R.id.tv_rank);
        if (position == 0) {
            setMedalsView(tv_rank, R.mipmap.ic_medals_1);
        } else if (position == 1) {
            setMedalsView(tv_rank, R.mipmap.ic_medals_2);
        } else if (position == 2) {
            setMedalsView(tv_rank, R.mipmap.ic_medals_3);
        } else {
            // Row views are recycled, so a medal left over from earlier use is cleared before the
            // number is shown; the background below is likewise set in both branches.
            tv_rank.setCompoundDrawables(null, null, null, null);
            helper.setText(R.id.tv_rank, String.valueOf(position + 1));
        }
        // Compares with the uid stored in preferences; when none is stored, the comparison uses 0.
        if (item.getUid() == PreferenceUtil.getInstance().getInt("uid", 0)) {
            helper.itemView.setBackgroundColor(Color.parseColor("#F8F2DD"));
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
        }

        // Every type shows getClock_num and only the wording differs; a type outside 1 to 4 leaves
        // tv_count as it was.
        switch (type) {//1打卡 2获赞 3评论 4福果
            case 1:
                helper.setText(R.id.tv_count, "打卡" + item.getClock_num() + "天");
                break;
            case 2:
                helper.setText(R.id.tv_count, "获赞" + item.getClock_num() + "个");
                break;
            case 3:
                helper.setText(R.id.tv_count, "评论" + item.getClock_num() + "条");
                break;
            case 4:
                helper.setText(R.id.tv_count, "福果" + item.getClock_num() + "个");
                break;
        }
        helper.setText(R.id.tv_author, item.getNickname());
        RequestOptions options = new RequestOptions()
                .circleCrop();
        // The avatar URL is the base image URL with headimg appended, cropped to a circle.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }

    /**
     * Clears the rank text and puts the medal drawable on the left, with intrinsic bounds set so
     * setCompoundDrawables draws it.
     */
    private void setMedalsView(TextView tv, int image) {
        Drawable drawable = mContext.getResources().getDrawable(image);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setText("");
        tv.setCompoundDrawables(drawable, null, null, null);
    }
}
