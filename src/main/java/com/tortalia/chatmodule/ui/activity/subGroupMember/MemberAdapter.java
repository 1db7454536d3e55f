/*
 * Renders a sectioned member list for a sub group: header rows show a title and a member count,
 * and member rows show an avatar, a nickname and a role tag. The viewer's role is fixed at
 * construction. It decides whether each row shows the operate button, and whether tapping that
 * button opens a popup of management actions or only shows a toast. The popup is inflated anew on
 * each tap. initView sets its labels and visibility from the target's status and role,
 * calculatePopWindowPos places it, and initEvent forwards its option clicks to the MemberManage
 * callback that the host supplies through setManage.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.tortalia.chatmodule.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MemberAdapter extends BaseSectionQuickAdapter<MemberSection, BaseViewHolder> {

    /**
     * Role of the viewing user. Roles 1 to 4 count as management roles here, and isShowOperate
     * compares this value numerically with each member's role.
     */
    private int role;
    /**
     * Host callback that receives every popup action. It must be set before any popup option is
     * clicked, because initEvent calls it directly.
     */
    private MemberManage manage;
    public void setManage(MemberManage manage) {
        this.manage = manage;
    }

    /**
     * Header rows use the header layout and member rows use the item layout. The activity passes
     * null here and fills the list later with replaceData.
     */
    public MemberAdapter(int role, List<MemberSection> data) {
        super(R.layout.if_item_sub_group_member, R.layout.if_item_header_sub_group_member, data);
        this.role = role;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MemberSection item) {
        helper.setText(R.id.tv_title, item.header);
        // The count comes from sectionNum, so a header built with 12 reads "12人".
        helper.setText(R.id.tv_member_num, item.getSectionNum() + "人");
    }

    /**
     * Holds the most recently opened popup, and each tap replaces it. initEvent receives the popup
     * as a parameter, so each popup's handlers dismiss their own popup.
     */
    private CustomPopWindow customPopWindow;

    @Override
    protected void convert(BaseViewHolder helper, MemberSection item) {
        // Only the avatar is registered as a child click, so the host's item-child listener
        // receives avatar taps; the operate button gets its own listener below.
        helper.addOnClickListener(R.id.iv_avatar);
        boolean isManage = false;
        // Roles 1 to 4 get the grey operate icon and the popup; any other role sees the add-friend
        // icon and a toast on tap.
        if (role == 1 || role == 2|| role == 3|| role == 4) {
            isManage = true;
        }
        helper.setImageResource(R.id.cv_operate, isManage ? R.mipmap.ic_operate_grey_h: R.mipmap.ic_add_friend);
        MemberBean item1 = item.t;
        // 通过我的角色判断是否可以操作运营
        isShowOperate(helper, item1);
        // Copied into an effectively final local so the click lambda can capture it.
        boolean finalIsManage = isManage;
        helper.getView(R.id.cv_operate).setOnClickListener(view -> {
            if (finalIsManage) {
                // Inflated anew on every tap, so each popup starts from the layout's default texts
                // and visibility before initView adjusts them.
                View operate = LayoutInflater.from(mContext).inflate(R.layout.if_layout_sub_group_member_operate, null, false);
                TextView tv_ban_chat = operate.findViewById(R.id.tv_ban_chat);
                TextView tv_set_manager = operate.findViewById(R.id.tv_set_manager);
                TextView tv_set_black_list = operate.findViewById(R.id.tv_set_black_list);
                TextView tv_transfer = operate.findViewById(R.id.tv_transfer);
                TextView tv_remove = operate.findViewById(R.id.tv_remove);
                TextView tvAddFriend = operate.findViewById(R.id.tv_add_friend);
                // The add-friend option is always hidden in this management popup.
                tvAddFriend.setVisibility(View.GONE);
                initView(item1, tv_ban_chat, tv_set_manager, tv_set_black_list, tv_transfer, tv_remove,tvAddFriend);
                // The position is computed before showing. The popup is right-aligned to the
                // screen and sits above or below the button, and the 15dp subtracted from x shifts
                // it left.
                int[] position = calculatePopWindowPos(view, operate);
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .enableOutsideTouchableDissmiss(true) //是否点击外部窗口时，窗口退出
                        .setBgDarkAlpha(.5f) // 控制亮度
                        .setFocusable(true)
                        .setView(operate)
                        .create()
                        .showAtLocation(view.getRootView(), Gravity.LEFT | Gravity.TOP,
                                (position[0] - CommonUtils.dip2px(mContext, 15)), position[1]);
                // Handlers are attached after the popup exists so that each one can dismiss it.
                initEvent(item1, customPopWindow, tv_ban_chat, tv_set_manager, tv_set_black_list, tv_transfer, tv_remove,tvAddFriend);
            } else {
                ToastUtils.showShort(R.string.if_feature_no_open);
            }
        });
        // The avatar URL is the API's base image URL with the member's headimg appended; the grey
        // circle shows until the image loads.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item1.getHeadimg())
                .placeholder(R.drawable.if_circle_grey).into(((ImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_name, item1.getNickname());
        // With this BaseViewHolder, setGone(id, true) makes the tag visible and false makes it
        // GONE, so only members with roles 1 to 4 show a tag.
        switch (item1.getRole()) {
            case 1: // 管理员
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "管理员");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag2);
                break;
            case 2: // 群主
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "群主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag1);
                break;
            case 3: // 圈主
            case 4: // 圈主
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "圈主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag1);
                break;
            default:
                helper.setGone(R.id.tv_tag, false);
                break;
        }
    }

    /**
     * Decides per member whether the viewer may operate on them. Circle owners (3, 4) never may on
     * a group owner (2). A group owner (2) always may on a circle owner (3), although 3 is
     * numerically higher. Every other case needs a numerically higher viewer role and a member uid
     * different from the stored "uid" (default 0). For example, viewer 3 on member 1 shows the
     * button, viewer 3 on member 4 hides it, and viewer 1 on member 0 shows it.
     */
    private void isShowOperate(BaseViewHolder helper, MemberBean item) {
        if (role == 3 || role == 4) { // 圈主
            if (item.getRole() == 2) { // 不能对群主进行操作
                helper.setGone(R.id.cv_operate, false);
            } else {
                // 自己的权限高于对方且对方不是自己时，才可以操作
                if (role > item.getRole() && PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid()) {
                    helper.setGone(R.id.cv_operate, true);
                } else {
                    helper.setGone(R.id.cv_operate, false);
                }
            }
        } else if (role == 2) { // 群主
            if (item.getRole() == 3) {
                helper.setGone(R.id.cv_operate, true);
            } else {
                // 自己的权限高于对方且对方不是自己时，才可以操作
                if (role > item.getRole() && PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid()) {
                    helper.setGone(R.id.cv_operate, true);
                } else {
                    helper.setGone(R.id.cv_operate, false);
                }
            }
        } else {
            // 自己的权限高于对方且对方不是自己时，才可以操作
            if (role > item.getRole() && PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid()) {
                helper.setGone(R.id.cv_operate, true);
            } else {
                helper.setGone(R.id.cv_operate, false);
            }
        }
    }

    /**
     * 初始化 view
     */
    private void initView(MemberBean item, TextView tv_ban_chat, TextView tv_set_manager,
                          TextView tv_set_black_list, TextView tv_transfer, TextView tv_remove,TextView tv_add_friend) {
        // Status picks the texts: -3 offers removal from the blacklist, 0 offers unmuting, -2 and
        // -1 keep the layout's texts, and any other status offers muting and blacklisting.
        switch (item.getStatus()) {
            case -3: // 黑名单
                tv_set_black_list.setText("取消黑名单");
                break;
            case -2:
                break;
            case -1:
                break;
            case 0: // 禁言
                tv_ban_chat.setText("取消禁言");
                break;
            default: // 都不是这说明可以禁言和加入黑名单
                tv_set_black_list.setText("加入黑名单");
                tv_ban_chat.setText("禁言");
                break;
        }
        // A plain member (0) can be promoted, but an admin viewer (1) loses transfer and promote
        // for them. An admin target (1) can be demoted, but owner viewers (2, 3, 4) lose remove
        // and blacklist for it. A circle-owner target (3) keeps only transfer of these options.
        // Roles 2, 4 and others change nothing.
        switch (item.getRole()) {
            case 0:
                tv_set_manager.setText("升级管理员");
                if (role == 1) {
                    tv_transfer.setVisibility(View.GONE);
                    tv_set_manager.setVisibility(View.GONE);
                } else {
                    tv_transfer.setVisibility(View.VISIBLE);
                    tv_set_manager.setVisibility(View.VISIBLE);
                }
                break;
            case 1: // 权限是管理员：
                tv_set_manager.setText("取消管理员");
                //群主和圈主去掉踢人和黑名单权限
                if(role==2||role==3||role==4){
                    tv_remove.setVisibility(View.GONE);
                    tv_set_black_list.setVisibility(View.GONE);
                }else {
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_set_black_list.setVisibility(View.VISIBLE);
                }

                break;
            case 2: // 群主
                break;
            case 3: // 圈主
                tv_ban_chat.setVisibility(View.GONE);
                tv_set_manager.setVisibility(View.GONE);
                tv_set_black_list.setVisibility(View.GONE);
                tv_remove.setVisibility(View.GONE);
                break;
        }
        if (manage == null) {
            return;
        }
    }

    /**
     * Each option's clicks pass through throttleFirst(2 s): the first click is delivered and later
     * ones within two seconds are dropped, so a double tap runs the action once. Each handler
     * calls its MemberManage method with the option view and the member, then dismisses the popup
     * if one was given. The lint warning about the unused Disposable from subscribe is suppressed.
     */
    @SuppressLint("CheckResult")
    private void initEvent(MemberBean item, CustomPopWindow customPopWindow,
                           TextView tv_ban, TextView tv_set_manager, TextView tv_set_black_list,
                           TextView tv_transfer, TextView tv_remove,TextView tv_add_friend) {
        RxView.clicks(tv_ban).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                manage.ban(tv_ban, item);
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        });
        RxView.clicks(tv_set_black_list).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                manage.joinBlackList(tv_set_black_list, item);
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        });
        RxView.clicks(tv_set_manager).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                manage.setManager(tv_set_manager, item);
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        });
        RxView.clicks(tv_transfer).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                manage.transfer(tv_transfer, item);
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        });
        RxView.clicks(tv_add_friend).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                manage.transfer(tv_add_friend, item);
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        });
        RxView.clicks(tv_remove).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                manage.removeSubGroup(tv_remove, item);
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            }
        });
    }

    /**
     * 计算pop的位置
     */
    public int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns {x, y} for showAtLocation with LEFT|TOP gravity. Both branches set x to
        // screenWidth minus the content width, and y goes below the anchor unless the space below
        // is smaller than the content height. For example, with a 1080x1920 screen, an anchor at
        // top 1700 with height 60, and 400x300 content, the space below is 160, which is less than
        // 300, so the result is {680, 1400} and the down tip shows.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        // 测量contentView
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();
        // 计算锚点下方的剩余空间
        final int offsetBelow = screenHeight - anchorLoc[1] - anchorHeight;
        try {
            final boolean onTop = offsetBelow < contentHeight;
            ImageView iv_tip = ((ImageView) contentView.findViewById(R.id.iv_tip));

            ImageView iv_tip_down = ((ImageView) contentView.findViewById(R.id.iv_tip_down));

            if (onTop) {//如果下方空间不够
                windowPos[0] = screenWidth - contentWidth;
                windowPos[1] = anchorLoc[1] - contentHeight;
                iv_tip.setVisibility(View.GONE);
                iv_tip_down.setVisibility(View.VISIBLE);
            } else {
                windowPos[0] = screenWidth - contentWidth;
                windowPos[1] = anchorLoc[1] + anchorHeight;
                iv_tip.setVisibility(View.VISIBLE);
                iv_tip_down.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        return windowPos;
    }

    /**
     * Actions the host performs for the member chosen in the popup; each one receives the tapped
     * option view and that member.
     */
    public interface MemberManage {
        void ban(View view, MemberBean item);

        void setManager(View view, MemberBean item);

        void joinBlackList(View view, MemberBean item);

        void transfer(View view, MemberBean item);

        void removeSubGroup(View view, MemberBean item);
        void addFriend(View view, MemberBean item);
    }
}
