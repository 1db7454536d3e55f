/*
 * Binds talent entries to a caller-chosen layout. The layout must contain the head image, name,
 * description and tag-flow ids used here. Each row loads the avatar and fills the name and
 * self-introduction, and a fresh TagAdapter fills the flow layout with one inflated tag view per
 * member tag.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.entity.TalentPersonEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PopularPeopleAdapter extends BaseQuickAdapter<TalentPersonEntity, BaseViewHolder> {
    public PopularPeopleAdapter(int layoutResId, @Nullable List<TalentPersonEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentPersonEntity item) {

        // The avatar URL is the base image URL followed by the user's head image path.
        String url = ApiPath.getBaseImageUrl() + item.getUheadimg();
        Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.recommend_head_img2));
        // Empty text becomes "" so that recycled rows are overwritten instead of keeping stale
        // text.
        helper.setText(R.id.recommend_describe_tv2, TextUtils.isEmpty(item.getSelfSec()) ? "" : item.getSelfSec());
        helper.setText(R.id.recommend_name_tv2, TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());

        List<Tag> tags = item.getMemberTag();
        TagFlowLayout fl_tags = helper.getView(R.id.fl_tags);
        // The adapter and the getView lookup both read the same member-tag list, so position
        // indexes into the list the adapter was built from. Each tag view is inflated with no
        // parent.
        fl_tags.setAdapter(new TagAdapter<Tag>(item.getMemberTag()) {
            @Override
            public View getView(FlowLayout parent, int position, Tag o) {
                View ll_tag_content = LayoutInflater.from(mContext).inflate(R.layout.if_item_tag, null);
                TextView tvTag = ll_tag_content.findViewById(R.id.tv_tag);
                tvTag.setText(tags.get(position).getTag_name());
                return ll_tag_content;
            }
        });
    }
}
