/*
 * Binds one report section per item: an analysis line and up to four plan blocks, each made of a
 * description text and a horizontal set of tappable image tiles. Every bind first clears all text
 * and removes the tiles added before, then fills only the plans that are present. Each tile opens
 * either the group detail screen or the shop detail screen, chosen by its option type and keyed by
 * its id.
 */
package com.if1001.shuixibao.feature.adapter.healthy.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.GlideBlurFormation;

import java.util.List;

public class HealthyReportAdapter extends BaseQuickAdapter<CheckReportDetailEntity.DataBean, BaseViewHolder> {
    private Context mContext;


    public HealthyReportAdapter(Context context, List<CheckReportDetailEntity.DataBean> data) {
        super(R.layout.if_item_report_content, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportDetailEntity.DataBean item) {
        TextView tvSystem = helper.getView(R.id.tv_system);

        TextView tvYingShi = helper.getView(R.id.tv_yinshi);

        TextView tvQiju = helper.getView(R.id.tv_qiju);

        TextView tvGongfa = helper.getView(R.id.tv_gongfa);

        TextView tvXingQing = helper.getView(R.id.tv_xingqing);

        LinearLayout llYinShi = helper.getView(R.id.ll_yinshi);

        LinearLayout llQiJu = helper.getView(R.id.ll_qiju);

        LinearLayout llGongFa = helper.getView(R.id.ll_gongfa);

        LinearLayout llXingQing = helper.getView(R.id.ll_xingqing);

        // Reset comes first because rows are recycled. Without it, a plan that is missing in this
        // item would keep showing the text of an earlier item.
        tvSystem.setText("");
        tvYingShi.setText("");
        tvQiju.setText("");
        tvGongfa.setText("");
        tvXingQing.setText("");

        // Tiles are added by code, not from the layout, so without this step every rebind would
        // add them again next to the old ones.
        llYinShi.removeAllViews();
        llQiJu.removeAllViews();
        llGongFa.removeAllViews();
        llXingQing.removeAllViews();

        //旗局
        CheckReportDetailEntity.DataBean.DietBean diet_plan = item.getDiet_plan();
        //饮食
        CheckReportDetailEntity.DataBean.DailyBean daily_plan = item.getDaily_plan();
        //工法
        CheckReportDetailEntity.DataBean.GongBean gong_plan = item.getGong_plan();
        //性情
        CheckReportDetailEntity.DataBean.TemperBean temper_plan = item.getTemper_plan();

        // When the answer is empty the line stays blank instead of showing the label alone.
        tvSystem.setText(TextUtils.isEmpty(item.getAnswer()) ? "" : "报告分析：" + item.getAnswer());

        // A null plan leaves its text and tile row empty. Note the mapping: the diet plan fills
        // the qiju views and the daily plan fills the yinshi views.
        if (diet_plan != null) {
            tvQiju.setText(TextUtils.isEmpty(diet_plan.getDiet_fangan()) ? "" : diet_plan.getDiet_fangan());

            // CollectionUtils.isEmpty treats null as empty, so a plan with no parameter list shows
            // only its text.
            if (!CollectionUtils.isEmpty(diet_plan.getDiet_param())) {
                for (int i = 0; i < diet_plan.getDiet_param().size(); i++) {
                    View imgView = createImgView(diet_plan.getDiet_param().get(i).getOption_type(),diet_plan.getDiet_param().get(i).getId(), diet_plan.getDiet_param().get(i).getName(), diet_plan.getDiet_param().get(i).getImg());
                    llQiJu.addView(imgView);

                }
            }

        }

        if (daily_plan != null) {
            tvYingShi.setText(TextUtils.isEmpty(daily_plan.getDaily_fangan()) ? "" : daily_plan.getDaily_fangan());
            if (!CollectionUtils.isEmpty(daily_plan.getDaily_param())) {
                for (int i = 0; i < daily_plan.getDaily_param().size(); i++) {
                    View imgView = createImgView(daily_plan.getDaily_param().get(i).getOption_type(),daily_plan.getDaily_param().get(i).getId(),daily_plan.getDaily_param().get(i).getName(), daily_plan.getDaily_param().get(i).getImg());
                    llYinShi.addView(imgView);
                }
            }
        }

        if (gong_plan != null) {
            tvGongfa.setText(TextUtils.isEmpty(gong_plan.getGong_fangan()) ? "" : gong_plan.getGong_fangan());
            if (!CollectionUtils.isEmpty(gong_plan.getGong_param())) {
                for (int i = 0; i < gong_plan.getGong_param().size(); i++) {

                    View imgView = createImgView(gong_plan.getGong_param().get(i).getOption_type(),gong_plan.getGong_param().get(i).getId(), gong_plan.getGong_param().get(i).getName(), gong_plan.getGong_param().get(i).getImg());
                    llGongFa.addView(imgView);

                }
            }

        }

        if (temper_plan != null) {
            tvXingQing.setText(TextUtils.isEmpty(temper_plan.getTemper_fangan()) ? "" : temper_plan.getTemper_fangan());
            if (!CollectionUtils.isEmpty(temper_plan.getTemper_param())) {
                for (int i = 0; i < temper_plan.getTemper_param().size(); i++) {
                    View imgView = createImgView(temper_plan.getTemper_param().get(i).getOption_type(),temper_plan.getTemper_param().get(i).getId(), temper_plan.getTemper_param().get(i).getName(), temper_plan.getTemper_param().get(i).getImg());
                    llXingQing.addView(imgView);

                }
            }

        }


    }

    /**
     * Builds one tile: an image with a caption below it, stacked vertically. A click opens a
     * detail screen chosen by type, with id as the key.
     */
    private View createImgView(String type,String id, String text, String url) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);


        ImageView imageView = new ImageView(mContext);
        // The image size is fixed at 156 x 88 dp after conversion to pixels, whatever the source
        // picture's proportions.
        int width = CommonUtils.dp2px(156);
        int height = CommonUtils.dp2px(88);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // The path is put after the base image URL, blurred by GlideBlurFormation and
        // center-cropped. A light gray colour shows while loading and if loading fails.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + url).apply(
                new RequestOptions().transform(new GlideBlurFormation(mContext)).centerCrop().placeholder(R.color.if_color_f1f1f1).error(R.color.if_color_f1f1f1).fallback(R.color.if_color_f1f1f1)
        ).into(imageView);

        TextView textView = new TextView(mContext);
        // Padding and text size are given in raw units: 10 px above the caption and a 12 sp font.
        textView.setPadding(0, 10, 0, 0);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#585858"));
        textView.setGravity(Gravity.LEFT);
        textView.setText(text);

        linearLayout.addView(imageView);
        linearLayout.addView(textView);


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tile with an empty id does nothing when tapped.
                if(TextUtils.isEmpty(id)) return;
                // The type is matched without regard to case, and a null type falls through to the
                // shop branch. The id must parse as a decimal integer, because Integer.valueOf
                // throws NumberFormatException otherwise.
                if("circle".equalsIgnoreCase(type)){

                    Intent intent=new Intent(mContext, GroupDetailActivity.class);
                    // The group screen receives the number under the key "id", while the shop
                    // screen below uses "goods_id".
                    intent.putExtra("id", Integer.valueOf(id));

                    ActivityUtils.startActivity(intent);

                }else{
                    Intent intent=new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("goods_id",Integer.valueOf(id));
                    ActivityUtils.startActivity(intent);


                }

            }
        });

        return linearLayout;
    }


}
