/*
 * Lists group members with avatar, name and either a role tag or a join date, plus an operate
 * button. Whether that button shows depends on the viewer's role, which the caller sets through
 * setRole.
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
import com.if1001.shuixibao.utils.DateUtils;

public class MemberAllAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {

    public MemberAllAdapter() {
        super(R.layout.if_item_member_all);
    }

    /**
     * Defaults to true.
     */
    private boolean isAll = true;
    /**
     * The viewer's role number, 0 until setRole is called.
     */
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        this.isAll = all;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getUheadimg())
                .placeholder(R.mipmap.if_bg_no_data)
                .error(R.mipmap.if_bg_no_data)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());

        // The operate button shows only when the viewer's number is below the member's. Example:
        // viewer 1 and member 3 shows it, viewer 2 and member 2 hides it, and the default 0 shows
        // it for every positive urole.
        helper.setGone(R.id.iv_operate, role < item.getUrole());

        // Operate taps go to the base adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_operate);

        // Roles 1 and 2 hide the date and show a tag with their own background; every other role
        // shows the join date and hides the tag.
        switch (item.getUrole()) {
            case 1:
                helper.setGone(R.id.tv_reset_password, false);
                helper.setBackgroundRes(R.id.tv_role, R.drawable.if_shape_tag_1);
                helper.setText(R.id.tv_role, "圈主");
                helper.setGone(R.id.tv_role, true);

                break;
            case 2:
                helper.setGone(R.id.tv_reset_password, false);
                helper.setBackgroundRes(R.id.tv_role, R.drawable.if_shape_tag_2);
                helper.setText(R.id.tv_role, "副圈主");
                helper.setGone(R.id.tv_role, true);
                break;
            default:
                // create_at is treated as seconds and scaled to milliseconds; the long literal
                // keeps the product in long arithmetic, so 1 becomes 1000 ms.
                helper.setText(R.id.tv_reset_password, DateUtils.sdf7.format(item.getCreate_at() * 1000L));
                helper.setGone(R.id.tv_reset_password, true);
                helper.setGone(R.id.tv_role, false);
                break;
        }
    }
}
