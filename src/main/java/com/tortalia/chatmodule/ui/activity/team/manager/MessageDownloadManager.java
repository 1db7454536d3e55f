/*
 * Tracks one NIM message attachment, video or image, from download to a saved copy. play either
 * copies a file that is already on disk or starts an SDK download. The SDK then reports through
 * the two observer fields: the progress observer throttles percentage text on the TextView, and
 * the status observer ends the run in onDownloadSuccess or onDownloadFailed. downloadFuture serves
 * as a busy flag shared by play, setImMessage and both end handlers. onDownloadSuccess passes the
 * local path to copyFileToImg, which copies it into Constant.ExtrasParams.cachePath on an IO
 * thread and reports the result by toast.
 */
package com.tortalia.chatmodule.ui.activity.team.manager;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.Constant;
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
 * Shows download progress for one message attachment in the given TextView, then copies the
 * finished file into the cache path. The constructor and each download register both SDK observers,
 * so setImMessage must be called before events for that message arrive; stopDownload unregisters them.
 */
public class MessageDownloadManager {
    /**
     * Subscription of the latest copy started by copyFileToImg; each new copy replaces it, and
     * stopDownload disposes it.
     */
    Disposable disposable;
    private TextView textView;
    private IMMessage imMessage;
    private Context mContext;
    private String videoFilePath;
    /**
     * Fraction from 0 to 1 last written to the TextView, used to throttle progress updates;
     * onDownloadStart resets it to 0.
     */
    private float lastPercent;
    /**
     * Set by download() and cleared by the success handler, the failure handler or stopDownload,
     * so non-null means a download is in flight.
     */
    private AbortableFuture downloadFuture;
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Status events for every message arrive here, so anything other than the tracked
            // message is dropped.
            if (!message.isTheSame(imMessage)) {
                return;
            }

