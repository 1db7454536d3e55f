/*
 * Binds each full product review to a row showing the avatar, name, time, the reviewer's circles,
 * the text, a like state and any attached photos. Rows are recycled, so every bind resets the time
 * visibility, the circle text and the photo strip. Photos are built as new views by createImgView
 * and added to the container on each bind. Only the like button is routed to the adapter's
 * child-click listener.
 */
package com.if1001.shuixibao.feature.shop.adapter.evaluation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.GlideBlurFormation;

import java.util.Date;
import java.util.List;

public class ShopEvaluationAdapter extends BaseQuickAdapter<ShopEvaluateListEntity.EvaluateBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public ShopEvaluationAdapter(Context mContext, @Nullable List<ShopEvaluateListEntity.EvaluateBean.DataBean> data) {
        super(R.layout.if_item_shop_detail_evalution, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluateListEntity.EvaluateBean.DataBean item) {
        ImageView imgUserPic = helper.getView(R.id.img_user_pic);
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl()+item.getHeadimg(), imgUserPic, R.color.if_color_f1f1f1, true);
        helper.setText(R.id.tv_user_name, item.getNickname());
        TextView tv_time = helper.getView(R.id.tv_time);
        // A null timestamp hides the time instead of formatting a missing value.
        if (item.getCreate_at() == null) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            // create_at is in seconds and Date expects milliseconds. For example, 1600000000
            // becomes 1600000000000.
            tv_time.setText(DateUtils.sdf5.format(new Date(item.getCreate_at() * 1000L)));
        }
        TextView tv_status = helper.getView(R.id.tv_status);
        List<ShopEvaluateListEntity.EvaluateBean.DataBean.MyCircleBean> list = item.getMyCircle();
        StringBuffer stringBuffer = new StringBuffer();
        // No circles hides the label. Otherwise the names are joined with " · ", so ["A","B"]
        // becomes "A · B" with no trailing separator.
        if (CollectionUtils.isEmpty(list)) {
            tv_status.setVisibility(View.GONE);
        } else {
            tv_status.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    stringBuffer.append(list.get(i).getCircle_name());
                } else {
                    stringBuffer.append(list.get(i).getCircle_name() + " · ");
                }
            }
        }
        // Set even when the list is empty, so the empty buffer clears text left over from a
        // recycled row.
        tv_status.setText(stringBuffer.toString());
        helper.setText(R.id.tv_describe, item.getContent());
        TextView tv_zan = helper.getView(R.id.tv_zan);
        // Both heart icons are loaded fresh for each bind and sized to their minimum dimensions,
        // because setCompoundDrawables does not size them.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart);
        Drawable redHeart = mContext.getResources().getDrawable(R.mipmap.icon_heart_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        redHeart.setBounds(0, 0, redHeart.getMinimumWidth(), redHeart.getMinimumHeight());
        if (item.isZan()) {
            tv_zan.setCompoundDrawables(redHeart, null, null, null);
        } else {
            tv_zan.setCompoundDrawables(drawable, null, null, null);
        }
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        // A recycled row still holds the previous review's photos, so they are removed and the
        // strip hidden before any new ones are added.
        ll_container.removeAllViews();
        ll_container.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getImages())) {
            // Images are stored as one comma-separated string of relative paths.
            String[] images = item.getImages().split(",");
            // A string such as "," splits to an empty array, so this check keeps the strip hidden
            // when no path survives the split.
            if (images.length > 0) {
                ll_container.setVisibility(View.VISIBLE);
                for (int i = 0; i < images.length; i++) {
                    ll_container.addView(createImgView(images[i]));
                }
            }
        }
        helper.addOnClickListener(R.id.tv_zan);
    }

    /**
     * Wraps one review photo in its own vertical, horizontally centred layout so it can sit in the
     * photo strip.
     */
    private View createImgView(String url) {
        LinearLayout view = new LinearLayout(mContext);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView imageView = new ImageView(mContext);
        // Each photo is a fixed 192 by 166 dp box, converted to pixels, with a 10 dp right margin
        // spacing it from the next.
        int width = CommonUtils.dp2px(192);
        int height = CommonUtils.dp2px(166);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.rightMargin = CommonUtils.dp2px(10);
        imageView.setLayoutParams(layoutParams);
        RequestOptions requestOptions;
        // Requests a blur transformation plus center crop. The same grey colour is used while
        // loading, on error and when the model is null.
        requestOptions = new RequestOptions()
                .transform(new GlideBlurFormation(mContext)).centerCrop()
                .placeholder(R.color.if_color_f1f1f1).error(R.color.if_color_f1f1f1)
                .fallback(R.color.if_color_f1f1f1);
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + url)
                .apply(requestOptions)
                .into(imageView);
        view.addView(imageView);
        return view;
    }
}
