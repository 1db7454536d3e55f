/*
 * Shows one chat message's attachment full screen: an image in a zoomable PhotoView, or a video
 * played by a MediaPlayer onto a SurfaceView with a play button, seek bar and timers. lazyLoad
 * reads the message from the arguments, then shows the local file if the attachment is already
 * transferred, or starts an SDK download otherwise. The message-status and attachment-progress
 * observers registered in onViewCreated report on that download and switch the view when it
 * finishes or fails. playState, downloadFuture and isDownloadSave are shared by the click
 * handlers, the observers and the player callbacks. Leaving view (setUserVisibleHint false) or
 * onDestroyView aborts the download, stops the player and disposes any pending save.
 */
package com.tortalia.chatmodule.ui.activity.mediaplay.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.Constant;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;
import com.tortalia.chatmodule.ui.activity.home.searchChatHistory.imageAndVideo.ImageAndVideoActivity;
import com.tortalia.chatmodule.ui.activity.mediaplay.MediaPlayActivity;
import com.tortalia.chatmodule.ui.widget.MediaManager;
import com.tortalia.chatmodule.utils.TimeUtils;
import com.tortalia.chatmodule.utils.file.FileUtil;
import com.tortalia.chatmodule.utils.media.BitmapDecoder;
import com.tortalia.chatmodule.utils.media.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * MediaPlayFragment av + 图片播放
 */
public class MediaPlayFragment extends BaseMvpFragment implements SurfaceHolder.Callback {

    /**
     * 下载按钮的区域
     */
    @BindView(R.id.default_dialog)
    LinearLayout default_dialog;
    @BindView(R.id.tv_medias)
    TextView tv_medias;
    /**
     * 显示图片的区域
     */
    @BindView(R.id.img)
    PhotoView img;

