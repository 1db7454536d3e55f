/*
 * Runs the older talent/experience compose screen. Subclasses supply the title and the camera
 * choice, and PostComposer holds the picked images or video and the voice recording. onCreate
 * reads the category, builds the composer on the public views and asks for the upload config.
 * Tapping "发布" goes through commit, which needs the config, has the composer upload the media and
 * then passes the urls and the text to getUpload. setUploadData and setUpload take the results,
 * and setUpload closes the screen with RESULT_OK on success.
 */
package com.if1001.shuixibao.feature.home.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The legacy talent/experience composers (NewTalentActivity, NewExperienceActivity), started with
 * the chosen "cate_id": text, up to nine images or one video and a voice recording. The views and
 * the methods that the bindings of both packages use are public.
 */
public abstract class NewPostActivity<P extends BasePresenter & PostPresenter> extends BaseMvpActivity<P> {

    /**
     * These views must already be bound when super.onCreate returns, because the composer is built
     * from them right after and sets them up at once.
     */
    public RecyclerView rv_images;
    public EditText et_content;
    public RelativeLayout rl_record;
    public RelativeLayout rl_play_record;
    public ImageView iv_sound;
    public ImageView iv_play_pause;
    public TextView current_progress_text_view;
    public TextView file_length_text_view;
    public SeekBar seekbar;
    public View iv_delete;
    public Chronometer chronometer_time;
    public TextView tv_complete;
    public TextView tv_pause;
    public TextView img_delete;

    public Intent intent;
    private PostComposer composer;
    private UploadConfEntity uploadConfEntity;
    private int cate_id;

    /** The navigation bar's title. */
    protected abstract String title();

    /** The camera choice of the image button's dialog. */
    protected abstract CustomDialogUtil.CallBack camera();

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle(title());
        navigationBar.setRightText("发布");
        // A tap commits only when isRepeatClick reports false, so a tap it counts as a repeat is
        // dropped.
        navigationBar.setRightTextOnclickListener(v -> {
            if (!RepeatClickUtils.isRepeatClick()) commit();
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent has no extra, the category is 0 and is sent as 0.
        cate_id = getIntent().getIntExtra("cate_id", 0);
        composer = new PostComposer(this, rv_images, rl_record, rl_play_record, iv_play_pause, current_progress_text_view,
                file_length_text_view, seekbar, iv_delete, chronometer_time, tv_complete, tv_pause, img_delete);
        mPresenter.getUploadData();
    }

    public void picture() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The count covers images and any video together, so nine items of either kind
                // block further picks.
                if (composer.adapter.getItemCount() >= PostComposer.MAX) {
                    ToastUtils.showShort("图片和视频最多九个");
                    return;
                }
                // The gallery opens for up to MAX items no matter how many are already picked.
                // PostComposer.onActivityResult drops whatever goes over the cap.
                CustomDialogUtil.getInstance().chooseCamera(NewPostActivity.this, 111, camera(),
                        v -> PickImageUtil.pickImage(NewPostActivity.this, PostComposer.MAX, PostComposer.PICK_IMAGE));
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限");
            }
        }, new RxPermissions(this));
    }

    public void video() {
        // This check runs before the permission request. PostComposer.onActivityResult also drops
        // a second video if one still arrives.
        if (composer.hasVideo()) {
            ToastUtils.showShort("视频只能选择一个！");
            return;
        }
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                CustomDialogUtil.getInstance().chooseCamera(NewPostActivity.this, 111,
                        v -> CameraActivity.startActivityForResult(NewPostActivity.this, "4", PostComposer.CAMERA_VIDEO),
                        v -> PickImageUtil.pickVideo(NewPostActivity.this, 1, PostComposer.PICK_VIDEO));
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限");
            }
        }, new RxPermissions(this));
    }

    public void record() {
        composer.record();
    }

    private void commit() {
        // The checks run in this order, so an unfinished recording blocks the post before the
        // config is looked at.
        if (composer.isRecording()) {
            ToastUtils.showShort("请先完成本次录音");
            return;
        }
        if (uploadConfEntity == null) {
            // If the config is missing, it is requested again and this tap ends. The user must tap
            // "发布" again after setUploadData has stored it.
            mPresenter.getUploadData();
            return;
        }
        // The text is read at tap time, so edits made while the media upload are not sent.
        String content = et_content.getText().toString();
        composer.upload(uploadConfEntity, (image, video, audio) -> mPresenter.getUpload(cate_id, content, "", image, video, audio));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the composer only sees data that came back with
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) composer.onActivityResult(requestCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // composer is assigned only after super.onCreate, so it can still be null here. release
        // stops playback and frees the recorder.
        if (composer != null) composer.release();
    }

    public void setUpload(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        // If getInfo is false, the message is shown and the screen stays open with its content for
        // another try.
        if (entity.getInfo()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void setUploadData(UploadConfEntity data) {
        this.uploadConfEntity = data;
    }
}
