/*
 * Binds each SubjectBean to an if_item_subject row: a Glide-loaded master image, the title, the
 * circle name and one time label.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.subject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    /**
     * The context argument is not stored; convert uses the base adapter's mContext.
     */
    public SubjectAdapter(Context context, @Nullable List<SubjectBean> data) {
        super(R.layout.if_item_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        // The image path is appended as plain text to the base image URL, and a grey colour shows
        // until the image loads.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl()+item.getMaster_img())
                .placeholder(R.color.if_color_f1f1f1)
                .into((ImageView) helper.getView(R.id.iv_subject_img));

        helper.setText(com.if1001.sdk.R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_label,item.getCircle_name());
        // The date wins when set; with date "" the item's time is shown instead.
        if (TextUtils.isEmpty(item.getDate())){
            helper.setText(R.id.tv_time,item.getTime());
        }else {
            helper.setText(R.id.tv_time,item.getDate());
        }
    }
}
