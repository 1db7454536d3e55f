/*
 * Shows each friend-impression tag in one if_item_know_me_tag row, with its count appended and
 * ll_container registered for child clicks.
 */
package com.if1001.shuixibao.feature.adapter.knowme;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KnowMeEntity;

import java.util.List;

public class KnowMeTagAdapter extends BaseQuickAdapter<KnowMeEntity.InfoBean.FriendImpressionBean, BaseViewHolder> {

    private Context mContext;

    public KnowMeTagAdapter(Context context, @Nullable List<KnowMeEntity.InfoBean.FriendImpressionBean> data) {
        super(R.layout.if_item_know_me_tag, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowMeEntity.InfoBean.FriendImpressionBean item) {

        TextView tvTag = helper.getView(R.id.tv_tag);
        // When getTag returns a String, the count is appended with no separator, so tag "kind"
        // with count 3 shows "kind3".
        tvTag.setText(item.getTag() + item.getNum());
        helper.addOnClickListener(R.id.ll_container);
    }

}
