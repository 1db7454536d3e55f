/*
 * Holds the state of a join-application screen in data-binding fields and sends the request.
 * submit validates the required reason, images and video. If any local file is chosen, it uploads
 * them with the settings fetched by uploadConf and sends the returned URLs; with nothing to upload
 * it sends at once. Every request map carries token and a sign computed with the user's uid as
 * key, and results reach the view through SingleLiveEvent fields.
 */
package com.tortalia.chatmodule.ui.activity.apply;

import android.app.Application;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.UploadService;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewModel extends BaseViewModel {

    /**
     * Read once when the ViewModel is created; later changes to the stored values are not seen.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    public ObservableField<SubGroupDetailBean> orginData = new ObservableField<>();
    /**
     * Remote image and video URLs, filled in from the upload result; apply sends these, not the
     * local paths.
     */
    ObservableField<String> imagePath = new ObservableField<>("");
    ObservableField<String> videoUrl = new ObservableField<>("");

    public ObservableField<UploadConfEntity> uploadConf = new ObservableField<>();

    public ObservableField<String> applyReason = new ObservableField<>("");
    public List<String> paths = new ArrayList<>();
    public ObservableField<String> imageObject = new ObservableField<>("");
    public ObservableField<String> videoPath = new ObservableField<>("");
    /**
     * Local files chosen by the user; needUpload and isValid test these.
     */
    public ObservableField<List<String>> images = new ObservableField<>(new ArrayList<>());
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<Integer> id = new ObservableField<>(0);
    public BindingCommand back = new BindingCommand(() -> {
        finish();
    });
    public ObservableField<String> groupName = new ObservableField<>("书法圈");
    public ObservableField<String> groupDesc = new ObservableField<>("暂无介绍");
    /**
     * Each flag makes its field required in isValid; all start true.
     */
    public ObservableBoolean showImage = new ObservableBoolean(true);
    public ObservableBoolean showVideo = new ObservableBoolean(true);
    public ObservableBoolean showReason = new ObservableBoolean(true);

    public SingleLiveEvent<Boolean> applySuccess = new SingleLiveEvent<>();
    /**
     * Order matters: validation comes first, then a silent return while the settings from
     * uploadConf() are still missing. That call must therefore finish before submit can do
     * anything.
     */
    public BindingCommand submit = new BindingCommand(() -> {
        if (!isValid()){
            return;
        }
        if (uploadConf.get() == null){
            return;
        }
        if (needUpload()){
            UploadService uploadService = UploadService.getInstance();
            // Falls back to the application context for the loading dialog when no activity is on
            // top.
            ContextWrapper context = ActivityUtils.getTopActivity() == null ?  Utils.getApp() : ActivityUtils.getTopActivity();
            LoadingProgressDialog dialog = new LoadingProgressDialog(context);
            uploadService.init(context, uploadConf.get(), dialog);
            // Images go first and the video last; divideImageOrVideo later tells them apart by the
            // .mp4 ending, not by position.
            List<String> uploadPathList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(images.get())){
                uploadPathList.addAll(images.get());
            }
            if (!TextUtils.isEmpty(videoPath.get())){
                uploadPathList.add(videoPath.get());
            }
            uploadService.asynUploadIFileList(uploadPathList);
            uploadService.setListener(new UploadService.UploadListener() {
                @Override
                public void success(String result) {
                    Map<String, String> resultMap = divideImageOrVideo(result);
                    imagePath.set(resultMap.get("imageUrls"));
                    videoUrl.set(resultMap.get("videoUrl"));
                    apply();
                }

                @Override
                public void failed(Exception e) {
                    ToastUtils.showShort(e.getMessage());

                }
            });
        }else {
            apply();
        }
    });
    public SingleLiveEvent<SubGroupDetailBean> loadDataSuccess = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> deleteVideoSuccess = new SingleLiveEvent<>();
    /**
     * Clears only the local video; images and any uploaded URLs stay.
     */
    public BindingCommand deleteVideo = new BindingCommand(() -> {

        videoPath.set("");
        deleteVideoSuccess.setValue(true);
    });

    private boolean needUpload(){
        return !CollectionUtils.isEmpty(images.get()) || !TextUtils.isEmpty(videoPath.get());
    }

    // Splits the comma-separated upload result into the .mp4 video URL and the joined image URLs
    final Map<String,String> divideImageOrVideo(String result){
        // For "a.jpg,b.mp4,c.png" the map holds videoUrl b.mp4 and imageUrls a.jpg,c.png. With
        // several .mp4 entries the last one wins. With none, videoUrl is absent, so get returns
        // null and apply skips it. Empty input throws.
        Map<String,String> map = new HashMap<>();
        if (TextUtils.isEmpty(result)){
            throw new RuntimeException("上传路径为空");
        }
        String[] split = result.split(",");
        String imageStrs = "";
        for (String s : split) {
            if (s.endsWith(".mp4")){
                map.put("videoUrl", s);
            }else {
                if (TextUtils.isEmpty(imageStrs)){
                    imageStrs = s;
                }else {
                    imageStrs = imageStrs + "," + s;
                }
            }
        }
        map.put("imageUrls", imageStrs);
        return map;
    }

    final void apply() {
        // Optional fields are added only when non-empty. sign is computed last over the map as
        // built so far, so any new parameter must be put before it. gid takes the value of id.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("gid", id.get());
        params.put("cid", cid.get());
        if (!TextUtils.isEmpty(applyReason.get())){
            params.put("join_reason", applyReason.get());
        }
        if (!TextUtils.isEmpty(imagePath.get())){
            params.put("works_image", imagePath.get());
        }
        if (!TextUtils.isEmpty(videoUrl.get())){
            params.put("works_video", videoUrl.get());
        }
        params.put("sign", SignUtils.getSign(params,  key));
        // applySuccess receives the entity's info value; errors only show a toast.
        addSubscribe(model.applyJoinSubGroup(params).subscribe(baseEntity -> {
            applySuccess.setValue(baseEntity.getInfo());
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        }));
    }

    /**
     * Checks run in the order image, video, reason and stop at the first failure, so only one
     * toast shows.
     */
    private boolean isValid(){
        if (showImage.get() && CollectionUtils.isEmpty(images.get())){
            ToastUtils.showShort("图片必须上传！");
            return false;
        }else if (showVideo.get() && TextUtils.isEmpty(videoPath.get())){
            ToastUtils.showShort("视频必须上传！");
            return false;
        }else if (showReason.get() && TextUtils.isEmpty(applyReason.get())){
            ToastUtils.showShort("申请理由不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Uses a fixed type of 1; the result is stored in orginData and also fired once through
     * loadDataSuccess.
     */
    public void loadData(){
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id.get());
        params.put("cid", cid.get());
        params.put("type", 1);
        params.put("sign",  SignUtils.getSign(params,  key));
        addSubscribe(model.getSubGroupDetail(params).subscribe(data -> {
            orginData.set(data);
            loadDataSuccess.setValue(data);
        }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    /**
     * Fetches upload settings for this join scene; submit does nothing until this has succeeded.
     */
    public void uploadConf() {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("sence","circle_group_join");
        map.put("sign", SignUtils.getSign(map,key));
        addSubscribe(model.getUploadScene(map).subscribe(resolve -> {
            uploadConf.set(resolve);
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
        }));
    }


    /**
     * Assigned in the constructor after the field initializers run. The command lambdas read it
     * only when invoked, by which time it is set.
     */
    private Model model;
    public ViewModel(@NonNull Application application) {
        super(application);
        this.model = new Model();
    }
}
