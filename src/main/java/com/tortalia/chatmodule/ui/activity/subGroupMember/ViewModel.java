/*
 * Loads the members of one group, turns them into a list of header and member rows for the screen,
 * and sends the member actions to the server. Every request builds a map of token and ids, signs
 * it with the uid key, subscribes through addSubscribe, and shows a toast with the error message
 * on failure. A successful change reloads the full list through loadMemberData, which goes through
 * wrapData, or the banned and blacklisted list through loadHandleMember. isAll tracks which of the
 * two lists is showing. Results reach the view through the SingleLiveEvent fields mData and
 * loadHandleMemberEvent, and through transferResult when a transfer needs confirming.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ViewModel extends BaseViewModel {
    private Model model;
    /**
     * The token and the key are read once, when the view model is created. key is the stored uid
     * as text and signs every request in this class.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * True while the full member list is showing, false while the banned and blacklisted list is
     * showing. ban reads it to choose which list to reload.
     */
    public ObservableBoolean isAll = new ObservableBoolean(true);
    public ObservableBoolean isManager = new ObservableBoolean(false);
    public ObservableField<Integer> role = new ObservableField<>(0);
    /**
     * Set only by checkAll and checkOther, to isManager && isAll, so the ban controls show only to
     * a manager on the full list.
     */
    public ObservableBoolean isShowBan = new ObservableBoolean(false);
    public ObservableField<Integer> groupId = new ObservableField<>(0);
    public ObservableField<Integer> cid = new ObservableField<>(0);

    public ViewModel(@NonNull Application application) {
        super(application);
        model = new Model();
    }

    public BindingCommand back = new BindingCommand(this::finish);

    /**
     * Holds the member count followed by the 人 suffix, for example "3人" for three members.
     */
    public ObservableField<String> memberNum = new ObservableField<>("0人");

    public SingleLiveEvent<List<MemberSection>> mData = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> searchEvent = new SingleLiveEvent<>();
    public BindingCommand search = new BindingCommand(() -> {
        // A null value counts as closed, so the first tap sets true and each later tap flips the
        // value.
        boolean isOpen = searchEvent.getValue() != null && searchEvent.getValue();
        searchEvent.setValue(!isOpen);
    });

    public void loadMemberData() {
        // With no group id set, the method toasts and sends no request.
        if (groupId.get() == null || groupId.get() == 0) {
            ToastUtils.showShort("群信息获取失败！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("gid", groupId.get());
        // The sign is computed over token and gid before it is put in the map, so it does not sign
        // itself.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.getSubMembers(params).subscribe(memberBeans -> {
                    // The count covers every returned member, including managers and those sorted
                    // under "#".
                    memberNum.set(memberBeans.size() + "人");
                    wrapData(memberBeans);
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));

    }

    /**
     * Builds the rows in a fixed order: the managers header and managers, then the A to Z letter
     * sections, then a "#" section, and publishes them through mData.
     */
    public void wrapData(List<MemberBean> memberBeans) {
        List<MemberSection> sectionList = new ArrayList<>();
        // Example: roles [0, 2, 0] put one member under manager and two under other.
        Map<String, List<MemberBean>> membersMap = filterByRole(memberBeans);
        List<MemberBean> manage = membersMap.get("manager");
        // The managers header is added even with a count of 0, because filterByRole always fills
        // both keys.
        sectionList.add(new MemberSection(true, "管理员", manage.size()));
        List<MemberSection> tempList = memberListToMemberSection(manage);
        sectionList.addAll(tempList);
        List<MemberBean> otherList = membersMap.get("other");
        // filterByLetter removes the special members from otherList, so collect them first
        List<MemberBean> specialMembers = getSpecialList(otherList);
        List<MemberSection> otherSectionList = filterByLetter(otherList);
        sectionList.addAll(otherSectionList);
        // The "#" header appears only when at least one member could not be placed under a letter.
        if (!CollectionUtils.isEmpty(specialMembers)) {
            sectionList.add(new MemberSection(true, "#", specialMembers.size()));
            sectionList.addAll(memberListToMemberSection(specialMembers));
        }
        mData.setValue(sectionList);
    }

    /**
     * 根据成员角色，分为管理员与普通成员
     */
    private Map<String, List<MemberBean>> filterByRole(List<MemberBean> memberBeans) {
        // Any nonzero role counts as a manager. Only role 0 goes to "other".
        Map<String, List<MemberBean>> resultMap = new HashMap<>();
        // Null or empty input still yields two empty lists, so wrapData's get calls never return
        // null.
        if (CollectionUtils.isEmpty(memberBeans)) {
            resultMap.put("manager", new ArrayList<>());
            resultMap.put("other", new ArrayList<>());
            return resultMap;
        }
        List<MemberBean> manager = new ArrayList<>();
        List<MemberBean> otherMembers = new ArrayList<>();
        for (MemberBean memberBean : memberBeans) {
            if (memberBean.getRole() != 0) {
                manager.add(memberBean);
            } else {
                otherMembers.add(memberBean);
            }
        }
        resultMap.put("manager", manager);
        resultMap.put("other", otherMembers);
        return resultMap;
    }

    /**
     * Makes one member row per bean and keeps the input order.
     */
    private List<MemberSection> memberListToMemberSection(List<MemberBean> memberBeans) {
        List<MemberSection> memberSectionList = new ArrayList<>();
        for (MemberBean memberBean : memberBeans) {
            MemberSection section = new MemberSection(memberBean);
            memberSectionList.add(section);
        }
        return memberSectionList;
    }

    /**
     * 字母分组
     */
    private char upperCase[] = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    /**
     * An empty nickname becomes "#" and so counts as special. Otherwise the member is special when
     * the getSelling result, in upper case, starts with anything but A to Z.
     */
    private List<MemberBean> getSpecialList(List<MemberBean> memberBeans) {
        List<MemberBean> specialMembers = new ArrayList<>();
        for (MemberBean memberBean : memberBeans) {
            String nick = !TextUtils.isEmpty(memberBean.getNickname()) ? parser.getSelling(memberBean.getNickname()).toUpperCase() : "#";
            if (!String.valueOf(nick.charAt(0)).matches("[A-Z]")) {
                specialMembers.add(memberBean);
            }
        }
        return specialMembers;
    }

    /**
     * A single parser instance is shared by getSpecialList.
     */
    private CharacterParser parser = CharacterParser.getInstance();

    /**
     * Changes the caller's list by removing its special members. It then makes 26 passes, one per
     * letter, and each pass scans every remaining member, so the cost grows as 26 times n. Members
     * in a section keep their input order, and letters with no members get no header.
     */
    public List<MemberSection> filterByLetter(List<MemberBean> memberBeans) {
        List<MemberSection> memberSectionList = new ArrayList<>();
        if (CollectionUtils.isEmpty(memberBeans)) {
            return new ArrayList<>();
        }
        // After this removal each remaining nickname is non-empty and its parsed form starts with
        // A to Z, so charAt(0) below has a character to read.
        memberBeans.removeAll(getSpecialList(memberBeans));
        CharacterParser characterParser = CharacterParser.getInstance();
        for (int i = 0; i < upperCase.length; i++) {
            Map<String, List<MemberBean>> letterMap = new HashMap<>();
            List<MemberBean> memberBeanList = new ArrayList<>();
            for (MemberBean memberBean : memberBeans) {
                String pinyin = characterParser.getSelling(memberBean.getNickname());
                char letter = pinyin.toUpperCase().charAt(0);
                if (letter == upperCase[i]) {
                    memberBeanList.add(memberBean);
                }
            }
            letterMap.put(String.valueOf(upperCase[i]), memberBeanList);
            // Example: nicknames parsed as "li" and "lu" give one "L" header with count 2,
            // followed by the two members.
            if (!CollectionUtils.isEmpty(memberBeanList)) {
                MemberSection head = new MemberSection(true, String.valueOf(upperCase[i]), memberBeanList.size());
                List<MemberSection> tempList = memberListToMemberSection(memberBeanList);
                memberSectionList.add(head);
                memberSectionList.addAll(tempList);
            }
        }
        return memberSectionList;
    }

    /**
     * 全部禁言
     */
    public void banAll(int cid, int gid, int type) {
        // The type is sent as given. A success changes nothing on screen and reloads no list.
        Map<String, Object> params = wrapRequestParam(cid, gid, "type", type);
        addSubscribe(model.banAll(params).subscribe(basicEntity -> {
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * 禁言
     */
    public void ban(int cid, MemberBean memberBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("gid", memberBean.getGroupId());
        params.put("id", memberBean.getId());
        // The ban type sent is the member's own status value.
        params.put("type", memberBean.getStatus());
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.ban(params).subscribe(basicEntity -> {
                    ToastUtils.showShort(basicEntity.getMessage());
                    // Reloads whichever list is showing at the moment the response arrives.
                    if (isAll.get()) {
                        loadMemberData();
                    } else {
                        loadHandleMember();
                    }
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * 群管理
     */
    public void setManager(int cid, MemberBean memberBean) {
        Map<String, Object> requestParams = wrapRequestParam(cid, memberBean.getGroupId(), "id", memberBean.getId());
        // A member with role 0 is made a manager, and any other role is removed from managers.
        // Both paths reload the full list.
        if (memberBean.getRole() == 0) {
            addSubscribe(model.setManager(requestParams).subscribe(basicEntity -> {
                        ToastUtils.showShort(basicEntity.getMessage());
                        loadMemberData();
                    },
                    throwable -> ToastUtils.showShort(throwable.getMessage())));
        } else {
            addSubscribe(model.quitManager(requestParams).subscribe(basicEntity -> {
                        ToastUtils.showShort(basicEntity.getMessage());
                        loadMemberData();
                    },
                    throwable -> ToastUtils.showShort(throwable.getMessage())));
        }
    }

    public void joinBlackList(int cid, MemberBean memberBean) {
        // The full list is reloaded after blacklisting, not the banned and blacklisted list.
        Map<String, Object> params = wrapRequestParam(cid, memberBean.getGroupId(), "id", memberBean.getId());
        addSubscribe(model.joinBlackList(params).subscribe(basicEntity -> {
                    ToastUtils.showShort(basicEntity.getMessage());
                    loadMemberData();
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * 转让时需强制移交的成员
     */
    public SingleLiveEvent<MemberBean> transferResult = new SingleLiveEvent<>();

    public void transferSubGroup(int cid, MemberBean memberBean) {
        // Sends the plain transfer request, with no "option" entry.
        Map<String, Object> params = wrapRequestParam(cid, memberBean.getGroupId(), "id", memberBean.getId());
        addSubscribe(model.transfer(params).subscribe(basicEntity -> {
                    // Code 1 is a finished transfer. Code 1002 hands the member to transferResult
                    // without a toast, so the view can offer a forced transfer. Any other code
                    // shows the message only.
                    switch (basicEntity.getCode()) {
                        case 1:
                            ToastUtils.showShort(basicEntity.getMessage());
                            loadMemberData();
                            break;
                        case 1002:
                            transferResult.setValue(memberBean);
                            break;
                        default:
                            ToastUtils.showShort(basicEntity.getMessage());
                    }
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * The parameter named key hides the field, so this.key is the signing key and key is the name
     * of the one extra entry. The sign covers token, cid, gid and that entry.
     */
    @NotNull
    private Map<String, Object> wrapRequestParam(int cid, int gid, String key, int value) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("gid", gid);
        params.put(key, value);
        params.put("sign", SignUtils.getSign(params, this.key));
        return params;
    }

    /**
     * 强制移交
     */
    public void transferToMember(int cid, MemberBean memberBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("gid", memberBean.getGroupId());
        params.put("id", memberBean.getId());
        // "force" is the only difference from transferSubGroup's request. The result code is not
        // checked here, so every success toasts and reloads the full list.
        params.put("option", "force");
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.transfer(params).subscribe(basicEntity -> {
                    ToastUtils.showShort(basicEntity.getMessage());
                    loadMemberData();
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Switches back to the full list without reloading it.
     */
    public BindingCommand checkAll = new BindingCommand(() -> {
        isAll.set(true);
        isShowBan.set(isManager.get() && isAll.get());
    });
    /**
     * Fetches the banned and blacklisted list on every switch to it.
     */
    public BindingCommand checkOther = new BindingCommand(() -> {
        isAll.set(false);
        isShowBan.set(isManager.get() && isAll.get());
        loadHandleMember();
    });
    public SingleLiveEvent<List<MemberSection>> loadHandleMemberEvent = new SingleLiveEvent<>();

    /**
     * Unlike loadMemberData, this method sends the request even when groupId is unset or 0.
     */
    public void loadHandleMember() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("gid", groupId.get());
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.getHandleMember(params).subscribe(handleMember -> {
                    List<MemberSection> list = transHandleMember(handleMember);
                    loadHandleMemberEvent.setValue(list);
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Both headers are always added, even with a count of 0. The tag set on each bean records its
     * source: 2 for the ban list, 1 for the blacklist. It changes the beans in place.
     */
    private List<MemberSection> transHandleMember(HandleMember handleMember) {
        List<MemberSection> members = new ArrayList<>();
        members.add(new MemberSection(true, "禁言", handleMember.getBanList().size()));
        for (MemberBean memberBean : handleMember.getBanList()) {
            memberBean.setTag(2);
            members.add(new MemberSection(memberBean));
        }
        members.add(new MemberSection(true, "黑名单", handleMember.getBlackList().size()));
        for (MemberBean memberBean : handleMember.getBlackList()) {
            memberBean.setTag(1);
            members.add(new MemberSection(memberBean));
        }
        return members;
    }

    /**
     * 移出子群
     */
    public void removeSubGroup(int cid, MemberBean memberBean) {
        Map<String, Object> params = wrapRequestParam(cid, memberBean.getGroupId(), "id", memberBean.getId());
        // Removing a member changes the full list, so that list is reloaded.
        addSubscribe(model.removeSubGroup(params).subscribe(basicEntity -> {
                    ToastUtils.showShort(basicEntity.getMessage());
                    loadMemberData();
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * 移除黑名单
     */
    public void removeBlack(int cid, MemberBean memberBean) {
        Map<String, Object> params = wrapRequestParam(cid, memberBean.getGroupId(), "id", memberBean.getId());
        // Blacklisted members are shown in the banned and blacklisted list, so that list is
        // reloaded instead of the full one.
        addSubscribe(model.removeBlack(params).subscribe(basicEntity -> {
                    ToastUtils.showShort(basicEntity.getMessage());
                    loadHandleMember();
                },
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * 邀请新成员
     */
    public BindingCommand invitedNewMember = new BindingCommand(() -> {
        // Both the group id and cid must be set and nonzero, or the tap does nothing.
        if (groupId.get() == null || groupId.get() == 0 || cid.get() == null || cid.get() == 0) {
            return;
        }
        // Uses the application as the context when no activity is on top.
        ContextWrapper context = ActivityUtils.getTopActivity() == null ? Utils.getApp() : ActivityUtils.getTopActivity();
        Intent intent = new Intent(context, ChooseGroupMemberActivity.class);
        intent.putExtra("cid", cid.get());
        intent.putExtra("groupId", groupId.get());
        // The chooser receives cid, groupId and chooseType 2 as extras.
        intent.putExtra("chooseType", 2);
        ActivityUtils.startActivity(intent);
    });
}
