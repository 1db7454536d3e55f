/*
 * The review flag decides both how item taps are handled and whether each row shows its pass and
 * refuse buttons; the other fields map one to one onto the row's views.
 */
package com.if1001.shuixibao.feature.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;

import java.util.Date;

/**
 * A group's forum posts. A tap opens the post; in review mode (setmIsCheck(true)) each row shows
 * pass and refuse buttons instead.
 */
public class ForumAdapter extends BaseQuickAdapter<ForumBean, BaseViewHolder> {

    /**
     * False by default, so a new adapter opens posts on tap.
     */
    private boolean mIsCheck;

    public ForumAdapter() {
        super(R.layout.if_item_forum);
        setOnItemClickListener((adapter, view, position) -> {
            // In review mode item taps do nothing; only the pass and refuse buttons respond,
            // through the child click listener.
            if (mIsCheck) return;
            ForumBean item = getItem(position);
            // getItem gives null for a position outside the data, and that case is skipped.
            if (item != null) ForumPostDetailActivity.start(mContext, item.getCid(), item.getId());
        });
    }

    public void setmIsCheck(boolean mIsCheck) {
        // Rows already bound keep their old buttons until they are bound again.
        this.mIsCheck = mIsCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBean item) {
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_avatar_default).error(R.mipmap.icon_avatar_default))
                .into((ImageView) helper.getView(R.id.iv_avatar));
        // create_at is in seconds and is scaled to milliseconds for Date, so 60 becomes 60000. The
        // content line shows only the first text piece, or empty text when there is none.
        helper.setText(R.id.tv_name, item.getUname())
                .setText(R.id.tv_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)))
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, CollectionUtils.isEmpty(RichTextShowUtils.getTextList(item.getContent())) ? "" : RichTextShowUtils.getTextList(item.getContent()).get(0))
                .setText(R.id.tv_view, NumberUtil.convertString(item.getView_num()))
                .setText(R.id.tv_like, NumberUtil.convertString(item.getZan_num()))
                .setText(R.id.tv_comment, NumberUtil.convertString(item.getComment_num()))
                .setGone(R.id.tv_top, item.isTop())
                .setGone(R.id.tv_essence, item.isEssence())
                .setGone(R.id.ll_check, mIsCheck)
                .addOnClickListener(R.id.tv_pass, R.id.tv_refuse);
    }
}
