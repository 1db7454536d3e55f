/*
 * Drives a screen that either creates a new sub-group or edits an existing one, chosen by
 * buildStatus. uploadConf() fetches upload settings that a local head image needs, and loadData()
 * fetches details for editing and hands them to observers. The buildSubGroup command validates the
 * form, uploads a local image if needed, then wrapRequestParam builds a signed parameter map and
 * calls create or update. Visibility and join choices are held both as boolean flags for the
 * layout and as int codes sent to the server. Results reach the UI through the createSuccess and
 * loadDataSuccess one-shot events.
 */
package com.tortalia.chatmodule.ui.activity.buildSubGroup.viewmodel;

import android.app.Application;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.UploadService;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.GroupId;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.model.Model;

import java.util.HashMap;
import java.util.Map;

public class BuildSubGroupViewModel extends BaseViewModel {

    /**
     * A new dialog is created for each upload and handed to UploadService, which shows progress
     * with it.
     */
    private LoadingProgressDialog progressDialog;
    /**
     * Token and uid are read once when the view model is built, so a later login change is not
     * seen here.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid as text is the signing key; a missing uid gives the key "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    public ObservableField<UploadConfEntity> uploadConf = new ObservableField<>();
    /**
     * True sends wrapRequestParam to the create call; false sends it to the update call.
     */
    public ObservableBoolean buildStatus = new ObservableBoolean(true);
    public ObservableField<Integer> cid = new ObservableField<>(0);
    /**
     * A null or 0 id means a new group: the request then carries "members" instead of "id".
     */
    public ObservableField<Integer> id = new ObservableField<>(0);
    public ObservableField<String> joinedIds = new ObservableField<>("");// 已加入的群成员
    public ObservableField<String> pageTitle = new ObservableField<>("新建圈中圈");
    public ObservableField<String> uploadAndUpdateText = new ObservableField<>("点击上传头图");
    public ObservableField<String> updateText = new ObservableField<>("创建");
    public ObservableField<String> groupHeadImage = new ObservableField<>("");
    public ObservableField<String> groupNameObservable = new ObservableField<>("");
    public ObservableField<String> groupDescObservable = new ObservableField<>("");
    public ObservableBoolean everyoneStatus = new ObservableBoolean(false);//圈中圈可见：所有人可见
    public ObservableBoolean onlyMemberStatus = new ObservableBoolean(false);//圈中圈可见：仅成员可见
    public ObservableBoolean onlyFriendsStatus = new ObservableBoolean(true);//圈中圈可见：仅好友可见
    public ObservableBoolean everyoneJoinStatus = new ObservableBoolean(true);//圈中圈的被加入方式：允许任何人加入（默认）
    public ObservableBoolean needApplyJoinStatus = new ObservableBoolean(false);//圈中圈的被加入方式：需要申请加入
    /**
     * Visibility code: 1 friends only (the default, matching onlyFriendsStatus), 2 members only, 3
     * everyone.
     */
    public ObservableInt viewStatus = new ObservableInt(1);
    /**
     * Join code: 1 anyone may join, 2 must apply; loadData overwrites it with the server value.
     */
    public ObservableInt applyStatus = new ObservableInt(1);
    public ObservableBoolean pictureStatus = new ObservableBoolean(false);
    public ObservableBoolean videoStatus = new ObservableBoolean(false);
    public ObservableBoolean reasonStatus = new ObservableBoolean(true);
    public ObservableField<String> applyText = new ObservableField<>("请输入申请加入的条件，成员申请加入时会看到");
    public BindingCommand<Void> back = new BindingCommand<>(() -> finish());
    public BindingCommand<Void> clearGroupName = new BindingCommand<>(() -> groupNameObservable.set(""));
    /**
     * Nothing is sent unless isValid passes; a hosted image goes straight to the request, a local
     * path is uploaded first.
     */
    public BindingCommand<Void> buildSubGroup = new BindingCommand<>(() -> {
        if (!isValid()) {
            return;
        }
        // A head image starting with "http" is already hosted. The base image prefix is cut off so
        // the server gets the relative path, which only works if the value starts with
        // ApiPath.getBaseImageUrl(). The field keeps the full URL.
        if (groupHeadImage.get().startsWith("http")) {
            wrapRequestParam(groupHeadImage.get().substring(ApiPath.getBaseImageUrl().length()));
        } else {
            UploadService instance = UploadService.getInstance();
            // Local images cannot be uploaded until uploadConf() has stored a configuration; until
            // then the command does nothing and shows no message.
            if (uploadConf.get() == null) {
                return;
            }
            // The top activity is preferred as the dialog context; the application context is used
            // when no activity is on top.
            ContextWrapper activity = null;
            if (ActivityUtils.getTopActivity() == null) {
                activity = Utils.getApp();
            } else {
                activity = ActivityUtils.getTopActivity();
            }
            progressDialog=new LoadingProgressDialog(activity);
            instance.init(activity, uploadConf.get(),progressDialog);
            instance.asynUploadISingleFile(groupHeadImage.get(), new UploadService.UploadListener() {
                @Override
                public void success(String url) {
                    // The URL returned by the upload is sent as is, without the prefix trimming
                    // used for hosted images.
                    wrapRequestParam(url);
                }

                @Override
                public void failed(Exception e) {
                    ToastUtils.showShort("头图上传失败！");
                    // Logging is wrapped so any exception it throws is only printed and does not
                    // escape the upload callback.
                    try {
                        Log.e(getClass().getCanonicalName(), e.getMessage());
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });
        }

    });
    /**
     * Builds the request for both create and update. Example: id 0 puts "members" with joinedIds
     * and no "id"; id 5 puts "id"=5 and no "members". "join_require" is added only while
     * apply-to-join is selected.
     */
    final void wrapRequestParam(String imageUrl) {
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        if(id.get()==null||id.get()==0){
            param.put("members",joinedIds.get());
        }else{
            param.put("id",id.get());
        }
        param.put("cid", cid.get());
        param.put("group_list_img", imageUrl);
        param.put("group_name", groupNameObservable.get());
        param.put("group_desc", groupDescObservable.get());
        param.put("group_permission", viewStatus.get());
        param.put("group_join_type", applyStatus.get());
        if (needApplyJoinStatus.get()) {
            param.put("join_require", applyText.get());
        }
        // The sign is computed over every entry already in the map, so it must stay after all
        // other puts; a key added later would not be signed.
        param.put("sign", SignUtils.getSign(param, key));
        if (buildStatus.get()) {
            // On success, create publishes the new group id through createSuccess for the screen
            // to act on.
            addSubscribe(model.buildSubGroup(param).subscribe(baseEntity -> {
                ToastUtils.showShort(baseEntity.getMessage());
                // The server message is shown whether or not the call succeeded; only a true info
                // value counts as success.
                if (baseEntity.getInfo()) {
                    createSuccess.setValue(baseEntity.getContent());
                }
            }, throwable -> ToastUtils.showShort(throwable.getMessage())));
        } else {
            addSubscribe(model.updateSubGroup(param).subscribe(baseEntity -> {
                ToastUtils.showShort(baseEntity.getMessage());
                if (baseEntity.getInfo()) {
                    // An update has no result to hand back, so the screen just closes.
                    finish();
                }
            }, throwable -> ToastUtils.showShort(throwable.getMessage())));
        }
    }

    /**
     * Requires id and cid to be set first. Only applyStatus is updated here; the rest of the
     * detail goes to observers through loadDataSuccess.
     */
    public void loadData() {
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("id", id.get());
        param.put("cid", cid.get());
        param.put("type", 1);
        param.put("sign", SignUtils.getSign(param, key));
        addSubscribe(model.getSubGroupDetail(param).subscribe(subGroupDetailBean -> {
            applyStatus.set(subGroupDetailBean.getJoinStatus());
            loadDataSuccess.setValue(subGroupDetailBean);
        }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Each value is delivered once, so a screen rotation does not replay a create or load result.
     */
    public SingleLiveEvent<GroupId> createSuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<SubGroupDetailBean> loadDataSuccess = new SingleLiveEvent<>();

    /**
     * Created in the constructor; the commands above only use it inside lambdas, which run later,
     * so the order of field setup does not matter.
     */
    private Model model;

    public BuildSubGroupViewModel(@NonNull Application application) {
        super(application);
        model = new Model();
    }

    /**
     * Fields are checked in order (image, name, description); the first empty one shows a message
     * and stops the check. Centering the default toast maker also affects later toasts.
     */
    private boolean isValid() {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        if (TextUtils.isEmpty(groupHeadImage.get())) {
            ToastUtils.showShort("上传头图不能为空！");
            return false;
        } else if (TextUtils.isEmpty(groupNameObservable.get())) {
            ToastUtils.showShort("圈子名字不能为空！");
            return false;
        } else if (TextUtils.isEmpty(groupDescObservable.get())) {
            ToastUtils.showShort("圈子介绍不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Each command sets the three visibility flags so that only one is true, plus the matching
     * code 1, 2 or 3.
     */
    public BindingCommand<Void> onlyViewFriends = new BindingCommand<>(() -> resetViewStatus(true, false, false, 1));
    public BindingCommand<Void> onlyViewMember = new BindingCommand<>(() -> resetViewStatus(false, true, false, 2));
    public BindingCommand<Void> everyoneView = new BindingCommand<>(() -> resetViewStatus(false, false, true, 3));
    /**
     * Join codes 1 or 2; needApplyJoinStatus also decides whether "join_require" is sent.
     */
    public BindingCommand<Void> everyoneJoin = new BindingCommand<>(() -> ResetJoin(true, false, 1));
    public BindingCommand<Void> needApplyJoin = new BindingCommand<>(() -> ResetJoin(false, true, 2));

    private void resetViewStatus(boolean status1, boolean status2, boolean status3, int status) {
        onlyFriendsStatus.set(status1);
        onlyMemberStatus.set(status2);
        everyoneStatus.set(status3);
        viewStatus.set(status);
    }

    private void ResetJoin(boolean status1, boolean status2, int status) {
        everyoneJoinStatus.set(status1);
        needApplyJoinStatus.set(status2);
        applyStatus.set(status);
    }

    /**
     * The "sence" key and the "circle_group_list" value select the upload scene; the stored result
     * is what buildSubGroup needs to upload a local image.
     */
    public void uploadConf() {
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("sence", "circle_group_list");
        param.put("sign", SignUtils.getSign(param, key));
        addSubscribe(model.getUploadScene(param).subscribe(entity -> {
            uploadConf.set(entity);
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        }));
    }
}
