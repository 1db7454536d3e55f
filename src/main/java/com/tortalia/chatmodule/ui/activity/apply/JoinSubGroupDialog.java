/*
 * Builds and runs a modal form where the user types a join reason of up to 100 characters. When a
 * reason prompt is given, the user can also attach one picture or video, either taken with the
 * camera or picked from storage. The constructor inflates the views and wires every listener
 * through init. The host then calls show and must forward its onActivityResult here, because
 * pickers and the camera screen return their results to the activity. The chosen file path is kept
 * in url, which submit passes with the text to JoinGroupListener; on the activity's destroy,
 * pending permission requests are disposed and both dialogs close.
 */
package com.tortalia.chatmodule.ui.activity.apply;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.view.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tortalia.chatmodule.R;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.zhihu.matisse.Matisse;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class JoinSubGroupDialog implements LifecycleObserver {
    private AppCompatActivity activity;
    private String reason;
    private JoinGroupListener listener;
    private AlertDialog dialog;
    private AppCompatEditText etContent;
    private AppCompatTextView tvLengthHint;
    private AppCompatTextView tvTitle;
    private FrameLayout flContainer;
    private AppCompatTextView tvSubmit;
    private AppCompatImageView ivClose;
    private AppCompatImageView ivPicture;
    private AppCompatImageView ivVideo;
    private AppCompatImageView ivDelete;
    private AppCompatImageView ivPlay;
    private AppCompatImageView ivShowPicture;
    /**
     * Local path of the single attachment. Empty means none, and each new pick, including a switch
     * from picture to video, overwrites the previous one.
     */
    private String url = "";
    private LinearLayout llMedia;

    private CompositeDisposable compositeDisposable;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so these four
     * must stay distinct.
     */
    private static final int IMAGE = 101;
    private static final int VIDEO = 102;
    private static final int CAMERA_PICTURE = 103;
    private static final int CAMERA_VIDEO = 104;
    /**
     * Maximum reason length, shared by the input filter and the counter text.
     */
    private static final int LENGTH = 100;
    /**
     * Mode values for chooseCamera, which picks the option labels from them; they are not request
     * codes.
     */
    private static final int CAMERA = 111;
    private static final int RECORD = 110;
    /**
     * Album-or-camera chooser, created on the first pick and reused for later ones.
     */
    private AlertDialog mAlertDialog;

    /**
     * Reads reason and url, so the constructor must assign them first. With an empty reason only
     * the text box shows; otherwise the reason becomes the title and the media row appears. The
     * preview frame appears only for a non-empty url, which at construction time it never is,
     * since url starts empty and init runs only from the constructor.
     */
    @SuppressLint("CheckResult")
    private void init(){
        View view = LayoutInflater.from(activity).inflate(R.layout.if_dialog_join_group, null, false);
        etContent = view.findViewById(R.id.et_content);
        tvLengthHint = view.findViewById(R.id.tv_word_length);
        tvTitle = view.findViewById(R.id.tv_join_title);
        tvSubmit = view.findViewById(R.id.tv_submit);
        ivClose = view.findViewById(R.id.iv_close);
        ivPicture = view.findViewById(R.id.iv_picture);
        ivVideo = view.findViewById(R.id.iv_video);
        ivDelete = view.findViewById(R.id.img_delete);
        ivPlay = view.findViewById(R.id.iv_play);
        ivShowPicture = view.findViewById(R.id.img_picture);
        flContainer = view.findViewById(R.id.fl_container);
        llMedia = view.findViewById(R.id.ll_media);
        if (TextUtils.isEmpty(reason)){
            tvTitle.setText("申请理由");
            llMedia.setVisibility(View.GONE);
            flContainer.setVisibility(View.GONE);
        }else {
            tvTitle.setText(reason);
            llMedia.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)){
                flContainer.setVisibility(View.VISIBLE);
            }else {
                flContainer.setVisibility(View.GONE);
            }
        }
        // Dismisses before notifying, so the listener sees the dialog already closed.
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            listener.close(v);
        });
        ivPicture.setOnClickListener(v -> {
            // RxPermissions emits true only once both storage permissions are granted; on refusal
            // nothing opens. The subscription is tracked so onDestroy can dispose it.
            addSubscription(new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean){
                            chooseCamera(activity, CAMERA, v1 -> {
                                Intent intent = new Intent(activity, CameraActivity.class);
                                // Type 3 goes with the photo request and type 4 with the video
                                // request below; this result comes back to the host activity under
                                // CAMERA_PICTURE.
                                intent.putExtra("type","3");
                                activity.startActivityForResult(intent, CAMERA_PICTURE);
                            }, v1 -> PickImageUtil.pickImage(activity, 1, IMAGE));
                        }
                    }, throwable -> ToastUtils.showShort(throwable.getMessage())));
        });
        ivVideo.setOnClickListener(v -> {
            addSubscription(new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean){
                            // Same flow as the picture button, but the camera result returns as
                            // CAMERA_VIDEO and the album pick as VIDEO, and both show the play
                            // overlay.
                            chooseCamera(activity, CAMERA, v1 -> {
                                Intent intent = new Intent(activity, CameraActivity.class);
                                intent.putExtra("type","4");
                                activity.startActivityForResult(intent, CAMERA_VIDEO);
                            }, v1 -> PickImageUtil.pickVideo(activity, 1, VIDEO));
                        }
                    }, throwable -> ToastUtils.showShort(throwable.getMessage())));
        });
        // Clearing url here keeps the removed file out of the next confirm call.
        ivDelete.setOnClickListener(v -> {
            flContainer.setVisibility(View.GONE);
            url = "";
        });
        tvSubmit.setOnClickListener(v -> {
            // A null Editable ends the click silently, and empty text shows a toast instead of
            // calling the listener. The dialog stays open after confirm, so closing it is up to
            // the listener or dismiss().
            if (etContent.getText() == null){
                return;
            }
            String content = etContent.getText().toString();
            if (TextUtils.isEmpty(content)){
                ToastUtils.showShort("加圈理由不能为空！");
            }else {
                listener.confirm(content, url);
            }
        });
        // LengthFilter cuts typing and pastes at 100 characters, so the counter below never goes
        // past 100.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the whole text on each change; for example, 12 characters show
                // 12/100 followed by the unit suffix.
                tvLengthHint.setText(s.toString().length() + "/" + LENGTH + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        // getWindow can return null, so the rounded background is applied only when a window
        // exists.
        if (dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.if_bg_corner_8_ffffff);
        }
        // Ties cleanup to the activity: onDestroy below runs when the activity reaches ON_DESTROY.
        activity.getLifecycle().addObserver(this);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public JoinSubGroupDialog(AppCompatActivity activity, String reason, JoinGroupListener listener) {
        this.activity = activity;
        this.reason = reason;
        this.listener = listener;
        init();
    }

    /**
     * Cancelled or failed results are ignored. Album results give a list of paths and only the
     * first is kept, while camera results carry the path in the url extra. Video cases show the
     * play icon over the Glide thumbnail and picture cases hide it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode){
            case IMAGE:
                flContainer.setVisibility(View.VISIBLE);
                List<String> strings = Matisse.obtainPathResult(data);
                url = strings.get(0);
                ivPlay.setVisibility(View.GONE);
                Glide.with(activity).load(url).into(ivShowPicture);
                break;
            case VIDEO:
                flContainer.setVisibility(View.VISIBLE);
                List<String> list2 = Matisse.obtainPathResult(data);
                url = list2.get(0);
                ivPlay.setVisibility(View.VISIBLE);
                Glide.with(activity).load(url).into(ivShowPicture);
                break;
            case CAMERA_PICTURE:
                flContainer.setVisibility(View.VISIBLE);
                url = data.getStringExtra("url");
                ivPlay.setVisibility(View.GONE);
                Glide.with(activity).load(url).into(ivShowPicture);
                break;
            case CAMERA_VIDEO:
                flContainer.setVisibility(View.VISIBLE);
                url = data.getStringExtra("url");
                ivPlay.setVisibility(View.VISIBLE);
                Glide.with(activity).load(url).into(ivShowPicture);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the container lazily on the first subscription.
     */
    public void addSubscription(Disposable disposable) {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        this.compositeDisposable.add(disposable);
    }

    public void removeSubscription(Disposable disposable) {
        if (this.compositeDisposable == null) {
            return;
        }
        this.compositeDisposable.remove(disposable);
    }

    /**
     * clear disposes every tracked subscription but leaves the container usable for later adds.
     */
    protected void clearSubscription() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * dialog needs no null check because the constructor always creates it, while the chooser
     * exists only after a first pick.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        clearSubscription();
        dialog.dismiss();
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    /**
     * Shows the shared chooser, labels its two options by type, and rebinds both click handlers on
     * every call, so the callbacks from the latest button press are the ones that run. If either
     * label view is missing, the chooser stays open without new handlers. An unknown type throws
     * IllegalStateException after the chooser is already shown.
     */
    private void chooseCamera(Context context, int type, Callback pickCamera, Callback pickAlbum) {
        if (context == null) {
            return;
        }
        if (mAlertDialog == null) {
            mAlertDialog = new CustomDialog(context, R.style.if_dialog, R.layout.if_layout_choose_camera);
        }
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(true);
        TextView tvAlbum = mAlertDialog.findViewById(R.id.tv_choose);
        TextView tvCamera = mAlertDialog.findViewById(R.id.tv_camera);
        if (tvAlbum == null) {
            return;
        }
        if (tvCamera == null) {
            return;
        }
        switch (type) {
            case CAMERA:
                tvAlbum.setText("从相册选择");
                tvCamera.setText("拍摄");
                break;
            case RECORD:
                tvAlbum.setText("从文件中选择");
                tvCamera.setText("录音");
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        // Each option runs its callback before closing the chooser.
        tvAlbum.setOnClickListener(v -> {
            pickAlbum.call(v);
            mAlertDialog.dismiss();
        });
        tvCamera.setOnClickListener(v -> {
            pickCamera.call(v);
            mAlertDialog.dismiss();
        });
    }

    public interface Callback {
        void call(View view);
    }

    /**
     * confirm receives the non-empty reason and the attachment path, which is empty when nothing
     * is attached; close is called from the close button after the dialog is dismissed.
     */
    public interface JoinGroupListener{
        void confirm(String content, String url);
        void close(View view);
    }
}
