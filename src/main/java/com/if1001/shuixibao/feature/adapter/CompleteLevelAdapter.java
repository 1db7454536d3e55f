/*
 * Binds each group's cover, name, description, punch-in day count and an optional tag to one row.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CompleteLevelEntity;

import java.util.List;

/**
 * The groups of the development record with how many days the user has punched in each.
 */
public class CompleteLevelAdapter extends BaseQuickAdapter<CompleteLevelEntity, BaseViewHolder> {

    private final Context context;

    public CompleteLevelAdapter(Context context, @Nullable List<CompleteLevelEntity> data) {
        super(R.layout.if_item_complete_level, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteLevelEntity item) {
        // No image load is started for a null cover; otherwise the cover path is appended to the
        // base image url.
        if (item.getCircle_cover() != null) {
            GlideApp.setImage(context, ApiPath.getBaseImageUrl().concat(item.getCircle_cover()),
                    (ImageView) helper.getView(R.id.iv_image), R.color.if_color_f1f1f1, true);
        }
        helper.setText(R.id.tv_name, item.getCircle_name());
        helper.setText(R.id.tv_desc, item.getCircle_desc());
        // A null day count prints as 0, so the row reads 已打卡0天; a count of 12 gives 已打卡12天.
        helper.setText(R.id.tv_days, "已打卡" + (item.getClock_days() == null ? "0" : item.getClock_days()) + "天");
        // The tag view is shown only for a non-empty tag; a null or empty tag hides it.
        helper.setGone(R.id.tv_done, item.getTag() != null && !item.getTag().isEmpty());
        helper.setText(R.id.tv_done, item.getTag());
    }
}
