/*
 * Prefills the question and its answer text from the parsed entity, lets the answer gain photos, a
 * recording or one video, and saves through the presenter. Media paths live in images, audioPath
 * and videoPath. complete uploads them with UploadService, matches each returned url to its local
 * path, and passes the urls to save. The presenter's update result decides whether the screen
 * finishes.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.group.report.adapter.ImageAdapter;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.media.CustomMediaPlayerUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 编辑一条问答的回答（extra "entity"：QuestionAnswerEntity 的 JSON）：文字、图片、录音或视频。成功后 RESULT_OK。
 */
public class EditQuestionActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R.id.et_question)
    EditText et_question;
    @BindView(R.id.et_answer)
    EditText et_answer;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.rl_record)
    RelativeLayout rl_record;
    @BindView(R.id.rl_play_record)
    RelativeLayout rl_play_record;
    @BindView(R.id.iv_sound)
    ImageView iv_sound;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.current_progress_text_view)
    TextView current_progress_text_view;
    @BindView(R.id.file_length_text_view)
    TextView file_length_text_view;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.chronometer_time)
    Chronometer chronometer_time;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    /**
     * EditQuestionCameraCallBack starts the camera with the literal 114, so CAMERA_IMAGE must keep
     * that value for camera photos to arrive.
     */
    private static final int PICK_IMAGE = 111;
    private static final int PICK_VIDEO = 112;
    private static final int CAMERA_VIDEO = 113;
    private static final int CAMERA_IMAGE = 114;
    private static final int MAX_IMAGE = 9;

    /**
     * Parsed from the extra; complete does nothing while it is null.
     */
    private QuestionAnswerEntity entity;
    /**
     * Stored by initData; while it is null, complete saves without uploading any media.
     */
    private UploadConfEntity uploadConf;
    private LoadingProgressDialog progressDialog;
    private ImageAdapter imageAdapter;
    private final List<String> images = new ArrayList<>();
    private String audioPath = "";
    private String videoPath = "";
    private AudioRecorderUtils audio;
    /**
     * True between sound and finishRecord, and blocks both a second recording and saving.
     */
    private boolean recording;
    private CustomMediaPlayerUtils player;

    /**
     * Callers start this screen for a result so they can react after showUpdateResult finishes it.
     */
    public static void startActivityForResult(Activity activity, String entityJson, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditQuestionActivity.class).putExtra("entity", entityJson), requestCode);
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_edit_question;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("编辑回答");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = GsonUtils.fromJson(getIntent().getStringExtra("entity"), QuestionAnswerEntity.class);
        if (entity != null) {
            et_question.setText(entity.getQuestion());
            // The answer text is prefilled only when the entity already carries an answer.
            if (entity.getAnswer() != null) et_answer.setText(entity.getAnswer().getContent());
        }
        // Disabled even without an entity, so the question text can never be edited here.
        et_question.setEnabled(false);
        progressDialog = new LoadingProgressDialog(this);
        imageAdapter = new ImageAdapter();
        rv_images.setLayoutManager(new GridLayoutManager(this, 3));
        rv_images.setAdapter(imageAdapter);
        // A shown video is the grid's only item, so any delete clears it; otherwise position
        // indexes images, which the grid mirrors.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(videoPath)) videoPath = "";
            else images.remove(position);
            refreshMedia();
        });
        tv_complete.setOnClickListener(v -> {
            // Ignored unless a recording runs; there is no pause here, so the time elapsed since
            // the base is the whole length.
            if (audio == null || !recording) return;
            long time = SystemClock.elapsedRealtime() - chronometer_time.getBase();
            chronometer_time.stop();
            // finishRecord changes views, so it is posted to the UI thread, and the recorder's own
            // length is not used.
            audio.stopRecord((path, length) -> runOnUiThread(() -> finishRecord(path, time)));
        });
        iv_delete.setOnClickListener(v -> {
            // Only clears the chosen audio and brings back the record icon so that a new recording
            // can be made.
            audioPath = "";
            rl_play_record.setVisibility(View.GONE);
            iv_sound.setVisibility(View.VISIBLE);
        });
        iv_play_pause.setOnClickListener(v -> {
            if (player == null) return;
            // onPlay gets the state from before the tap, and the flag then flips to match.
            player.onPlay(player.isPlaying);
            player.isPlaying = !player.isPlaying;
        });
        // Asks the presenter for data under the key circle_answer; initData below stores an
        // UploadConfEntity.
        mPresenter.getData("circle_answer", null);
    }

    /**
     * Records straight away once permission is granted, without offering a file picker.
     */
    void sound() {
        addSubscription(rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                ToastUtils.showShort("请开启存储权限以及录音权限");
                return;
            }
            // A tap during a recording is refused rather than restarting the recorder.
            if (recording) {
                ToastUtils.showShort("请先完成本次录音");
                return;
            }
            if (audio == null) audio = new AudioRecorderUtils();
            rl_record.setVisibility(View.VISIBLE);
            iv_sound.setVisibility(View.GONE);
            audio.startRecord();
            recording = true;
            chronometer_time.setBase(SystemClock.elapsedRealtime());
            chronometer_time.start();
        }));
    }

    void image() {
        // Checked before asking for permission; the picker then allows only the remaining slots,
        // so 6 photos already chosen leaves 3.
        if (images.size() >= MAX_IMAGE) {
            ToastUtils.showShort("最多上传" + MAX_IMAGE + "张图片");
            return;
        }
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA, new EditQuestionCameraCallBack(this),
                        view -> PickImageUtil.pickImage(this, MAX_IMAGE - images.size(), PICK_IMAGE));
            } else {
                ToastUtils.showShort("请开启存储权限");
            }
        }));
    }

    void video() {
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // The first choice opens the camera screen for a video and the second picks one
                // existing video; both come back through onActivityResult.
                CustomDialogUtil.getInstance().chooseCamera(this, CustomDialogUtil.CAMERA,
                        view -> CameraActivity.startActivityForResult(this, "4", CAMERA_VIDEO),
                        view -> PickImageUtil.pickVideo(this, 1, PICK_VIDEO));
            } else {
                ToastUtils.showShort("请开启存储权限");
            }
        }));
    }

    void complete() {
        // There is nothing to save without an entity, and a running recording must finish first.
        if (entity == null) return;
        if (recording) {
            ToastUtils.showShort("请先完成本次录音");
            return;
        }
        String content = et_answer.getText().toString();
        List<String> files = new ArrayList<>(images);
        if (!TextUtils.isEmpty(audioPath)) files.add(audioPath);
        if (!TextUtils.isEmpty(videoPath)) files.add(videoPath);
        // With no files, or before the upload rule has arrived, the answer is saved with empty
        // media urls.
        if (files.isEmpty() || uploadConf == null) {
            save(content, "", "", "");
            return;
        }
        UploadService service = UploadService.getInstance();
        service.init(this, uploadConf, progressDialog);
        // The success map is keyed by local path, so urls are matched by path rather than by
        // order, and files missing from it are left out; for example, photos p1,p2 with only p1
        // uploaded give image "u1".
        service.upLoadData(files, (success, failure) -> {
            List<String> imageUrls = new ArrayList<>();
            for (String path : images) if (success.get(path) != null) imageUrls.add(String.valueOf(success.get(path)));
            String audioUrl = success.get(audioPath) == null ? "" : String.valueOf(success.get(audioPath));
            String videoUrl = success.get(videoPath) == null ? "" : String.valueOf(success.get(videoPath));
            // Video comes before audio here to match save's parameter order.
            runOnUiThread(() -> save(content, TextUtils.join(",", imageUrls), videoUrl, audioUrl));
        });
    }

    private void save(String content, String image, String video, String audioUrl) {
        // An existing answer is updated by its own id; without one, the entity's id is sent.
        int id = entity.getAnswer() == null ? entity.getId() : entity.getAnswer().getId();
        mPresenter.update(id, content, image, video, audioUrl);
    }

    @Override
    public void initData(UploadConfEntity data) {
        uploadConf = data;
    }

    @Override
    public void showUpdateResult(BaseEntity result) {
        // The server message is shown either way, and only a true info closes the screen with
        // RESULT_OK.
        ToastUtils.showShort(result.getMessage());
        if (result.getInfo()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and those without data change nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == PICK_IMAGE) {
            // Picked photos are appended to those already chosen.
            images.addAll(Matisse.obtainPathResult(data));
        } else if (requestCode == CAMERA_IMAGE) {
            images.add(data.getStringExtra("url"));
        } else if (requestCode == PICK_VIDEO) {
            // Only the first picked video is used, and choosing one drops all photos.
            videoPath = Matisse.obtainPathResult(data).get(0);
            images.clear();
        } else if (requestCode == CAMERA_VIDEO) {
            videoPath = data.getStringExtra("url");
            images.clear();
        }
        // The grid is rebuilt after every accepted result.
        refreshMedia();
    }

    private void refreshMedia() {
        List<String> shown = new ArrayList<>();
        // The grid shows the one video if it is set, and the photos otherwise.
        if (!TextUtils.isEmpty(videoPath)) shown.add(videoPath);
        else shown.addAll(images);
        imageAdapter.setNewData(shown);
    }

    private void finishRecord(String path, long time) {
        recording = false;
        audioPath = path;
        rl_record.setVisibility(View.GONE);
        rl_play_record.setVisibility(View.VISIBLE);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(minutes);
        file_length_text_view.setText(String.format("%02d:%02d", minutes, seconds));
        player = new CustomMediaPlayerUtils(path, iv_play_pause, current_progress_text_view, seekbar);
        // Registered so the player receives this activity's lifecycle events.
        getLifecycle().addObserver(player);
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
