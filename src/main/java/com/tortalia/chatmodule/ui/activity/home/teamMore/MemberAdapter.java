/*
 * Shows team members as a row of name-and-avatar items. Tapping an item opens that member's
 * profile by uid through the app router.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;

public class MemberAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {

    public MemberAdapter() {
        super(R.layout.if_item_sub_group_normal_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, Member item) {
        helper.itemView.setOnClickListener(v -> RouterService.service(IAppRouter.class).startPersonActivity(mContext,item.getUid()));
        helper.setText(R.id.tv_name, item.getName());
        // Avatar paths are relative, so the base image URL is prefixed. A grey circle shows while
        // the image loads.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.if_circle_grey))
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
