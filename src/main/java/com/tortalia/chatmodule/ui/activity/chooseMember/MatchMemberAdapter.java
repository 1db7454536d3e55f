/*
 * Binds each MemberBean into a member row with a radio button, avatar and name, for a list where
 * members are picked. Joined members show as checked and cannot be toggled. Taps on the radio
 * button and on the avatar reach the owner's item child click listener.
 */
package com.tortalia.chatmodule.ui.activity.chooseMember;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;

public class MatchMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {


    public MatchMemberAdapter() {
        super(R.layout.if_item_sub_group_choose_member);
    }

    @TargetApi(21)
    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // Registering both views lets the adapter's item child click listener tell a tap on the
        // radio button from a tap on the avatar.
        helper.addOnClickListener(R.id.rb_item);
        helper.addOnClickListener(R.id.iv_avatar);
        helper.setChecked(R.id.rb_item, item.isChecked());
        RadioButton rb = helper.getView(R.id.rb_item);
        // Rows are recycled, so the enabled state is set in both branches. A joined member is
        // forced checked and locked, whatever its own checked flag says.
        if (item.isJoin()) {
            rb.setChecked(true);
            rb.setEnabled(false);
        } else {
            rb.setEnabled(true);
        }

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked
                },
                new int[]{
                        Color.parseColor("#C9C9C9"),
                        Color.parseColor("#4CD0CA")
                }
        );


        rb.setButtonTintList(colorStateList);//设置RadioButton的颜色编辑

        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getAvatar())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getName());
        helper.setGone(R.id.tv_sub_title, false);
    }
}
