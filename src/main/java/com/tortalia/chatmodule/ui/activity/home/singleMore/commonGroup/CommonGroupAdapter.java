/*
 * Binds each group row: its name, a cover image loaded with Glide from the base image URL plus the
 * group's cover path, and a click that opens the group detail screen through the app router with
 * the group's id.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;

public class CommonGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public CommonGroupAdapter() {
        super(R.layout.if_item_common_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The placeholder colour shows until the cover loads.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getGroupCover()).placeholder(R.color.if_color_f1f1f1).into((ImageView) helper.getView(R.id.iv_group_cover));

        helper.itemView.setOnClickListener(v -> {
            RouterService.service(IAppRouter.class).startGroupDetail(mContext, item.getId());
        });
    }
}
