package com.if1001.shuixibao.feature.home.minecircle.fragment.notice.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.minecircle.bean.NoticeBean;
import com.if1001.shuixibao.utils.RichTextShowUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    private Context context;
    public NoticeAdapter(Context context, @Nullable List<NoticeBean> data) {
        super(R.layout.if_item_my_circle_notice, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        List<String> imageList = RichTextShowUtils.getImageList(item.getContent());
        RichTextShowUtils.getTextList(item.getContent());
        if (!CollectionUtils.isEmpty(imageList)) {
            helper.setGone(R.id.iv_notice_img, true);
            Glide.with(mContext)
                    .load(ApiPath.getBaseImageUrl() + imageList.get(0))
                    .into((ImageView) helper.getView(R.id.iv_notice_img));
        } else {
            helper.setGone(R.id.iv_notice_img, false);
        }
        helper.setText(com.if1001.sdk.R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_label, item.getCircle_name());
        helper.setText(R.id.tv_time, item.getDate());
        helper.addOnClickListener(R.id.tv_label);
    }

}
