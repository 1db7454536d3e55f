/*
 * Lists membership applicants with name, avatar and agree or refuse buttons, which are routed to
 * the base adapter's child-click listener. Tapping elsewhere on a row opens the examination detail
 * screen for that applicant's uid within the group id given at construction.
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
import com.if1001.shuixibao.utils.router.Router;

public class MemberExaminationAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {
    /**
     * Group id passed with every row's uid to the detail screen.
     */
    private int cid;

    public MemberExaminationAdapter(int cid) {
        super(R.layout.if_item_member_examination);
        this.cid = cid;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberEntity item) {
        holder.addOnClickListener(R.id.tv_agree)
                .addOnClickListener(R.id.tv_refuse);
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());
        // String.concat throws on a null argument, so the head image path must be non-null here.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl().concat(item.getUheadimg()))
                .placeholder(R.mipmap.if_bg_no_data).error(R.mipmap.if_bg_no_data).into((ImageView) holder.getView(R.id.iv_avatar));
        holder.itemView.setOnClickListener(view -> {
            Router.goExaminationDetailActivity(mContext, item.getUid(), cid);
        });
    }
}
