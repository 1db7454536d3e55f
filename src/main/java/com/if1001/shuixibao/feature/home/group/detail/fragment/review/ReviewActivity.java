/*
 * Screen for posting a rated text review on a record entry, with at most one attached image, video
 * or audio file. On creation it registers with EventBus, which hands over the entry and its ids
 * through a sticky RecordEvent, and asks the presenter for the upload settings that setUploadRule
 * stores. Media comes from the camera, the Matisse picker, a system audio picker or the in-app
 * recorder, and each successful choice stores its local path in file_url and hides the media
 * buttons. Publishing first uploads file_url when it is set, then sends the signed review through
 * getReview. setSend then appends a local copy of the review to the entry, posts the entry back on
 * the bus and closes the screen.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.review;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.ReviewEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.GetPathFromUri4kitkat;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.media.CustomMediaPlayerUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the rating listener, and as the click listener for the recorder
 * and player controls registered in initEvent.
 */
public class ReviewActivity extends BaseMvpActivity<ReviewPresenter> implements ReviewContract.ReviewView ,
        RatingBar.OnRatingBarChangeListener, View.OnClickListener{
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_review_tag)
    TextView tv_review_tag;
    @BindView(R.id.tv_rating_score)
    AppCompatTextView tv_rating_score;
    @BindView(R.id.rating)
    RatingBar ratingBar;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.img_delete)
    TextView img_delete;
    @BindView(R.id.tv_pause)
    TextView tv_pause;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.current_progress_text_view)
    TextView tv_progress;
    @BindView(R.id.file_length_text_view)
    TextView tv_length;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.rl_play_record)
    RelativeLayout rl_play_record;
    @BindView(R.id.rl_record)
    RelativeLayout rl_record;
    @BindView(R.id.chronometer_time)
    Chronometer chronometer_time;

    /**
     * Request codes passed when starting the pickers and the camera; onActivityResult switches on
     * them to decide how the returned data is read.
     */
    private static final int PICK_IMAGE = 100;
    private static final int PICK_VIDEO = 101;
    private static final int RECORD = 102;
    private static final int CAMERA_IMAGE = 103;
    private static final int CAMERA_VIDEO = 104;


    /**
     * Handed to UploadService for uploads and deletions, and dismissed in onDestroy.
     */
    private LoadingProgressDialog progressDialog;

    /**
     * True while no in-app recording is running. getAudio sets it to false when a recording
     * starts, and deleteRecord and the iv_delete click set it back to true. tv_complete uses it to
     * choose between the stored file and stopping the recorder.
     */
    private boolean mStartRecording = true;

    //停止时获取的值
    private long recordingTime = 0L;


    /**
     * Decides in getAudio whether to offer the record/pick dialog (true) or to finish the
     * recording; only recordFinish toggles it.
     */
    private boolean starting = true;

    private Intent intent;

    /**
     * Both values are read once, when the activity object is built, so they keep the preference
     * values from that moment; the uid string is the key given to SignUtils.getSign for every
     * request.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Twice the star rating; see onRatingChanged.
     */
    private int score = 0;
    /**
     * Text last sent by getReview; wrapRecord copies it into the local review entry.
     */
    private String content = "";
    /**
     * Local path of the attached media; null or empty means nothing is attached, and review then
     * skips the upload.
     */
    private String file_url;

    /**
     * Upload settings from the presenter; UploadService is initialised with them before each
     * upload or delete.
     */
    private UploadConfEntity uploadConfEntity;

    private RecordEntity recordEntity;

    /**
     * Ids of the reviewed entry, taken from the sticky event and sent as cid and tid.
     */
    private int cid = 0;

    private int tid = 0;
    /**
     * Recorder, created the first time a recording starts and reused after that.
     */
    private AudioRecorderUtils audio;

    /**
     * Remote URL, or empty string, last passed to getReview; setSend reuses it for the local
     * review entry.
     */
    private String path;

    /**
     * Player for the finished or picked recording. finishRecordEvent creates it, so the play
     * button depends on that having run first.
     */
    private CustomMediaPlayerUtils customMediaPlayerUtils;


    @Override
    protected ReviewPresenter initPresenter() {
        return new ReviewPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering with EventBus right after this call delivers any stored sticky RecordEvent
        // to getData synchronously, because its thread mode is POSTING, so recordEntity, cid and
        // tid are filled in during onCreate.
        super.onCreate(savedInstanceState);
        // 注册事件总线
        EventBus.getDefault().register(this);
        progressDialog = new LoadingProgressDialog(this);
        et_content.requestFocus();
        initEvent();
    }

    /**
     * Requests the upload settings for the comment_file scene. The sign is computed over token and
     * sence before it is added, and the reply arrives in setUploadRule.
     */
    private void getUploadRule() {

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sence", "comment_file");
        map.put("sign", SignUtils.getSign(map, key));
        mPresenter.getUploadRule(map);
    }

    private void initEvent() {
        getUploadRule();
        ratingBar.setOnRatingBarChangeListener(this);

        tv_complete.setOnClickListener(this);
        tv_pause.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        iv_play_pause.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_review;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("发表点评");
        navigationBar.setRightText("发表");
        navigationBar.setRightTextOnclickListener(view -> review());
    }


    /**
     * Sends the review only when the text is non-empty and at most 255 characters: 255 passes, and
     * 256 shows the length toast and sends nothing. file_url is added only when an upload URL is
     * given. The sign is computed last, so it covers every other parameter.
     */
    private void getReview(String url) {

        content = et_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
        } else if (content.length() < 256) {

            Map<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("cid", cid);
            map.put("tid", tid);
            map.put("content", content);
            // Kept so setSend can put the same URL into the local review copy.
            path = url;
            if (!TextUtils.isEmpty(url)) {
                map.put("file_url", url);
            }

            map.put("score", score);
            map.put("sign", SignUtils.getSign(map, key));
            mPresenter.getReceive(map);
        } else {
            ToastUtils.showShort("内容不能超过255个字符");
        }

    }

    @Override
    public void setSend(Gift gift) {
        if(gift.getNum()>0){
            //日录赠送积分
            //主线程中
            runOnUiThread(() -> {
                CustomToastUtil.getInstance().showGift(2 ,gift.getNum());
            });
        }else{
            runOnUiThread(() -> {
                CustomToastUtil.getInstance().showNoGift(2);
            });
        }

        wrapRecord(path);

        RecordEvent event = new RecordEvent(8195, recordEntity);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void setUploadRule(UploadConfEntity uploadConfEntity) {
        this.uploadConfEntity = uploadConfEntity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        score = (int) (rating * 2);
        tv_rating_score.setText(score + "分");
    }


    /**
     * Sticky subscriber that handles only events of type 0x1005. It stores the entry with its cid
     * and its id as tid, and fills the header with the user name plus a fixed suffix and the
     * entry's text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getData(RecordEvent event) {


        if (event.getType() == 0x1005) {

            //刷新主数据
            recordEntity = event.getItem();
            cid = recordEntity.getCid();
            tid = recordEntity.getId();

            tv_review_tag.setText(recordEntity.getUname().concat("的打卡日记"));
            tv_content.setText(recordEntity.getContent());

        }
    }


    /**
     * Once storage permission is granted, shows a dialog. Its first action opens CameraActivity in
     * mode "3" and its second opens the image picker for one item, and the results return as
     * CAMERA_IMAGE or PICK_IMAGE. A refusal only shows a toast.
     */
    @OnClick(R.id.iv_image)
    void chooseImage() {

        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        CustomDialogUtil.getInstance().chooseCamera(ReviewActivity.this, CustomDialogUtil.CAMERA,
                                view -> {
                                    CameraActivity.startActivityForResult(ReviewActivity.this, "3", CAMERA_IMAGE);
                                },
                                view -> {
                                    PickImageUtil.pickImage(ReviewActivity.this, 1, PICK_IMAGE);
                                });

                    } else {
                        ToastUtils.showShort("请开启存储权限");
                    }
                }));
    }

    /**
     * Same flow as chooseImage, but with camera mode "4" and the video picker, returning as
     * CAMERA_VIDEO or PICK_VIDEO.
     */
    @OnClick(R.id.iv_video)
    void chooseVideo() {
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        CustomDialogUtil.getInstance().chooseCamera(ReviewActivity.this, CustomDialogUtil.CAMERA,
                                view -> {
                                    CameraActivity.startActivityForResult(ReviewActivity.this, "4", CAMERA_VIDEO);
                                },
                                view -> {
                                    PickImageUtil.pickVideo(ReviewActivity.this, 1, PICK_VIDEO);
                                });

                    } else {
                        ToastUtils.showShort("请开启存储权限");
                    }
                }));
    }

    /**
     * Runs getAudio only when the audio and storage permissions are all granted.
     */
    @OnClick(R.id.iv_record)
    void record() {
        addSubscription(rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        getAudio();

                    } else {
                        ToastUtils.showShort("请开启存储权限以及录音权限");
                    }
                })

        );
    }


    /**
     * While starting is true, shows a dialog whose first action opens the recorder panel and whose
     * second opens the system audio picker. The first action starts a new recording only when none
     * is running, and resets recordingTime and sets the chronometer base to now.
     */
    private void getAudio() {
        if (starting) {
            CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.RECORD, view -> {


                rl_record.setVisibility(View.VISIBLE);

                if (audio == null) {
                    audio = new AudioRecorderUtils();
                }

                if (mStartRecording) {

                    hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);
                    ToastUtils.showShort("录音开始");
                    tv_pause.setText("暂停");

                    recordingTime = 0L;
                    audio.startRecord();
                    chronometer_time.setBase(SystemClock.elapsedRealtime());
                    chronometer_time.start();
                    // mStartRecording stays false until deleteRecord or the iv_delete click resets
                    // it, so a repeated record tap only shows the finish-first toast.
                    mStartRecording = !mStartRecording;
                } else {
                    ToastUtils.showShort("请先完成本次录音");
                }

            }, view -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*"); //设置类型，任意音频
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Requested with RECORD, so the picked audio is handled by the RECORD
                // branch of onActivityResult.
                startActivityForResult(intent, RECORD);
            });

        } else {
            recordFinish();
        }
    }


    /**
     * Acts only when the recorder reports that the pause succeeded. The elapsed time is now minus
     * the chronometer base: with base 10,000 and now 22,500 it is 12,500 ms. The clock then stops
     * and the button is relabelled to continue.
     */
    private void recordPause() {
        if (audio.pauseRecord()) {
            recordingTime = SystemClock.elapsedRealtime() - chronometer_time.getBase();
            chronometer_time.stop();
            tv_pause.setText("继续");
        }
    }


    /**
     * Moves the chronometer base back by the stored time so the display continues from the pause
     * point: with 12,500 ms stored it restarts at 00:12.
     */
    private void recordResume() {
        if (audio.resumeRecord()) {

            chronometer_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
            chronometer_time.start();
            tv_pause.setText("暂停");
        }
    }

    /**
     * Stops the recorder; the callback receives the file path, hides the media buttons and stores
     * the path in file_url. starting is toggled inside the callback and again after stopRecord
     * returns.
     */
    private void recordFinish() {
        audio.stopRecord((s, l) -> {
            ToastUtils.showShort("录音完成");
            hideMediaChoose(iv_image, View.GONE, iv_video, iv_record);
            file_url = s;
            starting = !starting;
        });
        starting = !starting;
    }

    @OnClick(R.id.iv_delete)
    void deleteImage() {
        file_url = "";
        rl_video.setVisibility(View.GONE);
        hideMediaChoose(iv_video, View.VISIBLE, iv_record, iv_image);
    }

    /**
     * Publish action; repeated taps within RepeatClickUtils' window are ignored. With media
     * attached, the file is uploaded with the stored settings and getReview runs from the upload
     * callback with the returned URL. A failure only shows a toast on the UI thread and keeps
     * file_url, so publishing can be retried. Without media the review is sent with an empty URL.
     */
    void review() {

        if (RepeatClickUtils.isRepeatClick()) {
            return;
        }

        if (!TextUtils.isEmpty(file_url)) {
            UploadService uploadService = UploadService.getInstance();
            uploadService.init(this, uploadConfEntity, progressDialog);

            uploadService.asynUploadISingleFile(file_url, new UploadService.UploadListener() {
                @Override
                public void success(String url) {
                    getReview(url);
                }

                @Override
                public void failed(Exception clientException) {
                    runOnUiThread(() -> ToastUtils.showShort("上传失败，请重试"));
                }
            });

        } else {
            getReview("");
        }

    }


    /**
     * Builds a local review from the sent text and score, the current time in seconds, and the
     * stored avatar and nickname. It appends the review to recordEntity's comments, creating a new
     * list when the existing one is null or empty.
     */
    private void wrapRecord(String url) {

        ReviewEntity reviewEntity = new ReviewEntity();
        reviewEntity.setContent(content);
        reviewEntity.setTime(System.currentTimeMillis() / 1000);
        reviewEntity.setUrl(url);
        reviewEntity.setScore(String.valueOf(score));
        reviewEntity.setAvatarUrl(PreferenceUtil.getInstance().getString("headimg", ""));
        reviewEntity.setName(PreferenceUtil.getInstance().getString("nickname", ""));

        if (CollectionUtils.isEmpty(recordEntity.getComment())) {

            List<ReviewEntity> list = new ArrayList<>();
            list.add(reviewEntity);

            recordEntity.setComment(list);

        } else {
            recordEntity.getComment().add(reviewEntity);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE:

                    rl_video.setVisibility(View.VISIBLE);

                    List<String> images = Matisse.obtainPathResult(data);
                    // Only the first returned path is used; the picker was opened for one item.
                    file_url = images.get(0);
                    // The play overlay is hidden for images and shown for videos.
                    iv_video_play.setVisibility(View.GONE);
                    GlideApp.setImage(this, file_url, iv_picture, R.color.if_color_f1f1f1, false);
                    hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);

                    break;

                case PICK_VIDEO:

                    rl_video.setVisibility(View.VISIBLE);

                    List<String> paths = Matisse.obtainPathResult(data);
                    file_url = paths.get(0);
                    iv_video_play.setVisibility(View.VISIBLE);
                    GlideApp.setImage(this, file_url, iv_picture, R.color.if_color_f1f1f1, false);
                    hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);

                    break;

                // Audio chosen in the system picker. The URI is turned into a file path, and a
                // null path or a name not ending in .mp3 or .MP3 is rejected. For example,
                // song.Mp3 fails because && binds tighter than ||. After a rejection the UI
                // returns to the media choice.
                case RECORD:
                    hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);
                    rl_play_record.setVisibility(View.VISIBLE);
                    rl_record.setVisibility(View.GONE);
                    file_url = GetPathFromUri4kitkat.getPath(this, data.getData());

                    if (file_url == null || !file_url.endsWith(".mp3") && !file_url.endsWith(".MP3")) {
                        ToastUtils.showShort("音频格式必须为MP3");
                        file_url = "";
                        rl_play_record.setVisibility(View.GONE);
                        hideMediaChoose(iv_video, View.VISIBLE, iv_record, iv_image);
                        break;
                    }
                    // Reads the duration in ms. The retriever is released in finally even when
                    // reading fails, and errors from release are ignored.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    long duration;
                    try {
                        mmr.setDataSource(file_url);
                        duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception ignored) {
                        }
                    }

                    // Splits the duration: 125,300 ms gives 2 minutes and 125 - 120 = 5 seconds,
                    // shown as 02:05.
                    long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes);

                    tv_length.setText(String.format("%02d:%02d", minutes, seconds));

                    // Sets the same label again and builds the player for the picked file.
                    finishRecordEvent( file_url,duration);
                    break;

                case CAMERA_IMAGE:

                    rl_video.setVisibility(View.VISIBLE);
                    // CameraActivity returns the captured file's path in the url extra.
                    file_url = data.getStringExtra("url");
                    iv_video_play.setVisibility(View.GONE);
                    GlideApp.setImage(this, file_url, iv_picture, R.color.if_color_f1f1f1, false);
                    hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);
                    break;
                case CAMERA_VIDEO:
                    rl_video.setVisibility(View.VISIBLE);
                    file_url = data.getStringExtra("url");
                    iv_video_play.setVisibility(View.VISIBLE);
                    GlideApp.setImage(this, file_url, iv_picture, R.color.if_color_f1f1f1, false);
                    hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Gives all three media buttons the same visibility, whatever the parameter name says. The
     * parameters shadow the fields of the same name, so callers that pass the buttons in a
     * different order get the same result.
     */
    private void hideMediaChoose(ImageView iv_video, int gone, ImageView iv_record, ImageView iv_image) {
        iv_video.setVisibility(gone);
        iv_record.setVisibility(gone);
        iv_image.setVisibility(gone);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                deleteRecord();
                break;

            // Discards the attached recording. It hides the player, resets mStartRecording and
            // asks UploadService to delete the object for file_url; file_url is cleared only on
            // success, and a failure shows the player again. The media buttons reappear at once,
            // before the delete result arrives.
            case R.id.iv_delete:

                if (TextUtils.isEmpty(file_url)) {
                    rl_play_record.setVisibility(View.GONE);
                }else {
                    rl_play_record.setVisibility(View.GONE);
                    mStartRecording = true;
                    UploadService uploadService = UploadService.getInstance();

                    uploadService.init(this, uploadConfEntity, progressDialog);
                    uploadService.deleteObject(uploadConfEntity, file_url, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                        @Override
                        public void onSuccess(DeleteObjectRequest deleteObjectRequest, DeleteObjectResult deleteObjectResult) {
                            file_url = "";
                            ToastUtils.showShort("取消上传成功！");
                        }

                        @Override
                        public void onFailure(DeleteObjectRequest deleteObjectRequest, ClientException e, ServiceException e1) {
                           rl_play_record.setVisibility(View.VISIBLE);
                            ToastUtils.showShort("取消上传失败！");
                        }
                    });
                    hideMediaChoose(iv_video, View.VISIBLE, iv_record, iv_image);
                }
                break;

            case R.id.iv_play_pause:
                // onPlay receives the current state, and the flag is flipped afterwards so the
                // next tap takes the other branch.
                customMediaPlayerUtils.onPlay(customMediaPlayerUtils.isPlaying);
                customMediaPlayerUtils.isPlaying = !customMediaPlayerUtils.isPlaying;
                break;

            case R.id.tv_complete:

                // With no recording running, the stored file and time are shown as the finished
                // recording. Otherwise the recorder is stopped, and its callback supplies the file
                // path and length.
                if (mStartRecording) {
                    finishRecordEvent(file_url, recordingTime);
                } else {
                    if (audio != null) {
                        audio.stopRecord((s, l) -> {
                            finishRecordEvent(s,l);
                        });
                    }

                }
                break;

            case R.id.tv_pause:

                // The same button both pauses and resumes, and recordPause and recordResume switch
                // its label.
                if (audio.mIsStop()) {
                    recordResume();
                } else {
                    recordPause();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Swaps the recorder panel for the player panel and formats the length as mm:ss, so 65,000 ms
     * gives 01:05. It also stores the path and builds a new player bound to the play button,
     * progress text and seek bar. Every call registers another player as an observer of this
     * activity's lifecycle.
     */
    private void finishRecordEvent(String url, long time) {

        rl_record.setVisibility(View.GONE);
        rl_play_record.setVisibility(View.VISIBLE);
        hideMediaChoose(iv_video, View.GONE, iv_record, iv_image);

        recordingTime = time;

        long minutes = TimeUnit.MILLISECONDS.toMinutes(recordingTime);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(recordingTime) - TimeUnit.MINUTES.toSeconds(minutes);

        tv_length.setText(String.format("%02d:%02d", minutes, seconds));

        file_url = url;

        customMediaPlayerUtils = new CustomMediaPlayerUtils(file_url, iv_play_pause, tv_progress, seekBar);
        getLifecycle().addObserver(customMediaPlayerUtils);


    }

    /**
     * Discards an in-app recording. It hides both panels, shows the media buttons, and resets
     * mStartRecording and file_url. It then stops the recorder and deletes the file at the path
     * that the stop callback reports, if that file exists.
     */
    private void deleteRecord() {
        rl_play_record.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        hideMediaChoose(iv_video, View.VISIBLE, iv_record, iv_image);

        mStartRecording = true;
        file_url = "";
        if (audio != null) {
            audio.stopRecord((s, aLong) -> {
                if (!TextUtils.isEmpty(s)) {
                    File f = new File(s);
                    if (f.exists()) f.delete();
                }
            });
        }
    }



}
