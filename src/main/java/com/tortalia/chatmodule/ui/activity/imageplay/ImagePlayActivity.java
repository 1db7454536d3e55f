/*
 * Shows the image attached to a chat message passed in the intent, downloading it through the NIM
 * SDK when no local copy exists yet, and lets the user copy the loaded file into the cache folder.
 * A message-status observer, registered before the download starts and removed on destroy, moves
 * the screen to the loaded or failed state when this message's attachment finishes. The save
 * action stays hidden until loading succeeds, since only then is imgFilePath set; destroying the
 * screen aborts any download still running.
 */
package com.tortalia.chatmodule.ui.activity.imageplay;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.Constant;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.utils.file.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ImagePlayActivity extends BaseMvpActivity {
    public static final String INTENT_EXTRA_DATA = "EXTRA_DATA";
    LinearLayout default_dialog;
    PhotoView img;
    TextView tv_status_name;
    TextView rightText;
    private IMMessage message;
    /**
     * Held only while a download is running; success and failure clear it so stopDownload does not
     * abort a finished transfer.
     */
    private AbortableFuture downloadFuture;

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_img_play;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before play so a status event from the download it may start is not missed.
        registerObservers(true);
        parseIntent();
        findView();
        play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopDownload();
        registerObservers(false);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("图片");
        navigationBar.setRightText("保存");
        rightText = navigationBar.getRightText();
        rightText.setVisibility(View.GONE);
        navigationBar.setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyFileToImg(imgFilePath);
            }
        });
    }

    Disposable disposable;

    /**
     * Does nothing if the source file is missing. The copy is named from the source file name plus
     * the attachment's extension, or jpg when that is empty: if the name is abc and the extension
     * empty, the target is cachePath/abc.jpg.
     */
    public void copyFileToImg(String srcPath) {
        File srcFile = new File(srcPath);
        if (!srcFile.exists()) {
            return;
        }
        String extension = ((ImageAttachment) message.getAttachment()).getExtension();
        String desFilePath = Constant.ExtrasParams.cachePath + File.separator + FileUtil.getFileNameFromPath(srcPath) + "."
                + (TextUtils.isEmpty(extension) ? "jpg" : ((ImageAttachment) message.getAttachment()).getExtension());
        File desFile = new File(desFilePath);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Throwing here routes to onError, which removes a partly written target file.
                if (!FileUtils.copy(srcFile, desFile)) {
                    throw new Exception("copy failed: " + desFile.getPath());
                }
                // Asks the media scanner to index the new file so gallery apps can list it.
                MediaScannerConnection.scanFile(mContext, new String[]{desFile.getPath()}, null, null);
                emitter.onNext("1");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before subscribe returns, so disposable is already set
                        // when addSubscription is called below.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (desFile.exists()) {
                            desFile.delete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.showShort("保存成功：" + desFilePath);
                    }
                });
        addSubscription(disposable);
    }

    private void parseIntent() {
        // The message arrives as a Serializable extra under INTENT_EXTRA_DATA; a missing extra
        // leaves it null.
        message = (IMMessage) getIntent().getSerializableExtra(INTENT_EXTRA_DATA);
    }

    private void findView() {
        default_dialog = (LinearLayout) findViewById(R.id.default_dialog);
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name = (TextView) findViewById(R.id.tv_status_name);
        img = (PhotoView) findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the screen only while the PhotoView reports zooming enabled.
                if (img.isZoomable()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // No model is needed, so the presenter returns null for it and only satisfies the base
        // class.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            // The observer also sees status changes of other messages, so those are dropped here.
            if (!msg.isTheSame(message)) {
                return;
            }
            // A transferred status alone is not enough; a local path must also exist, the same
            // test play uses.
            if (msg.getAttachStatus() == AttachStatusEnum.transferred && isImageHasDownloaded(msg)) {
                onDownloadSuccess(msg);
            } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                onDownloadFailed();
            }
        }
    };
    private String imgFilePath;

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(statusObserver, register);
    }

    private void play() {
        if (isImageHasDownloaded(message)) {
            onDownloadSuccess(message);
        } else {
            download();
        }
    }

    private boolean isImageHasDownloaded(IMMessage message) {
        // Both a transferred status and a non-empty local path are needed; a message with no
        // attachment path counts as not downloaded.
        return message.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
    }

    private void download() {
        // Guarded again so a call for an already loaded image starts no second transfer.
        if (!isImageHasDownloaded(message)) {
            onDownloadStart();
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    /**
     * 下载成功，开始加载图片
     */
    private void onDownloadSuccess(IMMessage attachmentMsg) {
        downloadFuture = null;
        rightText.setVisibility(View.VISIBLE);
        default_dialog.setVisibility(View.GONE);
        // Kept for the save action, which copies from this path.
        imgFilePath = ((ImageAttachment) attachmentMsg.getAttachment()).getPath();
        Glide.with(this)
                .load(imgFilePath)
                .apply(new RequestOptions().error(com.if1001.sdk.R.mipmap.app_logo))
                .into(img);
    }

    /**
     * 下载失败，显示失败提示
     */
    private void onDownloadFailed() {
        downloadFuture = null;
        rightText.setVisibility(View.GONE);
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name.setText("下载失败...");
    }

    private void onDownloadStart() {
        default_dialog.setVisibility(View.VISIBLE);
        tv_status_name.setText("正在下载...");
    }

    private void stopDownload() {
        if (downloadFuture != null) {
            // Aborts the transfer still in progress when the screen is destroyed.
            downloadFuture.abort();
            downloadFuture = null;
        }
    }
}