            // Success needs both the transferred status and a non-empty local path; other
            // statuses, such as a transfer still running, are ignored.
            if (message.getAttachStatus() == AttachStatusEnum.transferred && isVideoHasDownloaded(message)) {
                onDownloadSuccess(message);
            } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
                onDownloadFailed();
            }
        }
    };

    private Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            // imMessage may still be null here because the constructor registers this observer
            // before setImMessage is called.
            if (imMessage == null || !imMessage.getUuid().equals(progress.getUuid())) {
                return;
            }
            long total = progress.getTotal();
            long transferred = progress.getTransferred();

            // A transferred count above total is clamped so the text never passes 100%.
            float percent = (float) transferred / total;
            if (percent > 1.0) {
                percent = 1.0f;
                transferred = total;
            }
            // Text changes only after a gain of at least ten points: from a shown 5%, a value of
            // 12% is skipped and 15% or above is shown. While lastPercent is still 0, every event
            // is shown, so the first non-zero value appears at once.
            if (percent - lastPercent >= 0.1) {
                lastPercent = percent;
                setDownloadProgress(transferred, total);
            } else if (lastPercent == 0) {
                lastPercent = percent;
                setDownloadProgress(transferred, total);
            }
            // Forces a final 100% when the last step was under ten points, e.g. from 95% to 100%.
            if (percent == 1.0 && lastPercent != 1.0) {
                lastPercent = percent;
                setDownloadProgress(transferred, total);
            }
        }
    };

    public MessageDownloadManager(Context context, TextView textView) {
        this.mContext = context;
        this.textView = textView;
        registerObservers(true);
    }

    /**
     * 设置ImMessage对象
     *
     * @param imMessage
     */
    public void setImMessage(IMMessage imMessage) {
        // Ignored while a download is running, so the observers keep matching the message being
        // downloaded.
        if (null != downloadFuture) {
            return;
        }
        this.imMessage = imMessage;
    }

    /**
     * 注册监听
     *
     * @param register
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentProgressObserver, register);
    }

    /**
     * 下载进度
     *
     * @param current
     * @param total
     */
    private void setDownloadProgress(long current, long total) {
        // Computed in double: 3,400,000 of 10,000,000 bytes gives 34.0, shown as "34%".
        int i = (int) (current / (double) total * 100);
        // Posted to the view so the text is set through the view's queue whatever thread the SDK
        // callback runs on.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(i + "%");
            }
        });

    }

    /**
     * 下载附件并保存到本地
     */
    public void play() {
        // Allows one transfer at a time; a second call while downloadFuture is set only shows a
        // wait toast.
        if (null != downloadFuture) {
            ToastUtils.showShort("请等待上一个文件执行完毕...");
            return;
        }
        // An attachment already on disk skips the SDK and goes straight to copying.
        if (isVideoHasDownloaded(imMessage)) {
            onDownloadSuccess(imMessage);
        } else {
            download();
        }
    }

    /**
     * 附件（视频或图片）是否已经下载到本地
     *
     * @param message
     * @return
     */
    private boolean isVideoHasDownloaded(IMMessage message) {
        // Any attachment that is not a VideoAttachment is read as an ImageAttachment.
        if (message.getAttachment() instanceof VideoAttachment) {
            return message.getAttachStatus() == AttachStatusEnum.transferred
                    && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath());
        } else {
            return message.getAttachStatus() == AttachStatusEnum.transferred
                    && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
        }
    }

    /**
     * 下载附件（音视频及第三方文件使用）
     */
    private void download() {
        if (!isVideoHasDownloaded(imMessage)) {
            onDownloadStart();
            // Registers again because stopDownload unregisters the observers, and a later play
            // would otherwise get no events.
            registerObservers(true);
            // The false argument requests the original attachment rather than its thumbnail;
            // completion arrives through statusObserver.
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(imMessage, false);
        }
    }

    /**
     * 下载成功
     *
     * @param message
     */
    private void onDownloadSuccess(IMMessage message) {
        // Clearing the future lets play and setImMessage accept the next message.
        downloadFuture = null;
        textView.setVisibility(View.GONE);
        // The type string only picks the target extension: .mp4 for video, .jpg for anything else.
        if (message.getAttachment() instanceof VideoAttachment) {
            videoFilePath = ((VideoAttachment) message.getAttachment()).getPath();
            copyFileToImg("video", videoFilePath);
        } else {
            videoFilePath = ((ImageAttachment) message.getAttachment()).getPath();
            copyFileToImg("image", videoFilePath);
        }
    }

    /**
     * 失败
     */
    private void onDownloadFailed() {
        downloadFuture = null;
        textView.setVisibility(View.GONE);
        ToastUtils.showShort("保存失败...");
    }

    /**
     * 下载
     */
    private void onDownloadStart() {
        // Resets throttling so that the first progress event of the new download is always shown.
        lastPercent = 0;
        textView.setVisibility(View.VISIBLE);
        textView.setText("0%");
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        // Aborts the SDK transfer, disposes any pending copy and unregisters the observers. Both
        // fields are cleared, so a repeat call only hides the view.
        textView.setVisibility(View.GONE);
        registerObservers(false);
        if (null != downloadFuture) {
            downloadFuture.abort();
            downloadFuture = null;
        }
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 拷贝文件
     *
     * @param type
     * @param filePath
     */
    public void copyFileToImg(String type, String filePath) {
        // A missing source file ends the call with no toast.
        final File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        String toFilePath = "";
        // The target is cachePath, then the name from FileUtil.getFileNameFromPath, then the
        // extension; for example, an image named "abc" becomes cachePath/abc.jpg.
        if (type.equals("image")) {
            toFilePath = Constant.ExtrasParams.cachePath + File.separator
                    + FileUtil.getFileNameFromPath(filePath) + ".jpg";
        } else {
            toFilePath = Constant.ExtrasParams.cachePath + File.separator
                    + FileUtil.getFileNameFromPath(filePath) + ".mp4";
        }
        final File fileNew = new File(toFilePath);
        // An existing target counts as already saved and is not overwritten.
        if (fileNew.exists()) {
            ToastUtils.showShort("保存成功：" + toFilePath);
            return;
        }
        final String newPath = toFilePath;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // A failed copy is turned into an exception so it reaches onError instead of
                // onComplete.
                if (!FileUtils.copy(file, fileNew)) {
                    throw new IOException("copy failed: " + fileNew.getPath());
                }
                // Asks the media scanner to index the new file so that media apps can list it.
                MediaScannerConnection.scanFile(mContext, new String[]{fileNew.getPath()}, null, null);
                e.onNext("1");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so stopDownload can dispose of the copy while it runs.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Deletes any partial target so a later save does not mistake it for a
                        // finished copy at the exists check.
                        if (fileNew.exists()) {
                            fileNew.delete();
                        }
                        ToastUtils.showShort("保存失败...");
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.showShort("保存成功：" + newPath);
                    }
                });
    }
}
