/*
 * Supplies the picker's two data sources and groups friends into alphabetical sections. Team
 * members come from the team provider's fetchTeamMemberList with the current account removed.
 * Friends come from the model through a signed token request, and filterByLetter then turns them
 * into header and item entries. The token and uid key are read once from preferences when the
 * presenter is built, so this instance never sees later changes to them.
 */
package com.tortalia.chatmodule.ui.activity.contact.select;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.model.SimpleCallback;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatContactSelectPresenter extends BasePresenter<ChatContactSelectContract.View, ChatContactSelectModel> implements ChatContactSelectContract.Presenter {

    private String token, key;
    /**
     * Section letters in the order the sections are emitted; the "#" section always comes after
     * them.
     */
    private char[] upperCase = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    private CharacterParser parser;

    public ChatContactSelectPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The uid defaults to 0, so the signing key becomes "0" when no uid is stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        parser = CharacterParser.getInstance();
    }

    @Override
    protected ChatContactSelectModel getModel() {
        return new ChatContactSelectModel();
    }


    /**
     * 获取群组成员
     *
     * @param teamId 群id
     */
    @Override
    public void getTeamMember(String teamId) {
        SessionHelper.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // On failure, or on a null or empty list, the view is never called, so the list
                // keeps whatever it showed before.
                if (success && result != null && !result.isEmpty()) {
                    //	去掉自己
                    for (TeamMember member : result) {
                        if (member.getAccount().equals(CustomCache.getAccount())) {
                            // The break right after remove is needed: continuing the for-each over
                            // a list changed inside the loop would throw
                            // ConcurrentModificationException. Only the first entry matching the
                            // current account is removed.
                            result.remove(member);
                            break;
                        }
                    }
                    mView.showTeamMember(result);
                }
            }
        });
    }

    /**
     * 获取联系人列表
     */
    @Override
    public void getContactMember(String account) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign is computed over a map that holds only the token, before "sign" itself is
        // added, so the order of these two puts matters.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getFriendData(params)
                .subscribe(friendEntities -> {
                    mView.showContactMember(filterByLetter(friendEntities));
                }, new SimpleThrowableConsumer(mView)));
    }


    /**
     * 按首字母分组，非字母开头的归入 #
     */
    public List<ChatFriendSectionEntity> filterByLetter(List<ChatFriendEntity> data) {
        // Builds a flat list of header and item entries. Example: for nicknames whose uppercased
        // getSelling results start with B, A and 3, in that input order, the output is [A header,
        // A item, B header, B item, # header, 3 item].
        List<ChatFriendSectionEntity> sectionEntities = new ArrayList<>();
        if (CollectionUtils.isEmpty(data))
            return new ArrayList<>();
        List<ChatFriendEntity> specialList = getSpecialList(data);
        // This removes the special entries from the caller's own list. Every entry left then has a
        // getSelling result starting with A–Z, so the charAt(0) below sees only non-empty
        // spellings.
        data.removeAll(specialList);

        CharacterParser mCharacterParser = CharacterParser.getInstance();
        // Each of the 26 letters rescans all remaining entries, so the cost is about 26·n. Within
        // a section, entries keep their input order, and letters with no entries get no header.
        for (int index = 0; index < upperCase.length; index++) {
            Map<String, List<ChatFriendEntity>> map = new HashMap<>();
            List<ChatFriendEntity> letterList = new ArrayList<>();
            for (ChatFriendEntity entity : data) {
                String nikename = mCharacterParser.getSelling(entity.getNickname()).toUpperCase();
                if (nikename.charAt(0) == upperCase[index]) {
                    letterList.add(entity);
                }
            }
            map.put(String.valueOf(upperCase[index]), letterList);
            if (!CollectionUtils.isEmpty(letterList)) {
                ChatFriendSectionEntity title = new ChatFriendSectionEntity(true, String.valueOf(upperCase[index]));
                List<ChatFriendSectionEntity> entities = memberListToMemberSection(letterList);
                sectionEntities.add(title);
                sectionEntities.addAll(entities);
            }
        }
        if (!CollectionUtils.isEmpty(specialList)) {
            ChatFriendSectionEntity title = new ChatFriendSectionEntity(true, "#");  //特殊字符开头
            List<ChatFriendSectionEntity> entities = memberListToMemberSection(specialList);
            sectionEntities.add(title);
            sectionEntities.addAll(entities);
        }
        return sectionEntities;
    }

    /**
     * 筛选特殊字符开头的成员
     *
     * @param memberList 成员列表
     */
    private List<ChatFriendEntity> getSpecialList(List<ChatFriendEntity> memberList) {
        List<ChatFriendEntity> specialLists = new ArrayList<>();
        for (ChatFriendEntity member : memberList) {
            // An empty or null nickname is mapped straight to "#" without calling the parser, so
            // it always lands in the special list.
            String head = TextUtils.isEmpty(member.getNickname()) ? "#" : parser.getSelling(member.getNickname()).toUpperCase();
            char sectionName = head.charAt(0);
            //不匹配大写字母的属于特殊符号
            if (!String.valueOf(sectionName).matches("[A-Z]")) {
                specialLists.add(member);
            }
        }
        return specialLists;
    }

    private List<ChatFriendSectionEntity> memberListToMemberSection(List<ChatFriendEntity> members) {
        List<ChatFriendSectionEntity> teamMemberArrayList = new ArrayList<>();
        for (ChatFriendEntity member : members) {
            ChatFriendSectionEntity entity = new ChatFriendSectionEntity(member);
            teamMemberArrayList.add(entity);
        }
        return teamMemberArrayList;
    }
}
