/*
 * Shows contacts already sorted by sort letter, each row with a letter title and the name. A row's
 * title visibility depends on whether it is the first row in the list whose first letter matches
 * its own.
 */
package com.if1001.shuixibao.utils.pinyin;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;

import java.util.List;

/**
 * 联系人排序类
 */
public class ContactsSortAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {
    public ContactsSortAdapter(@Nullable List<SortModel> data) {
        super(R.layout.if_item_pinyin_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        helper.setText(com.if1001.sdk.R.id.tv_title, item.getSortLetters());
        helper.setText(R.id.tv_content, item.getName());

        // 分组的第一项显示字母标题
        int position = helper.getLayoutPosition();
        // The section is the char code of the row's first sort letter, so "B" gives 66. The row
        // counts as first in its group when the scan below returns this same position.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)){
            helper.setGone(com.if1001.sdk.R.id.tv_title, true);
        }else{
            helper.setGone(com.if1001.sdk.R.id.tv_title, false);
        }

        helper.addOnClickListener(R.id.tv_content);
    }


    public int getSectionForPosition(int position) {
        return getData().get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans linearly for the first row whose upper-cased first letter equals the section. Returns
     * -1 when nothing matches, including on an empty list.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
