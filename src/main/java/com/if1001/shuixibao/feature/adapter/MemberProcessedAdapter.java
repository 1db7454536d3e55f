/*
 * Lists processed members with one action button whose label comes from the type the caller sets:
 * 1 gives remove, 2 gives release ban, and 3 gives application details. The viewer role is fixed
 * at construction and hides the button in some cases.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;

public class MemberProcessedAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {
    /**
     * Defaults to 0, which matches no case and leaves the button text unchanged.
     */
    private int type;
    private int role;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MemberProcessedAdapter(int role) {
        super(R.layout.if_item_member_process);
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberEntity item) {
        // Button taps go to the base adapter's child-click listener.
        holder.addOnClickListener(R.id.tv_release_ban_remove);
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());
        Glide.with(mContext).load(ApiPath.getBaseImageUrl().concat(item.getUheadimg())).placeholder(R.mipmap.if_bg_no_data).error(R.mipmap.if_bg_no_data).into((ImageView) holder.getView(R.id.iv_avatar));
        // For types 1 and 2 the button is hidden only when both the viewer role and the member's
        // urole are 2. Type 3 leaves visibility as the recycled view had it.
        switch (type) {
            case 1:
                if (role == 2 && item.getUrole() == 2) {
                    holder.setGone(R.id.tv_release_ban_remove, false);
                } else {
                    holder.setGone(R.id.tv_release_ban_remove, true);
                }
                holder.setText(R.id.tv_release_ban_remove, "移除");
                break;
            case 2:
                if (role == 2 && item.getUrole() == 2) {
                    holder.setGone(R.id.tv_release_ban_remove, false);
                } else {
                    holder.setGone(R.id.tv_release_ban_remove, true);
                }
                holder.setText(R.id.tv_release_ban_remove, "解禁");
                break;
            case 3:
                holder.setText(R.id.tv_release_ban_remove, "申请详情");
                break;
        }
    }
}
