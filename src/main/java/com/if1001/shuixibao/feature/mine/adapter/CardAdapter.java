/*
 * Renders bank cards as colored tiles showing the bank name, the card type and a masked number
 * with only the last four digits visible.
 */
package com.if1001.shuixibao.feature.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.BankCard;

import java.util.Random;

public class CardAdapter extends BaseQuickAdapter<BankCard,BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.if_item_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCard item) {
        try {
            // A new random pick from colors is made on every bind, so a tile's color can change
            // when it scrolls back into view.
            helper.itemView.setBackgroundColor(Color.parseColor(colors[new Random().nextInt(colors.length)]));
            helper.setText(R.id.tv_bankName,item.getBank_name());
            // An empty or null type falls back to the savings-card label.
            helper.setText(R.id.tv_card_type,TextUtils.isEmpty(item.getType())?"储蓄卡":item.getType());
            // A card_no of "6222020200001234" shows as "**** **** **** 1234"; a null or
            // shorter-than-four number throws, and the catch below only prints it.
            helper.setText(R.id.tv_card_no,"**** **** **** "+item.getCard_no().substring(item.getCard_no().length()-4));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private String[] colors = new String[]{
       "#D47373", "#389F87", "#5081B6"
    };
}
