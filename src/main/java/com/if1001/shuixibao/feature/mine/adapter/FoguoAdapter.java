/*
 * Binds points records into income/expense rows showing a tag, a nickname, an avatar, a friendly
 * time and a signed, colored amount. The type given to the constructor decides the sign: a fixed
 * minus for the pay view, a fixed plus for the income view, or, for the combined view, a choice
 * made from each record's own type.
 */
package com.if1001.shuixibao.feature.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.Foguo;
import com.if1001.shuixibao.feature.mine.entity.FoguoType;
import com.if1001.shuixibao.feature.mine.fuguo.FoguoDetailType;
import com.if1001.shuixibao.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class FoguoAdapter extends BaseQuickAdapter<Foguo, BaseViewHolder> {

    /**
     * One of the FoguoDetailType constants; a value matching none of the cases below leaves the
     * amount field unset.
     */
    private int type;

    public FoguoAdapter(int type, @Nullable List<Foguo> data) {
        super(R.layout.if_item_income_pay, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Foguo item) {
        helper.setText(R.id.tv_income_tag, item.getTypeName());
        // A null nickname is shown as the system label.
        helper.setText(R.id.tv_nickname, item.getNickname() == null ? "系统" : item.getNickname());
        // The avatar URL is the image base path joined with headimg; the same no-data image serves
        // while loading and on failure.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .placeholder(R.mipmap.if_bg_no_data)
                .error(R.mipmap.if_bg_no_data)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // show_at is in seconds; multiplying by 1000L turns, for example, 90 into 90000 ms in long
        // arithmetic before building the Date.
        helper.setText(R.id.tv_time, DateUtils.getYudaoshuFriendlytime(new Date(item.getShow_at() * 1000L)));
        switch (type) {
            case FoguoDetailType.ALL:
                // In the combined view, consume and reward records count as spending (red, minus);
                // every other record type counts as income (teal, plus).
                switch (item.getType()) {
                    case FoguoType.CONSUME:
                    case FoguoType.REWARD:
                        helper.setTextColor(R.id.tv_pay_income, Color.parseColor("#EC4F4F"));
                        helper.setText(R.id.tv_pay_income, "-" + item.getIntegral());
                        break;
                    default:
                        helper.setTextColor(R.id.tv_pay_income, Color.parseColor("#4CD0CA"));
                        helper.setText(R.id.tv_pay_income, "+" + item.getIntegral());
                        break;
                }
                break;
            case FoguoDetailType.PAY:
                helper.setTextColor(R.id.tv_pay_income, Color.parseColor("#EC4F4F"));
                helper.setText(R.id.tv_pay_income, "-" + item.getIntegral());
                break;
            case FoguoDetailType.INCOME:
                helper.setTextColor(R.id.tv_pay_income, Color.parseColor("#578041"));
                helper.setText(R.id.tv_pay_income, "+" + item.getIntegral());
                break;
        }
    }
}
