/*
 * Renders a sectioned group-member list. Header rows show a title and a member count, and member
 * rows show an avatar, nickname, role tag and an operate button. How each row looks and acts
 * depends on the viewer's role, passed to the constructor. For viewers with role 1 or 2, tapping
 * the button builds a popup menu in generateView, places it with calculatePopWindowPos and stores
 * it in customPopWindow so menu items can dismiss it. The chosen action goes to the DoAction
 * callback set through setAction. Any other viewer role goes straight to the add-friend screen
 * instead.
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
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.friend.add2.AddFriendDetailActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Role codes compare directly with MemberBean.getRole(): 0 ordinary member, 1 administrator, 2
 * group owner, matching the tag texts chosen in convert. The action callback may stay null, and
 * menu listeners check it before use.
 */
public class MemberAdapter extends BaseSectionQuickAdapter<MemberSection, BaseViewHolder> { private DoAction action; private static final int NORMAL = 0;
    private static final int MANAGE = 1;
    private static final int MASTER = 2;
    /**
     * Role of the current viewer in this group, fixed at construction; every visibility and menu
     * decision compares it with the member's role.
     */
    private int role;
    /**
     * Holds the most recently shown popup; menu listeners dismiss it, which works because it is
     * assigned as the popup is shown, before any item can be tapped.
     */
    private CustomPopWindow customPopWindow;

    public void setAction(DoAction action) { this.action = action; }

    /**
     * The first layout is the member row and the second the section header, as the base section
     * adapter expects; role decides for the adapter's whole life which controls appear.
     */
    public MemberAdapter(int role, List<MemberSection> data) {
        super(R.layout.if_item_sub_group_member, R.layout.if_item_header_sub_group_member, data);
        this.role = role;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MemberSection item) {
        helper.setText(R.id.tv_title, item.header);
        // The count is the header entry's sectionNum, set by the presenter to the size of that
        // group, so a value of 3 displays as "3人".
        helper.setText(R.id.tv_member_num, item.getSectionNum() + "人");
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSection item) {

        // Administrators and the owner get the operate icon and a popup menu; every other viewer
        // role gets the add-friend icon, which opens the friend screen directly.
        boolean isManager = role == MANAGE || role == MASTER;
        if (isManager) {
            helper.setImageResource(R.id.cv_operate, R.mipmap.ic_operate_grey_h);
        } else {
            helper.setImageResource(R.id.cv_operate, R.mipmap.ic_add_friend);
        }

        MemberBean memberBean = item.t;

        // Visibility is decided separately from the icon, so the button can carry an icon and
        // still be hidden for this member.
        isShowOperate(helper, memberBean);

        // Listeners are set again on every bind because rows are recycled; each lambda captures
        // this row's memberBean.
        helper.getView(R.id.iv_avatar).setOnClickListener((View view) -> {
            RouterService.service(IAppRouter.class).startPersonActivity(mContext, memberBean.getUid());
        });
        helper.getView(R.id.cv_operate).setOnClickListener((View view) -> {
            LinearLayout contentView = generateView(memberBean);
            if (isManager) {
                // The menu is built before positioning because its measured size decides whether
                // it opens above or below the button; the 15dp shift to the left is applied here,
                // not inside calculatePopWindowPos.
                int[] pos = calculatePopWindowPos(view, contentView);
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                        .enableBackgroundDark(true)
                        .enableOutsideTouchableDissmiss(true)
                        .setBgDarkAlpha(0.5f)
                        .setFocusable(true)
                        .setView(contentView)
                        .create()
                        .showAtLocation(view.getRootView(), Gravity.TOP | Gravity.LEFT, pos[0] - CommonUtils.dip2px(mContext, 15), pos[1]);
            } else {
                AddFriendDetailActivity.start(mContext, String.valueOf(memberBean.getUid()));
            }
        });

        // The stored head image value is appended to the base image URL; the grey circle is shown
        // while the image loads.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + memberBean.getHeadimg())
                .placeholder(R.drawable.if_circle_grey)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, memberBean.getNickname());

