/*
 * Grid adapter for member cells. Each cell shows a name, an avatar loaded with Glide from the base
 * image URL plus the avatar path, and a delete icon. One shared flag decides whether the icon
 * shows; refreshAdapter changes the flag and rebinds every row.
 */
package com.if1001.shuixibao.feature.mine.setting.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

public class ViewDynamicMemberAdapter extends BaseQuickAdapter<PrivacyMemberBean, BaseViewHolder> {

    /**
     * One flag for all rows: delete mode is on or off for the whole grid at once.
     */
    private boolean isShowDelete = false;

    public ViewDynamicMemberAdapter() {
        super(R.layout.if_item_view_dynamic_memeber);
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void refreshAdapter(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, PrivacyMemberBean item) {
        helper.setText(R.id.tv_name, item.getName());

        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getAvatar())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // setGone shows the icon when the flag is true and hides it (GONE) otherwise.
        helper.setGone(R.id.iv_del_single, isShowDelete);
        // Registers the icon for item-child clicks, so the activity's child-click listener
        // receives taps on it with the row position.
        helper.addOnClickListener(R.id.iv_del_single);
    }
}
