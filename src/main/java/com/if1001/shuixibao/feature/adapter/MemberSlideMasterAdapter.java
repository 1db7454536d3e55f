/*
 * Lists members with avatar, name and an action button whose visibility depends on the viewer role
 * the caller sets with setRole.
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

public class MemberSlideMasterAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {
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

    public MemberSlideMasterAdapter() {
        super(R.layout.if_item_memeber_slide_master);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getUheadimg())
                .placeholder(R.mipmap.if_bg_no_data)
                .error(R.mipmap.if_bg_no_data)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());

        // Shown only when the viewer's number is below the member's: viewer 1 with member 3 shows
        // it, viewer 3 with member 3 hides it.
        helper.setGone(R.id.tv_set_slide_master, role < item.getUrole());
        // Button taps go to the base adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_set_slide_master);
    }
}
