/*
 * Loads the friend list with a signed request and turns the flat list into rows for a sectioned
 * adapter. Friends whose nickname is empty, or whose pinyin does not start with A–Z, are first
 * split off into a special list. Each letter A–Z that has friends then gets a header row followed
 * by those friends, in the order of the original list. A final "#" section holds the special
 * friends. The finished list goes to the view's showGetFriendData.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.member;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendLabelFriendSelectPresenter extends BasePresenter<FriendLabelFriendSelectContract.View,
        FriendLabelFriendSelectModel> implements FriendLabelFriendSelectContract.Presenter {

    /**
     * token and key are read from preferences once, when the presenter is built, not again for
     * each request.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * The order of this array fixes the order of the letter sections, A first and Z last.
     */
    private char[] upperCase = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    private CharacterParser parser = CharacterParser.getInstance();


    @Override
    protected FriendLabelFriendSelectModel getModel() {
        return new FriendLabelFriendSelectModel();
    }

    @Override
    public void getFriendData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign is computed while params holds only the token, and is added afterwards, so the
        // signature covers the token but not itself.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getFriendData(params).subscribe(list -> {
            mView.showGetFriendData(filterByLetter(list));
        }, new SimpleThrowableConsumer(mView)));
    }


    public List<ChatFriendSectionEntity> filterByLetter(List<ChatFriendEntity> originList) {
        List<ChatFriendSectionEntity> chatFriendSectionEntities = new ArrayList<ChatFriendSectionEntity>();

        // A null or empty input gives an empty list, so the view then shows nothing.
        if (CollectionUtils.isEmpty(originList))
            return new ArrayList<>();

        // 先取出特殊字符开头的好友，再从原列表中移除
        List<ChatFriendEntity> specialList = getSpecialList(originList);
        // removeAll changes the caller's list in place, so the letter loop below only sees friends
        // whose pinyin starts with A–Z.
        originList.removeAll(specialList);

        CharacterParser characterParser = CharacterParser.getInstance();

        // The list is scanned once for each of the 26 letters, and pinyin is worked out again on
        // every pass.
        for (int i = 0; i < upperCase.length; i++) {
            Map<String, List<ChatFriendEntity>> map = new HashMap<String, List<ChatFriendEntity>>();
            List<ChatFriendEntity> friendEntities = new ArrayList<ChatFriendEntity>();
            for (ChatFriendEntity sortModel : originList) {
                String pinyin = characterParser
                        .getSelling(sortModel.getNickname());
                // Nicknames that are null or empty were already moved to the special list, so
                // getSelling here only gets non-empty names.
                if (pinyin.toUpperCase().charAt(0) == upperCase[i]) {
                    friendEntities.add(sortModel);
                }
            }
            map.put(String.valueOf(upperCase[i]), friendEntities);

            // 对过滤后的列表进行判空，如果为空就不加上分类这个字母
            if (!CollectionUtils.isEmpty(friendEntities)) {
                // Header rows are built with the two-argument constructor and carry the letter.
                // Friend rows come from memberListToMemberSection and carry the entity in t.
                ChatFriendSectionEntity chatFriendSectionEntity = new ChatFriendSectionEntity(true, String.valueOf(upperCase[i]));
                List<ChatFriendSectionEntity> memberSectionEntityList = memberListToMemberSection(friendEntities);
                chatFriendSectionEntities.add(chatFriendSectionEntity);
                chatFriendSectionEntities.addAll(memberSectionEntityList);
            }
        }

        // 剩下的特殊字符串
        if (!CollectionUtils.isEmpty(specialList)) {
            // The "#" section is added after Z, so it is always the last section when present.
            ChatFriendSectionEntity chatFriendSectionEntity = new ChatFriendSectionEntity(true, "#");
            List<ChatFriendSectionEntity> memberSectionEntityList = memberListToMemberSection(specialList);
            chatFriendSectionEntities.add(chatFriendSectionEntity);
            chatFriendSectionEntities.addAll(memberSectionEntityList);
        }
        return chatFriendSectionEntities;
    }

    private List<ChatFriendEntity> getSpecialList(List<ChatFriendEntity> chatFriendEntities) {
        List<ChatFriendEntity> specialList = new ArrayList<ChatFriendEntity>();
        for (ChatFriendEntity chatFriendEntity : chatFriendEntities) {
            // An empty nickname is given "#" so that charAt(0) below has a character, and such
            // friends land in the special list.
            String pinyin = TextUtils.isEmpty(chatFriendEntity.getNickname()) ? "#" : parser
                    .getSelling(chatFriendEntity.getNickname()).toUpperCase();

            char letter = pinyin.charAt(0);
            // For example, pinyin starting with '1' or '@' fails [A-Z] and goes to "#".
            // Upper-casing above lets lower-case pinyin match.
            if (!String.valueOf(letter).matches("[A-Z]")) {
                specialList.add(chatFriendEntity);
            }
        }

        return specialList;
    }

    private List<ChatFriendSectionEntity> memberListToMemberSection(List<ChatFriendEntity> chatFriendEntities) {
        List<ChatFriendSectionEntity> memberSectionEntities = new ArrayList<>();

        for (ChatFriendEntity chatFriendEntity : chatFriendEntities) {
            ChatFriendSectionEntity chatFriendSectionEntity = new ChatFriendSectionEntity(chatFriendEntity);
            memberSectionEntities.add(chatFriendSectionEntity);
        }

        return memberSectionEntities;
    }
}
