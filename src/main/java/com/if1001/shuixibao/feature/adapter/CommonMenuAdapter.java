package com.if1001.shuixibao.feature.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CommonMenu;

import java.util.List;

/**
 * A grid of menu entries (icon, name) with a badge for the number of pending items.
 */
public class CommonMenuAdapter extends BaseQuickAdapter<CommonMenu, BaseViewHolder> {

    public CommonMenuAdapter(Context context, int layoutResId, @Nullable List<CommonMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMenu item) {
        helper.setImageResource(R.id.iv_image, item.getResId());
        helper.setText(com.if1001.sdk.R.id.tv_title, item.getName());
        helper.setText(R.id.tv_num, item.getNum() > 99 ? "99+" : String.valueOf(item.getNum()));
        helper.setGone(R.id.tv_num, item.getNum() > 0);
    }

    /** Rebinds the entry at a data position (after the header views). */
    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
