/*
 * Binds bank cards into a single-choice list where each row shows a bank name and a radio button
 * driven by the card's selected flag. Tapping a row moves that flag from the previously chosen
 * card to the tapped one and redraws both rows.
 */
package com.if1001.shuixibao.feature.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.BankCard;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<BankCard,BaseViewHolder> {

    /**
     * Starts at 0, so the first tap on any other row clears the flag on the card at position 0.
     */
    private int mSelectedPos;//记录点击的pos，以便上次点击的可以置false
    private List<BankCard> mDatas;

    public BankAdapter(@Nullable List<BankCard> data) {
        super(R.layout.if_item_single_check, data);
        this.mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {
        helper.setText(R.id.tv_bank_name,item.getBank_name());
        helper.setChecked(R.id.rb,item.isSelected());
        helper.itemView.setOnClickListener(v-> {
            // Tapping the already-chosen row does nothing, so a choice cannot be cleared this way.
            if (mSelectedPos != helper.getLayoutPosition()) {
                // 记录先前点击的position,并把背景设置为false
                mDatas.get(mSelectedPos).setSelected(false);
                notifyItemChanged(mSelectedPos);
                // 记录新的点击，并把新的记录设置为true
                mSelectedPos = helper.getLayoutPosition();
                mDatas.get(mSelectedPos).setSelected(true);
                notifyItemChanged(mSelectedPos);
            }
        });
    }
}
