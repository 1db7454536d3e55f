/*
 * Binds group member rows with the avatar, a level-based frame offset, level badge and name. A
 * status line shows distance in nearby mode, is hidden for roles 1 and 2, and shows the join date
 * otherwise. A relation label reads friend, followed or other. The nearby and search-result flags
 * are set by callers and change every row bound afterwards.
 */
package com.if1001.shuixibao.feature.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.Date;

public class GroupMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * Read from preferences once when the adapter is created, defaulting to 0.
     */
    private int uid = PreferenceUtil.getInstance().getInt("uid",0);
    private boolean isSearchResult = false;
    private boolean isNearby = false;

    public GroupMemberAdapter() {
        super(R.layout.if_item_group_member);
    }

    public void setSearchResult(boolean searchResult) {
        isSearchResult = searchResult;
    }

    public boolean isNearby() {
        return isNearby;
    }

    public void setNearby(boolean nearby) {
        isNearby = nearby;
    }

    /**
     * 设置头像框
     */
    private void setVipBackGround(BaseViewHolder helper,MemberBean item){
        ImageView imgAva = helper.getView(R.id.iv_avatar);
        // The avatar's parent must be a FrameLayout. Margins are converted from dp and set on the
        // params in place. For example, level 1 with gender 2 gives 7, 7, 3, 3 dp.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imgAva.getLayoutParams();
        switch (item.getUserLevel()){
            // For levels 1 to 3, an unmatched gender leaves the margins as they were; other levels
            // use the default case.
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
            default:
                lp.setMargins(DisplayUtils.dp2px(5),DisplayUtils.dp2px(7),DisplayUtils.dp2px(5),DisplayUtils.dp2px(3));
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        helper.setImageResource(R.id.iv_level, item.getUserLevelResId());
        setVipBackGround(helper,item);
        Glide.with(mContext).load(ApiPath.getBaseImageUrl().concat(item.getUheadimg())).placeholder(R.mipmap.if_bg_no_data).error(R.mipmap.if_bg_no_data).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getUname());

        // Nearby mode takes priority over role, so owners and deputies also show a distance, such
        // as 2.345 becoming "2.35公里". The contact row's visibility is not set in this branch.
        if (isNearby) {
            String distance = new DecimalFormat("0.00").format(item.getDistance());
            helper.setGone(R.id.tv_join_time, true);
            helper.setText(R.id.tv_join_time,distance+"公里");
        } else if (item.getUrole() == 1){
            helper.setGone(R.id.ll_member_focus_contact, true);
            helper.setGone(R.id.tv_join_time, false);
        }else if (item.getUrole() == 2){
            helper.setGone(R.id.ll_member_focus_contact, true);
            helper.setGone(R.id.tv_join_time, false);
        }  else {
            helper.setGone(R.id.ll_member_focus_contact, false);
            helper.setGone(R.id.tv_join_time, true);
            helper.setText(R.id.tv_join_time, "加入时间：".concat(DateUtils.sdf.format(new Date(item.getCreate_at() * 1000L))));
        }
        // Friend status is checked before follow status, so a friend who is also followed is
        // labelled as a friend.
        if (item.isIs_friend()) {
            helper.setText(R.id.tv_join_way,"好友");
        } else {
            if (item.isFollow()){
                helper.setText(R.id.tv_join_way,"关注成员");
            }else {
                helper.setText(R.id.tv_join_way,"其他成员");
            }
        }
        // The nickname line is visible only in search-result mode.
        helper.setGone(R.id.tv_nickname, isSearchResult);
        helper.setText(R.id.tv_nickname, "裕道树名:" + item.getNickname());
        // Focus, message and avatar taps go to the child-click listener. These IDs must exist in
        // the row layout for the listener to attach.
        helper.addOnClickListener(R.id.tv_focus).addOnClickListener(R.id.tv_send_message).addOnClickListener(R.id.iv_avatar);
    }
}
