/*
 * Renders team members as rows of a search result list, each with avatar, nickname, a role tag and
 * an operate button whose meaning depends on the viewer's role passed to the constructor. convert
 * binds a row, and isShowOperate decides whether the operate button appears. Tapping the button
 * opens the add-friend page for ordinary viewers; for managers and owners it builds a menu with
 * generateView, places it with calculatePopWindowPos and shows it in a dimmed popup. Menu items
 * report to the callback set through setAction and then close the popup held in the shared
 * customPopWindow field.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMember;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.friend.add2.AddFriendDetailActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 成员
 */
public class SearchMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    /**
     * Role codes shared by the viewer's role field and MemberBean.getRole(), so the two are
     * compared directly; the activity maps team owner to 2 and manager to 1.
     */
    private static final int MANAGE = 1;
    private static final int NORMAL = 0;
    private static final int MASTER = 2;

    /**
     * Fixed for the adapter's lifetime; every row's icon, button visibility and menu contents are
     * derived from it.
     */
    private int role;    // 0是普通成员，1是管理员，2是群主

    /**
     * May stay null; every menu item checks it before calling out.
     */
    private MemberAdapter.DoAction action;

    /**
     * Holds the most recently shown popup; menu listeners read this field at click time because it
     * is assigned only after generateView has returned the menu.
     */
    private CustomPopWindow customPopWindow;

    public SearchMemberAdapter( int role) {
        super(R.layout.if_item_sub_group_member);
        this.role = role;
    }

    public void setAction(MemberAdapter.DoAction action) {
        this.action = action;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // Owners and managers get the grey operate icon and a popup menu; ordinary members get the
        // add-friend icon, which opens the add-friend page directly.
        boolean manageVisibility = role == MASTER || role == MANAGE;
        helper.setImageResource(R.id.cv_operate, manageVisibility ? R.mipmap.ic_operate_grey_h : R.mipmap.ic_add_friend);
        isShowOperate(helper, item);
        // Any viewer can tap the avatar to open that member's person page through the router
        // service, keyed by uid.
        helper.getView(R.id.iv_avatar).setOnClickListener((v) -> {
            RouterService.service(IAppRouter.class)
                    .startPersonActivity(mContext, item.getUid());
        });
        helper.getView(R.id.cv_operate).setOnClickListener((v) -> {
            // A fresh menu is built on every tap, so it reflects the current item and role rather
            // than a cached view.
            LinearLayout view = generateView(item);
            if (manageVisibility) {
                int[] pos = calculatePopWindowPos(v, view);
                // The computed x is shifted 15dp left, and LEFT|TOP gravity on the root view makes
                // pos act as absolute screen coordinates.
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .enableBackgroundDark(true)
                        .enableOutsideTouchableDissmiss(true)
                        .setBgDarkAlpha(0.5f)
                        .setFocusable(true)
                        .setView(view)
                        .create()
                        .showAtLocation(v.getRootView(), Gravity.LEFT | Gravity.TOP, pos[0] - CommonUtils.dip2px(mContext, 15), pos[1]);
            } else {
                AddFriendDetailActivity.start(mContext, String.valueOf(item.getUid()));
            }
        });
        // The avatar URL is the base image URL with the member's head image path appended; the
        // grey circle shows until the image loads.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).placeholder(R.drawable.if_circle_grey).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        // The tag shows the row member's own role, not the viewer's: 1 gives the manager label, 2
        // the owner label, and any other value hides it. setGone's flag means visible when true.
        switch (item.getRole()) {
            default:
                helper.setGone(R.id.tv_tag, false);
                break;
            case 1:
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "管理员");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag2);
                break;
            case 2:
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "群主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_sub_group_tag1);
                break;
        }
    }

    /**
     * 添加好友按钮目前无论是否好友都隐藏
     */
    private void showAddFriendView(MemberBean memberBean, TextView addFriend) {
        if(memberBean.isFriend()){
            addFriend.setVisibility(View.GONE);
        }else{
            addFriend.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the menu as a vertical list of styled text items, choosing items from the pair of
     * viewer role and member role. Owner on manager gives cancel manager, transfer and add friend;
     * owner on ordinary member gives remove, set manager and add friend; manager on another
     * manager gives add friend only; manager on ordinary member gives remove and add friend. Any
     * other pair, such as a manager looking at the owner or at themselves, yields an empty layout.
     */
    @NotNull
    private LinearLayout generateView(MemberBean memberBean) {
        // isSelf compares with the uid stored in preferences, which defaults to 0 when none is
        // stored; it only matters in the manager-on-manager case.
        boolean isSelf = false;
        if(memberBean.getUid()== PreferenceUtil.getInstance().getInt("uid",0)){
            isSelf = true;
        }
        LinearLayout parentView = new LinearLayout(mContext);
        parentView.setBackgroundResource(R.drawable.if_shape_edit_bg_4_white_solid);
        parentView.setOrientation(LinearLayout.VERTICAL);
        if (role == MASTER && memberBean.getRole() == MANAGE) {
            TextView cancelManager = new TextView(mContext);
            cancelManager.setText("取消管理员");
            TextView managerTransfer = new TextView(mContext);    // 群主管理转让
            managerTransfer.setText("群主管理转让");
            TextView addFriend = new TextView(mContext);
            addFriend.setText("添加好友");
            // showAddFriendView hides the add-friend item here and in the other branches, so only
            // the remaining items are visible.
            showAddFriendView(memberBean,addFriend);

            cancelManager.setOnClickListener((v) -> {
                if (action!= null) {
                    action.cancelManager(v, memberBean);
                }
                if (null != customPopWindow) {
                    customPopWindow.dissmiss();
                }
            });
            managerTransfer.setOnClickListener((v) -> {
                if (action!= null) {
                    action.transfer(v, memberBean);
                }
                if (null != customPopWindow) {
                    customPopWindow.dissmiss();
                }
            });
            addFriend.setOnClickListener((v) -> {
                if (action!= null) {
                    action.addFriend(v, memberBean);
                }
                if (null != customPopWindow) {
                    customPopWindow.dissmiss();
                }
            });
            setTextDefaultStyle(cancelManager);
            setTextDefaultStyle(managerTransfer);
            setTextDefaultStyle(addFriend);
            parentView.addView(cancelManager);
            parentView.addView(managerTransfer);
            parentView.addView(addFriend);
        } else if (role == MASTER && memberBean.getRole() == NORMAL) {
            TextView remove = new TextView(mContext);
            remove.setText("移除");
            TextView setManager = new TextView(mContext);
            setManager.setText("设置为管理员");
            TextView addFriend = new TextView(mContext);
            addFriend.setText("添加好友");
            showAddFriendView(memberBean,addFriend);
            remove.setOnClickListener((v) -> {
                if (action != null) {
                    action.remove(v, memberBean);
                    if (null != customPopWindow) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            setManager.setOnClickListener((v) -> {
                if (action != null) {
                    action.setManager(v, memberBean);
                    if (null != customPopWindow) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            addFriend.setOnClickListener((v) -> {
                if (action!= null) {
                    action.addFriend(v, memberBean);
                    if (null != customPopWindow) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            setTextDefaultStyle(remove);
            setTextDefaultStyle(setManager);
            setTextDefaultStyle(addFriend);
            parentView.addView(remove);
            parentView.addView(setManager);
            parentView.addView(addFriend);
        } else if (role == MANAGE && memberBean.getRole() == MANAGE && !isSelf) {
            TextView addFriend2 = new TextView(mContext);
            addFriend2.setText("添加好友");
            showAddFriendView(memberBean,addFriend2);
            addFriend2.setOnClickListener((v) -> {
                if (action != null) {
                    action.addFriend(v, memberBean);
                    if (null != customPopWindow) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            setTextDefaultStyle(addFriend2);
            parentView.addView(addFriend2);
        } else if (role == MANAGE && memberBean.getRole() == NORMAL) {
            TextView remove = new TextView(mContext);
            remove.setText("移除");
            TextView addFriend = new TextView(mContext);
            addFriend.setText("添加好友");
            showAddFriendView(memberBean,addFriend);
            remove.setOnClickListener((v) -> {
                if (action != null) {
                    action.remove(v, memberBean);
                    if (null != customPopWindow) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            addFriend.setOnClickListener((v) -> {
                if (action!= null) {
                    action.addFriend(v, memberBean);
                    if (null != customPopWindow) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            setTextDefaultStyle(remove);
            setTextDefaultStyle(addFriend);
            parentView.addView(remove);
            parentView.addView(addFriend);
        }
        return parentView;
    }

    /**
     * Gives every menu item the same look: grey text at 14sp, a fixed 150dp width, 16dp left and
     * 12dp top and bottom padding, and a list selector background for press feedback.
     */
    private void setTextDefaultStyle(TextView textView) {
        textView.setTextColor(Color.parseColor("#ff666666"));
        textView.setTextSize(14);

        textView.setWidth(CommonUtils.dp2px( 150));
        textView.setPadding(CommonUtils.dp2px(16), CommonUtils.dp2px(12), 0, CommonUtils.dp2px(12));
        textView.setBackgroundResource(R.drawable.list_item_selector);
    }

    /**
     * Decides per row whether the operate button shows. An ordinary viewer (0) sees it only on
     * other members who are not yet friends. A manager or owner sees it unless the row is
     * themselves or has a higher role code; for example a manager (1) looking at the owner (2)
     * gets 1 < 2, so the button is hidden, while the owner sees it on every other member.
     */
    private void isShowOperate(BaseViewHolder helper, MemberBean item) {
        if (role == 0) {
            if(PreferenceUtil.getInstance().getInt("uid",0) != item.getUid() && !item.isFriend()){
                helper.setGone(R.id.cv_operate, true);//非好友，显示
            }else{
                helper.setGone(R.id.cv_operate, false);
            }
        } else {
            if (role < item.getRole() || PreferenceUtil.getInstance().getInt("uid",0) == item.getUid()){
                helper.setGone(R.id.cv_operate, false);
            } else {
                helper.setGone(R.id.cv_operate, true);
            }
        }
    }

    /**
     * Places the popup right-aligned to the screen and directly below the anchor, or directly
     * above it when the space below is smaller than the menu height. Example: screen height 2000,
     * anchor top 1800 and height 100 leave 100 pixels below; a 300-pixel menu does not fit, so y
     * becomes 1800 - 300 = 1500.
     */
    public int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        // measure(0, 0) passes UNSPECIFIED specs, so the sizes are the content's natural size
        // before it is attached to any window.
        contentView.measure(0, 0);
        int contentHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
        // Both coordinates are written before the tip images are touched, so if a tip image is
        // absent the exception is swallowed and the computed position is still returned.
        try {
            ImageView iv_tip = contentView.findViewById(R.id.iv_tip);
            ImageView iv_tip_down = contentView.findViewById(R.id.iv_tip_down);
            boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);
            if(isNeedShowUp) {
                windowPos[0] = screenWidth - contentWidth;
                windowPos[1] = anchorLoc[1] - contentHeight;
                iv_tip.setVisibility(View.GONE);
                iv_tip_down.setVisibility(View.VISIBLE);
            }else {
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
     * Five member operations a menu item can request, each given the tapped view and the member.
     */
    public interface DoAction {

        void cancelManager(View view, MemberBean memberBean);

        void setManager(View view, MemberBean memberBean);

        void transfer(View view, MemberBean memberBean);

        void addFriend(View view, MemberBean memberBean);

        void remove(View view, MemberBean memberBean);
    }
}