        // Role 1 shows the administrator tag and role 2 the owner tag, each with its own
        // background. Any other value, including 0, hides the tag, which has to be reset because
        // the row may be recycled from a tagged one.
        switch (memberBean.getRole()) {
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

    @NotNull
    private LinearLayout generateView(MemberBean memberBean) {
        // The signed-in uid comes from preferences, defaulting to 0 when none is stored.
        boolean isSelf = memberBean.getUid() == PreferenceUtil.getInstance().getInt("uid", 0);
        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setBackgroundResource(R.drawable.if_shape_edit_bg_4_white_solid);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Owner on an administrator gets cancel-administrator, transfer-ownership and add-friend.
        // Owner on an ordinary member gets remove, make-administrator and add-friend.
        // Administrator on another administrator gets add-friend only. Administrator on an
        // ordinary member gets remove and add-friend. Any other pairing, such as anyone looking at
        // the owner or an administrator looking at themselves, returns an empty container.
        if (role == MASTER && memberBean.getRole() == 1) {
            TextView cancelTv = new TextView(mContext);
            cancelTv.setText("取消管理员");
            TextView manageTv = new TextView(mContext);
            manageTv.setText("群主管理转让");
            TextView friendTv = new TextView(mContext);
            friendTv.setText("添加好友");
            // The add-friend item is hidden rather than left out when the member is already a
            // friend, so the menu then shows one item fewer.
            showAddFriendView(memberBean, friendTv);

            // In this branch each listener dismisses the popup whether or not an action callback
            // is set.
            cancelTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.cancelManager(v, memberBean);
                }
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            });
            manageTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.transfer(v, memberBean);
                }
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            });
            friendTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.addFriend(v, memberBean);
                }
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
            });

            setTextDefaultStyle(cancelTv);
            setTextDefaultStyle(manageTv);
            setTextDefaultStyle(friendTv);

            contentView.addView(cancelTv);
            contentView.addView(manageTv);
            contentView.addView(friendTv);
        } else if (role == MASTER && memberBean.getRole() == 0) {
            TextView removeTv = new TextView(mContext);
            removeTv.setText("移除");
            TextView toManagerTv = new TextView(mContext);
            toManagerTv.setText("设置为管理员");
            TextView friendTv = new TextView(mContext);
            friendTv.setText("添加好友");
            showAddFriendView(memberBean, friendTv);

            // In this branch the popup is dismissed only when an action callback is set.
            removeTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.remove(v, memberBean);
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            toManagerTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.setManager(v, memberBean);
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            friendTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.addFriend(v, memberBean);
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            });

            setTextDefaultStyle(removeTv);
            setTextDefaultStyle(toManagerTv);
            setTextDefaultStyle(friendTv);

            contentView.addView(removeTv);
            contentView.addView(toManagerTv);
            contentView.addView(friendTv);
        } else if (role == MANAGE && memberBean.getRole() == 1 && !isSelf) {
            TextView friendTv = new TextView(mContext);
            friendTv.setText("添加好友");
            showAddFriendView(memberBean, friendTv);

            friendTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.addFriend(v, memberBean);
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            });

            setTextDefaultStyle(friendTv);
            contentView.addView(friendTv);
        } else if (role == MANAGE && memberBean.getRole() == 0) {
            TextView removeTv = new TextView(mContext);
            removeTv.setText("移除");
            TextView friendTv = new TextView(mContext);
            friendTv.setText("添加好友");
            showAddFriendView(memberBean, friendTv);

            removeTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.remove(v, memberBean);
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            });
            friendTv.setOnClickListener((View v) -> {
                if (action != null) {
                    action.addFriend(v, memberBean);
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                }
            });

            setTextDefaultStyle(removeTv);
            setTextDefaultStyle(friendTv);

            contentView.addView(removeTv);
            contentView.addView(friendTv);
        }
        return contentView;
    }

    private void showAddFriendView(MemberBean memberBean, TextView friendTv) {
        if (memberBean.isFriend()) {
            friendTv.setVisibility(View.GONE);
        } else {
            friendTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every menu item gets the same look: grey text at size 14, a fixed 150dp width, 16dp left and
     * 12dp top and bottom padding, and a pressed-state background.
     */
    private void setTextDefaultStyle(TextView tv) {
        tv.setTextColor(Color.parseColor("#ff666666"));
        tv.setTextSize(14);
        tv.setWidth(CommonUtils.dp2px(150));
        tv.setPadding(CommonUtils.dp2px(16), CommonUtils.dp2px(12), 0, CommonUtils.dp2px(12));
        tv.setBackgroundResource(R.drawable.list_item_selector);
    }

    /**
     * Decides whether the operate button is visible; setGone with true makes the view visible and
     * with false sets it to GONE.
     */
    private void isShowOperate(BaseViewHolder helper, MemberBean item) {
        // For the MASTER case and the default case, which apply the same rule, the button shows on
        // members whose role is not higher than the viewer's, excluding the viewer. For example,
        // an administrator (1) sees it on another administrator (1) but not on the owner (2).
        // Ordinary viewers see it only on other members who are not yet friends.
        switch (role) {
            case MASTER:
                if (role >= item.getRole() && PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid()) {
                    helper.setGone(R.id.cv_operate, true);
                } else {
                    helper.setGone(R.id.cv_operate, false);
                }
                break;
            default:
                if (role >= item.getRole() && PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid()) {
                    helper.setGone(R.id.cv_operate, true);
                } else {
                    helper.setGone(R.id.cv_operate, false);
                }
                break;
            case NORMAL:
                if (PreferenceUtil.getInstance().getInt("uid", 0) != item.getUid() && !item.isFriend()) {
                    helper.setGone(R.id.cv_operate, true);
                } else {
                    helper.setGone(R.id.cv_operate, false);
                }
                break;
        }
    }

    /**
     * Returns screen coordinates for the popup's top-left corner. x right-aligns it to the screen
     * edge, and y places it just below the anchor unless the space below is smaller than the
     * popup's height, in which case it sits directly above the anchor.
     */
    public int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached to any
        // window.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int contentViewHeight = contentView.getMeasuredHeight();
        final int contentViewWidth = contentView.getMeasuredWidth();
        try {
            // Example: screen height 1920, with the anchor at top 1700 and 60 high, leaves 160
            // pixels below. A 400-pixel menu does not fit there, so y becomes 1700 - 400 = 1300;
            // with the anchor at top 500, y would be 560.
            boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight) < contentViewHeight;
            ImageView ivTip = contentView.findViewById(R.id.iv_tip);
            ImageView ivTipDown = contentView.findViewById(R.id.iv_tip_down);
            // Both coordinates are written before the tip images are touched, so the result is
            // already filled if a later call throws and is caught below.
            if (isNeedShowUp) {
                windowPos[0] = screenWidth - contentViewWidth;
                windowPos[1] = anchorLoc[1] - contentViewHeight;
                ivTip.setVisibility(View.GONE);
                ivTipDown.setVisibility(View.VISIBLE);
            } else {
                windowPos[0] = screenWidth - contentViewWidth;
                windowPos[1] = anchorLoc[1] + anchorHeight;
                ivTip.setVisibility(View.VISIBLE);
                ivTipDown.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        return windowPos;
    }

    /**
     * Callback for the popup menu items; each method receives the tapped view and the member the
     * row was bound to.
     */
    public interface DoAction {
        void remove(View v, MemberBean bean);

        void transfer(View v, MemberBean bean);

        void setManager(View v, MemberBean bean);

        void addFriend(View v, MemberBean bean);

        void cancelManager(View v, MemberBean bean);
    }
}
