/*
 * Runs the normal compose tab with a category row. The category list fills a horizontal
 * single-choice row, and PostComposer holds the images or video and the voice recording.
 * onViewCreated builds both, binds the navigation bar's right text to commit, and asks for the
 * upload config and the categories. Those answers come in through setUploadData and
 * showGetBrillianceCategory. commit needs a chosen category, a finished recording and the config,
 * then uploads the media and sends the post through getUpload. setUpload finishes the host
 * activity with RESULT_OK on success.
 */
package com.if1001.shuixibao.feature.home.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.adapter.talent.add.MineTalentTypeAddAdapter;
import com.if1001.shuixibao.utils.RepeatClickUtils;

import java.util.List;

/**
 * The normal tab of AddTalentActivity and AddExperienceActivity (NormalNewTalentFragment,
 * NormalNewExperienceFragment): a category, text, up to nine images or one video and a voice
 * recording. The navigation bar's "发布" uploads the media and sends the post. The views and the
 * members that the bindings and permission callbacks of both packages use are public.
 */
public abstract class NormalPostFragment<P extends BasePresenter & PostPresenter.WithKinds> extends BaseMvpFragment<P> {

    public RecyclerView rv_images;
    public EditText et_content;
    public RelativeLayout rl_record;
    public RelativeLayout rl_play_record;
    public ImageView iv_sound;
    public ImageView iv_play_pause;
    public TextView current_progress_text_view;
    public TextView file_length_text_view;
    public SeekBar seekbar;
    public ImageView iv_delete;
    public Chronometer chronometer_time;
    public TextView tv_complete;
    public LinearLayout ll_type;
    public RecyclerView mRecyclerView;
    public ImageView iv_video;
    public ImageView iv_image;
    public LinearLayout ll_media_choose;
    public TextView tv_pause;
    public TextView img_delete;

    public BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    public Intent intent;
    private PostComposer composer;
    private MineTalentTypeAddAdapter typeAdapter;
    private UploadConfEntity uploadConfEntity;
    private int cate_id = -1;

    /** The toast when "发布" is tapped with no category chosen. */
    protected abstract String noKindTip();

    /** The image button, after the storage permission. */
    public abstract void picture();

    /** The video button, after the storage permission. */
    public abstract void video();

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_normal_new_post;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound by the time super.onViewCreated returns, because the composer
        // sets them up at once.
        composer = new PostComposer(getActivity(), rv_images, rl_record, rl_play_record, iv_play_pause,
                current_progress_text_view, file_length_text_view, seekbar, iv_delete, chronometer_time, tv_complete, tv_pause, img_delete);
        // Gives subclasses and bindings the composer's list of picked paths.
        mAdapter = composer.adapter;
        typeAdapter = new MineTalentTypeAddAdapter(getActivity(), null);
        typeAdapter.setOnItemChildClickListener((adapter, v, i) -> {
            if (v.getId() != R.id.ll_container) return;
            // The row allows a single choice: every kind is cleared before the tapped one is
            // marked, and its id becomes cate_id. For example, tapping a kind with id 15 sets
            // cate_id to 15 and redraws the whole row.
            for (KindEntity kind : typeAdapter.getData()) kind.setSelect(false);
            typeAdapter.getData().get(i).setSelect(true);
            cate_id = typeAdapter.getData().get(i).getId();
            typeAdapter.notifyDataSetChanged();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(typeAdapter);
        // Nothing here waits for either request. Their answers come in through setUploadData and
        // showGetBrillianceCategory.
        takePublish();
        mPresenter.getUploadData();
        mPresenter.getBrillianceCategory();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the navigation bar's right text is bound back to this
        // fragment's commit, in case another listener was set on the bar while it was hidden.
        if (!hidden) takePublish();
    }

    private void takePublish() {
        getNavigationBar().setRightTextOnclickListener(v -> {
            if (!RepeatClickUtils.isRepeatClick()) commit();
        });
    }

    /**
     * Lets code outside the composer check for a picked video, for example before a picker is
     * opened.
     */
    public boolean hasVideo() {
        return composer.hasVideo();
    }

    public void record() {
        composer.record();
    }

    private void commit() {
        // The value -1 means no category is chosen, and only a tap in the row changes it. The
        // checks then run in order: the recording, then the config, where a missing config is
        // requested again and the tap ends.
        if (cate_id == -1) {
            ToastUtils.showShort(noKindTip());
            return;
        }
        if (composer.isRecording()) {
            ToastUtils.showShort("请先完成本次录音");
            return;
        }
        if (uploadConfEntity == null) {
            mPresenter.getUploadData();
            return;
        }
        // The category and text captured at tap time are what the post carries once the media have
        // finished uploading.
        String content = et_content.getText().toString();
        composer.upload(uploadConfEntity, (image, video, audio) -> mPresenter.getUpload(cate_id, content, "", image, video, audio));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) composer.onActivityResult(requestCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The composer is released with the view rather than the fragment, because each new view
        // gets a new composer in onViewCreated.
        if (composer != null) composer.release();
    }

    public void showGetBrillianceCategory(List<KindEntity> kindEntities) {
        typeAdapter.getData().clear();
        // A null or empty answer leaves the row empty, and the old list is cleared in either case.
        if (!CollectionUtils.isEmpty(kindEntities)) typeAdapter.getData().addAll(kindEntities);
        typeAdapter.notifyDataSetChanged();
    }

    public void setUpload(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // The activity can be gone by the time the answer arrives, so a success only finishes it
        // while the fragment is still attached.
        if (baseEntity.getInfo() && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void setUploadData(UploadConfEntity dataEntity) {
        this.uploadConfEntity = dataEntity;
    }
}
