/*
 * Holds the media of a post for the screen that builds it. It keeps an adapter of picked local
 * paths in a three-column grid, a recorder with pause, resume, finish and discard, and a player
 * for the finished clip. The host forwards its picker and camera results to onActivityResult, its
 * voice button to record and its teardown to release. One click listener serves the recording
 * controls and tells them apart by view id. upload sends the images as one batch, then the video,
 * then the recording, each step starting only after the previous one succeeds, and hands the three
 * urls to the callback.
 */
package com.if1001.shuixibao.feature.home.person;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.record.AudioRecorderUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * The media part of the normal talent/experience composers (NormalNewTalentFragment,
 * NormalNewExperienceFragment, NewTalentActivity, NewExperienceActivity): up to nine images or one
 * video, one voice recording with playback, and the upload of all of them before the post is sent.
 */
public class PostComposer implements View.OnClickListener {

    /**
     * These are the request codes the host uses for the pickers and the camera and passes back to
     * onActivityResult. MAX caps images and video together.
     */
    public static final int PICK_IMAGE = 100;
    public static final int PICK_VIDEO = 101;
    public static final int CAMERA_IMAGE = 103;
    public static final int CAMERA_VIDEO = 104;
    public static final int MAX = 9;

    /** Receives the uploaded urls, comma-joined for the images; an empty string for a missing part. */
    public interface Uploaded {
        void done(String imageUrl, String videoUrl, String audioUrl);
    }

