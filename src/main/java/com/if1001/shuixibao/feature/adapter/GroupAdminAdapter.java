/*
 * Binds group member rows for an admin view. Each row shows the avatar with a level-based frame
 * offset, level badge, name and role tag. A second button shows either a distance in nearby mode
 * or a message action otherwise. The setters for search-result and nearby mode change how later
 * rows bind, so callers set them before loading or refreshing data. The button is hidden on the
 * row that matches the uid stored in preferences.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberBean;

import java.text.DecimalFormat;

public class GroupAdminAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * Read once when the adapter is created. The default of 0 is used when no uid is stored, and
     * later changes to the stored value are not seen.
     */
    private int uid = PreferenceUtil.getInstance().getInt("uid", 0);
    private boolean isSearchResult = false;
    private boolean isNearby = false;

    public GroupAdminAdapter() {
        super(R.layout.if_item_group_amin_member);
    }

    public boolean isNearby() {
        return isNearby;
    }

    public void setSearchResult(boolean searchResult) {
        isSearchResult = searchResult;
    }

    public void setNearby(boolean nearby) {
        isNearby = nearby;
    }

    /**
     * 设置头像框
     */
    private void setVipBackGround(BaseViewHolder helper, MemberBean item){
        // The cast requires the avatar's parent to be a FrameLayout. Margins are set on the
        // existing params object and converted from dp. For example, level 2 with gender 1 gives
        // left 5, top 8, right 5, bottom 2 dp.
        ImageView imgAva = helper.getView(R.id.iv_avatar);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imgAva.getLayoutParams();
        switch (item.getUserLevel()){
            // For levels 1 to 3, a gender other than 1 or 2 matches no inner case and leaves the
            // current margins as they are.
            case 1:
                switch (item.getGender()){
                    case 1:
                        lp.setMargins(DisplayUtils.dp2px(6),DisplayUtils.dp2px(8),DisplayUtils.dp2px(4),DisplayUtils.dp2px(2));
                        break;
                    case 2:
                        lp.setMargins(DisplayUtils.dp2px(7),DisplayUtils.dp2px(7),DisplayUtils.dp2px(3),DisplayUtils.dp2px(3));
                        break;
                }
                break;
            case 2:
                switch (item.getGender()){
                    case 1:
                        lp.setMargins(DisplayUtils.dp2px(5),DisplayUtils.dp2px(8),DisplayUtils.dp2px(5),DisplayUtils.dp2px(2));
                        break;
                    case 2:
                        lp.setMargins(DisplayUtils.dp2px(5),DisplayUtils.dp2px(6),DisplayUtils.dp2px(5),DisplayUtils.dp2px(4));
                        break;
                }
                break;
            case 3:
                switch (item.getGender()){
                    case 1:
                        lp.setMargins(DisplayUtils.dp2px(6),DisplayUtils.dp2px(8),DisplayUtils.dp2px(4),DisplayUtils.dp2px(2));
                        break;
                    case 2:
                        lp.setMargins(DisplayUtils.dp2px(7),DisplayUtils.dp2px(6),DisplayUtils.dp2px(3),DisplayUtils.dp2px(4));
                        break;
                }
                break;
            // Any level outside 1 to 3, including 0, takes these shared margins whatever the
            // gender.
            default:
                lp.setMargins(DisplayUtils.dp2px(5),DisplayUtils.dp2px(7),DisplayUtils.dp2px(5),DisplayUtils.dp2px(3));
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // Focus, message and avatar taps go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_focus).addOnClickListener(R.id.tv_send_message).addOnClickListener(R.id.iv_avatar);
        TextView sendMsgView = helper.getView(R.id.tv_send_message);
        helper.setImageResource(R.id.iv_level, item.getUserLevelResId());
        setVipBackGround(helper,item);

        if (isNearby) {
            // "0.00" always prints two decimals: a distance of 1.5 becomes "1.50公里".
            DecimalFormat df = new DecimalFormat("0.00");
            sendMsgView.setText(df.format(item.getDistance()) + "公里");
            sendMsgView.setBackground(null);
            sendMsgView.setPadding(0, 0, 0, 0);
            sendMsgView.setTextColor(Color.parseColor("#696969"));
        } else {
            sendMsgView.setText("私信");
            sendMsgView.setBackgroundResource(R.drawable.if_radius_24_solid_4cd0ca);
            sendMsgView.setTextColor(Color.parseColor("#4CD0CA"));
        }
        Glide.with(mContext).load(ApiPath.getBaseImageUrl().concat(item.getUheadimg())).placeholder(R.mipmap.if_bg_no_data).error(R.mipmap.if_bg_no_data).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUname());
        // Roles other than 1 and 2 clear tv_role's text and background.
        if (item.getUrole() == 1){
            helper.setText(R.id.tv_role, "圈主");
            helper.setBackgroundRes(R.id.tv_role, R.drawable.if_shape_tag_1);
        } else if (item.getUrole() == 2){
            helper.setText(R.id.tv_role, "副圈主");
            helper.setBackgroundRes(R.id.tv_role, R.drawable.if_shape_tag_2);
        } else {
            helper.setText(R.id.tv_role, "");
            helper.setBackgroundRes(R.id.tv_role, 0);
        }
        // The nickname line is visible only when the adapter is marked as showing search results.
        helper.setGone(R.id.tv_nickname, isSearchResult);
        helper.setText(R.id.tv_nickname, "裕道树名:" + item.getNickname());
        // On the current user's own row this hides the button, and in nearby mode that also hides
        // the distance it holds.
        helper.setGone(R.id.tv_send_message, uid != item.getUid());
    }
}
