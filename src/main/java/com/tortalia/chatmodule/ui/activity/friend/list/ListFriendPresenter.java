/*
 * Fetches the signed friend list and unread-message count through ListFriendModel and passes the
 * results to the view, turning the friend list into an alphabetic section list first. Both
 * requests send the stored token plus a sign made from it with the uid-based key. Each
 * subscription is handed to addSubscription, and errors go to a SimpleThrowableConsumer bound to
 * the view. filterByLetter groups friends under A–Z titles by the first letter of their nickname's
 * spelling, then appends any remaining friends under a trailing "#" title.
 */
package com.tortalia.chatmodule.ui.activity.friend.list;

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

public class ListFriendPresenter extends BasePresenter<ListFriendContract.View, ListFriendModel>
  implements ListFriendContract.Presenter {

  /**
   * Read once in the constructor from preferences, with an empty string as default, so a token
   * stored later is not seen by this instance.
   */
  private String token;

  /**
   * Signing key for SignUtils.getSign, taken as the decimal text of the stored uid int.
   */
  private String key;

  /**
   * The 26 section letters; filterByLetter emits sections in this array's order.
   */
  private char[] table = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J','K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T','U', 'V', 'W', 'X', 'Y', 'Z'};

  private CharacterParser parser;

  public ListFriendPresenter() {
    this.token = PreferenceUtil.getInstance().getString("token", "");
    this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    parser = CharacterParser.getInstance();
  }

  @Override
  protected ListFriendModel getModel() {
    return new ListFriendModel();
  }

  @Override
  public void getFriendData() {
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    // The sign is computed while the map holds only the token, so the sign is not part of its own
    // input; any later put changes what the server receives but not what was signed.
    map.put("sign", SignUtils.getSign(map, key));
    addSubscription(mModel.getFriendData(map).subscribe(chatFriendEntities -> {
      mView.showGetFriendData(filterByLetter(chatFriendEntities));
    }, new SimpleThrowableConsumer(mView)));
  }

  @Override
  public void getNotReadCount() {
    Map<String, Object> map = new HashMap<>();
    map.put("token", token);
    map.put("sign", SignUtils.getSign(map, key));
    addSubscription(mModel.getCountMsg(map).subscribe(countMsgEntity -> {
      mView.showNotReadCount(countMsgEntity);
    }, new SimpleThrowableConsumer(mView)));
  }

  /**
   * Example: nicknames "amy", "Bob", "9x" give [A title, amy, B title, Bob, # title, 9x]. Case is
   * ignored through toUpperCase, friends keep their input order within a letter, and letters with
   * no friends get no title. Null or empty input returns a new empty list. The passed list is
   * changed in place and loses its special entries.
   */
  public List<ChatFriendSectionEntity> filterByLetter(List<ChatFriendEntity> list) {
    List<ChatFriendEntity> friendEntities;
    List<ChatFriendSectionEntity> sectionEntities = new ArrayList<>();

    if (CollectionUtils.isEmpty(list)) {
      return new ArrayList<>();
    }
    //先把特殊的字符筛选出去
    List<ChatFriendEntity> specialList = getSpecialList(list);
    // After this only friends whose spelling starts with A–Z remain, so each of them matches
    // exactly one letter of table in the loop below.
    list.removeAll(specialList);
    CharacterParser parser = CharacterParser.getInstance();
    for (int i = 0; i < table.length; i++) {
      Map<String, List<ChatFriendEntity>> map = new HashMap<>();
      friendEntities = new ArrayList<>();
      for (ChatFriendEntity entity : list) {
        String selling = parser.getSelling(entity.getNickname()).toUpperCase();
        char c = selling.charAt(0);
        if (c == table[i]) {
          friendEntities.add(entity);
        }
      }
      map.put(String.valueOf(table[i]), friendEntities);
      if (CollectionUtils.isEmpty(friendEntities)) {
        continue;
      }
      ChatFriendSectionEntity title = new ChatFriendSectionEntity(true, String.valueOf(table[i]));
      List<ChatFriendSectionEntity> newlist = memberListToMemberSection(friendEntities);
      sectionEntities.add(title);
      sectionEntities.addAll(newlist);
    }
    //转换完 以后把特殊的字符
    if (!CollectionUtils.isEmpty(specialList)) {
      ChatFriendSectionEntity title2 = new ChatFriendSectionEntity(true, "#");
      sectionEntities.add(title2);

      List<ChatFriendSectionEntity> newlist2 = memberListToMemberSection(specialList);
      sectionEntities.addAll(newlist2);
    }
    return sectionEntities;
  }

  /**
   * A null or empty nickname counts as "#" and is therefore special; otherwise the first character
   * of the uppercased spelling decides, and anything outside A–Z, such as a digit or symbol, is
   * special.
   */
  private List<ChatFriendEntity> getSpecialList(List<ChatFriendEntity> list) {
    List<ChatFriendEntity> newList = new ArrayList<>();
    for (ChatFriendEntity item : list) {
      String letters = "#";
      if (!TextUtils.isEmpty(item.getNickname())) {
        String selling = parser.getSelling(item.getNickname());
        letters = selling.toUpperCase();
      }
      char c = letters.charAt(0);
      String regex = "[A-Z]";
      if (String.valueOf(c).matches(regex)) {
        continue;
      }
      newList.add(item);
    }

    return newList;
  }

  //转换成MemberSection
  private List<ChatFriendSectionEntity> memberListToMemberSection(List<ChatFriendEntity> memberList) {
    List<ChatFriendSectionEntity> memberLetterList = new ArrayList<>();
    for (ChatFriendEntity member : memberList) {
      ChatFriendSectionEntity memberSection = new ChatFriendSectionEntity(member);
      memberLetterList.add(memberSection);
    }
    return memberLetterList;
  }
}
