/*
 * Binds one row per recent conversation. convert caches the row's views in fields, and refresh
 * then fills them in a fixed order: divider lines and pinned background, portrait (single user,
 * composite group head or wide team image), title, last-message preview with send status and time,
 * and an unread badge. The preview prefers a draft saved in a Realm store under the user and
 * contact. Otherwise it uses the latest message, with unread-count and @-mention prefixes. showDot
 * sums unread counts across all rows for a badge outside the list.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.helper.RecentContactMsgHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.entity.EditContentEntity;
import com.tortalia.chatmodule.ui.manager.TeamMemberAitHelper;
import com.tortalia.chatmodule.ui.manager.TeamSaveEditMessageHelper;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.ScreenUtils;
import com.tortalia.chatmodule.utils.TeamHeaderUtil;
import com.tortalia.chatmodule.utils.TimeUtils;

import java.util.List;

public class ChatHomeMessageAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {
    
    public ChatHomeMessageAdapter(@Nullable List<RecentContact> data) {
        super(R.layout.chat_item_home_message, data);
    }

    /**
     * Only defers to the base class, so row creation is unchanged.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * These fields hold the views of whichever row convert is binding at the moment and are
     * overwritten on every bind. The helper methods that read them are only valid when called
     * through refresh during convert.
     */
    private View topLine, bottomLine;
    private CircleImageView img_head;
    private ImageView img_team_head;
    private TextView tv_nickname, tv_message, tv_date_time,tv_red_point;
    private ImageView img_msg_status;
    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        topLine = helper.getView(R.id.top_line);
        bottomLine = helper.getView(R.id.bottom_line);
        img_head = (CircleImageView) helper.getView(R.id.img_head);
        img_team_head = (ImageView) helper.getView(R.id.img_team_head);
        tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
        tv_message = (TextView) helper.getView(R.id.tv_message);
        img_msg_status = (ImageView) helper.getView(R.id.img_msg_status);
        tv_date_time = (TextView) helper.getView(R.id.tv_date_time);
        tv_red_point= (TextView) helper.getView(R.id.tv_red_point);
        // Every view field must be assigned before this call, because refresh and its helpers read
        // the fields rather than the holder.
        refresh(helper,item);

        // Clicks and long clicks on the row container reach the adapter's item-child listeners.
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnLongClickListener(R.id.ll_container);
    }

    /**
     * Divider visibility depends on the holder's layout position at bind time, not on anything
     * stored in the item.
     */
    private void refresh(BaseViewHolder  helper,RecentContact item){
        // 分割线和置顶背景
        updateBackground(helper,item,helper.getLayoutPosition());
        // 头像
        loadPortrait(helper,item);
        // 昵称
        String name = UserInfoHelper.getUserTitleName(item.getContactId(), item.getSessionType());
        updateNickLabel(name);

        updateMsgLabel(helper,item);

        updateNewIndicator(item);

    }

    private void updateBackground(BaseViewHolder  helper,RecentContact item, int position) {
        // 分割线
        topLine.setVisibility(isFirstDataItem(position) ? View.GONE : View.VISIBLE);
        // The top line shows on every row except the first, and the bottom line only under the
        // last row.
        bottomLine.setVisibility(isLastDataItem(position) ? View.VISIBLE : View.GONE);

        // 置顶消息(tag最低位)使用不同的背景
        if ((item.getTag() & 1L)==0L) {
            // Only the lowest tag bit is tested. A tag of 2 gives white; a tag of 3 gives the grey
            // background.
            helper.getConvertView().setBackgroundResource(R.color.white);
        } else {
            helper.getConvertView().setBackgroundResource(R.color.if_color_f8f8f8);
        }
    }
    private void loadPortrait(BaseViewHolder helper, RecentContact item) {
        // Both portrait views start hidden and the team image starts 0 dp wide, so a team that
        // can't be found or has no server extension shows no portrait. In this library setGone(id,
        // true) makes the view visible and false hides it.
        helper.setGone(R.id.img_head,false);
        helper.setGone(R.id.img_team_head,false);

        ViewGroup.LayoutParams layoutParams = img_team_head.getLayoutParams();

        layoutParams.width = CommonUtils.dp2px(0);

        if (item.getSessionType() == SessionTypeEnum.P2P) {
            helper.setGone(R.id.img_head,true);
            helper.setGone(R.id.img_team_head,false);


            // A missing user gives a null model, which Glide answers with the app logo error
            // image.
            UserInfo userInfo =SessionHelper. getUserInfoProvider().getUserInfo(item.getContactId());
            Glide.with(mContext).load(userInfo!=null ?  ApiPath.getBaseImageUrl()+userInfo.getAvatar() : null).error(R.mipmap.app_logo).into(img_head);
        }else if (item.getSessionType() == SessionTypeEnum.Team) {

            Team team = SessionHelper.getTeamProvider().getTeamById(item.getContactId());
            if (team!=null && team.getExtServer()!=null){

                // Teams whose server extension contains "chat_group" use the round head; all other
                // teams get the wide team image instead.
                if (team.getExtServer().contains("chat_group")){
                    helper.setGone(R.id.img_head,true);
                    helper.setGone(R.id.img_team_head,false);

                    // A comma means the icon holds several head paths. These are split and handed
                    // to TeamHeaderUtil to build one image; for example, "a.png,b.png" yields two
                    // paths.
                    if (team.getIcon() != null && team.getIcon().contains(",")){

                        TeamHeaderUtil.setTeamImgHeader(mContext,img_head,team.getIcon().split(","));
                    }else {
                        Glide.with(mContext).load(ApiPath.getBaseImageUrl() +team.getIcon()).error(R.mipmap.app_logo).into(img_head);
                    }

                }else {

                    helper.setGone(R.id.img_head,false);
                    helper.setGone(R.id.img_team_head,true);

                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() +team.getIcon()).error(R.mipmap.app_logo).into(img_team_head);
                    // Only this branch widens the team image, to 110 dp. Every other path leaves
                    // it at 0.
                    layoutParams.width = CommonUtils.dp2px(110);
                }
            }
        }

        // The params are written back on every bind, which resets a recycled row's team image to 0
        // dp unless this row is a wide team row.
        img_team_head.setLayoutParams(layoutParams);
    }

    private void updateNickLabel(String name) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Leaves 120 dp for the rest of the row. At 3 px per dp, a 1080-pixel screen allows 1080 -
        // 360 = 720 pixels. A result of zero or less leaves the earlier max width in place.
        int maxWidth = screenWidth - CommonUtils.dip2px(mContext, 120);
        if (maxWidth > 0) {
           tv_nickname.setMaxWidth(maxWidth);
        }
        tv_nickname.setText(name);
    }

    private void updateMsgLabel(BaseViewHolder viewHolder,RecentContact item) {
        // The preview text comes from getContent and passes through MoonUtil before it reaches
        // tv_message.
        MoonUtil.identifyRecentVHFaceExpressionAndTags(mContext, tv_message, getContent(item), -1, 0.5f);

        MsgStatusEnum status = item.getMsgStatus();
        // Only a failed message shows the resend icon. Sending and every other status hide it.
        switch (status) {
            case fail:
                img_msg_status.setImageResource(R.mipmap.msg_state_fail_resend);
                img_msg_status.setVisibility(View.VISIBLE);
                break;
            case sending:
                img_msg_status.setImageResource(R.mipmap.msg_state_fail_resend);
                img_msg_status.setVisibility(View.GONE);
                break;
            default:
                img_msg_status.setVisibility(View.GONE);
                break;
        }

        // 显示时间
        String time = TimeUtils.getTimeShowString(item.getTime(), true);
        tv_date_time.setText(time);
    }

    private void updateNewIndicator(RecentContact item) {
        int count = item.getUnreadCount();
        // Counts from 1 to 99 show as they are, anything above shows "99+" (150 gives "99+"), and
        // zero or below hides the badge.
        if (count > 0 && count <= 99) {
            tv_red_point.setVisibility(View.VISIBLE);
            tv_red_point.setText(count + "");
        } else if (count > 99) {
            tv_red_point.setVisibility(View.VISIBLE);
            tv_red_point.setText( "99+");
        } else {
            tv_red_point.setVisibility(View.GONE);

        }
    }

    public String getContent(RecentContact recent) {

        // Drafts are looked up by the signed-in uid, which defaults to 0, and the contact id.
        EditContentEntity editContentEntity = getEditContentRealmByType(PreferenceUtil.getInstance().getInt("uid",0), recent.getContactId());
        String msgInfo;

        // A non-empty draft wins over the last message and skips the @-mention handling entirely.
        if(editContentEntity!=null&& !TextUtils.isEmpty(editContentEntity.getContent())){
            msgInfo =TeamSaveEditMessageHelper.getEditAlertString(editContentEntity.getContent());
        }
        else{
            if (recent.getUnreadCount() == 0) {
                msgInfo = RecentContactMsgHelper.getTeamRecentMsg(recent);
            } else {
                // With 3 unread messages, the preview reads "[3条]" followed by the latest message.
                msgInfo = "[" + recent.getUnreadCount() + "条]" + RecentContactMsgHelper.getTeamRecentMsg(recent);
            }
            // On a conversation with no unread messages, the mention flag is cleared here as a
            // side effect of binding. On an unread conversation, the mention alert wraps the
            // preview instead.
            if (TeamMemberAitHelper.hasAitExtension(recent)) {
                if (recent.getUnreadCount() == 0) {
                    TeamMemberAitHelper.clearRecentContactAited(recent);
                } else {
                    msgInfo = TeamMemberAitHelper.getAitAlertString(msgInfo);
                }
            }
        }
        return msgInfo;

    }

    private EditContentEntity getEditContentRealmByType(int userId, String contactId) {
        // Looks up by the composite id "userId-contactId"; for example, user 7 and contact "abc"
        // give "7-abc". findFirst returns null when no draft is stored.
        EditContentEntity first = SessionHelper.getEditMessageRealmInstance().where(EditContentEntity.class).equalTo("id", userId + "-" + contactId).findFirst();
        if (first == null) {
            return null;
        }
        // copyFromRealm hands back an object detached from the Realm, so the caller reads a plain
        // copy rather than a live record.
        return SessionHelper.getEditMessageRealmInstance().copyFromRealm(first);
    }
    /**
     * 未读消息数量显示规则，超过99,只显示99
     */
    protected String unreadCountShowRule(int unread) {
        // Caps at 99 without a plus sign, so 150 gives "99". This differs from the "99+" text that
        // updateNewIndicator writes.
        unread = Math.min(unread, 99);
        return String.valueOf(unread);
    }




    /**
     * 是否是列表中的最后一条
     */
    private boolean isLastDataItem(int position) {
        // Compares against the data size, so with 5 items only position 4 counts as last. An empty
        // list makes the target -1, and no position matches.
        return position == (getData().size() - 1);
    }


    /**
     * 是否有未读消息，用于显示红点
     */
    public boolean showDot(){


        // Adds up the unread counts of every row. For example, counts 0, 2 and 0 sum to 2, so the
        // dot shows; an empty list gives false.
        int unreadCount = 0;
        for (int i = 0; i < getData().size(); i++) {
            RecentContact recentContact = getData().get(i);
            unreadCount = unreadCount +recentContact.getUnreadCount();
        }

        return (unreadCount> 0);
    }

    /**
     * 是否是列表中的第一条
     */
    private boolean isFirstDataItem(int position) {
        return position == 0;
    }


}
