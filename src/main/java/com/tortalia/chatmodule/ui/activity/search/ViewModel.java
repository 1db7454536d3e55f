/*
 * Loads and filters the members of a group and sends moderation requests for them: mute, manager
 * role, blacklist, transfer and removal. Every request is a map holding the session token and ids,
 * and is signed by `SignUtils` using the stored uid, so the signature is always the last entry
 * added. Replies are shown as toasts. Successful calls reload a list, and both loaders publish
 * that list through `members`. The `type` field decides which list `ban` reloads, and `groupId`
 * must be set before either loader runs.
 */
package com.tortalia.chatmodule.ui.activity.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.ui.activity.subGroupMember.HandleMember;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ViewModel extends BaseViewModel {
    /**
     * Read once when the view model is built, so a token saved afterwards is not seen by these
     * requests.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid is stored as an int and turned into a string to serve as the signing key; with no
     * saved uid it becomes "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    public BindingCommand back;
    public ObservableField<Integer> role = new ObservableField<>(0);
    /**
     * Zero makes `ban` reload the sub-group member list; any other value makes it reload the muted
     * and blacklisted members.
     */
    public ObservableField<Integer> type = new ObservableField<>(0);
    /**
     * Both `loadSubGroupMember` and `loadHandleMember` publish into this event, so observers get
     * whichever list was loaded last.
     */
    public SingleLiveEvent<List<MemberBean>> members = new SingleLiveEvent<>();
    public ObservableField<String> tip = new ObservableField<>("暂无搜索信息");
    private Model model;
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<Integer> groupId = new ObservableField<>(0);
    /**
     * Set only when a plain transfer is answered with code 1002, passing along the member that was
     * chosen.
     */
    public SingleLiveEvent<MemberBean> transferResult = new SingleLiveEvent<>();

    public ViewModel(@NonNull Application application) {
        super(application);
        back = new BindingCommand(this::finish);
        model = new Model();
    }

    // search就是从members中筛选，所以不需要额外请求数据的加载过程==========================================================
    public List<MemberBean> filterByKeyWord(List<MemberBean> all, String key) {
        // 根据查询条件过滤符合条件的成员，并读取成员列表
        if (TextUtils.isEmpty(key)) {
            // An empty keyword shows a toast and yields an empty list instead of returning every
            // member.
            ToastUtils.showShort("查询内容不能为空！");
            return new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(all)) {
            return new ArrayList<>();
        }
        List<MemberBean> afterKeys = new ArrayList<>();
        // `Pattern.quote` makes the keyword literal, and the surrounding `.*` turns the
        // whole-string `matches` into a contains test. For example, "a.b" matches "xa.by" but not
        // "axb". Matching is case sensitive.
        key = ".*" + Pattern.quote(key) + ".*";
        for (MemberBean memberBean : all) {
            if (memberBean.getNickname().matches(key)) {
                afterKeys.add(memberBean);
            }
        }
        return afterKeys;
    }

    // 子群成员查询 begin ==========================================================
    public void loadSubGroupMember() {
        // Stops before a request is built for an unset group.
        if (groupId.get() == null || groupId.get() == 0) {
            ToastUtils.showShort("群信息获取失败！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("gid", groupId.get());
        // The signature covers the entries already in the map, so it must be computed after
        // `token` and `gid` are put.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.getSubMembers(params).subscribe(
                members -> this.members.setValue(members),
                throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void ban(int cid, MemberBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("gid", bean.getGroupId());
        params.put("id", bean.getId());
        // The member's current status is sent as `type`, together with the group and member ids.
        params.put("type", bean.getStatus());
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.ban(params).subscribe(
                (BaseEntity baseEntity) -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    // The reload follows `type`, so the list the screen is showing is refreshed.
                    if (type.get() == 0) {
                        loadSubGroupMember();
                    } else {
                        loadHandleMember();
                    }
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())
        ));
    }

    public void setManager(int cid, MemberBean bean) {
        final Map<String, Object> params = wrapRequestParams(cid, bean);
        // A role of 0 sends the set-manager request and any other role sends quit-manager. Both
        // reuse the same signed params and reload the sub-group list.
        if (bean.getRole() == 0) {
            addSubscribe(model.setManager(params).subscribe(
                    (BaseEntity baseEntity) -> {
                        ToastUtils.showShort(baseEntity.getMessage());
                        loadSubGroupMember();
                    },
                    (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
        } else {
            addSubscribe(model.quitManager(params).subscribe(
                    (BaseEntity baseEntity) -> {
                        ToastUtils.showShort(baseEntity.getMessage());
                        loadSubGroupMember();
                    },
                    (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
        }
    }

    public void joinBlackList(int cid, MemberBean bean) {
        final Map<String, Object> params = wrapRequestParams(cid, bean);
        addSubscribe(model.joinBlackList(params).subscribe(
                (BaseEntity baseEntity) -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    loadSubGroupMember();
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void transferSubGroup(int cid, MemberBean bean) {
        final Map<String, Object> params = wrapRequestParams(cid, bean);
        // Sends the transfer without an `option` entry. The reply code chooses what happens next,
        // and `transferToMember` is the variant that sends `option` "force".
        addSubscribe(model.transfer(params).subscribe(
                (BaseEntity baseEntity) -> {
                    // Only code 1 shows the message and reloads. Code 1002 hands the member to
                    // transferResult without a toast. Any other code shows the message only.
                    switch (baseEntity.getCode()) {
                        case 1:
                            ToastUtils.showShort(baseEntity.getMessage());
                            loadSubGroupMember();
                            break;
                        case 1002:
                            transferResult.setValue(bean);
                            break;
                        default:
                            ToastUtils.showShort(baseEntity.getMessage());
                            break;
                    }
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
    }

    public void removeSubGroup(int cid, MemberBean bean) {
        final Map<String, Object> params = wrapRequestParams(cid, bean);
        addSubscribe(model.removeSubGroup(params).subscribe(
                (BaseEntity baseEntity) -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    loadSubGroupMember();
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
    }

    @NotNull
    private Map<String, Object> wrapRequestParams(int cid, MemberBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("gid", bean.getGroupId());
        params.put("id", bean.getId());
        params.put("sign", SignUtils.getSign(params, key));
        return params;
    }

    public void transferToMember(int cid, MemberBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        params.put("gid", bean.getGroupId());
        params.put("id", bean.getId());
        // `option` is added before signing so the signature covers it as well.
        params.put("option", "force");
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.transfer(params).subscribe(
                (BaseEntity baseEntity) -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    loadSubGroupMember();
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
    }

    // 群组操作 begin ==========================================================
    public void loadHandleMember() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Unlike `loadSubGroupMember`, this sends `groupId` without checking it for null or zero.
        params.put("gid", groupId.get());
        params.put("sign", SignUtils.getSign(params, key));
        addSubscribe(model.getHandleMember(params).subscribe(
                (HandleMember handleMember) -> {
                    // The muted members come first, then the blacklisted ones. A member in both
                    // lists appears twice.
                    List<MemberBean> manager = new ArrayList<>();
                    manager.addAll(handleMember.getBanList());
                    manager.addAll(handleMember.getBlackList());
                    members.setValue(manager);
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())
        ));
    }

    public void removeBlack(int cid, MemberBean bean) {
        // Sends the member id under the name "id", together with the bean's group id.
        Map<String, Object> params = wrapRequestParam(cid, bean.getGroupId(), "id", bean.getId());
        addSubscribe(model.removeBlack(params).subscribe(
                (BaseEntity baseEntity) -> {
                    ToastUtils.showShort(baseEntity.getMessage());
                    loadHandleMember();
                },
                (Throwable throwable) -> ToastUtils.showShort(throwable.getMessage())));
    }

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
}
