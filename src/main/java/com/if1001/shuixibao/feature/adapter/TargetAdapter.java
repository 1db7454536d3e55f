/*
 * Binds target rows into a layout chosen by the caller. Each row shows a cover loaded through
 * GlideApp.setImage with a gray placeholder color, the circle name, a completion marker when
 * is_clock is true, and an optional tag label. The whole bind sits in a try block: on an exception
 * the trace is printed and the rest of the row stays as it was left.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CompleteLevelEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class TargetAdapter extends BaseQuickAdapter<CompleteLevelEntity, BaseViewHolder> {

    private Context context;

    public TargetAdapter(Context context, int layoutResId, @Nullable List<CompleteLevelEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteLevelEntity item) {
        try {
            // With a null cover no load is issued, so a recycled row keeps its previous image.
            if (item.getCircle_cover() != null) {

                GlideApp.setImage(context, ApiPath.getBaseImageUrl().concat(item.getCircle_cover()),
                        (ImageView) helper.getView(R.id.iv_image),
                        R.color.if_color_f1f1f1,
                        true);
            }
            //目标名称
            helper.setText(com.if1001.sdk.R.id.tv_title, item.getCircle_name());
            //是否完成
            if (item.isIs_clock()) {
                helper.setVisible(R.id.maker, true);
            } else {
                // setVisible(false) keeps the marker's space in the layout, unlike the setGone
                // used for the tag below.
                helper.setVisible(R.id.maker, false);
            }

            if (TextUtils.isEmpty(item.getTag())) {
                // An empty tag removes the label from the layout. The other branch makes it
                // visible again, since a recycled row may have it gone.
                helper.setGone(R.id.tv_done, false);
            } else {
                helper.setVisible(R.id.tv_done, true);
                helper.setText(R.id.tv_done, item.getTag());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
