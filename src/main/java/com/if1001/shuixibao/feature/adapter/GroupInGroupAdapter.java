/*
 * Binds group cards showing the member count, open or private status, cover image and name. When a
 * card carries a recent chat contact, a preview line under it shows the session summary with emoji
 * and tags. getContent builds that summary: an unsent draft stored in Realm wins. Otherwise it
 * uses the latest team message, prefixed with the unread count and marked when someone mentioned
 * the user.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupInGroupEntity;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.helper.RecentContactMsgHelper;
import com.tortalia.chatmodule.ui.entity.EditContentEntity;
import com.tortalia.chatmodule.ui.manager.TeamMemberAitHelper;
import com.tortalia.chatmodule.ui.manager.TeamSaveEditMessageHelper;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

public class GroupInGroupAdapter extends BaseQuickAdapter<GroupInGroupEntity, BaseViewHolder> {
    private static final int MAX = 5;

    public GroupInGroupAdapter() {
        super(R.layout.if_item_group_in_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInGroupEntity item) {
        helper.setText(R.id.tv_member_num, NumberUtil.convertString(item.getJoin_num()) + "人");
        // Join type 1 is shown as public; every other value is shown as private.
        helper.setText(R.id.tv_open_status, item.getGroup_join_type() == 1 ? "公开" : "私密");
        helper.addOnClickListener(R.id.mCardView);

        RecentContact recent = item.getRecentContact();
        // Cards without a recent contact hide the preview so a recycled row does not show another
        // group's message.
        if (recent != null){
            helper.setGone(R.id.tv_new_msg, true);
            MoonUtil.identifyRecentVHFaceExpressionAndTags(mContext, helper.getView(R.id.tv_new_msg), getContent(recent),
                    -1, 0.5f);
        }else {
            helper.setGone(R.id.tv_new_msg, false);
        }
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getGroup_list_img()).apply(new RequestOptions().placeholder(R.mipmap.app_logo).error(R.mipmap.app_logo)).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_course_title, item.getGroup_name());
    }

    /**
     * With 3 unread messages the result is "[3条]" followed by the recent message text. The mention
     * alert then wraps that string if the contact carries a mention marker.
     */
    public String getContent(RecentContact recent) {
        String sessionContent;
        EditContentEntity entity = getEditContentRealmByType(PreferenceUtil.getInstance().getInt("uid", 0), recent.getContactId());
        if (entity != null && !TextUtils.isEmpty(entity.getContent())) {
            sessionContent = TeamSaveEditMessageHelper.getEditAlertString(entity.getContent());
        } else {
            if (recent.getUnreadCount() == 0) {
                sessionContent = RecentContactMsgHelper.getTeamRecentMsg(recent);
            } else {
                sessionContent = "[" + recent.getUnreadCount() + "条]" + RecentContactMsgHelper.getTeamRecentMsg(recent);
            }
            // A mention marker on an already-read session is cleared here, so binding a row can
            // change the contact's stored state.
            if (TeamMemberAitHelper.hasAitExtension(recent)) {
                if (recent.getUnreadCount() == 0) {
                    TeamMemberAitHelper.clearRecentContactAited(recent);
                } else {
                    sessionContent = TeamMemberAitHelper.getAitAlertString(sessionContent);
                }
            }
        }
        return sessionContent;
    }

    /**
     * Drafts are keyed by "uid-contactId", so uid 12 and contact "t1" look up "12-t1".
     * copyFromRealm returns an unmanaged copy that can be read after the Realm closes.
     */
    private EditContentEntity getEditContentRealmByType(int uid, String contactId) {
        // 用户消息中找对应的草稿信息
        EditContentEntity entity = SessionHelper.getEditMessageRealmInstance().where(EditContentEntity.class)
                .equalTo("id", String.valueOf(uid) + "-" + contactId).findFirst();
        return entity == null ? null : SessionHelper.getEditMessageRealmInstance().copyFromRealm(entity);
    }
}
