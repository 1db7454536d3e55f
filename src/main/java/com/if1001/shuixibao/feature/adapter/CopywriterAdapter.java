/*
 * The checked state is kept on each CopywriterEntity, so the owner can read the choice back from
 * getData.
 */
package com.if1001.shuixibao.feature.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CopywriterEntity;

/**
 * Poster texts to choose one from; a tap checks that row and unchecks the others.
 */
public class CopywriterAdapter extends BaseQuickAdapter<CopywriterEntity, BaseViewHolder> {

    public CopywriterAdapter() {
        super(R.layout.if_item_copywriter);
        setOnItemClickListener((adapter, view, position) -> {
            // Every entity is set, the tapped one to true and all others to false, so exactly one
            // stays checked; the whole list is then redrawn.
            for (int i = 0; i < getData().size(); i++) getData().get(i).setChecked(i == position);
            notifyDataSetChanged();
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CopywriterEntity item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.icon_radio_checked : R.mipmap.icon_radio_uncheck);
    }
}
