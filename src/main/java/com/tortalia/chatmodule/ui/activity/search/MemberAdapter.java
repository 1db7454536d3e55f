/*
 * Binds MemberBean rows of a member list and, for each row, builds an operations popup whose
 * choices depend on the viewer's role, given to the constructor, and on the member's own role and
 * status. In handle mode, set through setHandle(true), a row shows only the tv_remove button
 * labelled from the member's status; otherwise isShowOperate decides whether the operate icon is
 * visible. Tapping the icon inflates the popup, and initView adjusts its labels and visibility.
 * calculatePopWindowPos then places it above or below the icon, and initEvent wires each choice to
 * the MemberManage callback set through setManage. Taps on a row's own tv_remove are reported
 * through the adapter's item child click listener.
 */
package com.tortalia.chatmodule.ui.activity.search;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.jakewharton.rxbinding2.view.RxView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * When true, rows show only the status-dependent tv_remove button and hide the operate icon;
     * it is read on each bind, so rows already bound keep their old layout until they are rebound.
     */
    private boolean isHandle = false;
    /**
     * Role of the viewing user, fixed at construction; values 1 to 4 enable the popup, and
     * isShowOperate compares the number with each member's role.
     */
    private int role;
    private MemberManage manage;
    /**
     * Most recently shown popup; it is replaced on every icon tap and also passed to initEvent, so
     * each handler dismisses the popup it was created with.
     */
    private CustomPopWindow customPopWindow;

    public MemberAdapter(int role) {
        super(R.layout.if_item_sub_group_member);
        this.role = role;
    }

    public void setHandle(boolean handle) {
        this.isHandle = handle;
    }

    public void setManage(MemberManage manage) {
        this.manage = manage;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // Registers tv_remove with the adapter's item child click mechanism, so taps on it reach
        // the host's setOnItemChildClickListener rather than a handler here.
        helper.addOnClickListener(R.id.tv_remove);

        boolean isOpen = false;// 是否开通权限

        // Only roles 1 to 4 open the popup; any other value, including 0, leaves isOpen false,
        // which swaps the icon and makes a tap show a toast instead.
        if (role == 1 || role == 2 || role == 3 || role == 4) {
            isOpen = true;
        }

        if (isHandle) {
            // Only statuses 0 and -3 get a label here; for any other status, the text from the
            // layout or from an earlier bind of this recycled view stays as it was.
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_remove, "解除");
            } else if (item.getStatus() == -3) {
                helper.setText(R.id.tv_remove, "移出");
            }

            // In handle mode tv_remove is always shown and the operate icon always hidden,
            // whatever the roles.
            helper.setGone(R.id.tv_remove, true);
            helper.setGone(R.id.cv_operate, false);
        } else {
            isShowOperate(helper, item);
        }

        // Runs after visibility is decided, so even a hidden icon gets the image that matches
        // isOpen.
        helper.setImageResource(R.id.cv_operate, isOpen ? R.mipmap.ic_operate_grey_h : R.mipmap.ic_add_friend);

        // isOpen is reassigned above and is not effectively final, so the lambda needs this final
        // copy.
        final boolean canOperate = isOpen;
        helper.getView(R.id.cv_operate).setOnClickListener(v -> {
            if (canOperate) {
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.if_layout_sub_group_member_operate, null, false);
                TextView tv_ban = contentView.findViewById(R.id.tv_ban_chat);
                TextView tv_set_manager = contentView.findViewById(R.id.tv_set_manager);
                TextView tv_set_black_list = contentView.findViewById(R.id.tv_set_black_list);
                TextView tv_transfer = contentView.findViewById(R.id.tv_transfer);
                TextView tv_remove = contentView.findViewById(R.id.tv_remove);
                TextView tv_add_friend = contentView.findViewById(R.id.tv_add_friend);
                // Hidden before initView runs, and initView never changes tv_add_friend, so it
                // stays hidden in this popup.
                tv_add_friend.setVisibility(View.GONE);
                initView(item, tv_ban, tv_set_manager, tv_set_black_list, tv_transfer, tv_remove, tv_add_friend);

                // The position must be known before showAtLocation, so the content is measured and
                // placed before the popup exists.
                int[] pos = calculatePopWindowPos(v, contentView);

                // Shows the popup at absolute screen coordinates against the root view, shifted
                // 15dp left of the computed x; focus and outside-touch dismissal let a tap
                // elsewhere close it.
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .enableBackgroundDark(true)
                        .enableOutsideTouchableDissmiss(true)
                        .setBgDarkAlpha(0.5f)
                        .setFocusable(true)
                        .setView(contentView)
                        .create()
                        .showAtLocation(v.getRootView(), Gravity.LEFT + Gravity.TOP, pos[0] - CommonUtils.dip2px(mContext, 15), pos[1]);

                // Handlers are attached after the popup is created so they can capture this
                // instance for dismissal.
                initEvent(item, customPopWindow, tv_ban, tv_set_manager, tv_set_black_list, tv_transfer, tv_remove, tv_add_friend);
            } else {
                ToastUtils.showShort(R.string.if_feature_no_open);
            }
        });

        // The avatar URL is the member's headimg value appended to ApiPath's base image URL; the
        // grey circle shows while the image loads.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        // Tags the row by the member's own role: 2 gets "群主", 1 gets "管理员", 3 and 4 share "圈主"
        // with the same background as 2, and every other role hides the tag.
        switch (item.getRole()) {
            case 2:
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "群主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag1);
                break;
            case 1:
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "管理员");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag2);
                break;
            case 3:
            case 4:
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "圈主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag1);
                break;
            default:
                helper.setGone(R.id.tv_tag, false);
                break;
        }
    }

    private void initView(@NotNull MemberBean item, TextView tv_ban, TextView tv_set_manager, TextView tv_set_black_list, TextView tv_transfer, TextView tv_remove, TextView tv_add_friend) {
        // Status 0 relabels tv_ban and -3 relabels the blacklist button; -1 and -2 change nothing,
        // and any other status writes both default labels, "禁言" and "加入黑名单".
        switch (item.getStatus()) {
            case 0:
                tv_ban.setText("取消禁言");
                break;
            case -1:
                break;
            case -2:
                break;
            case -3:
                tv_set_black_list.setText("取消黑名单");
                break;
            default:
                tv_ban.setText("禁言");
                tv_set_black_list.setText("加入黑名单");
                break;

        }

        // Member role 0 hides the manager and transfer actions when the viewer's role is 1. Member
        // role 1 hides remove and blacklist when the viewer's role is 2, 3 or 4. Member role 3
        // hides every action except transfer, and other member roles keep the layout's defaults.
        switch (item.getRole()) {
            // 群成员
            case 0:
                tv_set_manager.setText("升级管理员");
                if (role == 1) {
                    tv_set_manager.setVisibility(View.GONE);
                    tv_transfer.setVisibility(View.GONE);
                } else {
                    tv_set_manager.setVisibility(View.VISIBLE);
                    tv_transfer.setVisibility(View.VISIBLE);
                }
                break;
            // 管理员
            case 1:
                tv_set_manager.setText("取消管理员");
                if (role == 2 || role == 3 || role == 4) {
                    tv_remove.setVisibility(View.GONE);
                    tv_set_black_list.setVisibility(View.GONE);
                } else {
                    tv_remove.setVisibility(View.VISIBLE);
                    tv_set_black_list.setVisibility(View.VISIBLE);
                }
                break;
            // 圈主
            case 3:
                tv_set_manager.setVisibility(View.GONE);
                tv_set_black_list.setVisibility(View.GONE);
                tv_ban.setVisibility(View.GONE);
                tv_remove.setVisibility(View.GONE);
                break;

        }
        if (manage == null) {
            return;

        }
    }
    /**
     * Decides the operate icon's visibility outside handle mode. Two role pairs are settled first:
     * a viewer with role 3 or 4 never sees it on a member with role 2, and a viewer with role 2
     * always sees it on a member with role 3. Otherwise it shows only when the viewer's role
     * number is larger than the member's and the uid differs. Example: viewer 2 on a role 1 member
     * with another uid shows it; viewer 1 on a role 1 member hides it.
     */
    private void isShowOperate(BaseViewHolder helper, MemberBean item) {
        if(role == 3 || role == 4){
            if(item.getRole() == 2){
                helper.setGone(R.id.cv_operate, false);
                return;
            }
        }
        if(this.role == 2){
            if(item.getRole() == 3){
                helper.setGone(R.id.cv_operate, true);
                return;
            }
        }
        // A missing "uid" preference reads as 0 here.
        if (this.role > item.getRole() &&
                PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid()) {
            // 看不到自己的信息
            helper.setGone(R.id.cv_operate, true);
        } else {
            helper.setGone(R.id.cv_operate, false);
        }
    }

    /**
     * Each popup choice calls its MemberManage method and then dismisses the popup, so manage must
     * already be set through setManage. throttleFirst passes the first tap and drops further taps
     * on the same view for two seconds.
     */
    private void initEvent(MemberBean item, CustomPopWindow customPopWindow, TextView tv_ban, TextView tv_set_manager, TextView tv_set_black_list, TextView tv_transfer, TextView tv_remove, TextView tv_add_friend) {
        RxView.clicks(tv_ban)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        manage.ban(tv_ban, item);
                        if (customPopWindow != null) {
                            customPopWindow.dissmiss();
                        }
                    }
                });
        RxView.clicks(tv_set_black_list)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        manage.joinBlackList(tv_set_black_list, item);
                        if (customPopWindow != null) {
                            customPopWindow.dissmiss();
                        }
                    }
                });

        RxView.clicks(tv_set_manager)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        manage.setManager(tv_set_manager, item);
                        if (customPopWindow != null) {
                            customPopWindow.dissmiss();
                        }
                    }
                });

        RxView.clicks(tv_transfer)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        manage.transfer(tv_transfer, item);
                        if (customPopWindow != null) {
                            customPopWindow.dissmiss();
                        }
                    }
                });

        RxView.clicks(tv_add_friend)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        manage.transfer(tv_add_friend, item);
                        if (customPopWindow != null) {
                            customPopWindow.dissmiss();
                        }
                    }
                });

        RxView.clicks(tv_remove)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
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
     * 计算PopWindow的位置
     */
    public int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Returns absolute screen coordinates {x, y} for the popup's top-left corner.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        // A MeasureSpec of 0 means UNSPECIFIED with no size, so the content reports its natural
        // size, which is then used as the popup's height and width.
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int popHeight = contentView.getMeasuredHeight();
        final int popWidth = contentView.getMeasuredWidth();

        try {
            ImageView iv_tip = contentView.findViewById(R.id.iv_tip);
            ImageView iv_tip_down = contentView.findViewById(R.id.iv_tip_down);

            // 判断需要向上弹出还是向下弹出显示
            final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight)
                    < popHeight;
            // Opens upward when the space below the anchor is smaller than the popup. Example:
            // screen height 2000, anchor top 1700 and anchor height 100 leave 200 below, so a
            // 300px popup goes up at y = 1400, while a 150px popup goes below at y = 1800. In both
            // cases x is the screen width minus the popup width. iv_tip_down is shown when opening
            // upward and iv_tip when opening downward.
            if (isNeedShowUp) {
                windowPos[0] = screenWidth - popWidth;
                windowPos[1] = anchorLoc[1] - popHeight;

                iv_tip.setVisibility(View.GONE);
                iv_tip_down.setVisibility(View.VISIBLE);
            } else {
                windowPos[0] = screenWidth - popWidth;
                windowPos[1] = anchorLoc[1] + anchorHeight;

                iv_tip.setVisibility(View.VISIBLE);
                iv_tip_down.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        return windowPos;
    }

    // 禁言、升级管理员、移出群聊
    public interface MemberManage {
        /**
         * Callbacks the host supplies for the popup actions; each receives the tapped view and the
         * row's MemberBean.
         */
        void ban(View view, MemberBean item);

        void setManager(View view, MemberBean item);

        void transfer(View view, MemberBean item);

        void addFriend(View view, MemberBean item);

        void joinBlackList(View view, MemberBean item);

        void removeSubGroup(View view, MemberBean item);
    }

}
