/*
 * Keeps the post's attachments in shared state (images, audioPath, videoPath, recording) and
 * rebuilds the grid and picker icons from it through refreshMedia and showMediaChoose after every
 * change. Photos and videos arrive through onActivityResult from pickers or the camera, while
 * audio is either recorded with AudioRecorderUtils and timed by the chronometer, or picked as an
 * MP3 file. initMedia must run before any picker result or upload, because it creates the adapter
 * and progress dialog they use. upload sends all files in one list and splits the returned urls
 * back into photos, audio and video for the Publish callback.
 */
package com.if1001.shuixibao.feature.home.group;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.group.report.adapter.ImageAdapter;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.GetPathFromUri4kitkat;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.media.CustomMediaPlayerUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The media part of the group's post screens (punch diary, witness/answer, own Q&A): photos (up to 9),
 * one recorded or picked MP3, or one video; uploaded before the post is sent. The views are bound by
 * each screen's _ViewBinding, so they are public here.
 */
public abstract class MediaPostActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    @BindView(R.id.rv_images)
    public RecyclerView rv_images;
    @BindView(R.id.rl_record)
    public RelativeLayout rl_record;
    @BindView(R.id.rl_play_record)
    public RelativeLayout rl_play_record;
    @BindView(R.id.iv_sound)
    public ImageView iv_sound;
    @BindView(R.id.iv_play_pause)
    public ImageView iv_play_pause;
    @BindView(R.id.current_progress_text_view)
    public TextView current_progress_text_view;
    @BindView(R.id.file_length_text_view)
    public TextView file_length_text_view;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    /**
     * Shows the running recording time and also serves as the clock from which the recorded length
     * is computed.
     */
    @BindView(R.id.chronometer_time)
    public Chronometer chronometer_time;
    @BindView(R.id.tv_complete)
    public TextView tv_complete;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.iv_video)
    public ImageView iv_video;
    @BindView(R.id.tv_text_length_size)
    public TextView tv_text_length_size;
    @BindView(R.id.tv_pause)
    public TextView tv_pause;
    @BindView(R.id.img_delete)
    public TextView img_delete;

    /**
     * These are the request codes that onActivityResult switches on, so they must stay distinct
     * from each other.
     */
    protected static final int PICK_IMAGE = 100;
    protected static final int PICK_VIDEO = 101;
    protected static final int RECORD = 102;
    protected static final int CAMERA_IMAGE = 103;
    protected static final int CAMERA_VIDEO = 104;
    /**
     * Caps the photo count; selectImage also passes the remaining slots to the picker.
     */
    private static final int MAX_IMAGE = 9;
    /**
     * Used only as the denominator of the length counter shown beside the text field.
     */
    private static final int MAX_LENGTH = 255;

    /**
     * When null, upload publishes with empty urls instead of uploading.
     */
    protected UploadConfEntity uploadConfEntity;
    protected LoadingProgressDialog progressDialog;
    private ImageAdapter imageAdapter;
    /**
     * Holds local photo paths in grid order, which is also their upload order and the order
     * success() maps urls back to by index.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * An empty string means no audio or no video is chosen.
     */
    private String audioPath = "";
    private String videoPath = "";
    private AudioRecorderUtils audio;
    /**
     * True from startRecord until finishRecord or deleteAudio; while it is set, a new recording
     * and publishing are refused.
     */
    private boolean recording;
    /**
     * Milliseconds recorded before the latest pause, used to rebase the chronometer on resume and
     * as the length when completing while paused.
     */
    private long recordingTime;
    private CustomMediaPlayerUtils customMediaPlayerUtils;

    /** Sends the post with the uploaded media's urls ("" where none). */
    protected interface Publish {
        void publish(String image, String audio, String video);
    }

    /** The dialog's camera choice for a photo; the photo comes back with request code CAMERA_IMAGE. */
    protected abstract CustomDialogUtil.CallBack photoCamera();

    /** Sets the media views up (after the views are bound); text is the field whose length shows. */
    protected void initMedia(EditText text) {
        progressDialog = new LoadingProgressDialog(this);
        imageAdapter = new ImageAdapter();
        rv_images.setLayoutManager(new GridLayoutManager(this, 3));
        rv_images.setAdapter(imageAdapter);
        // While a video is shown it is the grid's only item, so any delete clears the video;
        // otherwise position indexes images directly because the grid mirrors that list.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(videoPath)) videoPath = "";
            else images.remove(position);
            refreshMedia();
        });
        tv_text_length_size.setText("0/" + MAX_LENGTH);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_text_length_size.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        tv_pause.setOnClickListener(v -> {
            if (audio == null) return;
            // A true mIsStop is treated as paused, and the label and clock change only when
            // resumeRecord or pauseRecord reports success.
            if (audio.mIsStop()) {
                if (audio.resumeRecord()) {
                    // Example: after pausing at 5000 ms the base becomes now minus 5000, so the
                    // display resumes at 00:05 instead of counting the paused gap.
                    chronometer_time.setBase(SystemClock.elapsedRealtime() - recordingTime);
                    chronometer_time.start();
                    tv_pause.setText("暂停");
                }
            } else if (audio.pauseRecord()) {
                // The stopped chronometer keeps its old base, so the elapsed time is saved here
                // for resume and completion.
                recordingTime = SystemClock.elapsedRealtime() - chronometer_time.getBase();
                chronometer_time.stop();
                tv_pause.setText("继续");
            }
        });
        tv_complete.setOnClickListener(v -> {
            if (audio == null) return;
            // While paused, elapsedRealtime minus base would include the pause; for example, 5 s
            // recorded and then 10 s paused gives 5000 from recordingTime, not 15000.
            long time = audio.mIsStop() ? recordingTime : SystemClock.elapsedRealtime() - chronometer_time.getBase();
            chronometer_time.stop();
            // The recorder's reported length is ignored in favour of the chronometer time, and
            // finishRecord is posted to the UI thread because it changes views.
            audio.stopRecord((path, length) -> runOnUiThread(() -> finishRecord(path, time)));
        });
        img_delete.setOnClickListener(v -> deleteAudio());
        iv_delete.setOnClickListener(v -> deleteAudio());
        iv_play_pause.setOnClickListener(v -> {
            if (customMediaPlayerUtils == null) return;
            // onPlay gets the state from before the tap, and the flag is flipped afterwards to
            // track the new state.
            customMediaPlayerUtils.onPlay(customMediaPlayerUtils.isPlaying);
            customMediaPlayerUtils.isPlaying = !customMediaPlayerUtils.isPlaying;
        });
    }

    public void selectSound() {
        addSubscription(rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                ToastUtils.showShort("请开启存储权限以及录音权限");
                return;
            }
            // The first choice records in place; the second opens the system picker for any audio
            // file, which returns with RECORD.
            CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.RECORD, view -> {
                // A record tap during a recording is refused rather than restarting the recorder.
                if (recording) {
                    ToastUtils.showShort("请先完成本次录音");
                    return;
                }
                if (audio == null) audio = new AudioRecorderUtils();
                rl_record.setVisibility(View.VISIBLE);
                hideMediaChoose();
                tv_pause.setText("暂停");
                // Reset so that a pause from an earlier recording cannot leak into this one's
                // time.
                recordingTime = 0L;
                audio.startRecord();
                recording = true;
                chronometer_time.setBase(SystemClock.elapsedRealtime());
                chronometer_time.start();
                ToastUtils.showShort("录音开始");
            }, view -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, RECORD);
            });
        }));
    }

    public void selectImage() {
        // Checked before asking for permission; the picker then allows only the remaining slots,
        // so 4 photos already chosen leaves 5.
        if (images.size() >= MAX_IMAGE) {
            ToastUtils.showShort("最多上传" + MAX_IMAGE + "张图片");
            return;
        }
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA, photoCamera(),
                        view -> PickImageUtil.pickImage(this, MAX_IMAGE - images.size(), PICK_IMAGE));
            } else {
                ToastUtils.showShort("请开启存储权限");
            }
        }));
    }

    public void selectVideo() {
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA,
                        view -> CameraActivity.startActivityForResult(this, "4", CAMERA_VIDEO),
                        view -> PickImageUtil.pickVideo(this, 1, PICK_VIDEO));
            } else {
                ToastUtils.showShort("请开启存储权限");
            }
        }));
    }

    /** False for a repeated tap, or (with a toast) while a recording runs. */
    protected boolean canPublish() {
        // The repeat-tap check comes first so that a double tap stays silent.
        if (RepeatClickUtils.isRepeatClick()) return false;
        if (recording) {
            ToastUtils.showShort("请先完成本次录音");
            return false;
        }
        return true;
    }

    /** Uploads the chosen media (if any, and if the upload rule came), then publishes with their urls. */
    protected void upload(Publish publish) {
        // The order is photos, then audio, then video, and success() relies on it to split the
        // returned urls.
        List<String> files = new ArrayList<>(images);
        if (!TextUtils.isEmpty(audioPath)) files.add(audioPath);
        if (!TextUtils.isEmpty(videoPath)) files.add(videoPath);
        if (files.isEmpty() || uploadConfEntity == null) {
            publish.publish("", "", "");
            return;
        }
        UploadService uploadService = UploadService.getInstance();
        uploadService.init(this, uploadConfEntity, progressDialog);
        uploadService.setListener(new UploadService.UploadListener() {
            @Override
            public void success(String wrapUrl) {
                // Urls are assigned by position: with 2 photos and an audio, "a,b,c" gives photos
                // a,b and audio c; with a video instead of the audio, c goes to the video.
                String[] urls = wrapUrl.split(",");
                List<String> imageUrls = new ArrayList<>();
                String audioUrl = "", videoUrl = "";
                for (int i = 0; i < urls.length; i++) {
                    if (i < images.size()) imageUrls.add(urls[i]);
                    else if (!TextUtils.isEmpty(audioPath) && TextUtils.isEmpty(audioUrl)) audioUrl = urls[i];
                    else videoUrl = urls[i];
                }
                // Copied into final locals because the lambda below cannot capture the reassigned
                // variables.
                String audioFinal = audioUrl, videoFinal = videoUrl;
                runOnUiThread(() -> publish.publish(TextUtils.join(",", imageUrls), audioFinal, videoFinal));
            }

            @Override
            public void failed(Exception exception) {
                // A failed upload only shows a toast, and publish is not called.
                runOnUiThread(() -> ToastUtils.showShort("上传失败"));
            }
        });
        uploadService.asynUploadIFileList(files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case PICK_IMAGE:
                // Picked photos are appended to those already chosen.
                images.addAll(Matisse.obtainPathResult(data));
                refreshMedia();
                break;
            case CAMERA_IMAGE:
                images.add(data.getStringExtra("url"));
                refreshMedia();
                break;
            case PICK_VIDEO:
                // Only the first picked path is used, and setVideo then drops any photos.
                setVideo(Matisse.obtainPathResult(data).get(0));
                break;
            case CAMERA_VIDEO:
                setVideo(data.getStringExtra("url"));
                break;
            case RECORD:
                String path = GetPathFromUri4kitkat.getPath(this, data.getData());
                // The file is accepted on its extension alone, compared case-insensitively.
                if (path == null || !path.toLowerCase().endsWith(".mp3")) {
                    ToastUtils.showShort("音频格式必须为MP3");
                    break;
                }
                // Stays 0 when the metadata cannot be read, so the length shows 00:00; the
                // retriever is released in either case.
                long duration = 0;
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(path);
                    duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A picked file then follows the same path as a finished recording, including
                // playback setup.
                finishRecord(path, duration);
                break;
        }
    }

    /**
     * A video replaces all photos, since the grid shows either photos or one video.
     */
    private void setVideo(String path) {
        videoPath = path;
        images.clear();
        refreshMedia();
    }

    /** The grid shows the chosen photos, or the one chosen video. */
    private void refreshMedia() {
        List<String> shown = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPath)) shown.add(videoPath);
        else shown.addAll(images);
        imageAdapter.setNewData(shown);
        // The picker icons follow the new media state.
        showMediaChoose();
    }

    private void finishRecord(String path, long time) {
        recording = false;
        audioPath = path;
        rl_record.setVisibility(View.GONE);
        rl_play_record.setVisibility(View.VISIBLE);
        hideMediaChoose();
        // Example: 75000 ms gives 1 minute and 75 - 60 = 15 seconds, shown as 01:15.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(minutes);
        file_length_text_view.setText(String.format("%02d:%02d", minutes, seconds));
        customMediaPlayerUtils = new CustomMediaPlayerUtils(path, iv_play_pause, current_progress_text_view, seekbar);
        // Registered with the lifecycle so the player receives the activity's lifecycle events.
        getLifecycle().addObserver(customMediaPlayerUtils);
    }

    private void deleteAudio() {
        // An ongoing recording is stopped with a no-op callback, so its file never becomes
        // audioPath.
        if (recording && audio != null) {
            audio.stopRecord((s, l) -> {
            });
            chronometer_time.stop();
        }
        recording = false;
        audioPath = "";
        rl_record.setVisibility(View.GONE);
        rl_play_record.setVisibility(View.GONE);
        showMediaChoose();
    }

    /** Photos, one audio or one video: once one kind is chosen the other pickers hide. */
    private void hideMediaChoose() {
        iv_sound.setVisibility(View.GONE);
        iv_video.setVisibility(View.GONE);
        // The photo icon stays visible only while photos exist and no video is set, so more photos
        // can still be added.
        iv_image.setVisibility(images.isEmpty() || !TextUtils.isEmpty(videoPath) ? View.GONE : View.VISIBLE);
    }

    private void showMediaChoose() {
        // Audio, a video or an active recording each exclude the other kinds of media.
        if (!TextUtils.isEmpty(audioPath) || !TextUtils.isEmpty(videoPath) || recording) {
            hideMediaChoose();
            return;
        }
        // With no media all three icons show; with some photos only the photo icon shows, until 9
        // are chosen.
        boolean none = images.isEmpty();
        iv_sound.setVisibility(none ? View.VISIBLE : View.GONE);
        iv_video.setVisibility(none ? View.VISIBLE : View.GONE);
        iv_image.setVisibility(images.size() < MAX_IMAGE ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a recording that is still running when the screen is destroyed, discarding its
        // result.
        if (audio != null && recording) audio.stopRecord((s, l) -> {
        });
        if (progressDialog != null) progressDialog.dismiss();
    }
}
