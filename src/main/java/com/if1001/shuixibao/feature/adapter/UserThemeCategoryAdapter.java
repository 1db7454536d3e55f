/*
 * Binds ThemeEntity items into the same big-theme card as a user-facing category list. It mirrors
 * the other theme adapter's progress text, image loading and row click, but uses white tags and a
 * simpler rule for the action buttons. Errors while binding are caught and printed, so a failed
 * row keeps its partial state.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ThemeEntity;
import com.if1001.shuixibao.feature.home.group.theme.list.ThemeListActivity;

public class UserThemeCategoryAdapter extends BaseQuickAdapter<ThemeEntity, BaseViewHolder> {
    /**
     * Decides whether the action buttons show and is forwarded to ThemeListActivity on click.
     */
    private int role;
    private int cid;
    private boolean isPunch;

    public void setPunch(boolean punch) {
        isPunch = punch;
    }

    /**
     * There is no second role here, so the button rule depends only on role and ownership.
     */
    public UserThemeCategoryAdapter(int cid, int role) {
        super(R.layout.if_item_big_theme);
        this.cid = cid;
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeEntity item) {
        try {
            int theme_type = item.getTheme_type();
            // The tag is made visible first, so only the default case needs to hide it.
            helper.setGone(R.id.tv_theme_type, true);
            switch (theme_type) {
                case 1:
                    helper.setText(R.id.tv_theme_type, "经典");
                    helper.setBackgroundRes(R.id.tv_theme_type, R.drawable.if_tag_new);
                    helper.setTextColor(R.id.tv_theme_type, Color.parseColor("#FFFFFF"));
                    break;
                case 2:
                    helper.setText(R.id.tv_theme_type, "闯关");
                    helper.setBackgroundRes(R.id.tv_theme_type, R.drawable.if_tag_today);
                    helper.setTextColor(R.id.tv_theme_type, Color.parseColor("#FFFFFF"));
                    break;
                default:helper.setGone(R.id.tv_theme_type, false);break;
            }
            // Either role 1 or owning the item shows all three actions. Otherwise all three are
            // hidden, which also hides the divider below.
            if (role == 1 || item.getUid() == PreferenceUtil.getInstance().getInt("uid", 0)) {
                helper.setGone(R.id.tv_top, true);
                helper.setGone(R.id.tv_delete, true);
                helper.setGone(R.id.tv_edit, true);
            } else {
                helper.setGone(R.id.tv_top, false);
                helper.setGone(R.id.tv_delete, false);
                helper.setGone(R.id.tv_edit, false);
            }

            boolean isGone1 = helper.getView(R.id.tv_edit).getVisibility() == View.GONE;
            boolean isGone2 = helper.getView(R.id.tv_delete).getVisibility() == View.GONE;
            boolean isGone3 = helper.getView(R.id.tv_top).getVisibility() == View.GONE;
            if (isGone1 && isGone2 && isGone3) {
                helper.setGone(R.id.tv_divide, false);
            } else {
                helper.setGone(R.id.tv_divide, true);
            }

            helper.addOnClickListener(R.id.tv_top);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);

            ImageView img_picture = helper.getView(R.id.img_picture);

            if (TextUtils.isEmpty(item.getMaster_img())) {
                img_picture.setVisibility(View.GONE);
            } else {
                img_picture.setVisibility(View.VISIBLE);
                // Unlike the other theme adapter, the cover is center-cropped and has no
                // placeholder, so a recycled view can show the previous item's image until the
                // load replaces it.
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getMaster_img())
                        .apply(new RequestOptions().centerCrop()).into(img_picture);
            }

            helper.setText(com.if1001.sdk.R.id.tv_title, item.getTitle());

            boolean isFree = item.getIs_free() == 0;//0 免费 1.付费

            boolean isFinish = item.getCompleted() == item.getCount_num();//已完成

            String price = item.getPrice();
            int completed = item.getCompleted(); //已完成几节/已通关

            if (item.getTheme_type() == 2) {
                // This matches the other adapter. For example, with count_num 4 and completed 4
                // the status is "| 已过关", but with count_num 0 it is blank.
                String isFinishContentString = isFinish ? "| 已过关" : completed == 0 ? "" : "| 未过关";
                if (item.getCount_num() == 0) isFinishContentString = "";
                else if (isFinish) isFinishContentString = "| 已过关";

                helper.setText(R.id.tv_content,
                        Html.fromHtml("共" + item.getCount_num() + "关 " + isFinishContentString +
                                "<font color = '#254810'>" + (isFree ? "" : " | ￥" + price) + "</font>"));
            } else {
                // The status is blank when nothing is done or the count is 0, and "| 已打卡N节" when
                // partly done.
                String finishContentText = item.getCompleted() == item.getCount_num() ? "| 已完成" : completed == 0 ? "" : "| 已打卡" + completed + "节";
                if (item.getCount_num() == 0) finishContentText = "";
                helper.setText(R.id.tv_content,
                        Html.fromHtml("共" + item.getCount_num() + "节 " + finishContentText +
                                "<font color = '#254810'>" + (isFree ? "" : " | ￥" + price) + "</font>"));
            }

            // isPunch is read when the click happens, so a later setPunch call still applies to
            // rows that were bound earlier.
            helper.itemView.setOnClickListener(v -> ThemeListActivity.goThemeListActivity(mContext, item.getId(),
                    item.getUid(), this.role, cid, item.getTheme_type(), isPunch));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
