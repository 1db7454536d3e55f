/*
 * Presenter for the group-member screen: it builds signed request parameters, calls Model, and
 * passes results to the view or to a caller's DoResult. For the member list it first gives the
 * view the flat list, then a sectioned list built by wrapData. That list has an administrators
 * section holding every member with a non-zero role, one section per initial letter A to Z for the
 * rest, and a trailing "#" section for members whose name label does not start with a Latin
 * letter.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMember;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, Model> implements C.IP {

    /**
     * Token and signing key are read once when the presenter is created; the key is the signed-in
     * uid as text, "0" when none is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Fixed order in which filterByLetter emits letter sections.
     */
    private char[] upperCase = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getMembers(String tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("yx_tid", tid);
        // getSign receives the map as filled so far, so sign is put after every other parameter;
        // the action methods below keep the same order.
        params.put("sign", SignUtils.getSign(params, key));
        // The flat list reaches the view before the sectioned list; both are built from the same
        // datas instance.
        addSubscription(mModel.getMembers(params).subscribe((List<MemberBean> datas) -> {
            mView.showMemberAll(datas);
            mView.showMembers(wrapData(datas));
        }, (Throwable e) -> ToastUtils.showShort(e.getMessage()))
        );
    }

    @Override
    public void removeMember(int uid, String tid, DoResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("yx_tid", tid);
        params.put("uid", uid);
        params.put("sign", SignUtils.getSign(params, key));
        // Success and failure are forwarded unchanged to the caller's DoResult, and the
        // subscription is registered with the base presenter.
        addSubscription(mModel.removeMember(params).subscribe((BaseEntity b) -> result.success(b), (Throwable e) -> result.failed(e)));
    }

    @Override
    public void transfer(int uid, String tid, DoResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("yx_tid", tid);
        params.put("uid", uid);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.transfer(params).subscribe((BaseEntity b) -> result.success(b), (Throwable e) -> result.failed(e)));
    }

    @Override
    public void setManager(int uid, String tid, int type, DoResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("yx_tid", tid);
        params.put("type", type);
        params.put("uid", uid);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.setManager(params).subscribe((BaseEntity b) -> result.success(b), (Throwable e) -> result.failed(e)));
    }


    private List<MemberSection> wrapData(List<MemberBean> datas) {
        List<MemberSection> sections = new ArrayList<>();
        Map<String, List<MemberBean>> map = filterByRole(datas);
        // 1 管理员
        List<MemberBean> managerList = map.get("manager");
        // The administrators header is always added with its count, even when that count is 0.
        MemberSection section = new MemberSection(true, "管理员", managerList.size());
        sections.add(section);
        List<MemberSection> manageSectionList = memberListToMemberSection(managerList);
        sections.addAll(manageSectionList);
        List<MemberBean> normalList = map.get("other");

        // Letter sections come from ordinary members only; filterByLetter works on a copy, so
        // normalList still holds the "#" members used below.
        List<MemberSection> result = filterByLetter(normalList);
        sections.addAll(result);

        List<MemberBean> normalList2 = map.get("other");

        // getSpecialList is recomputed from the same list each time, so the header count matches
        // the rows added. For example, two ordinary members whose labels start with a digit give a
        // "#" header with count 2 followed by those two rows.
        if (!CollectionUtils.isEmpty(getSpecialList(normalList2))) {
            section = new MemberSection(true, "#", getSpecialList(normalList2).size());
            sections.add(section);
            List<MemberSection> specialSectionList = memberListToMemberSection(getSpecialList(normalList));
            sections.addAll(specialSectionList);
        }

        return sections;
    }

    /**
     * Splits members into "manager" (any non-zero role, so the owner too) and "other" (role 0),
     * keeping server order; returns null for a null or empty list.
     */
    private Map<String, List<MemberBean>> filterByRole(List<MemberBean> datas) {
        Map<String, List<MemberBean>> result = new HashMap<>();
        if (CollectionUtils.isEmpty(datas)) {
            return null;
        }
        List<MemberBean> managerList = new ArrayList<>();
        List<MemberBean> normalList = new ArrayList<>();
        for (MemberBean b : datas) {
            if (b.getRole() != 0) {
                managerList.add(b);
            } else {
                normalList.add(b);
            }
        }
        result.put("manager", managerList);
        result.put("other", normalList);
        return result;
    }

    private List<MemberSection> memberListToMemberSection(List<MemberBean> datas) {
        List<MemberSection> list = new ArrayList<>();
        for (MemberBean b : datas) {
            list.add(new MemberSection(b));
        }
        return list;
    }

    /**
     * A member is special when the nickname is empty, which is labelled "#", or when the
     * upper-cased getSelling result for it does not start with A–Z.
     */
    private List<MemberBean> getSpecialList(List<MemberBean> result) {
        List<MemberBean> specialList = new ArrayList<>();
        for (MemberBean bean : result) {
            String label = TextUtils.isEmpty(bean.getNickname()) ? "#" : parser.getSelling(bean.getNickname()).toUpperCase();
            if (!String.valueOf(label.charAt(0)).matches("[A-Z]")) {
                specialList.add(bean);
            }
        }
        return specialList;

    }

    /**
     * Shared CharacterParser used by getSpecialList.
     */
    private CharacterParser parser = CharacterParser.getInstance();

    private List<MemberSection> filterByLetter(List<MemberBean> datas) {
        List<MemberSection> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(datas)) {
            return new ArrayList<>();
        }
        // work on a copy so the caller's list still holds the "#" members
        List<MemberBean> letterList = new ArrayList<>(datas);
        // removeAll compares with MemberBean.equals to drop the special members from the copy.
        letterList.removeAll(getSpecialList(letterList));
        final CharacterParser instance = CharacterParser.getInstance();

        // Each letter scans every remaining member, so sections come out in A–Z order and members
        // keep server order within a letter. For example, labels "B…", "A…", "B…" give header A
        // (1) with its member, then header B (2) with both B members in original order. Letters
        // with no members get no header.
        for (int i = 0; i < upperCase.length; i++) {
            Map<String, List<MemberBean>> map = new HashMap<>();
            List<MemberBean> list = new ArrayList<>();
            for (MemberBean s : letterList) {
                if(instance.getSelling(s.getNickname()).toUpperCase().charAt(0) == upperCase[i]) {
                    list.add(s);
                }
            }
            map.put(String.valueOf(upperCase[i]), list);
            if (!CollectionUtils.isEmpty(list)) {
                MemberSection section = new MemberSection(true, String.valueOf(upperCase[i]), list.size());
                List<MemberSection> models = memberListToMemberSection(list);
                result.add(section);
                result.addAll(models);
            }
        }
        return result;

    }


}
