/*
 * Renders a member ranking list in which type picks one of four count labels, all filled from the
 * item's clock_num. The rank text is derived from the row's layout position, and the signed-in
 * user's row is highlighted. That user is found by comparing each item's uid with the int stored
 * under "uid" in preferences. Avatar taps are only registered here and are handled by the owning
 * screen.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ClockEntity;

public class RankAdapter extends BaseQuickAdapter<ClockEntity, BaseViewHolder> {
    /**
     * Only 1 to 4 write tv_count. Any other value leaves the text that the recycled view already
     * held.
     */
    private int type;
    private boolean isBelongTop3;

    public boolean isBelongTop3() {
        return isBelongTop3;
    }

    public void setBelongTop3(boolean belongTop3) {
        isBelongTop3 = belongTop3;
    }

    public RankAdapter(int type) {
        super(R.layout.if_item_member_rank);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockEntity item) {
        helper.addOnClickListener(R.id.iv_avatar);

        // Layout position plus 3 gives the rank shown. For example, position 1 shows "4" and
        // position 0 shows "3".
        int pos = helper.getLayoutPosition();
        // Both branches add the same offset, so the flag does not change the rank text.
        if (isBelongTop3) {
            pos += 3;
            helper.setText(R.id.tv_rank, String.valueOf(pos));
        } else {
            pos += 3;
            helper.setText(R.id.tv_rank, String.valueOf(pos));
        }

        // When no uid is stored the default is 0, so no row is highlighted unless an item's uid is
        // also 0.
        if (item.getUid() == PreferenceUtil.getInstance().getInt("uid", 0)) {
            helper.itemView.setBackgroundColor(Color.parseColor("#F8F2DD"));
        } else {
            // Resets the background so a recycled row that was highlighted does not keep the
            // color.
            helper.itemView.setBackgroundColor(Color.WHITE);
        }

        switch (type) {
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

        // The same no-data image is used while loading and when the load fails.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .placeholder(R.mipmap.if_bg_no_data)
                .error(R.mipmap.if_bg_no_data)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
