/*
 * Binds each ThemeEntity into an if_item_big_theme card: a type tag, owner action buttons with a
 * divider, an optional cover image, the title, a progress-and-price line, and a row click that
 * opens ThemeListActivity. Each bind recomputes every visibility from scratch, because recycled
 * rows keep the state of the previous item. The constructor values and the isPunch flag are shared
 * by all rows. Any exception during binding is caught and printed, so the row keeps whatever was
 * set before the failure.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ThemeEntity;
import com.if1001.shuixibao.feature.home.group.theme.list.ThemeListActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.ShadowDrawable;

public class ThemeItemAdapter extends BaseQuickAdapter<ThemeEntity,BaseViewHolder> {

    /**
     * Not used for layout; it is only forwarded to ThemeListActivity when a row is clicked.
     */
    private int cid;

    /**
     * Compared with role only in the delete-button rule for items the current user does not own.
     */
    private int uRole;

    /**
     * Feeds the delete-button rule and is forwarded to ThemeListActivity on click.
     */
    private int role;

    public void setPunch(boolean punch) {
        isPunch = punch;
    }

    /**
     * The click lambda reads this field when the click happens, not when the row binds, so calling
     * setPunch after binding still changes what later clicks pass on.
     */
    private boolean isPunch;

    public ThemeItemAdapter(int cid,int role , int uRole) {
        super(R.layout.if_item_big_theme);
        this.cid = cid;
        this.role = role;
        this.uRole = uRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeEntity item) {
        try {
            ShadowDrawable.setShadowDrawable(helper.itemView, CommonUtils.dp2px(8),
                    Color.parseColor("#12000000"), CommonUtils.dp2px(2), 0, 0);

            // BaseViewHolder.setGone(id, true) makes the view VISIBLE and false makes it GONE.
            // Type 1 and type 2 show a coloured tag; any other value hides it.
            int theme_type = item.getTheme_type();
            switch (theme_type) {
                case 1:
                    helper.setGone(R.id.tv_theme_type, true);
                    helper.setText(R.id.tv_theme_type, "经典");
                    helper.setBackgroundRes(R.id.tv_theme_type, R.drawable.if_bg_theme_classic);
                    helper.setTextColor(R.id.tv_theme_type, Color.parseColor("#4cd0ca"));
                    break;
                case 2:
                    helper.setGone(R.id.tv_theme_type, true);
                    helper.setText(R.id.tv_theme_type, "闯关");
                    helper.setBackgroundRes(R.id.tv_theme_type, R.drawable.if_bg_theme_upgrade);
                    helper.setTextColor(R.id.tv_theme_type, Color.parseColor("#72A4FF"));
                    break;
                default:helper.setGone(R.id.tv_theme_type, false);break;
            }
            // The owner test uses the "uid" preference, which defaults to 0. The owner sees top,
            // delete and edit; other users never see top or edit.
            if (item.getUid() == PreferenceUtil.getInstance().getInt("uid", 0)) {
                helper.setGone(R.id.tv_top, true);
                helper.setGone(R.id.tv_delete, true);
                helper.setGone(R.id.tv_edit, true);
            } else {
                // For a row the user does not own, delete is shown only when role is 1 and uRole
                // is anything but 1. For example, role 1 with uRole 2 shows it, and role 1 with
                // uRole 1 hides it.
                if (this.role == 1 && this.uRole != 1){
                    helper.setGone(R.id.tv_delete,true);
                }else {
                    helper.setGone(R.id.tv_delete,false);
                }
                helper.setGone(R.id.tv_top, false);
                helper.setGone(R.id.tv_edit, false);
            }

            // The divider is read back from the actual visibilities set above, so it is hidden
            // exactly when all three action views are GONE.
            boolean isGone1 = helper.getView(R.id.tv_edit).getVisibility() == View.GONE;
            boolean isGone2 = helper.getView(R.id.tv_delete).getVisibility() == View.GONE;
            boolean isGone3 = helper.getView(R.id.tv_top).getVisibility() == View.GONE;
            if (isGone1 && isGone2 && isGone3) {
                helper.setGone(R.id.tv_divide, false);
            } else {
                helper.setGone(R.id.tv_divide, true);
            }

            // These route taps on the three action views to the adapter's child-click listener
            // instead of the row click.
            helper.addOnClickListener(R.id.tv_top);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);

            ImageView img_picture = helper.getView(R.id.img_picture);

            // An empty or null path hides the image. Otherwise the relative path is appended to
            // the base image URL, and a flat colour shows while the image loads.
            if (TextUtils.isEmpty(item.getMaster_img())) {
                img_picture.setVisibility(View.GONE);
            } else {
                img_picture.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getMaster_img())
                        .placeholder(R.color.if_color_f1f1f1).into(img_picture);
            }

            helper.setText(com.if1001.sdk.R.id.tv_title, item.getTitle());

            boolean isFree = item.getIs_free() == 0;//0 免费 1.付费

            // When count_num is 0 and completed is 0 this is true, which is why each branch below
            // blanks the status when count_num is 0.
            boolean isFinish = item.getCompleted() == item.getCount_num();//已完成

            String price = item.getPrice();
            int completed = item.getCompleted(); //已完成几节/已通关

            // For type 2, with 5 levels and 2 passed, the paid line reads "共5关 | 未过关" and then " |
            // ￥" plus the price inside the font tag. With 0 passed, no status is shown. A free
            // theme leaves the font tag empty.
            if (item.getTheme_type() == 2) {
                String isFinishContentString = isFinish ? "| 已过关" : completed == 0 ? "" : "| 未过关";
                if (item.getCount_num() == 0) isFinishContentString = "";
                else if (isFinish) isFinishContentString = "| 已过关";

                helper.setText(R.id.tv_content,
                        Html.fromHtml("共" + item.getCount_num() + "关 " + isFinishContentString +
                                "<font color = '#254810'>" + (isFree ? "" : " | ￥" + price) + "</font>"));
            } else {
                // For other types, 3 of 10 done gives "| 已打卡3节", all done gives "| 已完成", and none
                // done gives no status.
                String finishContentText = item.getCompleted() == item.getCount_num() ? "| 已完成" : completed == 0 ? "" : "| 已打卡" + completed + "节";
                if (item.getCount_num() == 0) finishContentText = "";
                helper.setText(R.id.tv_content,
                        Html.fromHtml("共" + item.getCount_num() + "节 " + finishContentText +
                                "<font color = '#254810'>" + (isFree ? "" : " | ￥" + price) + "</font>"));
            }

            // The row click passes role, not uRole, along with cid and the item's id, uid and
            // type.
            helper.itemView.setOnClickListener(v -> ThemeListActivity.goThemeListActivity(mContext, item.getId(),
                    item.getUid(), this.role, cid, item.getTheme_type(), isPunch));
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }
}
