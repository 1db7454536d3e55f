/*
 * Binds recharge and withdrawal records as rows of a formatted time and a signed, colored money
 * amount. Every row in one adapter gets the same sign, chosen by the BalanceType passed in.
 */
package com.if1001.shuixibao.feature.mine.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.BalanceType;
import com.if1001.shuixibao.feature.mine.entity.WithdrawEntity;
import com.if1001.shuixibao.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class RechargeWithdrawAdapter extends BaseQuickAdapter<WithdrawEntity, BaseViewHolder> {

    private BalanceType type;

    public RechargeWithdrawAdapter(BalanceType type, @Nullable List<WithdrawEntity> data) {
        super(R.layout.if_item_recharge_withdraw, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawEntity item) {
        // Seconds are scaled to milliseconds by 1000L, so a create_at of 2 becomes 2000 ms.
        helper.setText(R.id.tv_time, DateUtils.sdf5.format(new Date(item.getCreate_at()*1000L)));
        // PAY renders as a red amount prefixed with minus and INCOME as a green amount prefixed
        // with plus; other values set neither.
        switch (type){
            case PAY:
                helper.setTextColor(R.id.tv_recharge_withdraw, Color.parseColor("#EC4F4F"));
                helper.setText(R.id.tv_recharge_withdraw, "-"+item.getMoney());
                break;
            case INCOME:
                helper.setTextColor(R.id.tv_recharge_withdraw, Color.parseColor("#578041"));
                helper.setText(R.id.tv_recharge_withdraw, "+"+item.getMoney());
                break;
        }
    }
}
