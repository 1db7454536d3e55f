/*
 * Binds each TopicBean in a BaseQuickAdapter list to one row built from the given layout. convert
 * writes the topic text into tv_topic and shows the bean's image resource in iv_image.
 */
package com.if1001.shuixibao.feature.find.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.find.entity.TopicBean;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TopicAdapter(int layoutResId, @Nullable List<TopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_topic, item.getTopic());
        helper.setImageResource(R.id.iv_image, item.getImageRes());
    }
}
