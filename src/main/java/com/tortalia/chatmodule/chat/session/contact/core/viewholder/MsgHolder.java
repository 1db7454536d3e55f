/*
 * View holder for a message search hit. It shows the session's icon and title, and either the
 * single matching message or the number of matches.
 */
package com.tortalia.chatmodule.chat.session.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.contact.core.item.MsgItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactDataAdapter;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;

// 聊天记录项
public class MsgHolder extends AbsContactViewHolder<MsgItem> {

    private ImageView head;

    private TextView name;

    private TextView desc;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        MsgIndexRecord record = item.getRecord();
        String sessionId = record.getSessionId();
        // Team sessions read the icon from team data; all other session types read it from user
        // data.
        boolean team = record.getSessionType() == SessionTypeEnum.Team;
        String icon = team ? TeamHelper.getTeamIcon(sessionId) : UserInfoHelper.getUserIcon(sessionId);
        // A stored icon path gets the base image URL put in front. A null path loads null, so the
        // app logo is shown through the error image.
        Glide.with(context).load(icon == null ? null : ApiPath.getBaseImageUrl() + icon).error(R.mipmap.app_logo).into(head);
        name.setText(UserInfoHelper.getUserTitleName(sessionId, record.getSessionType()));
        desc.setVisibility(View.VISIBLE);
        // More than one hit shows the count followed by a label; exactly one shows that message's
        // own text.
        desc.setText(record.getCount() > 1 ? record.getCount() + "条相关聊天记录" : record.getMessage().getContent());
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.chat_item_contact, null);
        head = v.findViewById(R.id.contacts_item_head);
        name = v.findViewById(R.id.contacts_item_name);
        desc = v.findViewById(R.id.contacts_item_desc);
        return v;
    }
}
