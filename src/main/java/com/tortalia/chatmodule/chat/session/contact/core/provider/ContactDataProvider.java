/*
 * Search source for the contact list. provide scans friends and teams synchronously and matches
 * the query against each display name or id. provideMessages, used only when type 4 was requested,
 * asks the IM SDK for message hits and delivers them later through a callback. The row types given
 * to the constructor decide which sources are searched and in what order the rows come back.
 */
package com.tortalia.chatmodule.chat.session.contact.core.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.item.ContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.item.MsgItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.IContact;
import com.tortalia.chatmodule.chat.session.contact.core.query.IContactDataProvider;
import com.tortalia.chatmodule.chat.session.contact.core.query.TextQuery;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search over the given row types: 1 friends and 2 teams by name (or id), 4 message hits.
 */
public class ContactDataProvider implements IContactDataProvider {

    /**
     * Upper limit passed to the SDK's message search.
     */
    private static final int MSG_LIMIT = 50;

    /**
     * Row types to search; their order is the order of the returned rows, and a type other than 1,
     * 2 or 4 is ignored.
     */
    private final int[] itemTypes;

    public interface MessagesCallback {
        void onMessages(List<AbsContactItem> items);
    }

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    @Override
    public List<AbsContactItem> provide(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        for (int type : itemTypes) {
            if (type == 1) {
                // Friend rows use the user display name, so a friend can be found by that name or
                // by account id.
                for (String account : SessionHelper.getContactProvider().getUserInfoOfMyFriends()) {
                    String name = UserInfoHelper.getUserDisplayName(account);
                    if (matches(query, name, account)) {
                        items.add(new ContactItem(contact(account, 1, name), 1));
                    }
                }
            } else if (type == 2) {
                for (Team team : SessionHelper.getTeamProvider().getAllTeams()) {
                    String name = TeamHelper.getTeamName(team.getId());
                    // Only teams the current user belongs to are listed, even though the provider
                    // returns all cached teams.
                    if (team.isMyTeam() && matches(query, name, team.getId())) {
                        items.add(new ContactItem(contact(team.getId(), 2, name), 2));
                    }
                }
            }
        }
        return items;
    }

    /** Message hits come from the IM SDK's search, later, on the main thread. */
    public void provideMessages(TextQuery query, final MessagesCallback callback) {
        // Message search is skipped unless type 4 was requested, so the callback is never called
        // in that case.
        boolean wanted = false;
        for (int type : itemTypes) {
            wanted |= type == MsgItem.TYPE;
        }
        if (!wanted) {
            return;
        }
        NIMClient.getService(MsgService.class).searchAllSession(query.text, MSG_LIMIT)
                .setCallback(new RequestCallbackWrapper<List<MsgIndexRecord>>() {
                    @Override
                    public void onResult(int code, List<MsgIndexRecord> records, Throwable exception) {
                        // On failure or no hits the callback is not called, so the synchronous
                        // rows already shown stay as they are.
                        if (records == null || records.isEmpty()) {
                            return;
                        }
                        List<AbsContactItem> items = new ArrayList<>();
                        for (MsgIndexRecord record : records) {
                            items.add(new MsgItem(record));
                        }
                        callback.onMessages(items);
                    }
                });
    }

    private static boolean matches(TextQuery query, String name, String id) {
        // Name and id are lowercased before the substring test; the query text is used as given.
        // For example, name "Anna" matches text "nn", and a match on either name or id is enough.
        return (name != null && name.toLowerCase().contains(query.text)) || (id != null && id.toLowerCase().contains(query.text));
    }

    /**
     * Wraps the values in a small immutable IContact, so rows need no extra lookup.
     */
    private static IContact contact(final String id, final int type, final String name) {
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public int getContactType() {
                return type;
            }

            @Override
            public String getDisplayName() {
                return name;
            }
        };
    }
}
