/*
 * Binds collected question-and-answer entries to rows with the question, the answer text, an
 * optional audio player and a three-column grid of the answer's video and images. The adapter is
 * also the AudioController's listener: the controller reports progress, duration, buffer, time
 * text and play state by adapter position, and the adapter writes them into the matching on-screen
 * row and into the entity. A tap on a row's play icon goes through onItemChildClick, which pauses
 * the current row or resets the previously playing row and asks the controller to prepare and
 * start the tapped row's audio. Selection checkboxes follow the adapter-wide isEdit and isChecked
 * flags as in the other collection adapters.
 */
package com.if1001.shuixibao.feature.mine.collection.adapter.question;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.feature.adapter.GridViewAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.media.MediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 收藏问答
 */
public class MineCollectionQuestionAdapter extends BaseQuickAdapter<MineCollectionEntity, BaseViewHolder> implements AudioController.AudioControlListener {

    /**
     * Fetches audio durations asynchronously; it is created with the same lifecycle owner the
     * adapter receives.
     */
    private MediaUtils mediaUtils;
    private LifecycleOwner lifecycleOwner;
    private boolean isEdit = false;
    private boolean isChecked;
    private AudioController controller;

    /**
     * Registers the adapter with the controller so the controller's progress and play-state
     * callbacks reach these rows.
     */
    public MineCollectionQuestionAdapter(LifecycleOwner lifecycleOwner, AudioController controller) {
        super(R.layout.if_item_mine_collection_question);
        this.lifecycleOwner = lifecycleOwner;
        this.controller = controller;
        mediaUtils = new MediaUtils(lifecycleOwner);
        controller.setOnAudioControlListener(this);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionEntity item) {
        // The checkbox is visible only while isEdit is true.
        helper.setGone(R.id.cb_item, isEdit);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item);
        // Clears the listener captured for the item this recycled row showed before, so setChecked
        // cannot alter that item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        // The entity's selection is reset to the adapter-wide flag on every bind.
        item.setChecked(checkBox.isChecked());

        helper.setOnCheckedChangeListener(R.id.cb_item, (CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            checkBox.setChecked(isChecked);
            item.setChecked(isChecked);
        });


        helper.setText(R.id.tv_content, item.getQuestion());
        helper.setText(R.id.tv_answer_content, item.getContent());

        // A null URL counts as empty; only a path ending in ".mp3" gets the player row, so
        // "a/b.mp3" shows it and "a/b.m4a" hides it.
        String audio_file_url = item.getAudio_file_url() == null ? "" : item.getAudio_file_url();
        if (audio_file_url.endsWith(".mp3")) {
            helper.setGone(R.id.ll_play_pause, true);
            audioPlay(helper, item);
        } else {
            helper.setGone(R.id.ll_play_pause, false);
        }

        String imageRaw = item.getImage_file_url() == null ? "" : item.getImage_file_url();
        String video = item.getVideo_file_url() == null ? "" : item.getVideo_file_url();

        // Video comes first in this list, so it leads the grid ahead of any images.
        List<AlbumBean> albumBeanList = new ArrayList<>();

        // Only a path ending in ".mp4" is added, prefixed with the base image URL.
        if (video.endsWith(".mp4")) {
            AlbumBean albumBean = new AlbumBean();
            albumBean.setUrl(ApiPath.getBaseImageUrl().concat(video));
            albumBeanList.add(albumBean);
        }

        // An empty value or "0" means the answer has no images.
        if (!TextUtils.isEmpty(imageRaw) && !"0".equals(imageRaw)) {
            // Each part of a comma-separated value gets the base URL prefix, so "x.jpg,y.jpg"
            // becomes two entries, base plus x.jpg and base plus y.jpg, even if a part already
            // starts with http.
            if (imageRaw.contains(",")) {
                String[] images = imageRaw.split(",");
                for (String image : images) {
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setUrl(ApiPath.getBaseImageUrl().concat(image));

                    albumBeanList.add(albumBean);
                }
            } else if (imageRaw.startsWith("http")) {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(imageRaw);

                albumBeanList.add(albumBean);
            } else {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(ApiPath.getBaseImageUrl().concat(imageRaw));

                albumBeanList.add(albumBean);
            }

        }
        // A fresh three-column grid and adapter are set up on every bind, so a recycled row never
        // keeps the previous entry's images.
        RecyclerUtil.initGridView(mContext, (RecyclerView) helper.getView(R.id.gv_images), 3);
        //设置图片适配器
        GridViewAdapter gridViewAdapter = new GridViewAdapter();
        ((RecyclerView) helper.getView(R.id.gv_images)).setAdapter(gridViewAdapter);
        gridViewAdapter.addData(albumBeanList);