    /**
     * Holds local image and video paths in the order they were picked. A path counts as a video
     * only by its extension.
     */
    public final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.if_item_image) {
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
            // With BaseViewHolder.setGone, the play mark shows only on a video tile, and the
            // delete mark shows on every tile.
            helper.setGone(R.id.iv_play, isVideo(item));
            helper.setGone(R.id.iv_delete, true);
            helper.addOnClickListener(R.id.iv_delete);
        }
    };

    private final FragmentActivity activity;
    private final View rl_record;
    private final View rl_play_record;
    private final ImageView iv_play_pause;
    private final TextView current_progress;
    private final TextView file_length;
    private final SeekBar seekbar;
    private final Chronometer chronometer;
    private final TextView tv_pause;

    /**
     * The recorder is created the first time record() is granted permission and is reused for
     * later recordings.
     */
    private AudioRecorderUtils audio;
    private boolean recording;
    /**
     * Milliseconds recorded before the last pause, used to restart the chronometer where it
     * stopped.
     */
    private long recordingTime;
    /**
     * Path of the finished recording. Empty means there is no recording, and upload then passes an
     * empty url for it.
     */
    private String audioPath = "";
    private MediaPlayer player;

    public PostComposer(FragmentActivity activity, RecyclerView rv_images, View rl_record, View rl_play_record,
                        ImageView iv_play_pause, TextView current_progress, TextView file_length, SeekBar seekbar,
                        View iv_delete, Chronometer chronometer, TextView tv_complete, TextView tv_pause, TextView img_delete) {
        this.activity = activity;
        this.rl_record = rl_record;
        this.rl_play_record = rl_play_record;
        this.iv_play_pause = iv_play_pause;
        this.current_progress = current_progress;
        this.file_length = file_length;
        this.seekbar = seekbar;
        this.chronometer = chronometer;
        this.tv_pause = tv_pause;
        rv_images.setLayoutManager(new GridLayoutManager(activity, 3));
        rv_images.setAdapter(adapter);
        // The only child view registered in convert is the tile's delete mark, so any child tap
        // removes that tile's path.
        adapter.setOnItemChildClickListener((a, view, position) -> adapter.remove(position));
        rl_record.setVisibility(View.GONE);
        rl_play_record.setVisibility(View.GONE);
        // These five views share onClick, which tells them apart by id, so the host's views must
        // carry the ids it switches on.
        for (View v : new View[]{iv_play_pause, iv_delete, tv_complete, tv_pause, img_delete}) {
            v.setOnClickListener(this);
        }
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only a drag by the user moves the player. The ticker in play() also moves the
                // bar, and it must not seek back. The time label follows both kinds of change.
                if (fromUser && player != null) player.seekTo(progress);
                current_progress.setText(DateUtils.getDuration(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public static boolean isVideo(String path) {
        // Case is ignored, so CLIP.MP4 counts as a video, while any other extension, such as .avi,
        // counts as an image.
        String p = path.toLowerCase();
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mov");
    }

    public boolean hasVideo() {
        for (String path : adapter.getData()) {
            if (isVideo(path)) return true;
        }
        return false;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Adds what the picker (PICK_IMAGE, PICK_VIDEO) or the camera (CAMERA_IMAGE, CAMERA_VIDEO) returned. */
    public void onActivityResult(int requestCode, Intent data) {
        if (data == null) return;
        List<String> paths = new ArrayList<>();
        // Any other request code adds nothing.
        if (requestCode == PICK_IMAGE || requestCode == PICK_VIDEO) {
            paths.addAll(Matisse.obtainPathResult(data));
        } else if (requestCode == CAMERA_IMAGE || requestCode == CAMERA_VIDEO) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) paths.add(url);
        }
        for (String path : paths) {
            // The cap stops the loop. With seven tiles and four picked paths, two are added, the
            // toast shows and the rest are dropped.
            if (adapter.getItemCount() >= MAX) {
                ToastUtils.showShort("图片和视频最多九个");
                break;
            }
            // A second video is skipped but the loop goes on, so images picked along with it are
            // still added.
            if (isVideo(path) && hasVideo()) {
                ToastUtils.showShort("视频只能选择一个！");
                continue;
            }
            adapter.addData(path);
        }
    }

    /** The voice button: asks for the audio permission, then starts recording. */
    public void record() {
        // A recording in progress must be finished or discarded before a new one starts.
        if (recording) {
            ToastUtils.showShort("请先完成本次录音");
            return;
        }
        PermissionUtil.launchAudio(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (audio == null) audio = new AudioRecorderUtils();
                // Any clip being played is released and its panel hidden before the record panel
                // takes its place.
                stopPlaying();
                rl_play_record.setVisibility(View.GONE);
                rl_record.setVisibility(View.VISIBLE);
                tv_pause.setText("暂停");
                // The chronometer restarts at zero, and recording is set only after the recorder
                // has started.
                recordingTime = 0;
                audio.startRecord();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                recording = true;
                ToastUtils.showShort("录音开始");
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限以及录音权限");
            }
        }, new RxPermissions(activity));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pause:
                if (audio.mIsStop()) {
                    if (audio.resumeRecord()) {
                        // The recorded time survives a pause. If the base is 1000 and the pause
                        // comes at 13000, recordingTime becomes 12000. A resume at 20000 then sets
                        // the base to 8000, so the chronometer reads 12 seconds again.
                        chronometer.setBase(SystemClock.elapsedRealtime() - recordingTime);
                        chronometer.start();
                        tv_pause.setText("暂停");
                    }
                } else if (audio.pauseRecord()) {
                    recordingTime = SystemClock.elapsedRealtime() - chronometer.getBase();
                    chronometer.stop();
                    tv_pause.setText("继续");
                }
                break;
            case R.id.tv_complete:
                audio.stopRecord((path, length) -> {
                    chronometer.stop();
                    rl_record.setVisibility(View.GONE);
                    audioPath = path;
                    // The bar's range comes from length, and its progress later comes from
                    // player.getCurrentPosition(), which is in milliseconds. The two line up only
                    // when length is in milliseconds too.
                    seekbar.setMax((int) length);
                    seekbar.setProgress(0);
                    file_length.setText(DateUtils.getDuration(length));
                    rl_play_record.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("录音完成");
                });
                // This flag is cleared as soon as stopRecord is called, not inside its callback,
                // so commit no longer blocks even before the callback runs.
                recording = false;
                break;
            case R.id.img_delete:
                audio.stopRecord((path, length) -> {
                    chronometer.stop();
                    // Discarding deletes the new file and shows no player. audioPath is not
                    // changed here.
                    new java.io.File(path).delete();
                    rl_record.setVisibility(View.GONE);
                });
                recording = false;
                break;
            case R.id.iv_play_pause:
                play();
                break;
            case R.id.iv_delete:
                // Clearing audioPath is what makes upload skip the recording. The file itself is
                // not deleted here.
                stopPlaying();
                audioPath = "";
                rl_play_record.setVisibility(View.GONE);
                break;
        }
    }

    private void play() {
        // A playing clip pauses and keeps its player, so the next tap resumes from the same point.
        if (player != null && player.isPlaying()) {
            player.pause();
            iv_play_pause.setImageResource(R.drawable.sdk_ic_play);
            return;
        }
        try {
            // The player is built and prepared on the first play and after each stopPlaying, which
            // completion also calls, so a finished clip restarts from the beginning.
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(audioPath);
                player.setOnCompletionListener(mp -> stopPlaying());
                player.prepare();
            }
            player.start();
            iv_play_pause.setImageResource(R.drawable.sdk_ic_status);
            // Moves the bar every 500 ms while the clip plays. The runnable stops posting itself
            // once the player is paused or released.
            seekbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        seekbar.setProgress(player.getCurrentPosition());
                        seekbar.postDelayed(this, 500);
                    }
                }
            }, 500);
        } catch (Exception e) {
            // If setting up or starting playback fails, the player is released and the controls
            // are reset.
            stopPlaying();
            ToastUtils.showShort("播放失败");
        }
    }

    private void stopPlaying() {
        if (player != null) {
            // The player is set to null so that play() builds a new one next time and the ticker
            // and the seek listener see none.
            player.release();
            player = null;
        }
        iv_play_pause.setImageResource(R.drawable.sdk_ic_play);
        seekbar.setProgress(0);
    }

    /** Uploads the images, then the video, then the recording, and hands their urls on. */
    public void upload(UploadConfEntity conf, Uploaded uploaded) {
        List<String> images = new ArrayList<>();
        String video = "";
        for (String path : adapter.getData()) {
            // Any path with a video extension goes to video, and every other path goes to the
            // image list.
            if (isVideo(path)) video = path;
            else images.add(path);
        }
        // The video path is copied into a variable that is not reassigned, so the lambdas below
        // can capture it.
        String videoPath = video;
        if (images.isEmpty()) {
            // With no images, the image url is empty and only the video and recording uploads run.
            // Each of those is skipped when its path is empty.
            uploadOne(conf, videoPath, videoUrl -> uploadOne(conf, audioPath, audioUrl -> uploaded.done("", videoUrl, audioUrl)));
            return;
        }
        UploadService service = service(conf);
        service.setListener(new UploadService.UploadListener() {
            @Override
            public void success(String imageUrl) {
                // The image batch succeeded with one url string, and the video and the recording
                // follow in turn. A failure at any step only shows a toast, so done is not called
                // and no post is sent.
                uploadOne(conf, videoPath, videoUrl -> uploadOne(conf, audioPath, audioUrl -> uploaded.done(imageUrl, videoUrl, audioUrl)));
            }

            @Override
            public void failed(Exception exception) {
                ToastUtils.showShort("上传失败");
            }
        });
        service.asynUploadIFileList(images);
    }

    private interface Next {
        void next(String url);
    }

    private void uploadOne(UploadConfEntity conf, String path, Next next) {
        // An empty path makes no request and passes an empty url on at once.
        if (TextUtils.isEmpty(path)) {
            next.next("");
            return;
        }
        service(conf).asynUploadISingleFile(path, new UploadService.UploadListener() {
            @Override
            public void success(String url) {
                next.next(url);
            }

            @Override
            public void failed(Exception exception) {
                ToastUtils.showShort("上传失败");
            }
        });
    }

    private UploadService service(UploadConfEntity conf) {
        // Each upload step calls init on the instance that getInstance returns, with a new
        // LoadingProgressDialog for this activity.
        UploadService service = UploadService.getInstance();
        service.init(activity, conf, new LoadingProgressDialog(activity));
        return service;
    }

    public void release() {
        // Hosts call release as their view or activity is destroyed.
        stopPlaying();
        if (audio != null) audio.onDestroy();
    }
}
