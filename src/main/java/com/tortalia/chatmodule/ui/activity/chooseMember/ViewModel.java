/*
 * Loads the members of a circle group, or the user's contact friends, and drops the signed-in
 * user. It keeps the unsorted list in originData and posts a list sorted by initial letter through
 * event. Every request map holds the token and ends with a sign computed over its entries, with
 * the uid as key. getMatchMembers filters a list by name, and the two invite methods send the
 * chosen members to the group or team.
 */
package com.tortalia.chatmodule.ui.activity.chooseMember;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.pinyin.CharacterParser;
import com.if1001.shuixibao.utils.pinyin.PinYinComparator;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ViewModel extends BaseViewModel {
    public ObservableField<Integer> chooseMemberType = new ObservableField<>(0);
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<Integer> groupId = new ObservableField<>(0);
    public ObservableBoolean selectIsEmpty = new ObservableBoolean(true);

    /**
     * Token and key are read once, when the ViewModel is built, so its requests do not see a later
     * change in the stored token or uid.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    public ObservableList<MemberBean> mData = new ObservableArrayList<>();
    public ObservableField<String> keywords = new ObservableField<>("");

    public BindingCommand back;
    public SingleLiveEvent<List<MemberBean>> event;
    public ObservableList<MemberBean> originData;
    public BindingCommand onRefresh;
    public BindingCommand onLoadMore;
    private Model model;

    public ViewModel(@NonNull Application application) {
        super(application);
        back = new BindingCommand(() -> finish());
        event = new SingleLiveEvent<>();
        originData = new ObservableArrayList<>();
        onRefresh = new BindingCommand(() -> loadData());
        onLoadMore = new BindingCommand(() -> {
        });
        model = new Model();
    }

    public void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid.get());
        map.put("gid", groupId.get());
        // The sign is computed from the map as filled so far, so it is put after all other
        // entries.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(
                model.getMembers(map)
                        .subscribe(members -> {
                            // The result is filtered before it is stored, so neither originData
                            // nor the event holds the signed-in user.
                            members = filterMaster(members);
                            // originData is cleared first, so each load replaces what it held.
                            originData.clear();
                            originData.addAll(members);
                            event.setValue(transData(members));
                        }, throwable -> ToastUtils.showShort(throwable.getMessage()))
        );
    }

    /**
     * Returns a new list without any member whose id equals the uid stored at call time, and
     * leaves the input list unchanged. With no stored uid the default is 0, so only members with
     * id 0 are dropped.
     */
    @NotNull
    public List<MemberBean> filterMaster(List<MemberBean> members) {
        //过滤群主
        int uid = PreferenceUtil.getInstance().getInt("uid", 0);
        List<MemberBean> filterMembers = new ArrayList<>();
        for (MemberBean bean : members) {
            if (uid != bean.getId()) {
                filterMembers.add(bean);
            }
        }
        return filterMembers;
    }

    /**
     * 拼音处理
     */
    private CharacterParser characterParser;
    private PinYinComparator pinyinComparator;

    /**
     * Sets each member's sort letter to the upper-cased first letter of its name's pinyin
     * spelling, or to '#' when that is not A to Z, then sorts a new list by it. The same bean
     * objects are changed, so the entries in originData get their letters too.
     */
    private List<MemberBean> transData(List<MemberBean> memberBeans) {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinYinComparator();
        List<MemberBean> data = new ArrayList<>();

        //重新处理返回的List Pinyin
        for (MemberBean o : memberBeans) {
            String name = characterParser.getSelling(o.getName()).substring(0, 1).toUpperCase();
            if (name.matches("[A-Z]")) {
                o.setSortLetters(name.toUpperCase());
            } else {
                o.setSortLetters("#");
            }
            data.add(o);
        }

        //sort里面是对sort首字母排序，Collections.sort是工具类，目的为返回一个有顺序的List<T>
        Collections.sort(data, (o1, o2) -> {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if ("#".equals(o2.getSortLetters())) {
                return -1;
            } else if ("#".equals(o1.getSortLetters())) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        });

        return data;
    }

    /**
     * 按关键词筛选名称包含该关键词的成员
     */
    public List<MemberBean> getMatchMembers(@NonNull List<MemberBean> mFinalMembers,
                                            String filterText) {

        // An empty member list or an empty keyword throws instead of returning an empty result, so
        // callers must check both first.
        if (CollectionUtils.isEmpty(mFinalMembers)) throw new RuntimeException("成员数据为空！");
        if (TextUtils.isEmpty(filterText)) throw new RuntimeException("搜索关键词不能为空");
        List<MemberBean> result = new ArrayList<>();
        // Pattern.quote makes the keyword match literally, so 'a.b' matches names containing a.b
        // but not axb. The whole name must match, hence the surrounding '.*'.
        String regex = ".*" + Pattern.quote(filterText) + ".*";
        for (MemberBean member : mFinalMembers) {
            if (member.getName().matches(regex)) {
                result.add(member);
            }
        }
        return result;
    }


    public void invitedNewMember(String uid) {
        // With no group id set, no request is sent and nothing is shown.
        if (groupId.get() == null || groupId.get() == 0) return;
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid.get());
        map.put("gid", groupId.get());
        map.put("members", uid);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(
                model.invitedNewMember(map).subscribe(entity -> {
                    ToastUtils.showShort(entity.getMessage());
                    // The screen closes after any successful response, whatever message the entity
                    // carries.
                    this.finish();
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void loadContractFriends(String tid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // yx_tid is sent only when a team id is given, and only then is it part of the sign.
        if (!TextUtils.isEmpty(tid))
            map.put("yx_tid", tid);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(
                model.getContactFriends(map)
                        .subscribe(members -> {
                            members = filterMaster(members);
                            originData.addAll(members);
                            event.setValue(transData(members));
                        }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void invitedTeamMember(String yx_team_id, String accounts, DoResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("yx_tid", yx_team_id);
        map.put("members", accounts);
        map.put("sign", SignUtils.getSign(map, key));
        // Success and failure both go to the caller's DoResult with no toast here, so the caller
        // decides what to show.
        addSubscribe(model.teamInvited(map)
                .subscribe(baseEntity -> {
                    result.success(baseEntity);
                }, throwable -> {
                    result.failed(throwable);
                }));
    }
}
