/*
 * Binds balance records into rows with a type tag, a formatted creation time and a money amount.
 * The amount's sign and color come from the BalanceType given at construction, not from each
 * record.
 */
package com.if1001.shuixibao.feature.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.BalanceType;
import com.if1001.shuixibao.feature.mine.entity.IncomePay;
import com.if1001.shuixibao.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomePay, BaseViewHolder> {

    private BalanceType type;

    public IncomeAdapter(BalanceType type, @Nullable List<IncomePay> data) {
        super(R.layout.if_item_income_pay, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomePay item) {
        // An empty or null type shows as an empty tag.
        helper.setText(R.id.tv_income_tag, TextUtils.isEmpty(item.getType()) ? "" : item.getType());
        // create_at is in seconds; times 1000L gives the milliseconds Date expects, so 5 becomes
        // 5000.
        helper.setText(R.id.tv_time, DateUtils.sdf5.format(new Date(item.getCreate_at() * 1000L)));
        // PAY gives a red amount with a minus, INCOME a green one with a plus; any other value
        // sets no amount.
        switch (type){
            case PAY:
                helper.setTextColor(R.id.tv_pay_income, Color.parseColor("#EC4F4F"));
                helper.setText(R.id.tv_pay_income, "-"+item.getMoney());
                break;
            case INCOME:
                helper.setTextColor(R.id.tv_pay_income, Color.parseColor("#578041"));
                helper.setText(R.id.tv_pay_income, "+"+item.getMoney());
                break;
        }
    }
}
