/*
 * Binds question-and-answer rows and acts as the AudioController's listener for in-row audio
 * playback. Each row shows the question, the answerer, like and comment counts, optional text, an
 * optional mp3 player with a time bar, and a three-column grid of video and images. A tap on play
 * goes to onItemChildClick, which resets the old row through initStatus and then asks the
 * controller to prepare and start. The controller then calls the listener methods with an adapter
 * position, and they update the row's views and the playStatus and startTime kept in mData.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.GroupAnswerEntity;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.media.Callback;
import com.if1001.shuixibao.utils.media.MediaUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuestionAnswerAdapter extends BaseQuickAdapter<GroupAnswerEntity, BaseViewHolder> implements AudioController.AudioControlListener {

    /**
     * When true the answer block cl_answer is shown; it is hidden by default.
     */
    private boolean isShowAll = false;

    private LifecycleOwner lifecycleOwner;

    private AudioController controller;

    private MediaUtils mediaUtils;

    /**
     * The adapter registers itself as the controller's listener, so all playback callbacks arrive
     * here. MediaUtils is tied to the given lifecycle owner for reading durations.
     */
    public QuestionAnswerAdapter(@NonNull AudioController controller, LifecycleOwner lifecycleOwner) {
        super(R.layout.if_item_question_answer);
        this.lifecycleOwner = lifecycleOwner;
        this.controller = controller;
        mediaUtils = new MediaUtils(lifecycleOwner);
        controller.setOnAudioControlListener(this);
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAnswerEntity item) {
        helper.setGone(R.id.cl_answer, isShowAll);

        // These child clicks go to the host's listener. The play button is not among them and is
        // wired directly in audioPlay.
        helper.addOnClickListener(R.id.ll_like).addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.ll_message).addOnClickListener(R.id.ll_collection)
                .addOnClickListener(R.id.cl_container);
        helper.setText(R.id.tv_question, item.getQuestion());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_like, NumberUtil.convertString(item.getCount_like()));
        helper.setText(R.id.tv_message, NumberUtil.convertString(item.getCount_comment()));
        helper.setImageResource(R.id.iv_like, item.isLike() ? R.mipmap.icon_heart_red : R.mipmap.icon_heart);

        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getHeadimg()).into((ImageView) helper.getView(R.id.iv_avatar));

        // setGone hides empty content. setVisible(true) restores VISIBLE for a reused row that an
        // earlier bind had hidden.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        }

        // Only an audio URL ending in ".mp3" shows the player. For example, "a/b.mp3" shows it and
        // "" hides it. The URL must not be null.
        if (item.getAudio_file_url().endsWith(".mp3")) {
            helper.setGone(R.id.ll_play_pause, true);
            audioPlay(helper,item);
        } else {
            helper.setGone(R.id.ll_play_pause, false);
        }

        String img_file_url = item.getImage_file_url();
        String video_file_url = item.getVideo_file_url();
        // The media list puts the video first, and only when its URL ends in ".mp4", followed by
        // the images.
        List<AlbumBean> albumList = new ArrayList<>();

        if (video_file_url.endsWith(".mp4")) {
            AlbumBean albumBean = new AlbumBean();
            albumBean.setUrl(ApiPath.getBaseImageUrl().concat(video_file_url));
            albumList.add(albumBean);
        }

        // An empty value or "0" means no images. A comma list such as "x.jpg,y.jpg" gives two
        // entries, base+x.jpg and base+y.jpg. A single value starting with "http" is kept as it
        // is, and any other single value gets the base URL in front.
        if (!TextUtils.isEmpty(img_file_url) && !"0".equals(img_file_url)) {
            if (img_file_url.contains(",")) {
                String[] split = img_file_url.split(",");
                for (String st : split) {
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setUrl(ApiPath.getBaseImageUrl().concat(st));
                    albumList.add(albumBean);
                }
            } else if (img_file_url.startsWith("http")) {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(img_file_url);
                albumList.add(albumBean);
            } else {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(ApiPath.getBaseImageUrl().concat(img_file_url));
                albumList.add(albumBean);
            }
        }

        // A three-column grid with a new GridViewAdapter is set up on every bind.
        RecyclerUtil.initGridView(mContext, (RecyclerView) helper.getView(R.id.rv_images), 3);
        ((RecyclerView) helper.getView(R.id.rv_images)).setAdapter(new GridViewAdapter(albumList));

    }

    /**
     * Prepares a row's player. The duration is fetched asynchronously; when it arrives it fills
     * the end-time label, is stored on the item, and is applied to the time bar. The bar is
     * disabled and set back to 0 on each bind.
     */
    private void audioPlay(BaseViewHolder helper, GroupAnswerEntity item) {
        DefaultTimeBar timeBar = helper.getView(R.id.exo_progress);
        TextView startTime = helper.getView(R.id.tv_start_time);
        mediaUtils.getDuration(ApiPath.getBaseImageUrl() + item.getAudio_file_url(), new Callback() {
            @Override
            public void success(long duration) {
                helper.setText(R.id.tv_end_time, mediaUtils.transAudioDuration(duration));
                item.setDuration(duration);
                timeBar.setDuration(item.getDuration());
            }
        });
        timeBar.setEnabled(false);
        timeBar.setPosition(0);
        // The scrub listener of the previous bind is kept in the view tag. Removing it first stops
        // a recycled time bar from gathering listeners from earlier items.
        if (timeBar.getTag() instanceof TimeBar.OnScrubListener) {
            timeBar.removeListener((TimeBar.OnScrubListener) timeBar.getTag());
        }
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (startTime != null) {
                    // Scrubbing only acts when this item is the one the controller is on, found
                    // through its index in mData. On any other row the bar snaps back to 0.
                    if (controller.getPosition() == mData.indexOf(item)) {
                        startTime.setText(Util.getStringForTime(controller.getFormatBuilder(), controller.getFormatter(), position));
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (controller != null) {
                    if (controller.getPosition() == mData.indexOf(item)) {
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }
        };
        timeBar.setTag(scrubListener);
        timeBar.addListener(scrubListener);
        QuestionAnswerAdapter adapter = this;
        // The layout position is read at click time, so it stays right after inserts or moves.
        helper.getView(R.id.iv_play).setOnClickListener(v -> {
            adapter.onItemChildClick(helper.getLayoutPosition());
        });
    }

    @Override
    public void setCurPositionTime(int position, long time) {
        // This and the callbacks below look the view up by adapter position. getViewByPosition
        // returns null for rows that are not on screen, so those updates are dropped and the row
        // is rebound from its item data.
        if (getViewByPosition(this.getRecyclerView(), position, R.id.exo_progress) != null) {
            ((DefaultTimeBar) getViewByPosition(this.getRecyclerView(), position, R.id.exo_progress)).setPosition(time);
        }
    }

    @Override
    public void setDurationTime(int position, long time) {
        if (getViewByPosition(this.getRecyclerView(), position, R.id.exo_progress) != null) {
            ((DefaultTimeBar) getViewByPosition(this.getRecyclerView(), position, R.id.exo_progress)).setDuration(time);
        }
    }

    @Override
    public void setBufferedPositionTime(int position, long time) {
        if (getViewByPosition(this.getRecyclerView(), position, R.id.exo_progress) != null) {
            ((DefaultTimeBar) getViewByPosition(this.getRecyclerView(), position, R.id.exo_progress)).setBufferedPosition(time);
        }
    }

    @Override
    public void setCurTimeString(int position, String curTime) {
        // The start time is saved into the item as well, so a row that scrolls back into view can
        // be rebound with it.
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        if (getViewByPosition(this.getRecyclerView(), position, R.id.tv_start_time) != null) {
            ((TextView) getViewByPosition(this.getRecyclerView(), position, R.id.tv_start_time)).setText(curTime);
        }
        mData.get(position).setStartTime(curTime);
    }

    @Override
    public void isPlay(int position, boolean isPlaying) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        // Positions outside the list are ignored. The play flag is stored before the icon is
        // switched between pause and play.
        if (position >= mData.size()) {
            return;
        }
        mData.get(position).setPlayStatus(isPlaying);
        if (getViewByPosition(this.getRecyclerView(), position, R.id.iv_play) != null) {
            ImageView iv_play = ((ImageView) getViewByPosition(this.getRecyclerView(), position, R.id.iv_play));
            if (isPlaying) {
                if (iv_play != null)
                    iv_play.setImageResource(R.mipmap.icon_media_pause);
            } else {
                if (iv_play != null)
                    iv_play.setImageResource(R.mipmap.icon_media_play);
            }
        }
    }

    @Override
    public void setDurationTimeString(int position, String time) {
        if (getViewByPosition(this.getRecyclerView(), position, R.id.tv_end_time) != null) {
            TextView tv_end_time = ((TextView) getViewByPosition(this.getRecyclerView(), position, R.id.tv_end_time));
            if (tv_end_time != null)
                tv_end_time.setText(time);
        }
    }

    /**
     * If the tapped item is playing, it is paused only when it is also the controller's current
     * item; otherwise the tap does nothing. If it is not playing, the old row is reset and the
     * tapped audio is prepared and started. For example, with row 2 playing, a tap on 2 pauses it,
     * and a tap on 4 runs initStatus(2, 4) and then starts 4.
     */
    public void onItemChildClick(int position) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        boolean isClickSame = playNClickIsSame(controller.getPosition(), position);
        if (mData.get(position).isPlayStatus()) {
            if (isClickSame)
                controller.onPause();
        } else {
            initStatus(controller.getPosition(), position);
            controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(position).getAudio_file_url());
            controller.onStart(position);
        }
    }

    // Resets the previously playing item and marks the new one as playing
    private void initStatus(int oldPosition, int newPosition) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        // oldPosition must be a valid index in mData. Its start time goes back to "00:00" and it
        // is marked as not playing.
        GroupAnswerEntity audioBean = mData.get(oldPosition);
        audioBean.setPlayStatus(false);
        audioBean.setStartTime("00:00");
        // The layout manager must be a LinearLayoutManager. If the old row is on screen its views
        // are reset directly; otherwise notifyItemChanged rebinds it when it is next shown.
        if (oldPosition >= ((LinearLayoutManager) Objects.requireNonNull(getRecyclerView().getLayoutManager())).findFirstVisibleItemPosition() && oldPosition <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {

            if (getViewByPosition(this.getRecyclerView(), oldPosition, R.id.exo_progress) != null) {
                DefaultTimeBar timeBar = ((DefaultTimeBar) getViewByPosition(this.getRecyclerView(), oldPosition, R.id.exo_progress));
                if (timeBar != null) {
                    timeBar.setPosition(0);
                    timeBar.setBufferedPosition(0);
                }
            }
            if (getViewByPosition(this.getRecyclerView(), oldPosition, R.id.tv_start_time) != null) {
                TextView textView = (TextView) getViewByPosition(this.getRecyclerView(), oldPosition, R.id.tv_start_time);
                if (textView != null) {
                    textView.setText(audioBean.getStartTime());
                }
            }

            if (getViewByPosition(this.getRecyclerView(), oldPosition, R.id.iv_play) != null) {
                ImageView iv_play = ((ImageView) getViewByPosition(this.getRecyclerView(), oldPosition, R.id.iv_play));
                if (iv_play != null)
                    iv_play.setImageResource(R.mipmap.icon_media_play);
            }

            // The new row's icon changes to pause at once, before the controller reports. This
            // happens only on this branch, so when the old row is off screen the new icon waits
            // for isPlay.
            if (getViewByPosition(this.getRecyclerView(), newPosition, R.id.iv_play) != null) {
                ImageView iv_play = ((ImageView) getViewByPosition(this.getRecyclerView(), newPosition, R.id.iv_play));
                if (iv_play != null)
                    iv_play.setImageResource(R.mipmap.icon_media_pause);
            }
        } else {
            notifyItemChanged(oldPosition);
        }
    }

    /**
     * True when the tapped position is the controller's current position.
     */
    private boolean playNClickIsSame(int playPos, int clickPos) {
        return playPos == clickPos;
    }

}
