/*
 * Binds each PrivacyMemberBean to a row from if_item_black_book, showing the name and a circular
 * avatar. It also registers the remove button so that taps reach the activity's item-child
 * listener.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

public class BlackBookAdapter extends BaseQuickAdapter<PrivacyMemberBean, BaseViewHolder> {
    public BlackBookAdapter() {
        super(R.layout.if_item_black_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivacyMemberBean item) {
        // Without this registration, taps on tv_remove would not reach OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_remove);
        helper.setText(R.id.tv_name, item.getName());
        // The avatar value is appended to the base image URL, and a grey circle shows until the
        // image loads.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getAvatar())
                .circleCrop()
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
