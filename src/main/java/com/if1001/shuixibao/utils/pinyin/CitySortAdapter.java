/*
 * Binds city entities to rows that show each city's name. Taps are reported through the adapter's
 * child-click listener on that text view.
 */
package com.if1001.shuixibao.utils.pinyin;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.entity.CityEntity;
import com.if1001.shuixibao.R;

import java.util.List;

/**
 * 城市选择类
 */
public class CitySortAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {

    public CitySortAdapter(@Nullable List<CityEntity> data) {
        super(R.layout.if_item_pinyin_second_sort, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_content, item.getName());
        // Registering the text view as a child click target lets PinYinDialog's onItemChildClick
        // receive the tapped row's position.
        helper.addOnClickListener(R.id.tv_content);
    }

}
