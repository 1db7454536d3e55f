/*
 * Shows blacklisted and banned members as a sectioned list. Header rows show a title and a member
 * count; item rows show an avatar, a nickname and one action button. The button's label and the
 * code passed to the RemoveListener both depend on the member's tag, so the listener decides which
 * removal request to send. Button clicks do nothing until setListener is called, while avatar
 * clicks go through the base adapter's child-click handling.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;

import java.util.List;

public class HandlerMemberAdapter extends BaseSectionQuickAdapter<MemberSection, BaseViewHolder> {

    public static final int BLACK = 1;//黑名单
    public static final int BAN = 2;//禁言名单

    private RemoveListener listener;

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    public HandlerMemberAdapter(List<MemberSection> data) {
        super(R.layout.if_item_handle_member, R.layout.if_item_header_sub_group_member, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MemberSection item) {
        helper.setText(R.id.tv_title, item.header);
        helper.setText(R.id.tv_member_num, item.getSectionNum() + "人");
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSection item) {
        helper.addOnClickListener(R.id.iv_avatar);
        MemberBean t = item.t;
        // Tag 1 gets the "移出" label and reports BLACK; any other tag, including 0, gets "解除" and
        // reports BAN.
        if (t.getTag() == 1) {
            helper.setText(R.id.tv_remove, "移出");
            helper.getView(R.id.tv_remove).setOnClickListener(v -> {
                if (this.listener != null)
                    this.listener.remove(BLACK, t);
            });
        } else {
            helper.setText(R.id.tv_remove, "解除");
            helper.getView(R.id.tv_remove).setOnClickListener(v -> {
                if (this.listener != null)
                    this.listener.remove(BAN, t);
            });
        }
        // The avatar URL is the base image URL with the member's headimg path appended. The grey
        // circle shows while the image loads.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + t.getHeadimg())
                .circleCrop()
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, t.getNickname());
    }

    public interface RemoveListener {
        void remove(int tag, MemberBean data);
    }
}