        // Row clicks go to the adapter's item-child click listener set by the hosting screen.
        helper.addOnClickListener(R.id.ll_container);
    }


    /**
     * Wires one row's player: the end-time text, the time bar and the play button. The duration
     * comes from an asynchronous lookup; until its callback runs, the time bar uses whatever
     * duration the entity already holds, which is set by that callback.
     */
    private void audioPlay(BaseViewHolder helper, MineCollectionEntity item) {

        DefaultTimeBar exoProgress = helper.getView(R.id.exo_progress);
        TextView tvStartTime = helper.getView(R.id.tv_start_time);

        // The callback stores the fetched duration in the entity so later binds of this item start
        // with the right length.
        mediaUtils.getDuration(ApiPath.getBaseImageUrl() + item.getAudio_file_url(), duration -> {
            String transAudioDuration = mediaUtils.transAudioDuration(duration);

            helper.setText(R.id.tv_end_time, transAudioDuration);
            item.setDuration(duration);

            exoProgress.setDuration(item.getDuration());
        });

        // Disabled, so the user cannot drag the bar; it only shows progress pushed in by the
        // controller callbacks.
        exoProgress.setEnabled(false);
        exoProgress.setDuration(item.getDuration());
        // Every bind starts the bar at zero; the controller moves it while this row plays.
        exoProgress.setPosition(0L);

        exoProgress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (tvStartTime != null) {
                    // Only the row the controller is currently playing, matched by this entity's
                    // index in mData, updates its start-time text; any other row snaps back to
                    // zero.
                    if (controller.getPosition() == mData.indexOf(item)) {
                        tvStartTime.setText(Util.getStringForTime(controller.getFormatBuilder(), controller.getFormatter(), position));
                    } else {
                        timeBar.setPosition(0L);
                    }
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (controller != null) {
                    if (controller.getPosition() == mData.indexOf(item)) {
                        // Seeking happens only for the row the controller is playing; other rows
                        // are reset to zero instead.
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0L);
                    }
                }
            }
        });

        // The layout position is read at tap time, so it stays correct after items above are
        // inserted or removed.
        helper.getView(R.id.iv_play).setOnClickListener(v -> onItemChildClick(helper.getLayoutPosition()));
    }

    /**
     * getViewByPosition returns null for rows not laid out, so progress for an off-screen row is
     * dropped; the view is looked up twice, once to check and once to use.
     */
    @Override
    public void setCurPositionTime(int curPosition, long curTime) {
        if (getViewByPosition(getRecyclerView(), curPosition, R.id.exo_progress) != null) {
            DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), curPosition, R.id.exo_progress);
            exoProgress.setPosition(curTime);
        }
    }

    /**
     * Updates the bar's length for the row at curPosition when it is on screen.
     */
    @Override
    public void setDurationTime(int curPosition, long duration) {
        if (getViewByPosition(getRecyclerView(), curPosition, R.id.exo_progress) != null) {
            DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), curPosition, R.id.exo_progress);
            exoProgress.setDuration(duration);
        }
    }

    /**
     * Sets how far the audio has buffered, drawn on the same time bar.
     */
    @Override
    public void setBufferedPositionTime(int curPosition, long bufferPosition) {
        if (getViewByPosition(getRecyclerView(), curPosition, R.id.exo_progress) != null) {
            DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), curPosition, R.id.exo_progress);
            exoProgress.setBufferedPosition(bufferPosition);
        }
    }

    /**
     * The time text is stored in the entity even when the row is off screen; mData.get requires
     * position to lie inside the list.
     */
    @Override
    public void setCurTimeString(int position, String curTimeString) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_start_time) != null) {
            TextView tvStartTime = (TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_start_time);
            tvStartTime.setText(curTimeString);
        }
        MineCollectionEntity audio = mData.get(position);
        audio.setStartTime(curTimeString);
    }

    /**
     * Positions past the end of the list are ignored; otherwise the play state is recorded in the
     * entity, which onItemChildClick reads, and the icon shows pause while playing and play
     * otherwise.
     */
    @Override
    public void isPlay(int curPosition, boolean isPlay) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        if (curPosition >= mData.size()) {
            return;
        }
        MineCollectionEntity audio = mData.get(curPosition);
        audio.setPlayStatus(isPlay);
        if (getViewByPosition(getRecyclerView(), curPosition, R.id.iv_play) != null) {
            ImageView imagePlay = (ImageView) getViewByPosition(getRecyclerView(), curPosition, R.id.iv_play);
            if (isPlay) {
                if (imagePlay != null) {
                    imagePlay.setImageResource(R.mipmap.icon_media_pause);
                }
            } else {
                if (imagePlay != null) {
                    imagePlay.setImageResource(R.mipmap.icon_media_play);
                }
            }
        }
    }

    /**
     * Only on-screen rows get the duration text; nothing is stored in the entity.
     */
    @Override
    public void setDurationTimeString(int position, String durationTime) {
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_end_time) != null) {
            TextView tvEndTime = (TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_end_time);
            tvEndTime.setText(durationTime);
        }
    }


    /**
     * Decides between pausing and starting. A row marked playing is paused only if it is the
     * controller's current row, otherwise nothing happens. A stopped row resets the controller's
     * previous row and starts its own audio: with row 2 playing and row 5 tapped, initStatus(2, 5)
     * clears row 2, then the controller prepares row 5's URL and starts at position 5.
     */
    public void onItemChildClick(int position) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }

        boolean isCurrentPlay = playNClickIsSame(controller.getPosition(), position);

        if (mData.get(position).isPlayStatus()) {
            if (isCurrentPlay) {
                controller.onPause();
            }
        } else {
            initStatus(controller.getPosition(), position);
            controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(position).getAudio_file_url());
            controller.onStart(position);
        }
    }

    /**
     * Resets the previously playing entity to stopped at "00:00"; currentPosition must be a valid
     * index into mData. The cast requires the RecyclerView to use a LinearLayoutManager or a
     * subclass, and requireNonNull throws if no layout manager is set.
     */
    private void initStatus(int currentPosition, int position) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        MineCollectionEntity audio = mData.get(currentPosition);
        audio.setPlayStatus(false);
        audio.setStartTime("00:00");

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) Objects.requireNonNull(getRecyclerView().getLayoutManager());
        //如果是别的item的话，就取消自己，暂停别人
        if (currentPosition >= linearLayoutManager.findFirstVisibleItemPosition() && currentPosition <= linearLayoutManager.findLastVisibleItemPosition()) {
            // For a visible previous row the views are updated directly, which avoids rebinding
            // and refetching its duration.
            if (getViewByPosition(getRecyclerView(), currentPosition, R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), currentPosition, R.id.exo_progress);
                exoProgress.setPosition(0);
                exoProgress.setBufferedPosition(0);
            }
            if (getViewByPosition(getRecyclerView(), currentPosition, R.id.tv_start_time) != null) {
                TextView tvStartTime = (TextView) getViewByPosition(getRecyclerView(), currentPosition, R.id.tv_start_time);
                tvStartTime.setText(audio.getStartTime());
            }
            if (getViewByPosition(getRecyclerView(), currentPosition, R.id.iv_play) != null) {
                ImageView imagePlay = (ImageView) getViewByPosition(getRecyclerView(), currentPosition, R.id.iv_play);
                imagePlay.setImageResource(R.mipmap.icon_media_play);
            }
            // The tapped row's icon switches to pause straight away, before the controller reports
            // that playback has started.
            if (getViewByPosition(getRecyclerView(), position, R.id.iv_play) != null) {
                ImageView imagePlay = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.iv_play);
                imagePlay.setImageResource(R.mipmap.icon_media_pause);
            }
        } else {
            //如果是已经在列表中不可见的item，那就调用onBindViewHolder刷新
            notifyItemChanged(currentPosition);
        }
    }

    /**
     * True when the tapped position is the controller's current position.
     */
    private boolean playNClickIsSame(int curPosition, int position) {
        return curPosition == position;
    }
}
