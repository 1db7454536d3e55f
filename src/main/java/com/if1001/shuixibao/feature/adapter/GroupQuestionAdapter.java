/*
 * Binds question-and-answer rows into a RecyclerView, showing or hiding controls by role and
 * question type, and filling each answer's text, an audio player row and a grid of video and image
 * thumbnails. It is also the shared AudioController's listener: the controller pushes progress,
 * duration, buffered position and play state for an adapter position, and each callback looks up
 * that row's views with getViewByPosition, skipping the update when the row is not laid out. Taps
 * on a row's play button go through onItemChildClick. That method either pauses the row already
 * playing, or resets the previously playing row through initStatus and then prepares and starts
 * the tapped row's audio. Playback state is also copied into each answer entity's playStatus and
 * startTime fields.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.QuestionAnswerEntity;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.media.MediaUtils;
import com.if1001.shuixibao.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupQuestionAdapter extends BaseQuickAdapter<QuestionAnswerEntity, BaseViewHolder> implements AudioController.AudioControlListener {

    /**
     * Starts at -1, which neither case of convert's switch handles, so until setmQuestionType is
     * called no type-specific visibility is applied and rows keep their layout or recycled state.
     */
    private int mQuestionType = -1;
    private AudioController controller;
    private int role;
    private LifecycleOwner lifecycleOwner;
    private MediaUtils mediaUtils;
    /**
     * Read once when the adapter is built, with 0 when no "uid" is stored.
     */
    private int userId = PreferenceUtil.getInstance().getInt("uid", 0);
    /**
     * Only read for question type 1 rows that have an answer, where it decides whether the answer
     * and media sections are shown.
     */
    private boolean isShowAll = false;


    /**
     * Registers this adapter as the controller's listener, so playback callbacks for any position
     * arrive at the methods below.
     */
    public GroupQuestionAdapter(LifecycleOwner lifecycleOwner, AudioController controller) {
        super(R.layout.if_item_group_question);
        this.controller = controller;
        this.lifecycleOwner = lifecycleOwner;
        // Tied to the lifecycle owner and used by audioPlay for the asynchronous duration lookup.
        this.mediaUtils = new MediaUtils(lifecycleOwner);
        this.controller.setOnAudioControlListener(this);
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setmQuestionType(int mQuestionType) {
        this.mQuestionType = mQuestionType;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    /**
     * Runs on every bind, including recycled views, so each visibility is set in both directions
     * rather than only shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerEntity item) {
        helper.setText(R.id.tv_content, item.getQuestion());
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl()
                        + item.getUheadimg())
                .into((CircleImageView) helper.getView(R.id.cimg_pic));
        LinearLayout answerLayout = helper.getView(R.id.ll_answer);
        LinearLayout mediaLayout = helper.getView(R.id.ll_media);
        LinearLayout operationLayout = helper.getView(R.id.ll_operation);


        // In this adapter library setGone's flag means "visible": role 1 shows set-top, edit and
        // delete, and every other role hides all three.
        helper.setGone(R.id.tv_answer_settop, this.role == 1);

        if (this.role == 1) {
            helper.setGone(R.id.tv_answer_edit, true);
            helper.setGone(R.id.tv_answer_delete, true);
        } else {
            helper.setGone(R.id.tv_answer_edit, false);
            helper.setGone(R.id.tv_answer_delete, false);
        }
        // Type 0 hides every section except the question text. Type 1 shows the avatar, delete and
        // answer buttons and the operation row, then fills the answer parts only when an answer
        // exists.
        switch (mQuestionType) {
            case 0:
                answerLayout.setVisibility(View.GONE);
                mediaLayout.setVisibility(View.GONE);
                operationLayout.setVisibility(View.GONE);
                helper.setGone(R.id.cimg_pic, true);
                helper.setGone(R.id.tv_question_delete, true);
                helper.setGone(R.id.tv_answer, true);
                break;
            case 1:
                helper.setGone(R.id.cimg_pic, false);
                helper.setGone(R.id.tv_question_delete, false);
                helper.setGone(R.id.tv_answer, false);
                operationLayout.setVisibility(View.VISIBLE);
                if (item.getAnswer() != null) {
                    if (isShowAll()) {
                        answerLayout.setVisibility(View.VISIBLE);
                        mediaLayout.setVisibility(View.VISIBLE);
                    } else {
                        answerLayout.setVisibility(View.GONE);
                        mediaLayout.setVisibility(View.GONE);
                    }
                    helper.setText(R.id.tv_answer_content, item.getAnswer().getContent());

                    // Audio is offered only when the URL is non-empty and ends in ".mp3"; for
                    // example "a.mp3" gets a player, while "a.m4a" or an empty URL hides the play
                    // row.
                    if (!TextUtils.isEmpty(item.getAnswer().getAudio_file_url())) {
                        String audio = item.getAnswer().getAudio_file_url() == null ? "" : item.getAnswer().getAudio_file_url();
                        if (audio.endsWith(".mp3")) {
                            audioPlay(helper, item, audio);
                        } else {
                            helper.setGone(R.id.ll_play_pause, false);
                        }
                    } else {
                        helper.setGone(R.id.ll_play_pause, false);
                    }

                    // The grid is shown when either the image or the video URL is non-empty, even
                    // if neither ends up producing a cell.
                    if (TextUtils.isEmpty(item.getAnswer().getImage_file_url()) && TextUtils.isEmpty(item.getAnswer().getVideo_file_url())) {
                        helper.getView(R.id.gv_images).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.gv_images).setVisibility(View.VISIBLE);

                        String imgUrls = item.getAnswer().getImage_file_url() == null ? "" : item.getAnswer().getImage_file_url();
                        String videoUrl = item.getAnswer().getVideo_file_url() == null ? "" : item.getAnswer().getVideo_file_url();
                        List<AlbumBean> urlList = new ArrayList<>();
                        // A video counts only if it ends in ".mp4", and it is added first so it
                        // fills the first cell.
                        if (videoUrl.endsWith(".mp4")) {
                            AlbumBean bean = new AlbumBean();
                            bean.setUrl(ApiPath.getBaseImageUrl().concat(videoUrl));
                            urlList.add(bean);
                        }
                        // "0" is treated the same as no image.
                        if (!TextUtils.isEmpty(imgUrls) && !"0".equals(imgUrls)) {
                            // A list such as "a.jpg,b.jpg" gives two cells, each prefixed with the
                            // base URL. Only a single entry that starts with "http" is kept as it
                            // is, so entries in a comma list are always prefixed.
                            if (imgUrls.contains(",")) {
                                //以逗号分割
                                String[] urls = imgUrls.split(",");
                                for (String url : urls) {
                                    AlbumBean bean = new AlbumBean();
                                    bean.setUrl(ApiPath.getBaseImageUrl().concat(url));
                                    urlList.add(bean);
                                }
                            } else {
                                if (imgUrls.startsWith("http")) {
                                    AlbumBean bean = new AlbumBean();
                                    bean.setUrl(imgUrls);
                                    urlList.add(bean);
                                } else {
                                    AlbumBean bean = new AlbumBean();
                                    bean.setUrl(ApiPath.getBaseImageUrl().concat(imgUrls));
                                    urlList.add(bean);
                                }
                            }
                        }

                        // Three columns, and a new GridViewAdapter is built on each bind.
                        RecyclerUtil.initGridView(mContext, helper.getView(R.id.gv_images), 3);
                        ((RecyclerView) helper.getView(R.id.gv_images)).setAdapter(new GridViewAdapter(urlList));
                    }

                } else {
                    answerLayout.setVisibility(View.GONE);
                    mediaLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // These ids reach the adapter's child-click listener. The iv_play button is handled
        // separately by audioPlay's own click listener.
        helper.addOnClickListener(R.id.tv_question_delete);
        helper.addOnClickListener(R.id.tv_answer);
        helper.addOnClickListener(R.id.tv_answer_settop);
        helper.addOnClickListener(R.id.tv_answer_delete);
        helper.addOnClickListener(R.id.tv_answer_edit);
        helper.addOnClickListener(R.id.ll_play_pause);
    }


    /**
     * Sets up one row's player: the play row is shown, the duration is loaded asynchronously, and
     * the time bar's scrub listener is replaced.
     */
    private void audioPlay(BaseViewHolder helper, QuestionAnswerEntity item, String audio) {
        helper.setGone(R.id.ll_play_pause, true);
        String audioUrl = ApiPath.getBaseImageUrl().concat(audio);
        DefaultTimeBar exoProgress = helper.getView(R.id.exo_progress);
        TextView tvStartTime = helper.getView(R.id.tv_start_time);
        // The bound item is stored on the recycled time bar under the tv_end_time key. A late
        // duration result is then written to the view only if the bar still shows that item,
        // although the entity always receives the duration.
        exoProgress.setTag(R.id.tv_end_time, item);
        mediaUtils.getDuration(audioUrl, aLong -> {
            String durationTime = mediaUtils.transAudioDuration(aLong);
            item.getAnswer().setDuration(aLong);
            if (exoProgress.getTag(R.id.tv_end_time) == item) {
                helper.setText(R.id.tv_end_time, durationTime);
                exoProgress.setDuration(item.getAnswer().getDuration());
            }
        });

        // Users cannot drag the bar, and each bind starts it at 0.
        exoProgress.setEnabled(false);
        exoProgress.setPosition(0);
        // The previous scrub listener is kept under the exo_progress tag and removed here, so a
        // recycled bar does not pile up listeners bound to earlier items.
        Object oldListener = exoProgress.getTag(R.id.exo_progress);
        if (oldListener instanceof TimeBar.OnScrubListener) {
            exoProgress.removeListener((TimeBar.OnScrubListener) oldListener);
        }
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (tvStartTime != null) {
                    // Only the row the controller reports as playing updates its time text; any
                    // other row's bar snaps back to 0. indexOf returns the first entry equal to
                    // the item.
                    if (controller.getPosition() == mData.indexOf(item)) {
                        tvStartTime.setText(Util.getStringForTime(controller.getFormatBuilder(), controller.getFormatter(), position));
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (controller != null) {
                    if (controller.getPosition() == mData.indexOf(item)) {
                        // Seeks only when the scrubbed row is the one playing.
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }
        };
        exoProgress.addListener(scrubListener);
        exoProgress.setTag(R.id.exo_progress, scrubListener);
        // The position is read when the button is clicked, not when the row is bound, so it stays
        // correct after inserts or moves.
        helper.getView(R.id.iv_play).setOnClickListener(v -> onItemChildClick(helper.getLayoutPosition()));
    }


    /**
     * Each controller callback below is a no-op for rows that are not currently laid out.
     */
    @Override
    public void setCurPositionTime(int position, long currentPosition) {
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null)
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress)).setPosition(currentPosition);
    }

    @Override
    public void setDurationTime(int position, long duration) {
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null)
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress)).setDuration(duration);
    }

    @Override
    public void setBufferedPositionTime(int position, long totalBufferedDuration) {
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null)
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress)).setBufferedPosition(totalBufferedDuration);
    }

    /**
     * Writes the text to the visible row if there is one, then stores it on the entity. That step
     * expects the entity at that position to have a non-null answer.
     */
    @Override
    public void setCurTimeString(int position, String currentTime) {
        if (CollectionUtils.isEmpty(mData)) return;
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_start_time) != null)
            ((TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_start_time)).setText(currentTime);
        // Keeps the entity's start time in step with the shown text. Positions beyond the list are
        // skipped; this expects a non-null answer.
        if (position >= mData.size()) return;
        mData.get(position).getAnswer().setStartTime(currentTime);
    }

    /**
     * The entity's play status is updated even when the row is off screen. The icon shows pause
     * while playing and play otherwise.
     */
    @Override
    public void isPlay(int position, boolean isPlay) {
        if (CollectionUtils.isEmpty(mData)) return;
        if (position >= mData.size()) return;
        QuestionAnswerEntity.AnswerBean answerBean = mData.get(position).getAnswer();
        if (answerBean != null) {
            answerBean.setPlayStatus(isPlay);
        }
        if (getViewByPosition(getRecyclerView(), position, R.id.iv_play) != null) {
            ImageView imageView = ((ImageView) getViewByPosition(getRecyclerView(), position, R.id.iv_play));
            if (isPlay) {
                if (imageView != null)
                    imageView.setImageResource(R.mipmap.icon_media_pause);
            } else {
                if (imageView != null)
                    imageView.setImageResource(R.mipmap.icon_media_play);
            }
        }
    }

    @Override
    public void setDurationTimeString(int position, String currentTime) {
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_end_time) != null)
            ((TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_end_time)).setText(currentTime);
    }

    /**
     * 播放按钮点击回调
     *
     * @param position 用户点击的pos
     */
    public void onItemChildClick(int position) {
        // For example, if the controller is at 2 and row 2 is playing, tapping 2 pauses it. If row
        // 5 is tapped while row 2 plays, row 5 is not playing, so row 2 is reset and row 5 is
        // prepared and started. Tapping a row marked as playing that is not the controller's
        // position does nothing. The tapped row and the controller's position must both be valid
        // indexes with non-null answers.
        if (CollectionUtils.isEmpty(mData)) return;
        boolean isSame = playNClickIsSame(controller.getPosition(), position);
        if (mData.get(position).getAnswer().isPlayStatus()) {
            if (isSame) {
                controller.onPause();
            }
        } else {
            initStatus(controller.getPosition(), position);
            // Built the same way as audioPlay's URL: the base URL joined with the raw audio path.
            controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(position).getAnswer().getAudio_file_url());
            controller.onStart(position);
        }
    }

    /**
     * 改变播放状态，重置播放位置
     *
     * @param oldPlayingPos 当前播放的pos
     * @param position      用户点击的pos
     */
    private void initStatus(int oldPlayingPos, int position) {
        // Clears the old row's entity state first, so a later bind or callback sees it stopped at
        // "00:00".
        if (CollectionUtils.isEmpty(mData)) return;
        QuestionAnswerEntity playingEntity = mData.get(oldPlayingPos);
        playingEntity.getAnswer().setPlayStatus(false);
        playingEntity.getAnswer().setStartTime("00:00");
        // The layout manager must be a LinearLayoutManager. A visible old row has its bar, time
        // and icon reset directly, and the new row's icon is set to pause; an off-screen old row
        // is only marked for rebind.
        if (oldPlayingPos >= ((LinearLayoutManager) Objects.requireNonNull(getRecyclerView().getLayoutManager())).findFirstVisibleItemPosition() &&
                oldPlayingPos <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {
            if (getViewByPosition(getRecyclerView(), oldPlayingPos, R.id.exo_progress) != null) {
                DefaultTimeBar oldProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), oldPlayingPos, R.id.exo_progress);
                oldProgress.setPosition(0);
                oldProgress.setBufferedPosition(0);
            }
            if (getViewByPosition(getRecyclerView(), oldPlayingPos, R.id.tv_start_time) != null)
                ((TextView) getViewByPosition(getRecyclerView(), oldPlayingPos, R.id.tv_start_time)).setText(playingEntity.getAnswer().getStartTime());
            if (getViewByPosition(getRecyclerView(), oldPlayingPos, R.id.iv_play) != null)
                ((ImageView) getViewByPosition(getRecyclerView(), oldPlayingPos, R.id.iv_play)).setImageResource(R.mipmap.icon_media_play);
            if (getViewByPosition(getRecyclerView(), position, R.id.iv_play) != null)
                ((ImageView) getViewByPosition(getRecyclerView(), position, R.id.iv_play)).setImageResource(R.mipmap.icon_media_pause);
        } else notifyItemChanged(oldPlayingPos);
    }

    /**
     * 正在播放的和用户点击的是否相同
     *
     * @param oldPlayingPos 当前播放的pos
     * @param position      用户点击的pos
     * @return true 相同，false 不同
     */
    private boolean playNClickIsSame(int oldPlayingPos, int position) {
        return oldPlayingPos == position;
    }
}
