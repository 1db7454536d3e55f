/*
 * Binds a contact item to a row with an avatar, a name and a hidden description. inflate must run
 * first, through create, because refresh writes to the views it looks up. Contacts of type 1 get
 * their avatar from the user info provider. Any other type is treated as a team: a comma-separated
 * icon is drawn as a composite header, and a single icon path is loaded with Glide.
 */
package com.tortalia.chatmodule.chat.session.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.contact.core.item.ContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactDataAdapter;
import com.tortalia.chatmodule.chat.session.contact.core.model.IContact;
import com.tortalia.chatmodule.utils.TeamHeaderUtil;

// 好友项
public class ContactHolder extends AbsContactViewHolder<ContactItem> {

    protected RelativeLayout headLayout;

    protected CircleImageView head;
    protected TextView name;

    protected TextView desc;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        final IContact contact = item.getContact();

        // 类型 1 为单个用户，其余按群处理
        if (contact.getContactType() == 1) {
            UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(contact.getContactId());
            // A missing user info passes a null model to Glide rather than a URL built from the
            // base image path.
            Glide.with(CustomCache.getContext())
                    .load(userInfo != null ? ApiPath.getBaseImageUrl() + userInfo.getAvatar() : null)
                    .into(head);
        } else {
            Team team = SessionHelper.getTeamProvider().getTeamById(contact.getContactId());
            if (team != null) {
                // An icon of "a.png,b.png" splits into two parts for the composite header; "a.png"
                // alone takes the single-image branch and becomes the base URL plus "a.png".
                if (team.getIcon() != null && team.getIcon().contains(",")) {
                    TeamHeaderUtil.setTeamImgHeader(CustomCache.getContext(), head, team.getIcon().split(","));
                } else {
                    Glide.with(CustomCache.getContext())
                            .load(ApiPath.getBaseImageUrl() + team.getIcon())
                            .error(R.mipmap.app_logo)
                            .into(head);
                }
            } else {
                // When no team is found for the id, an empty model is loaded, so the error
                // drawable is what Glide can fall back to.
                Glide.with(CustomCache.getContext())
                        .load("")
                        .error(R.mipmap.app_logo)
                        .into(head);
            }
        }
        name.setText(contact.getDisplayName());
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contact.getContactType();
            }
        });
        // The description view is hidden on every bind, whatever the contact type.
        desc.setVisibility(View.GONE);

    }

    @Override
    public View inflate(LayoutInflater layoutInflater) {
        View v = layoutInflater.inflate(R.layout.chat_item_contact, null);
        headLayout = v.findViewById(R.id.head_layout);
        head = v.findViewById(R.id.contacts_item_head);
        name = v.findViewById(R.id.contacts_item_name);
        desc = v.findViewById(R.id.contacts_item_desc);
        return v;
    }
}
