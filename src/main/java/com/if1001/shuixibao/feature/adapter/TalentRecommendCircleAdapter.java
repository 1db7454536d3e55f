/*
 * Binds recommended circle cards: a center-cropped cover from the base image URL, the circle name,
 * participant and check-in counts on one line, and a description. The description is rendered
 * through RichTextShowUtils, or a fixed placeholder text is shown when it is empty. Only the
 * container click is registered for the owning screen.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.List;

public class TalentRecommendCircleAdapter extends BaseQuickAdapter<GroupDetailBean, BaseViewHolder> {


    /**
     * This field hides the base class's mContext, and Glide here loads with the context passed to
     * the constructor.
     */
    private Context mContext;

    public TalentRecommendCircleAdapter(Context context, @Nullable List<GroupDetailBean> data) {
        super(R.layout.if_item_talent_recommend_circle, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailBean item) {

        CustomRoundAngleImageView group_cover = helper.getView(R.id.iv_person_img);
        TextView group_title = helper.getView(R.id.tv_circle_name);
        TextView tv_rich_content = helper.getView(R.id.tv_circle_describe);
        TextView group_member = helper.getView(R.id.tv_circle_detail);

        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getCircle_cover()).
                centerCrop().into(group_cover);
        group_title.setText(item.getCircle_name());
        // For example, partake_num 12 and clock_num 5 give "12人参与 | 5人打卡".
        group_member.setText(item.getPartake_num()+"人参与 | "+item.getClock_num()+"人打卡");

        if (TextUtils.isEmpty(item.getCircle_desc())) {
            tv_rich_content.setText("圈主很懒，暂无介绍");
        } else {
            // If rendering throws, the trace is printed and the TextView keeps whatever text it
            // had, which may come from a recycled row.
            try {
                RichTextShowUtils.show(tv_rich_content, item.getCircle_desc());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        helper.addOnClickListener(R.id.ll_container);

    }
}
