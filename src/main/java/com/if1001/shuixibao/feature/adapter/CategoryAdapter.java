/*
 * Selection is held as two ints, the data row and the chip index inside it, and a tap redraws only
 * the rows whose chips change.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.utils.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories with their sub-categories as chips; one chip in the whole list can be chosen.
 * getCurrentPosition() is the row of the chosen chip, getSelectedIds() its index in that row.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    /**
     * -1 in both fields means no chip is chosen yet.
     */
    private int currentPosition = -1;
    private int selectedIndex = -1;

    public CategoryAdapter() {
        super(R.layout.if_item_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.tv_name, item.getCategory_name());
        FlowLayout flow = helper.getView(R.id.fl_child);
        // Chips are rebuilt on every bind, so a recycled row never keeps chips from another
        // category; a null child list gives a row without chips.
        flow.removeAllViews();
        List<CategoryEntity> child = item.getChild() == null ? new ArrayList<>() : item.getChild();
        // Header views are subtracted so row matches the data position stored in currentPosition.
        int row = helper.getLayoutPosition() - getHeaderLayoutCount();
        for (int i = 0; i < child.size(); i++) {
            TextView chip = (TextView) LayoutInflater.from(mContext).inflate(R.layout.if_item_category_child, flow, false);
            chip.setText(child.get(i).getCategory_name());
            boolean checked = row == currentPosition && i == selectedIndex;
            chip.setSelected(checked);
            chip.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
            chip.setBackgroundResource(checked ? R.drawable.if_shape_bg_4_solid_green_nopadding : R.drawable.if_shape_bg_4_solid_gray_nopadding);
            int index = i;
            chip.setOnClickListener(v -> {
                int old = currentPosition;
                currentPosition = row;
                selectedIndex = index;
                // Example with one header: chip 2 of row 0 is chosen, then chip 1 of row 3 is
                // tapped; old is 0, so adapter positions 1 and 4 are redrawn. A tap in the same
                // row redraws only that row.
                if (old >= 0 && old != row) notifyItemChanged(old + getHeaderLayoutCount());
                notifyItemChanged(row + getHeaderLayoutCount());
            });
            flow.addView(chip);
        }
    }

    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        // At most one entry, the chip index within its row rather than a category id; empty when
        // nothing is chosen.
        if (selectedIndex >= 0) ids.add(selectedIndex);
        return ids;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
