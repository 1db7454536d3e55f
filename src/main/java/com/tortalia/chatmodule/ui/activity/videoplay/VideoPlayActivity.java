/*
 * Plays the video attachment of a NIM message in a VideoView, downloading it through the SDK first
 * when no local file exists yet, and lets the user copy the finished file into the cache path from
 * the navigation bar. onCreate registers the status and progress observers, reads the intent,
 * binds the views and calls play. play either starts playback at once or starts a download whose
 * success event leads to playVideo. The fields playing and mCurrentPositionIndex carry the
 * playback position across pause and resume. onDestroy aborts any download and unregisters the
 * observers.
 */
package com.tortalia.chatmodule.ui.activity.videoplay;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.Constant;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;
import com.tortalia.chatmodule.ui.widget.MediaManager;
import com.tortalia.chatmodule.utils.file.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseMvpActivity {
    //下载状态提示
    LinearLayout default_dialog;
    /**
     * Shows the download state and the throttled percentage inside default_dialog.
     */
    TextView tv_status_name;
    VideoView video;
    /**
     * Latest copy subscription, also handed to addSubscription.
     */
    Disposable disposable;

    //附件下载
    private AbortableFuture downloadFuture;
    /**
     * Read from the intent; every use casts its attachment to VideoAttachment.
     */
    private IMMessage message;

    //当前标题
    private NavigationBar navigationBar;
    /**
     * The save button; it stays hidden until onDownloadSuccess shows it, so a save can only copy a
     * downloaded file.
     */
    TextView rightText;
    /**
     * Set true by playVideo and false when a download starts; onPause and onResume use it to
     * decide whether to pause or restart.
     */
    private boolean playing;
    /**
     * Starts at 0 and is not reset here, so throttling counts from the field's default.
     */
    private float lastPercent;
    private String videoFilePath;
    //静音播放
    private boolean mIsNoVolume = false;
    //播放位置
    private int mCurrentPositionIndex = 0;

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_video_play;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers go in before play so that a download started there reports back.
        registerObservers(true);
        // Forces speaker output and saves false as the ear-phone preference.
        setEarPhoneMode(false, true);
        parseIntent();
        findView();
        initVideo();
        // Must run last: it needs message from parseIntent and the views bound in findView.
        play();
    }

    /**
     * 听筒模式true（听筒），否则false（扬声器）
     *
     * @param earPhoneMode
     * @param update 是否保存该设置
     */
    private void setEarPhoneMode(boolean earPhoneMode, boolean update) {
        // When update is false, the output is switched without changing the stored preference.
        if (update) {
            UserPreferences.setEarPhoneModeEnable(earPhoneMode);
        }
        // 设置扬声器或听筒
        if (earPhoneMode) {
            MediaManager.getInstance().changeToReceiver();
        } else {
            MediaManager.getInstance().changeToSpeaker();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause records the position, which onResume then restores.
        if (playing) {
            pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Aborts first, then unregisters, so no SDK event reaches the destroyed views.
        stopDownload();
        registerObservers(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playing) {
            // After a 10 ms delay, playVideo sets the path again and seeks to the saved position
            // before starting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playVideo(mCurrentPositionIndex);
                }
            }, 10);
        }
    }

    private void pause() {
        // The position is only read while playing, so pausing a stopped view keeps the earlier
        // position.
        if (video != null && video.isPlaying()) {
            mCurrentPositionIndex = video.getCurrentPosition();
            video.pause();
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setMainTitle("视频播放");
        navigationBar.setRightText("保存");
        rightText = navigationBar.getRightText();
        rightText.setVisibility(View.GONE);
        navigationBar.setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoFilePath is only set in onDownloadSuccess, which is also what makes this
                // button visible.
                copyFileToImg(videoFilePath);
            }
        });
    }

    /**
     * 复制文件
     *
     * @param filePath
     */
    public void copyFileToImg(String filePath) {
        final File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        String toFilePath = "";
        // The extension comes from the attachment, with "mp4" when it is empty; an extension "mov"
        // and a name "abc" give cachePath/abc.mov.
        toFilePath = Constant.ExtrasParams.cachePath + File.separator
                + FileUtil.getFileNameFromPath(filePath) + "."
                + (TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getExtension())
                ? "mp4" : ((VideoAttachment) message.getAttachment()).getExtension());

        final File fileNew = new File(toFilePath);
        // An existing target counts as already saved and is not copied again.
        if (fileNew.exists()) {
            ToastUtils.showShort("保存成功：" + toFilePath);
            return;
        }
        final String newPath = toFilePath;

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // A failed copy is thrown as an exception so it reaches onError.
                if (!FileUtils.copy(file, fileNew)) {
                    throw new IOException("copy failed: " + fileNew.getPath());
                }
                // Indexes the new file so media apps can list it.
                MediaScannerConnection.scanFile(mContext, new String[]{fileNew.getPath()}, null, null);
                e.onNext("1");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, so disposable is already set when
                        // addSubscription reads it below.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Removes any partial target so a retry does not stop at the exists check.
                        if (fileNew.exists()) {
                            fileNew.delete();
                        }
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.showShort("保存成功：" + newPath);
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the bar and dark status icons, with the video filling the width.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 切换竖屏
            navigationBar.setVisibility(View.VISIBLE);
            AndroidBarUtils.setBarDarkMode(this, true);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else { // 切换横屏
            AndroidBarUtils.setTranslucentStatusBar(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            navigationBar.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void parseIntent() {
        // A missing EXTRA_DATA leaves message null; NO_VOLUME_PLAY defaults to sound on.
        message = (IMMessage) getIntent().getSerializableExtra("EXTRA_DATA");
        mIsNoVolume = getIntent().getBooleanExtra("NO_VOLUME_PLAY", false);
    }

    private void findView() {
        default_dialog = (LinearLayout) findViewById(R.id.default_dialog);
        // Visible from the start, and hidden only by onDownloadSuccess.
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name = (TextView) findViewById(R.id.tv_status_name);
        video = (VideoView) findViewById(R.id.video);
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Applied at every prepare, so each playVideo call stays muted.
                if (mIsNoVolume) {
                    mp.setVolume(0, 0);
                }
            }
        });
    }

    private void initVideo() {
        // On completion the video rewinds to the start without playing again.
        video.setOnCompletionListener(player -> video.seekTo(0));
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no model, so the presenter returns none.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Status events for other messages are ignored.
            if (!message.isTheSame(VideoPlayActivity.this.message)) {
                return;
            }
            // Success needs both the transferred status and a non-empty path; in-progress statuses
            // are ignored.
            if (message.getAttachStatus() == AttachStatusEnum.transferred
                    && isVideoHasDownloaded(message)) {
                onDownloadSuccess(message);
            } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
                onDownloadFailed();
            }
        }
    };

    private Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            // TextUtils.equals allows a null uuid on either side without throwing.
            if (message == null || !TextUtils.equals(progress.getUuid(), message.getUuid())) {
                return;
            }
            long total = progress.getTotal();
            long transferred = progress.getTransferred();

            // Clamped at 100%; text changes on gains of ten points or more, so from a shown 5% the
            // value 12% is skipped and 15% is shown.
            float percent = (float) transferred / total;
            if (percent > 1.0) {
                percent = 1.0f;
                transferred = total;
            }
            if (percent - lastPercent >= 0.1) {
                lastPercent = percent;
                setDownloadProgress(getString(R.string.download_video), transferred, total);
            } else if (lastPercent == 0) {
                lastPercent = percent;
                setDownloadProgress(getString(R.string.download_video), transferred, total);
            }
            // Forces a final 100% when the last step was smaller than ten points.
            if (percent == 1.0 && lastPercent != 1.0) {
                lastPercent = percent;
                setDownloadProgress(getString(R.string.download_video), transferred, total);
            }
        }
    };

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentProgressObserver, register);
    }

    private void setDownloadProgress(final String action, long current, long total) {
        // For example, 3,400,000 of 10,000,000 bytes gives 34, shown as "34%" above the action
        // text.
        int i = (int) (current / (double) total * 100);
        // Moves the text change onto the UI thread for whichever thread the SDK callback uses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_status_name.setText(i + "%" + "\n" + action);
            }
        });
    }

    /**
     * 开始播放视频
     */
    private void play() {
        // A file already on disk plays at once without any SDK call.
        if (isVideoHasDownloaded(message)) {
            onDownloadSuccess(message);
        } else {
            download();
        }
    }

    /**
     * 视频文件是否已经下载到本地
     *
     * @param message
     * @return
     */
    private boolean isVideoHasDownloaded(IMMessage message) {
        // Needs both the transferred status and a non-empty local path.
        return message.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath());
    }

    /**
     * 下载视频文件
     */
    private void download() {
        if (!isVideoHasDownloaded(message)) {
            onDownloadStart();
            // false requests the original file rather than a thumbnail; statusObserver reports the
            // result.
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            playing = false;
        }
    }

    /**
     * 下载成功
     */
    private void onDownloadSuccess(IMMessage message) {
        // Clearing the future keeps stopDownload from aborting a finished transfer.
        downloadFuture = null;
        rightText.setVisibility(View.VISIBLE);
        default_dialog.setVisibility(View.GONE);
        videoFilePath = ((VideoAttachment) message.getAttachment()).getPath();
        // Starts from the saved position, which is 0 on the first play.
        playVideo(mCurrentPositionIndex);
    }

    private void playVideo(int mCurrentPositionIndex) {
        video.setVisibility(View.VISIBLE);
        // A new controller and the path are set on each call, so a resume reloads the file before
        // seeking.
        video.setMediaController(new MediaController(this));
        video.setVideoPath(videoFilePath);
        video.seekTo(mCurrentPositionIndex);
        video.start();
        playing = true;
    }

    /**
     * 失败
     */
    private void onDownloadFailed() {
        // Keeps the dialog up with a failure message and hides the save button.
        downloadFuture = null;
        rightText.setVisibility(View.GONE);
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name.setText("下载失败...");
    }

    /**
     * 下载
     */
    private void onDownloadStart() {
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name.setText("正在下载...");
    }

    /**
     * 停止下载
     */
    private void stopDownload() {
        // Aborting clears the future so a repeat call does nothing.
        if (null != downloadFuture) {
            downloadFuture.abort();
            downloadFuture = null;
        }
    }

}
