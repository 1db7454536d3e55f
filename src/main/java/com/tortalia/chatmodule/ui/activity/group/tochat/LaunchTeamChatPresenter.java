/*
 * Builds signed request maps from the stored token and uid, calls the model, and hands results to
 * the view. The friend list is turned into sections: for each letter A to Z that some friend's
 * nickname spelling starts with, a letter header followed by those friends, then a "#" header for
 * the rest. Search results instead get one "联系人" header over all matches.
 */
package com.tortalia.chatmodule.ui.activity.group.tochat;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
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

public class LaunchTeamChatPresenter extends BasePresenter<LaunchTeamChatContract.View, LaunchTeamChatModel> implements LaunchTeamChatContract.Presenter {

    /**
     * Read once when the presenter is built, not per request; the defaults are "" and 0.
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    private char[] upperCase = {'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};
    private CharacterParser parser = CharacterParser.getInstance();


    @Override
    protected LaunchTeamChatModel getModel() {
        return new LaunchTeamChatModel();
    }

    @Override
    public void getSearchFriendData(String keywords) {
        Map<String,Object> params = new HashMap<>();
        params.put("keywords",keywords);
        params.put("token",token);
        // The sign must be computed after every other parameter is in the map, and sign itself is
        // not part of its input.
        params.put("sign",SignUtils.getSign(params,key));
        addSubscription(mModel.getSearchFriendData(params).subscribe(datas
                ->{
            List<ChatFriendSectionEntity> list = new ArrayList<>();
            // Search results are not grouped by letter; one header covers them all.
            list.add(new ChatFriendSectionEntity(true,"联系人"));
            list.addAll(memberListToMemberSection(datas));
            mView.showSearchFriendData(list);
        },new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getFriendData() {
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        params.put("sign",SignUtils.getSign(params,key));
        addSubscription(mModel.getFriendData(params).subscribe(datas
                -> mView.showGetFriendData(filterByLetter(datas))
                ,new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void createTeam(String members) {
        Map<String,Object> params = new HashMap<>();
        // Every group is created with this fixed name.
        params.put("group_name","讨论组");
        params.put("members",members);
        params.put("token",token);
        params.put("sign",SignUtils.getSign(params,key));
        addSubscription(mModel.createChatGroup(params).subscribe(baseEntity->{
            mView.showCreateTeam(baseEntity);
        },new SimpleThrowableConsumer(mView)));
    }


    public List<ChatFriendSectionEntity> filterByLetter(List<ChatFriendEntity> datas) {
        List<ChatFriendSectionEntity> result = new ArrayList<>();

        // Null or empty input gives an empty list with no headers.
        if (CollectionUtils.isEmpty(datas)) {
            return new ArrayList<>();
        }

        List<ChatFriendEntity> specialList = getSpecialList(datas);
        // Mutates the caller's list: friends for the "#" group are removed, so the letter pass
        // sees only nicknames whose spelling starts with A to Z.
        datas.removeAll(specialList);

        CharacterParser parser = CharacterParser.getInstance();
        // One pass over the friends per letter, so output order is A to Z, then "#". For example
        // "Bob" spells to "BOB" and goes under B, while "7up" starts with '7' and was already
        // moved to the "#" group.
        for (int i = 0; i < upperCase.length; i++) {
            Map<String,List<ChatFriendEntity>> map = new HashMap<>();
            List<ChatFriendEntity> d = new ArrayList<>();
            for (ChatFriendEntity memberEntity : datas) {
                // Safe to take charAt(0) here because getSpecialList already removed empty
                // nicknames.
                char upperSelling = parser.getSelling(memberEntity.getNickname()).toUpperCase().charAt(0);
                if (upperSelling == upperCase[i]) {
                    d.add(memberEntity);
                    continue;
                }
            }
            map.put(String.valueOf(upperCase[i]),d);
            // Letters with no friends get no header.
            if (CollectionUtils.isEmpty(d)) continue;
            ChatFriendSectionEntity sectionEntity = new ChatFriendSectionEntity(true,String.valueOf(upperCase[i]));
            List<ChatFriendSectionEntity> mList = memberListToMemberSection(d);
            result.add(sectionEntity);
            result.addAll(mList);
        }

        if (!CollectionUtils.isEmpty(specialList)) {
            ChatFriendSectionEntity sectionEntity = new ChatFriendSectionEntity(true,"#");
            List<ChatFriendSectionEntity> mList = memberListToMemberSection(specialList);
            result.add(sectionEntity);
            result.addAll(mList);
        }

        return result;
    }

    // Friends whose nickname is empty or whose pinyin does not start with A-Z
    private List<ChatFriendEntity> getSpecialList(List<ChatFriendEntity> datas) {
        // An empty nickname is treated as "#", which fails the A to Z test below and sends the
        // friend to the special list.
        String result = "#";
        List<ChatFriendEntity> list = new ArrayList<>();
        for (ChatFriendEntity user: datas) {
            if (TextUtils.isEmpty(user.getNickname())){
                result = "#";
            } else {
                result = parser.getSelling(user.getNickname()).toUpperCase();
            }
            // Only the first character of the upper-cased spelling decides the group.
            if (!String.valueOf(result.charAt(0)).matches("[A-Z]")) {
                list.add(user);
            }
        }
        return list;
    }

    /**
     * Wraps each friend as a non-header row.
     */
    private List<ChatFriendSectionEntity> memberListToMemberSection(List<ChatFriendEntity> list) {
        List<ChatFriendSectionEntity> mList = new ArrayList<>();
        for (ChatFriendEntity entity:list) {
            mList.add(new ChatFriendSectionEntity(entity));
        }
        return mList;
    }
}