    /**
     * 显示视频的区域
     */
    @BindView(R.id.fl_container_video)
    FrameLayout fl_container_video;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.iv_play)
    TextView iv_play;

    @BindView(R.id.rl_container_operation)
    RelativeLayout rl_container_operation;
    @BindView(R.id.ll_container_controller)
    LinearLayout ll_container_controller;
    @BindView(R.id.tv_video_play)
    TextView tv_video_play;
    @BindView(R.id.seekBar_video)
    SeekBar seekBar_video;
    @BindView(R.id.tv_video_current_time)
    TextView tv_video_current_time;
    @BindView(R.id.tv_video_all_time)
    TextView tv_video_all_time;

    /**************************************************多功能***************************************/
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_status_name)
    TextView tv_status_name;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**************************************************多功能***************************************/
    /**
     * 刷新时间用的Handler
     */
    private Handler handlerTimes = new Handler();
    /**
     * 视频控制器隐藏用的Handler
     */
    private Handler handler = new Handler();
    /**
     * 纹理
     */
    private SurfaceHolder surfaceHolder;

    /* 播放文件 */
    String mFilePath;

    /**
     * 视频播放器
     */
    private MediaPlayer mediaPlayer;
    //Surface 是否已创建
    private boolean isSurfaceCreated = false;
    /**
     * 视频总时长
     */
    private long videoLength = 0;
    /**
     * 视频播放状态
     */
    private static final int PLAY_STATE_PLAYING = 1;         // 播放中
    private static final int PLAY_STATE_STOP = 2;          // 停止播放
    private static final int PLAY_STATE_PAUSE = 3;           // 暂停
    /**
     * One of PLAY_STATE_PLAYING, PLAY_STATE_STOP or PLAY_STATE_PAUSE; both play buttons pick
     * resume, pause or a fresh playVideo from it, and stopMediaPlayer and the completion listener
     * put it back to STOP.
     */
    private int playState = PLAY_STATE_STOP;

    /**
     * Read from the "mIsNoVolume" argument; when true, onPrepared sets both channel volumes to
     * zero before starting playback.
     */
    private boolean mIsNoVolume = false;

    /**
     * Mirrors the last setUserVisibleHint value; onTouchEvent ignores touches while it is false.
     */
    private boolean isVisibleToUser = false;
    /**
     * Non-null only while an attachment download is in flight; the download, save and retry
     * buttons return early while it is set, and every success, failure or stop path clears it.
     */
    AbortableFuture downloadFuture;
    //保存的时候标志
    boolean isDownloadSave;

    /**
     * The presenter's getModel returns null; every call this fragment makes goes straight to the
     * NIM services, not through a model.
     */
    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_fragment_media_layout_multi_touch;
    }

    /**
     * Hiding the page aborts the download, resets the player to STOP and disposes the save
     * subscription, so a page scrolled out of view stops playing and downloading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            // 视图不再显示时，停止播放，加载等操作
            stopDownload();
            stopMediaPlayer();
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 播放器
        mediaPlayer = new MediaPlayer();
        // Registration is paired with the unregister in onDestroyView, so each created view has
        // exactly one set of observers.
        registerObservers(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before releasing the player, so a late status event cannot reach
        // onDownloadVideoSuccess and call playVideo on a released player.
        registerObservers(false);
        // 停止下载，停止播放。
        stopDownload();
        stopMediaPlayer();
        // stopMediaPlayer only resets; release frees the native player, and the null lets the null
        // checks in the play, pause and surface methods skip a destroyed fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Order matters: parseIntent must run first because findView's handlers, requestOriImage and
     * showInfo all read message and msgTypeEnum; findView must precede requestOriImage because
     * playVideo needs surfaceHolder.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // 解析数据
        parseIntent();
        findView();
        // Always routes audio to the speaker and passes false for update, so the saved earphone
        // preference is left unchanged.
        setEarPhoneMode(false, false);
        // 请求原图
        requestOriImage(message);
        // 设置相关的信息显示
        showInfo(message);
    }

    /**
     * The keys "message" and "mIsNoVolume" must match the ones parseIntent reads back; the message
     * goes in as a Serializable.
     */
    public static MediaPlayFragment getInstance(IMMessage message, boolean mIsNoVolume) {
        MediaPlayFragment mediaPlayFragment = new MediaPlayFragment();
        BundleHelper bundleHelper = new BundleHelper();
        bundleHelper.putSerializable("message", message)
                .putBoolean("mIsNoVolume", mIsNoVolume);
        mediaPlayFragment.setArguments(bundleHelper.getBundle());
        return mediaPlayFragment;
    }

    /**
     * 获取传过来的信息
     */
    private void parseIntent() {
        // getArguments is expected to hold the bundle from getInstance; without it this line
        // throws before any view is set up.
        message = (IMMessage) getArguments().getSerializable("message");
        msgTypeEnum = message.getMsgType();
        mIsNoVolume = getArguments().getBoolean("mIsNoVolume");
    }

    /**
     * 是否以听筒模式播放。
     *
     * @param earPhoneMode 是否听筒模式播放
     * @param update       是否保存设置值
     */
    private void setEarPhoneMode(boolean earPhoneMode, boolean update) {
        if (update) {
            // 保存设置值
            UserPreferences.setEarPhoneModeEnable(earPhoneMode);
        }
        // 是否切换到听筒模式
        if (earPhoneMode) {
            MediaManager.getInstance().changeToReceiver();
        } else {
            MediaManager.getInstance().changeToSpeaker();
        }
    }

    IMMessage message;
    private MsgTypeEnum msgTypeEnum;

    /**
     * True only for MsgTypeEnum.image; every other type takes the video branch throughout this
     * class and has its attachment cast to VideoAttachment.
     */
    final boolean isImgOrVideo() {
        if (msgTypeEnum == MsgTypeEnum.image) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Casts the attachment to ImageAttachment, so it must only be called for image messages;
     * setThumbnail and setImageView call it only on image paths.
     */
    private boolean isGif(IMMessage message) {
        String imageExt = ((ImageAttachment) message.getAttachment()).getExtension();
        return ImageUtil.isGif(imageExt);
    }

    /**
     * 查找控件
     */
    private void findView() {
        // 初始化surfaceView
        surfaceHolder = surfaceView.getHolder();
        // Registering this fragment as the callback drives isSurfaceCreated, and through it
        // whether playVideo can attach a display.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image closes the whole activity, but only when PhotoView reports
                // zooming as enabled.
                if (img != null && img.isZoomable()) {
                    getActivity().finish();
                }
            }
        });

        // iv_play and tv_video_play share the same three-way dispatch: PAUSE resumes, PLAYING
        // pauses, STOP prepares the file from scratch.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playState == PLAY_STATE_PAUSE) {
                    resumeVideo();
                } else if (playState == PLAY_STATE_PLAYING) {
                    pauseVideo();
                } else if (playState == PLAY_STATE_STOP) {
                    playVideo();
                }
            }
        });

        tv_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playState == PLAY_STATE_PAUSE) {
                    resumeVideo();
                } else if (playState == PLAY_STATE_PLAYING) {
                    pauseVideo();
                } else if (playState == PLAY_STATE_STOP) {
                    playVideo();
                }
            }
        });

        tv_original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pending download blocks a second request; the same guard appears on save,
                // retry and the dialog's save option.
                if (downloadFuture != null) {
                    return;
                }
                // false means finishing this download only shows the original image; the save
                // button sets true so onDownloadImageSuccess also copies the file to the media
                // folder.
                isDownloadSave = false;
                if (isOriginHasDownloaded(message)) {
                    onDownloadImageSuccess(message);
                } else {
                    onImageStartDownload(message);
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadFuture != null) {
                    return;
                }
                isDownloadSave = true;
                if (isOriginHasDownloaded(message)) {
                    onDownloadImageSuccess(message);
                } else {
                    onImageStartDownload(message);
                }
            }
        });

        tv_status_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadFuture != null) {
                    return;
                }
                // Retry after a failed video download: play re-checks the local file and either
                // plays it or starts a new download.
                play();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tv_medias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 2 for team sessions and 1 for every other session type.
                ImageAndVideoActivity.start(
                        getActivity(),
                        message.getSessionId(),
                        message.getSessionType() == SessionTypeEnum.Team ? 2 : 1);
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Option indices follow the label order: 0 forward, 1 save, 2 delete; the save
                    // label depends on the message type.
                    CommonDialog.showThreeSelectedDialog(getContext(), "发送给朋友", isImgOrVideo() ? "保存图片" : "保存视频", "删除",
                            which -> {
                                switch (which) {
                                    case 0:
                                        // 发送给朋友
                                        ((MediaPlayActivity) getActivity()).messageToOther(message);
                                        break;
                                    // For images this follows the save button's path; for videos
                                    // mFilePath is already the downloaded file, so it is copied
                                    // directly.
                                    case 1:
                                        // 保存图片、保存视频
                                        if (downloadFuture != null) {
                                            return;
                                        }
                                        isDownloadSave = true;
                                        if (isImgOrVideo()) {
                                            if (isOriginHasDownloaded(message)) {
                                                onDownloadImageSuccess(message);
                                            } else {
                                                onImageStartDownload(message);
                                            }
                                        } else {
                                            copyFileToMedia(mFilePath);
                                        }
                                        break;
                                    case 2:
                                        ((MediaPlayActivity) getActivity()).messageDelete(message);
                                        break;
                                    default:
                                        break;
                                }
                            });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 设置相关的信息显示
     *
     * @param message
     */
    private void showInfo(IMMessage message) {
        // Images only show the attachment size on the original button; videos get their duration
        // and timer text here, and the controller is shown then hidden after 3000 ms.
        if (isImgOrVideo()) {
            long imageSize = ((ImageAttachment) message.getAttachment()).getSize();
            tv_original.setText("查看原图" + "(" + FileUtil.formatFileSize(imageSize) + ")");
        } else {
            //视频时长，换算成秒
            long time = ((VideoAttachment) message.getAttachment()).getDuration();
            ((VideoAttachment) message.getAttachment()).getSize();
            // videoLength is in seconds; timeRunnable stops updating the seek bar when it is zero
            // or less.
            videoLength = TimeUtils.getSecondsByMilliseconds(time);
            tv_video_current_time.setText(TimeUtils.secToTime((int) TimeUtils.getSecondsByMilliseconds(0)));
            tv_video_all_time.setText(TimeUtils.secToTime((int) TimeUtils.getSecondsByMilliseconds(time)));
            videoControllerShow(3000);
        }
    }

    /**
     * 请求原图，若本地不存在，则从服务器获取
     *
     * @param
     */
    private void requestOriImage(IMMessage message) {
        // Four cases: local image is displayed, local video is prepared and played, missing image
        // shows its thumbnail, missing video starts a download with the progress panel visible.
        if (isOriginHasDownloaded(message)) {
            if (isImgOrVideo()) {
                onDownloadImageSuccess(message);
            } else {
                onDownloadVideoSuccess(message);
            }
        } else {
            if (isImgOrVideo()) {
                onImagePlay(message);
                onImageViewVisiable(message);
            } else {
                onVideoStartDownload(message);
                onVideoViewVisiable(message);
            }
        }
    }

    /**
     * Both checks need status transferred and a non-empty local path; a transferred message whose
     * path is empty still counts as not downloaded.
     */
    final boolean isOriginHasDownloaded(final IMMessage message) {
        if (isImgOrVideo()) {
            return message.getAttachStatus() == AttachStatusEnum.transferred
                    && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
        } else {
            return message.getAttachStatus() == AttachStatusEnum.transferred
                    && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath());
        }
    }

    //图片显示状态
    private void onImageViewVisiable(IMMessage message) {
        // Image mode: video container and video controls hidden, save shown, and the original
        // button shown only until the full file is local.
        img.setVisibility(View.VISIBLE);
        fl_container_video.setVisibility(View.GONE);
        //操作区显示
        rl_container_operation.setVisibility(View.VISIBLE);
        //视频操作区隐藏
        ll_container_controller.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        tv_save.setVisibility(View.VISIBLE);
        if (isOriginHasDownloaded(message)) {
            tv_original.setVisibility(View.GONE);
        } else {
            tv_original.setVisibility(View.VISIBLE);
        }
    }

    private void onVideoViewVisiable(IMMessage message) {
        // Video mode: the large play button is visible only while stopped or paused;
        // default_dialog, which holds the download status and retry text, is visible until the
        // file is local.
        img.setVisibility(View.GONE);
        fl_container_video.setVisibility(View.VISIBLE);
        //播放按钮显示
        iv_play.setVisibility((playState == PLAY_STATE_STOP || playState == PLAY_STATE_PAUSE) ?
                View.VISIBLE : View.INVISIBLE);
        //操作区显示
        rl_container_operation.setVisibility(View.VISIBLE);
        //视频操作区显示
        ll_container_controller.setVisibility(View.VISIBLE);
        tv_close.setVisibility(View.VISIBLE);
        tv_save.setVisibility(View.GONE);
        if (isOriginHasDownloaded(message)) {
            default_dialog.setVisibility(View.GONE);
        } else {
            default_dialog.setVisibility(View.VISIBLE);
        }
    }

    /**************************************************多功能***************************************/
    final void onDownloadImageSuccess(IMMessage message) {
        // Clearing the future here re-enables the download and save buttons for this message.
        downloadFuture = null;
        mFilePath = ((ImageAttachment) message.getAttachment()).getPath();
        setImageView(message);
        onImageViewVisiable(message);
        // Only a save request copies the file; the copy resets isDownloadSave, so a later plain
        // view does not save again.
        if (isDownloadSave) {
            copyFileToMedia(mFilePath);
        }
    }

    /**
     * Reached from the initial local check, from play, and from statusObserver when the download
     * completes; each call reinstalls the listeners and restarts playback.
     */
    private void onDownloadVideoSuccess(IMMessage message) {
        downloadFuture = null;
        mFilePath = ((VideoAttachment) message.getAttachment()).getPath();
        onVideoViewVisiable(message);

        // An empty click listener still makes the view clickable, so taps on the video are
        // consumed here.
        if (surfaceView != null) {
            surfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        seekBar_video.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
                // Only seeks for user drags (fromUser). Progress set by timeRunnable does not seek.
                if (mediaPlayer != null && fromUser) {
                    // Progress is in milliseconds because onPrepared sets the bar's maximum to
                    // getDuration; timeRunnable's setProgress calls arrive with fromUser false and
                    // do not seek.
                    mediaPlayer.seekTo(progress);
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    tv_video_current_time.setVisibility(View.VISIBLE);
                    // 当前时间转换
                    long videoCurrentPosition = TimeUtils.getSecondsByMilliseconds(currentPosition);
                    tv_video_current_time.setText(TimeUtils.secToTime((int) videoCurrentPosition));
                }
            }

            // Pausing during a drag also stops timeRunnable, so it does not move the thumb under
            // the user's finger.
            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                // 停止刷新
                if (playState == PLAY_STATE_PLAYING) {
                    pauseVideo();
                }
            }

            // Resumes whenever the state is PAUSE at the end of the drag, which restarts the timer
            // loop.
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                if (playState == PLAY_STATE_PAUSE) {
                    resumeVideo();
                }
            }
        });
        // If the surface is not ready yet, playVideo returns at once and surfaceCreated later
        // retries through play.
        playVideo();
    }

    /**
     * Not an override; it returns false while the page is hidden, and otherwise consumes every
     * event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (!isVisibleToUser) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down shows the controller with delay 0, which cancels any pending hide and posts
                // none, so it stays while the finger is down.
                videoControllerShow(0);
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger schedules the hide 3000 ms later.
                videoControllerShow(3000);
                break;
            case MotionEvent.ACTION_CANCEL:
                videoControllerHide();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 显示视频控制器区域
     */
    private void videoControllerShow(int time) {
        // Images have no controller; the return also covers calls made before the view is bound.
        if (isImgOrVideo()) {
            return;
        }
        if (rl_container_operation == null) {
            return;
        }
        //视频操作的状态
        if (rl_container_operation.getVisibility() == View.GONE) {
            iv_play.setVisibility((playState == PLAY_STATE_STOP || playState == PLAY_STATE_PAUSE) ?
                    View.VISIBLE : View.INVISIBLE);
            rl_container_operation.setVisibility(View.VISIBLE);
        }

        // Removing before posting keeps at most one pending hide, so each call restarts the
        // countdown instead of stacking hides.
        handler.removeCallbacks(runnable);
        if (time != 0) {
            handler.postDelayed(runnable, time);
        }
    }

    /**
     * 隐藏视频控制器区域
     */
    private void videoControllerHide() {
        // Hides both the overlay play button and the whole operation bar; videoControllerShow
        // restores the play button only when stopped or paused.
        iv_play.setVisibility(View.INVISIBLE);
        rl_container_operation.setVisibility(View.GONE);
    }

    /**
     * Posted on handler by videoControllerShow; the try/catch keeps a hide that fires after the
     * views are gone from throwing on the main thread.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                videoControllerHide();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 图片下载失败的逻辑
     */
    private void onDownloadImageFailed() {
        // Shows the failure drawable through Glide, tied to this fragment's lifecycle.
        downloadFuture = null;
        Glide.with(this)
                .load(getImageResOnFailed())
                .into(img);
    }

    /**
     * The retry text goes into tv_status_name, whose click handler calls play to try again.
     */
    private void onDownloadVideoFailed() {
        downloadFuture = null;
        //下载按钮显示提示点击重试
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name.setText("视频下载失败，点击重试");
    }

    /**
     * 图片下载开始的逻辑
     */
    private void onDownloadImageStart(IMMessage message) {
        // Starts the progress text at 0% and shows the local thumbnail while the original
        // downloads.
        tv_original.setText("0%");
        setThumbnail(message);
    }


    /**
     * 视频下载开始的逻辑
     */
    private void onDownloadVideoStart(IMMessage message) {
        //下载按钮显示进度
        default_dialog.setVisibility(View.VISIBLE);
        // Starts the progress label at zero out of the attachment's full size before the first
        // progress event.
        setDownloadProgress(getString(R.string.download_video),
                0,
                ((VideoAttachment) message.getAttachment()).getSize());
    }

    /**
     * 点击播放
     */
    private void play() {
        // Used for retry and from surfaceCreated: plays the file if it is local, or starts the
        // download otherwise.
        if (isOriginHasDownloaded(message)) {
            onDownloadVideoSuccess(message);
        } else {
            onVideoStartDownload(message);
        }
    }

    /**
     * 缩略图展示
     */
    private void onImagePlay(IMMessage message) {
        // Shows the local original at once when it exists; otherwise Glide fetches the thumbnail
        // from its URL.
        if (isOriginHasDownloaded(message)) {
            onDownloadImageSuccess(message);
        } else {
            // 展示缩略图
            Glide.with(mContext)
                    .load(((ImageAttachment) message.getAttachment()).getThumbUrl())
                    .into(img);
        }
    }

    /**
     * The status text is set before the download starts, so early progress events overwrite it in
     * order.
     */
    final void onImageStartDownload(IMMessage message) {
        onDownloadImageStart(message);
        startDownload();
    }

    private void onVideoStartDownload(IMMessage message) {
        onDownloadVideoStart(message);
        startDownload();
    }

    /**************************************************多功能***************************************/

    private void startDownload() {
        // Aborting first keeps only one future alive, so no abandoned download can still report
        // into this fragment.
        stopDownload();
        downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
    }

    /**
     * 注册消息状态监听
     */
    private void registerObservers(boolean register) {
        // The same call registers with true and unregisters with false; both observers filter
        // events by message, so other downloads are ignored.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentProgressObserver, register);
    }

    /**
     * Fraction from 0 to 1 of the last progress value written to the label, used to limit updates
     * to about every tenth.
     */
    private float lastPercent;
    private Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            // Events while the page is hidden or for another message's uuid are dropped.
            if (!getUserVisibleHint() || message == null
                    || !TextUtils.equals(progress.getUuid(), message.getUuid())) {
                return;
            }
            long total = progress.getTotal();
            long transfer = progress.getTransferred();
            // If total is zero and transferred is positive, float division gives infinity, which
            // the clamp below turns into 1.
            float currentProgress = transfer / (float) total;
            if (currentProgress > 1) {
                currentProgress = 1;
                transfer = total;
            }
            // Example with total 1000: transferred 50 gives 0.05 and is shown through the
            // lastPercent == 0 branch; 120 (0.12) is skipped; 160 (0.16) is shown.
            if ((currentProgress - lastPercent) >= 0.1) {
                lastPercent = currentProgress;
                setDownloadProgress(getString(R.string.download_video), transfer, total);
            } else {
                if (lastPercent == 0) {
                    lastPercent = currentProgress;
                    setDownloadProgress(getString(R.string.download_video), transfer, total);
                }
                // Makes sure completion is always shown once, even when the last step is under a
                // tenth, for example 0.95 to 1.0.
                if (currentProgress == 1 && lastPercent != 1) {
                    lastPercent = currentProgress;
                    setDownloadProgress(getString(R.string.download_video), transfer, total);
                }
            }
        }
    };

    private void setDownloadProgress(final String downloadStatus, final long transferred, final long total) {
        // Routes the update through runOnUiThread so the label is changed on the main thread; for
        // images the text goes to tv_original, for videos to tv_status_name.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isImgOrVideo()) {
                    if (tv_original != null) {
                        tv_original.setText(String.format(getString(R.string.download_progress_description),
                                downloadStatus,
                                FileUtil.formatFileSize(transferred),
                                FileUtil.formatFileSize(total)
                        ));
                    }
                } else {
                    if (tv_status_name != null) {
                        tv_status_name.setText(String.format(getString(R.string.download_progress_description),
                                downloadStatus,
                                FileUtil.formatFileSize(transferred),
                                FileUtil.formatFileSize(total)
                        ));
                    }
                }
            }
        });
    }

    /**
     * 附件下载状态变化监听
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage imMessage) {
            // Matches the message with isTheSame; when the status is transferred and a local path
            // exists it calls the success handler, when it is fail it calls the failure handler,
            // and it ignores all other statuses.
            if (!imMessage.isTheSame(message)) {
                return;
            }
            // 下载完成
            if (imMessage.getAttachStatus() == AttachStatusEnum.transferred && isOriginHasDownloaded(imMessage)) {
                // isOriginHasDownloaded also requires a non-empty path, so a transferred status
                // without a path does not count as success.
                if (isImgOrVideo()) {
                    onDownloadImageSuccess(imMessage);
                } else {
                    onDownloadVideoSuccess(imMessage);
                }
            } else if (imMessage.getAttachStatus() == AttachStatusEnum.fail) {
                if (isImgOrVideo()) {
                    onDownloadImageFailed();
                } else {
                    onDownloadVideoFailed();
                }
            }
        }
    };

    /**
     * 设置图片的缩略图
     */
    private void setThumbnail(IMMessage message) {
        // Prefers the thumbnail file and falls back to the original path, the opposite order to
        // setImageView.
        String thumbPath = ((ImageAttachment) message.getAttachment()).getThumbPath();
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        // GIFs go through Glide as animated GIFs; if both paths are empty nothing is loaded and
        // the image keeps its current content.
        if (isGif(message)) {
            if (!TextUtils.isEmpty(thumbPath)) {
                Glide.with(this)
                        .asGif()
                        .load(new File(thumbPath))
                        .into(img);
            } else if (!TextUtils.isEmpty(path)) {
                Glide.with(this)
                        .asGif()
                        .load(new File(path))
                        .into(img);
            }
        } else {
            // Decodes a sample sized for display, then rotates it with
            // ImageUtil.rotateBitmapInNeeded before showing it.
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(thumbPath)) {
                bitmap = BitmapDecoder.decodeSampledForDisplay(thumbPath);
                bitmap = ImageUtil.rotateBitmapInNeeded(thumbPath, bitmap);
            } else if (!TextUtils.isEmpty(path)) {
                bitmap = BitmapDecoder.decodeSampledForDisplay(path);
                bitmap = ImageUtil.rotateBitmapInNeeded(path, bitmap);
            }
            if (bitmap != null) {
                img.setImageBitmap(bitmap);
            } else {
                // With no decodable file, the loading color resource is shown as a bitmap
                // placeholder.
                Bitmap bitmap1 = ImageUtil.getBitmapFromDrawableRes(getImageResOnLoading());
                img.setImageBitmap(bitmap1);
            }
        }
    }

    /**
     * Shows the original once downloaded: path first, thumbnail as fallback, with a toast and the
     * failure image if decoding gives null.
     */
    private void setImageView(IMMessage message) {
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        String thumbPath = ((ImageAttachment) message.getAttachment()).getThumbPath();
        if (isGif(message)) {
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this)
                        .asGif()
                        .load(new File(path))
                        .into(img);
            } else if (!TextUtils.isEmpty(thumbPath)) {
                Glide.with(this)
                        .asGif()
                        .load(new File(thumbPath))
                        .into(img);
            }
        } else {
            if (!TextUtils.isEmpty(path)) {
                // Decodes path with a second argument of false, unlike the one-argument call in
                // setThumbnail.
                Bitmap bitmap = BitmapDecoder.decodeSampledForDisplay(path, false);
                bitmap = ImageUtil.rotateBitmapInNeeded(path, bitmap);
                if (bitmap == null) {
                    ToastUtils.showShort("获取图片出错");
                    Bitmap bitmap1 = ImageUtil.getBitmapFromDrawableRes(getImageResOnFailed());
                    img.setImageBitmap(bitmap1);
                } else {
                    img.setImageBitmap(bitmap);
                }
            } else {
                Bitmap bitmap = ImageUtil.getBitmapFromDrawableRes(getImageResOnLoading());
                img.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Gray color resource used as the placeholder while loading.
     */
    private int getImageResOnLoading() {
        return R.color.if_color_999999;
    }

    /**
     * Mipmap drawable shown when an image download or decode fails.
     */
    private int getImageResOnFailed() {
        return R.mipmap.default_img_failed;
    }

    /**
     * Aborts only if a download is in flight; safe to call repeatedly, and startDownload calls it
     * before each new download.
     */
    private void stopDownload() {
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
        }
    }

    /**************************************************多功能***************************************/
    private Disposable disposable;

    /**
     * Copies the local file into Constant.ExtrasParams.cachePath on an IO thread, asks the media
     * scanner to index the copy, and shows the result toast on the main thread.
     */
    public void copyFileToMedia(String sourcePath) {
        // Cleared first, before any early return, so one save request can never trigger a second
        // copy later.
        isDownloadSave = false;
        if (TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final File file = new File(sourcePath);
        // A missing source returns silently with no toast.
        if (!file.exists()) {
            return;
        }
        String newPath;
        if (isImgOrVideo()) {
            String extensionTemp = ((ImageAttachment) message.getAttachment()).getExtension();
            String extension = TextUtils.isEmpty(extensionTemp) ? "jpg" : ((ImageAttachment) message.getAttachment()).getExtension();
            // The new name is FileUtil.getFileNameFromPath of the source plus the extension: for
            // example an image source named abc with an empty extension becomes abc.jpg under
            // cachePath.
            newPath = Constant.ExtrasParams.cachePath + File.separator + FileUtil.getFileNameFromPath(sourcePath) + "." + extension;
        } else {
            String extensionTemp = ((VideoAttachment) message.getAttachment()).getExtension();
            // Videos with no extension default to mp4.
            String extension = TextUtils.isEmpty(extensionTemp) ? "mp4" : ((VideoAttachment) message.getAttachment()).getExtension();
            newPath = Constant.ExtrasParams.cachePath + File.separator + FileUtil.getFileNameFromPath(sourcePath) + "." + extension;
        }

        final File fileNew = new File(newPath);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A false result from FileUtils.copy becomes onError with the save-failed text, so
                // the error toast and cleanup run.
                boolean copySuccess = FileUtils.copy(file, fileNew);
                if (copySuccess) {
                    // Scanning is started only after a successful copy, so the media library sees
                    // the complete file.
                    MediaScannerConnection.scanFile(mContext, new String[]
                            {fileNew.getPath()}, null, null);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("保存失败"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe during subscribe, so disposable is set before
                        // addSubscription below, and setUserVisibleHint or onDestroyView can
                        // dispose it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        // Removes any partial copy left by a failed save.
                        if (fileNew.exists()) {
                            fileNew.delete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.showShort("保存成功：" + newPath);
                    }
                });
        // Hands the disposable to the base fragment as well as keeping it in the field.
        addSubscription(disposable);
    }
    /**************************************************多功能***************************************/

    /**
     * 初始化视频界面,调整视频播放界面的比例
     */
    private void initVideoSize() {
        // Called after prepare and on rotation; does nothing until the player knows a video size
        // greater than zero.
        if (mediaPlayer == null) {
            return;
        }
        int vWidth = mediaPlayer.getVideoWidth();
        int vHeight = mediaPlayer.getVideoHeight();
        if (vWidth > 0 && vHeight > 0) {
            //获得屏幕的分辨率
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int dmWidth = dm.widthPixels;
            int dmHeight = dm.heightPixels;
            // Example: a 1280x720 video (1.78) on a 1080x2340 portrait screen (0.46) takes the
            // width branch; the same video on a 2340x1080 screen (2.17) takes the height branch.
            float dmVideoAspectRatio = (float) vWidth / vHeight;
            float dmScreenAspectRatio = (float) dmWidth / dmHeight;
            //如果屏幕的宽高比大于视频的宽高比，则以屏幕的高为准播放
            if (dmScreenAspectRatio > dmVideoAspectRatio) {
                // Height branch: 1280 * 1080 / 720 = 1920 wide, with (2340 - 1920) / 2 = 210 px
                // margins left and right.
                int vw = vWidth * dmHeight / vHeight;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(vw, dmHeight);
                int margin = (dmWidth - vw) / 2;
                lp.setMargins(margin, 0, margin, 0);
                surfaceView.setLayoutParams(lp);
            } else {
                //否则以屏幕的宽为准播放
                int vh = vHeight * dmWidth / vWidth;
                // Width branch: vh = 720 * 1080 / 1280 = 607 tall, with (2340 - 607) / 2 = 866 px
                // margins above and below.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dmWidth, vh);
                int margin = (dmHeight - vh) / 2;
                lp.setMargins(0, margin, 0, margin);
                surfaceView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 停止MediaPlayer
     */
    private void stopMediaPlayer() {
        // stop is called only when playing; reset always follows, returning the player to its idle
        // state so playVideo can set a new data source.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            playState = PLAY_STATE_STOP;
            if (tv_video_play != null) {
                tv_video_play.setBackgroundResource(R.mipmap.ic_chat_bottom_play);
            }
        }
    }

    /**
     * 暂停视频播放
     */
    protected void pauseVideo() {
        // Does nothing unless actually playing; otherwise it stops the timer loop and shows both
        // play icons.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handlerTimes.removeCallbacks(timeRunnable);
            playState = PLAY_STATE_PAUSE;
            iv_play.setVisibility(View.VISIBLE);
            tv_video_play.setBackgroundResource(R.mipmap.ic_chat_bottom_play);
        }
    }

    /**
     * 恢复视频播放
     */
    protected void resumeVideo() {
        // Restarts the timer loop after 100 ms; the loop keeps going only while the player reports
        // it is playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playState = PLAY_STATE_PLAYING;
            handlerTimes.postDelayed(timeRunnable, 100);
            iv_play.setVisibility(View.INVISIBLE);
            tv_video_play.setBackgroundResource(R.mipmap.ic_chat_bottom_pause);
        }
    }

    /**
     * 播放视频
     */
    protected void playVideo() {
        // Each call prepares the file from the beginning; resuming from a pause goes through
        // resumeVideo instead.
        if (mediaPlayer == null) {
            return;
        }
        // When already playing, the display is already attached, so the player is stopped and
        // reset without setting it again.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        } else if (!isSurfaceCreated) {
            // 还没创建好Surface，返回
            return;
        } else {
            // With no surface yet, the earlier branch returns before reset, and surfaceCreated
            // later restarts through play.
            mediaPlayer.setDisplay(surfaceHolder);
        }
        // reset returns to idle, which setDataSource requires; if the path is bad the player stays
        // idle and no listener is installed.
        mediaPlayer.reset();
        try {
            //视频文件的路径
            mediaPlayer.setDataSource(mFilePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Listeners are set before prepareAsync, so onPrepared can never fire without its handler.
        setMediaPlayerListener();
        // 准备、加载
        mediaPlayer.prepareAsync();
    }

    /**
     * Completion returns to STOP with the timer at zero, error only shows a toast, and prepared
     * starts playback and the timer loop.
     */
    private void setMediaPlayerListener() {
        // OnCompletionListener，完成
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion both play buttons call playVideo, which prepares the file again
                // from the start.
                playState = PLAY_STATE_STOP;
                long videoCurrentPosition = TimeUtils.getSecondsByMilliseconds(0);
                tv_video_current_time.setText(TimeUtils.secToTime((int) videoCurrentPosition));
                seekBar_video.setProgress(0);
                iv_play.setVisibility(View.VISIBLE);
                tv_video_play.setBackgroundResource(R.mipmap.ic_chat_bottom_play);
                handlerTimes.removeCallbacks(timeRunnable);
                // Shows the controller after playback ends and hides it again after 3000 ms.
                videoControllerShow(3000);
            }
        });
        // OnErrorListener，异常
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //权限，格式不正确等
                ToastUtils.showShort("播放视频失败");
                // Returning true marks the error handled, so the player does not also call the
                // completion listener.
                return true;
            }
        });

        // OnPreparedListener，加载好
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Muting happens before start, so the first audio is already silent.
                if (mIsNoVolume) {
                    mediaPlayer.setVolume(0f, 0f);
                }
                // The seek bar works in milliseconds, matching getCurrentPosition and seekTo.
                seekBar_video.setMax(mediaPlayer.getDuration());
                mediaPlayer.start();
                initVideoSize();
                // The first tick comes after 100 ms; after that timeRunnable posts itself every
                // 1000 ms.
                handlerTimes.postDelayed(timeRunnable, 100);
                iv_play.setVisibility(View.INVISIBLE);
                tv_video_play.setBackgroundResource(R.mipmap.ic_chat_bottom_pause);
            }
        });
    }

    /**
     * 每秒刷新一次播放进度
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends when the player is null or not playing, so pause and stop end it
            // without extra state.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                playState = PLAY_STATE_PLAYING;
                // When videoLength is zero or less the current time is hidden and no next tick is
                // posted, so the loop stops after this run.
                if (videoLength <= 0) {
                    tv_video_current_time.setVisibility(View.INVISIBLE);
                } else {
                    seekBar_video.setProgress(mediaPlayer.getCurrentPosition());
                    tv_video_current_time.setVisibility(View.VISIBLE);
                    // 当前时间转换
                    long videoCurrentPosition = TimeUtils.getSecondsByMilliseconds(mediaPlayer.getCurrentPosition());
                    tv_video_current_time.setText(TimeUtils.secToTime((int) videoCurrentPosition));
                    // Runs only in the branch with a known length, about once per second while
                    // playback continues.
                    handlerTimes.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Acts only on the first create after a destroy; surfaceDestroyed resets the flag, so
        // reattaching works after the surface comes back.
        if (!isSurfaceCreated) {
            isSurfaceCreated = true;
            // Hidden pages only record that the surface exists; playback is left for later.
            if (getUserVisibleHint()) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                    // Seeks to the position the player reports after attaching the new holder.
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                    // Unless paused, play leads to playVideo, which resets the player and prepares
                    // the file again, so playback restarts from the beginning.
                    if (playState != PLAY_STATE_PAUSE) {
                        play();
                    }
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so any playVideo call from here on returns early, until surfaceCreated
        // runs again.
        isSurfaceCreated = false;
        // Pausing while the surface is gone keeps the state at PAUSE, so surfaceCreated will not
        // restart playback.
        if (getUserVisibleHint() && mediaPlayer != null && playState != PLAY_STATE_STOP) {
            pauseVideo();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the surface size for the new screen dimensions, which swap on rotation.
        initVideoSize();
    }

}
