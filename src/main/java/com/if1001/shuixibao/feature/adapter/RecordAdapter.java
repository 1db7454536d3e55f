/*
 * Binds punch-in records to list rows, each with author info, liker avatars, a media grid, an
 * optional audio player and a nested list of reviews that can carry their own audio. Playback goes
 * through an AudioListController that the host attaches with setController. On a play tap the
 * adapter resets the row that was playing and asks the controller to prepare and start the new
 * one. The controller then reports back through the listener methods, which move progress bars and
 * update times and play icons. A Point names what is playing: x is the record's position in this
 * list, and y is a review's position in that record's nested list, or -1 for the record's own
 * audio.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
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
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.ReviewEntity;
import com.if1001.shuixibao.feature.common.audio.AudioListController;
import com.if1001.shuixibao.feature.common.audio.Point;
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.media.MediaUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.view.ExpandableTextView;
import com.if1001.shuixibao.utils.view.OverlapLinearManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Serves both as the row binder and as the controller's listener; the reviewAdapter field is only
 * a scratch slot, reassigned from reviewAdapters by each callback before use.
 */
public class RecordAdapter extends BaseQuickAdapter<RecordEntity, BaseViewHolder> implements AudioListController.AudioControlListener {
    private AudioListController controller;
    private OnClickAll onClickAll;
    private ReviewAdapter reviewAdapter;
    /**
     * One nested adapter per record id, overwritten on every bind of that record, so a lookup
     * returns the adapter from that record's most recent bind.
     */
    private SparseArray<ReviewAdapter> reviewAdapters = new SparseArray<>();
    /**
     * When true, the time line gets the streak of days appended.
     */
    private boolean isShowDays = true;
    /**
     * When true, the report button is hidden.
     */
    private boolean isHideOperate = false;
    /**
     * When false, the reward button is disabled for every record.
     */
    private boolean isShowReward = true;
    private LifecycleOwner lifecycleOwner;
    private Lifecycle lifecycle;

    private MediaUtils mediaUtils;
    private Integer role;

    /**
     * MediaUtils is built on the same lifecycle owner and delivers audio lengths through
     * callbacks, used by audioPlay and by the review duration lookup.
     */
    public RecordAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.if_item_punch_record);
        this.lifecycleOwner = lifecycleOwner;
        lifecycle = this.lifecycleOwner.getLifecycle();
        mediaUtils = new MediaUtils(lifecycleOwner);
    }

    /**
     * Same as the single-argument constructor but also stores role, which setRole can change
     * later.
     */
    public RecordAdapter(LifecycleOwner lifecycleOwner,Integer role) {
        super(R.layout.if_item_punch_record);
        this.role=role;
        this.lifecycleOwner = lifecycleOwner;
        lifecycle = this.lifecycleOwner.getLifecycle();
        mediaUtils = new MediaUtils(lifecycleOwner);
    }

    public AudioListController getController() {
        return controller;
    }

    /**
     * Registers this adapter as the controller's listener; it must be called before any play tap
     * or scrub, because onItemChildClick and the scrub handlers dereference controller directly.
     */
    public void setController(AudioListController controller) {
        this.controller = controller;
        this.controller.setOnAudioControlListener(this);

    }

    public boolean isShowReward() {
        return isShowReward;
    }

    public void setShowReward(boolean showReward) {
        isShowReward = showReward;
    }

    public boolean isHideOperate() {
        return isHideOperate;
    }

    public void setHideOperate(boolean hideOperate) {
        isHideOperate = hideOperate;
    }

    public boolean isShowDays() {
        return isShowDays;
    }

    public void setShowDays(boolean showDays) {
        isShowDays = showDays;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity item) {
        // The signed-in uid comes from preferences, 0 if absent; the reward button is enabled only
        // when the record belongs to someone else and isShowReward is true.
        boolean isOwnRecord = PreferenceUtil.getInstance().getInt("uid", 0) == item.getUid();
        TextView tvReward = helper.getView(R.id.tv_reward);
        tvReward.setEnabled(!isOwnRecord && isShowReward);
        helper.setText(R.id.tv_reward, NumberUtil.convertString(item.getReward_num()));
        // Filled icon when item.isReward() is true, outline icon otherwise; only the start
        // drawable is set.
        tvReward.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isReward() ? R.mipmap.ic_foguo : R.mipmap.icon_foguo, 0, 0, 0);
        helper.setGone(R.id.tv_isTop, item.isTop());
        // Margins are reapplied on every bind: 16dp left and right, 10dp below each card.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(CommonUtils.dp2px(16), 0, CommonUtils.dp2px(16), CommonUtils.dp2px(10));
        helper.itemView.setLayoutParams(layoutParams);

        // setGone shows the view when its flag is true, so the report button is visible unless
        // isHideOperate is set.
        helper.setGone(R.id.iv_add_experience_report, !isHideOperate);

        // These ids are routed to the adapter's item-child click listener. Avatar and play are
        // later given their own setOnClickListener, which replaces the listener set here, because
        // a view holds only one click listener.
        helper.addOnClickListener(R.id.tv_like).addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.tv_comment).
                addOnClickListener(R.id.iv_add_experience_report).addOnClickListener(R.id.tv_theme).addOnClickListener(R.id.rvLikes).
                addOnClickListener(R.id.tv_reward).addOnClickListener(R.id.iv_play);
        helper.getView(R.id.iv_avatar).setOnClickListener(v ->
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, item.getUid(), item.getCid()));
        helper.setText(R.id.tv_label, item.getRoleName());
        helper.setBackgroundRes(R.id.tv_label, item.getRoleImage());
        TextView tvLike = helper.getView(R.id.tv_like);
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getLikeImage(), 0, 0, 0);
        helper.setText(R.id.tv_author, item.getUname());
        RecyclerView rvLikes = helper.getView(R.id.rvLikes);
        rvLikes.setLayoutManager(new OverlapLinearManager(mContext, 0, false));
        // A fresh like-avatar adapter is built on each bind and is given the record author's uid.
        LikeAvatarAdapter likeAvatarAdapter = new LikeAvatarAdapter(item.getUid());
        rvLikes.setAdapter(likeAvatarAdapter);

        // An empty or missing liker list is replaced with an empty ArrayList that is stored back
        // on the item.
        if (CollectionUtils.isEmpty(item.getDoLikePerson()))
            item.setDoLikePerson(new ArrayList<>());
        List<Avatarbean> doLikeList = item.getDoLikePerson();
        // At most five likers are shown. With 8 likers, subList(0,5) passes entries 0 to 4; with
        // 3, the whole list is used. The subList is a view over the item's list, not a copy.
        likeAvatarAdapter.replaceData(doLikeList != null && doLikeList.size() > 5 ? doLikeList.subList(0, 5) : doLikeList);
        // Tapping any avatar opens the full liker screen for this record rather than the tapped
        // person's profile.
        likeAvatarAdapter.setOnItemClickListener((adapter, view, position) -> DoLikePersonActivity.start(mContext, 1,
                item.getId(), item.getCid()));

        if (item.getTheme() != null) {
            helper.setGone(R.id.tv_theme, true);
            helper.setText(R.id.tv_theme, "主题：" + item.getTheme().getTitle());
        } else {
            helper.setGone(R.id.tv_theme, false);
        }

        helper.setText(R.id.tv_reward, NumberUtil.convertString(item.getReward_num()));
        // The avatar path from the server is relative, so the base image URL is prepended.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg()).into((ImageView) helper.getView(R.id.iv_avatar));
        Date day;
        // Timestamps are in seconds, and an actual_at of 0 means unset, so the creation time is
        // used instead; for example, 90 seconds becomes 90000 ms.
        if (item.getActual_at() == 0) {
            day = new Date(item.getCreate_at() * 1000L);//秒
        } else {
            day = new Date(item.getActual_at() * 1000L);//秒

        }
        String ymd = DateUtils.getYudaoshuFriendlytime(day);
        // With isShowDays and days 12, the label reads the friendly time followed by " | 已坚持12天".
        if (isShowDays) {
            helper.setText(R.id.tv_time_text, ymd + " | 已坚持" + item.getDays() + "天");
        } else {
            helper.setText(R.id.tv_time_text, ymd);
        }
        ExpandableTextView tvContent = helper.getView(R.id.tv_content);
        // Empty content hides the expandable text; otherwise the text is set together with the
        // holder's layout position.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, true);
            tvContent.setText(item.getContent(), helper.getLayoutPosition());
        } else {
            helper.setGone(R.id.tv_content, false);
        }
        helper.setText(R.id.tv_like, NumberUtil.convertString(item.getFabulousCount()));
        helper.setText(R.id.tv_comment, NumberUtil.convertString(item.getCommentCount()));

        // Any exception in this block, including one from a null URL string, is printed and the
        // rest of the block is skipped, so the review list below is still bound.
        try {
            String imageUrls = item.getImage_file_url();
            String videoFileUrl = item.getVideo_file_url();
            List list = new ArrayList<>();
            //图片，视频兼容
            if (videoFileUrl.endsWith(".mp4")) {
                AlbumBean bean = new AlbumBean();
                bean.setUrl(ApiPath.getBaseImageUrl().concat(videoFileUrl));
                list.add(bean);
            }
            // The image field holds one path or a comma-separated list, and empty or "0" means
            // none. For example, "a.jpg,b.jpg" yields two entries, each prefixed with the base
            // URL. A single value starting with http is used as is, while in the comma branch
            // every part is prefixed.
            if (!TextUtils.isEmpty(imageUrls) && !"0".equals(imageUrls)) {
                if (imageUrls.contains(",")) {
                    String[] urls = imageUrls.split(",");
                    for (String s : urls) {
                        AlbumBean bean = new AlbumBean();
                        bean.setUrl(ApiPath.getBaseImageUrl().concat(s));
                        list.add(bean);
                    }
                } else {
                    if (imageUrls.startsWith("http")) {
                        AlbumBean bean = new AlbumBean();
                        bean.setUrl(imageUrls);
                        list.add(bean);
                    } else {
                        AlbumBean bean = new AlbumBean();
                        bean.setUrl(ApiPath.getBaseImageUrl().concat(imageUrls));
                        list.add(bean);
                    }
                }
            }
            // The grid has 3 columns and gets a new GridViewAdapter on each bind.
            RecyclerUtil.initGridView(mContext, helper.getView(R.id.gv_images), 3);
            GridViewAdapter mAdapter = new GridViewAdapter();
            mAdapter.addData(list);
            ((RecyclerView)helper.getView(R.id.gv_images)).setAdapter(mAdapter);
            String audioUrl = item.getAudio_file_url();
            // The player row is shown only when the audio path ends with .mp3.
            if(audioUrl.endsWith(".mp3")){
                helper.setGone(R.id.ll_play_pause, true);
            }else{
                helper.setGone(R.id.ll_play_pause, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView rvReview = helper.getView(R.id.rv_review);
        rvReview.setLayoutManager(new LinearLayoutManager(mContext));
        ReviewAdapter reviewAdapter = new ReviewAdapter(lifecycleOwner, 6);
        rvReview.setAdapter(reviewAdapter);
        reviewAdapter.bindToRecyclerView(rvReview);
        // Overwriting by record id lets controller callbacks reach the adapter of whichever row
        // last bound this record.
        reviewAdapters.put(item.getId(), reviewAdapter);
        // Wires review taps and, if any review was tapped earlier, sets up that review row's
        // length and scrubbing.
        handleReviewItemEvent(item, reviewAdapter, helper, rvReview);
        // Data is replaced only when the record has comments; otherwise the new adapter stays
        // empty.
        if (!CollectionUtils.isEmpty(item.getComment())) {
            reviewAdapter.replaceData(item.getComment());
        }
        // "Show all" taps are forwarded with the outer row's layout position, not the review
        // position.
        reviewAdapter.setOnClickAll(v -> {
            if (onClickAll != null)
                onClickAll.onClickAll(v, helper.getLayoutPosition());
        });
        // 初始化音频进度条与播放按钮
        audioPlay(helper, item);
    }

    /**
     * Handles play and avatar taps inside one record's review list and, when childPosition is set,
     * prepares the progress bar of that review row. childPosition is a single field on the
     * adapter, so the same index is applied to every record bound.
     */
    private void handleReviewItemEvent(RecordEntity item, ReviewAdapter reviewAdapter, BaseViewHolder baseViewHolder,
                                       RecyclerView recyclerView) {
        reviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // A tap on a review's play button remembers the row in childPosition and addresses it
            // as (outer row, review row).
            if (R.id.iv_play == view.getId()) {
                childPosition = position;


                Point point = new Point(baseViewHolder.getLayoutPosition(), position);
                ReviewEntity review = reviewAdapter.getItem(point.getY());
                //正常情况下 播放暂停需要判断状态
                boolean isSameItem = playNClickIsSame(controller.getPosition(), point);
                if (review != null) {
                    // A playing review tapped again pauses. In every other case the previous child
                    // player is reset by initChildStatus, this review's URL is prepared and
                    // playback starts at this point. For example, with review 2 of row 4 playing
                    // and review 0 of row 4 tapped, (4,2) is reset and (4,0) starts.
                    if (review.isPlayStatus()) {  //播放的状态

                        if (isSameItem) {
                            controller.onPause();
                        } else {
                            initChildStatus(controller.getPosition(), point);
                            controller.onPrepare(ApiPath.getBaseImageUrl() + review.getUrl());
                            controller.onStart(point);
                        }
                    } else {
                        initChildStatus(controller.getPosition(), point);
                        controller.onPrepare(ApiPath.getBaseImageUrl() + review.getUrl());
                        controller.onStart(point);
                    }
                }

            } else if (view.getId() == R.id.iv_master_avatar) {
                ReviewEntity review = reviewAdapter.getItem(position);
                if (review == null) return;
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, review.getUid(), item.getCid());
            }
        });

        // childPosition stays -1 until a review play button is tapped in any record.
        if (childPosition != -1) {
            // Views are looked up at childPosition in this record's review list; any of them may
            // be null when that row is not laid out.
            DefaultTimeBar exoProgress = (DefaultTimeBar) reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.exo_progress);
            if (exoProgress != null) {
                exoProgress.setEnabled(false);
            }

            TextView tvFirst = (TextView) reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.tv_start_time);
            TextView tvLast = (TextView) reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.tv_end_time);
            // Out-of-range positions stop here, after the view lookups and before the item is
            // read.
            if (childPosition < 0 || childPosition >= reviewAdapter.getItemCount()) return;
            ReviewEntity reviewEntity = reviewAdapter.getItem(childPosition);
            if (reviewEntity != null) {
                // When the length arrives it is shown as the end time, saved on the review and
                // passed to the bar, which is put back to 0.
                mediaUtils.getDuration(ApiPath.getBaseImageUrl() + reviewEntity.getUrl(), (duration) -> {
                    if (tvLast != null) {
                        tvLast.setText(mediaUtils.transAudioDuration(duration));
                    }
                    reviewEntity.setDuration(duration);
                    if (exoProgress != null) {
                        exoProgress.setDuration(reviewEntity.getDuration());
                        exoProgress.setPosition(0);
                    }
                });
            }
            if (exoProgress != null) {
                // The listener captures this point: scrubbing changes the label or the playback
                // only while the controller's current point equals it, and otherwise the bar snaps
                // back to 0.
                Point point = new Point(baseViewHolder.getLayoutPosition(), childPosition);
                exoProgress.addListener(new TimeBar.OnScrubListener() {
                    @Override
                    public void onScrubStart(TimeBar timeBar, long position) {

                    }

                    @Override
                    public void onScrubMove(TimeBar timeBar, long position) {
                        if (tvFirst != null) {
                            if (controller.getPosition().equals(point)) {
                                tvFirst.setText(Util.getStringForTime(controller.getFormatBuilder(),
                                        controller.getFormatter(), position));
                            } else {
                                timeBar.setPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                        if (controller != null) {
                            // The seek happens only when the finger lifts, and only for the review
                            // that is playing.
                            if (controller.getPosition().equals(point)) {
                                controller.seekToTimeBarPosition(position);
                            } else {
                                timeBar.setPosition(0);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Prepares the record's own player: the start time is reset to 0:00, the length is fetched
     * asynchronously, the bar starts disabled at 0, scrubbing is tied to the playing record, and
     * the play button is routed to onItemChildClick with y = -1.
     */
    private void audioPlay(BaseViewHolder baseViewHolder, RecordEntity item) {
        DefaultTimeBar exoProgress = baseViewHolder.getView(R.id.exo_progress);

        TextView tvFirst = baseViewHolder.getView(R.id.tv_start_time);
        item.setStartTime("0:00");
        tvFirst.setText(item.getStartTime());
        exoProgress.setTag(R.id.exo_progress, item);
        mediaUtils.getDuration(ApiPath.getBaseImageUrl() + item.getAudio_file_url(), (duration) -> {

            String audioDuration = mediaUtils.transAudioDuration(duration);
            // The length is saved on the item even when the holder has since been rebound, so the
            // data keeps it.
            item.setDuration(duration);
            // The holder may show another record by the time the length arrives.
            if (exoProgress.getTag(R.id.exo_progress) != item) return;
            baseViewHolder.setText(R.id.tv_end_time, audioDuration);
            exoProgress.setDuration(item.getDuration());

        });
        exoProgress.setEnabled(false);
        exoProgress.setPosition(0);

        // The scrub handler compares only the controller's x with this item's index, found by
        // indexOf on mData at scrub time; y is not compared, so a playing review of the same
        // record also matches.
        exoProgress.addListener(new TimeBar.OnScrubListener() {

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (controller.getPosition().getX() == mData.indexOf(item)) {
                    tvFirst.setText(Util.getStringForTime(controller.getFormatBuilder(),
                            controller.getFormatter(), position));
                } else {
                    timeBar.setPosition(0);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (controller != null) {
                    if (controller.getPosition().getX() == mData.indexOf(item)) {
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }
        });

        // This replaces the child-click listener added in convert, so the play button calls
        // onItemChildClick directly with y = -1, meaning the record's own audio.
        baseViewHolder.getView(R.id.iv_play).setOnClickListener(v -> onItemChildClick(new Point(baseViewHolder.getLayoutPosition(), -1)));
    }

    public void setOnClickAll(OnClickAll onClickAll) {
        this.onClickAll = onClickAll;
    }

    /**
     * Receives "show all" taps from a record's review list together with the outer row position.
     */
    public interface OnClickAll {
        void onClickAll(View view, int position);
    }

    /**
     * The controller calls this with the playing point and the current time. With y of -1 the
     * record's own bar moves; otherwise the bar of review y in record x moves. The review branch
     * finds the nested adapter by record id and the nested list view inside the outer row; its
     * guard checks the view at childPosition before writing to the view at point.getY().
     */
    @Override
    public void setCurPositionTime(Point point, long curTime) {
        if (point.getY() == -1) { // 如果是外部播放器
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), point.getX(), R.id.exo_progress);
                if (exoProgress != null) {
                    exoProgress.setPosition(curTime);
                }
            }
        } else {
            RecordEntity item = getItem(point.getX());
            // requireNonNull throws if x no longer points at a record.
            int id = Objects.requireNonNull(item).getId();
            reviewAdapter = reviewAdapters.get(id);
            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), point.getX(), R.id.rv_review);
            // 当收起评论的时候 getViewByPosition 获取不到
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.exo_progress);
                if (exoProgress != null) {
                    exoProgress.setPosition(curTime);
                }
            }
        }
    }

    /**
     * Same routing as setCurPositionTime, but it sets the bar's total length instead of its
     * position.
     */
    @Override
    public void setDurationTime(Point point, long duration ) {
        if (point.getY() == -1) { // 如果是外部播放器
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), point.getX(), R.id.exo_progress);
                if (exoProgress != null) {
                    exoProgress.setDuration(duration);
                }
            }
        } else {
            RecordEntity item = getItem(point.getX());
            int id = Objects.requireNonNull(item).getId();
            reviewAdapter = reviewAdapters.get(id);
            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), point.getX(), R.id.rv_review);
            // 当收起评论的时候 getViewByPosition 获取不到
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.exo_progress);
                if (exoProgress != null) {
                    exoProgress.setDuration(duration);
                }
            }
        }
    }

    /**
     * Same routing again, this time for the buffered mark.
     */
    @Override
    public void setBufferedPositionTime(Point point, long bufferedPositionTime) {
        if (point.getY() == -1) { // 如果是外部播放器
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), point.getX(), R.id.exo_progress);
                if (exoProgress != null) {
                    exoProgress.setBufferedPosition(bufferedPositionTime);
                }
            }
        } else {
            RecordEntity item = getItem(point.getX());
            int id = Objects.requireNonNull(item).getId();
            reviewAdapter = reviewAdapters.get(id);
            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), point.getX(), R.id.rv_review);
            // 当收起评论的时候 getViewByPosition 获取不到
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.exo_progress);
                exoProgress.setBufferedPosition(bufferedPositionTime);
            }
        }
    }

    /**
     * Updates the elapsed-time label and also stores the string on the entity, so the value is
     * kept even when the row's view cannot be found. For records, the store sits in a try that
     * swallows an out-of-range x.
     */
    @Override
    public void setCurTimeString(Point point, String startTime) {
        if (CollectionUtils.isEmpty(mData)) return;
        if (point.getY() == -1) {
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.tv_start_time) != null) {
                TextView tvStartTime = (TextView) getViewByPosition(getRecyclerView(), point.getX(), R.id.tv_start_time);
                if (tvStartTime != null) {
                    tvStartTime.setText(startTime);
                }
            }
            try {
                RecordEntity recordEntity = mData.get(point.getX());
                recordEntity.setStartTime(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            RecordEntity item = getItem(point.getX());
            int id = Objects.requireNonNull(item).getId();
            reviewAdapter = reviewAdapters.get(id);
            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), point.getX(), R.id.rv_review);
            // 当收起评论的时候 getViewByPosition 获取不到
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(recyclerView, childPosition, R.id.exo_progress) != null) {
                TextView tvStartTime = (TextView) reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.tv_start_time);
                if (tvStartTime != null) {
                    tvStartTime.setText(startTime);
                }
            }
            if (reviewAdapter != null) {
                ReviewEntity reviewEntity = reviewAdapter.getItem(point.getY());
                if (reviewEntity != null) {
                    reviewEntity.setStartTime(startTime);
                }
            }

        }
    }

    /**
     * Stores the play flag on the record or the review and swaps the icon: the pause image while
     * playing, the play image otherwise. onItemChildClick and the review tap handler read this
     * flag to choose between pausing and restarting.
     */
    @Override
    public void isPlay(Point point, boolean playStatus) {
        if (CollectionUtils.isEmpty(mData)) return;
        if (point.getY() == -1) {
            // An x past the end is ignored.
            if (point.getX() >= getItemCount()) return;
            RecordEntity item = mData.get(point.getX());
            item.setPlayStatus(playStatus);
            ImageView ivPlay;
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.iv_play) != null) {
                ivPlay = (ImageView) getViewByPosition(getRecyclerView(), point.getX(), R.id.iv_play);
                if (playStatus) {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_media_pause);
                    }
                } else {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_media_play);
                    }
                }
            }
        } else {
            RecordEntity item = getItem(point.getX());
            int id = Objects.requireNonNull(item).getId();
            reviewAdapter = reviewAdapters.get(id);
            // For reviews, the flag is stored even when the nested list view is not on screen.
            ReviewEntity reviewEntity = reviewAdapter.getItem(point.getY());
            if (reviewEntity != null) {
                reviewEntity.setPlayStatus(playStatus);
            }

            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), point.getX(), R.id.rv_review);
            if (reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.iv_play) != null) {
                ImageView ivPlay = (ImageView) reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.iv_play);
                if (playStatus) {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_media_pause);
                    }
                } else {
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_media_play);
                    }
                }
            }
        }
    }

    /**
     * Writes the formatted total length to the end-time label of the record, or of review y when
     * its view is found.
     */
    @Override
    public void setDurationTimeString(Point point, String duration) {

        if (point.getY() == -1) {
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.tv_end_time) != null) {
                TextView tvDuration = (TextView) getViewByPosition(getRecyclerView(), point.getX(), R.id.tv_end_time);
                if (tvDuration != null) {
                    tvDuration.setText(duration);
                }
            }
        } else {
            RecordEntity item = getItem(point.getX());
            int id = Objects.requireNonNull(item).getId();
            reviewAdapter = reviewAdapters.get(id);
            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), point.getX(), R.id.rv_review);
            // 当收起评论的时候 getViewByPosition 获取不到
            if (reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.tv_end_time) != null) {
                TextView tvStartTime = (TextView) getViewByPosition(recyclerView, point.getY(), R.id.tv_end_time);
                if (tvStartTime != null) {
                    tvStartTime.setText(duration);
                }
            }
        }
    }


    /**
     * 点击播放按钮
     */
    public void onItemChildClick(Point point) {
        // Play tap for a record's own audio. If the record is playing and the controller's point
        // is the same, playback pauses. Otherwise initStatus resets the row that was playing, and
        // this record's URL is prepared and started. For example, with record 3 playing and record
        // 5 tapped, initStatus((3,-1),(5,-1)) clears 3 and shows pause on 5, then (5,-1) starts.
        if (CollectionUtils.isEmpty(mData)) return;

        boolean isSameItem = playNClickIsSame(controller.getPosition(), point);

        if (mData.get(point.getX()).isPlayStatus()) {    //正在播放
            if (isSameItem) {
                controller.onPause();//如果正播放则暂停播放
            } else {  //优先暂停其他已开启的播放
                // 清除
                initStatus(controller.getPosition(), point);
                //2.开始播放点击项
                controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(point.getX()).getAudio_file_url());
                controller.onStart(point);
            }
        } else {   //暂停状态
            //1.优先重置其他已经播放的布局
            initStatus(controller.getPosition(), point);
            //2.开始播放点击项
            controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(point.getX()).getAudio_file_url());
            controller.onStart(point);
        }
    }

    //判断播放的状态和点击播放的状态是不是同一表项
    public boolean playNClickIsSame(Point position, Point point) {
        // Both coordinates must agree, so (4,-1) and (4,0), record 4's own audio and its first
        // review, count as different.
        return position.getX() == point.getX() && position.getY() == point.getY();
    }

    /**
     * <p>
     * 外部面板:此时的Y值应该被初始化为-1
     * <p>
     * position：控制类中的playPosition
     * point：当前listAdapter点击实体
     */
    private void initStatus(Point position, Point point) {
        // Resets the record at the controller's x, even when the controller was playing one of its
        // reviews. It then requests a rebind if that row is outside the visible range, or edits
        // the row's views directly if it is visible.
        if (CollectionUtils.isEmpty(mData)) return;

        RecordEntity audioData = mData.get(position.getX());
        audioData.setPlayStatus(false);
        // The stored time is 00:00, while a rebind through audioPlay writes 0:00.
        audioData.setStartTime("00:00");
        //判断更新position位置的列表项指定控件
        if (position.getX() < ((LinearLayoutManager) Objects.requireNonNull(getRecyclerView().getLayoutManager())).findFirstVisibleItemPosition() || position.getX() > ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {

            // Off-screen rows are rebound through notifyItemChanged, which runs convert and
            // therefore audioPlay again.
            notifyItemChanged(position.getX());
        } else {
            if (getViewByPosition(getRecyclerView(), position.getX(), R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), position.getX(), R.id.exo_progress);
                exoProgress.setPosition(0);
                exoProgress.setBufferedPosition(0);
            }
            if (getViewByPosition(getRecyclerView(), position.getX(), R.id.tv_start_time) != null) {
                TextView tvStartTime = (TextView) getViewByPosition(getRecyclerView(), position.getX(), R.id.tv_start_time);
                tvStartTime.setText(audioData.getStartTime());

            }
            if (getViewByPosition(getRecyclerView(), position.getX(), R.id.iv_play) != null) {
                ImageView ivPlay;
                ivPlay = (ImageView) getViewByPosition(getRecyclerView(), position.getX(), R.id.iv_play);
                ivPlay.setImageResource(R.mipmap.icon_media_play);

            }


            // Inside this on-screen branch, the clicked row's icon switches to pause before
            // playback starts.
            if (getViewByPosition(getRecyclerView(), point.getX(), R.id.iv_play) != null) {
                ImageView ivPlay;
                ivPlay = (ImageView) getViewByPosition(getRecyclerView(), point.getX(), R.id.iv_play);
                ivPlay.setImageResource(R.mipmap.icon_media_pause);

            }
        }

    }

    /**
     * Position of the last tapped review play button within its record's review list. It is -1
     * until the first such tap and is set only in handleReviewItemEvent. It is shared by every
     * record, and the callbacks use it as their view-existence guard.
     */
    private int childPosition = -1;

    /**
     * <p>
     * 内部面板（评论列表）
     * <p>
     * position：控制类中的playPosition
     * point：当前listAdapter点击实体
     */
    private void initChildStatus(Point position, Point point) {
        // Resets the review the controller was playing, found by the previous point's record id
        // and review index; when that point is a record's own audio (y = -1), nothing is reset
        // here.
        if (CollectionUtils.isEmpty(mData)) return;
        RecordEntity item = getItem(position.getX());
        int id = Objects.requireNonNull(item).getId();
        reviewAdapter = reviewAdapters.get(id);
        if (position.getY() != -1) {  //对之前的点击状态进行初始化
            ReviewEntity audioChild = reviewAdapter.getItem(position.getY());
            if (audioChild != null) {
                audioChild.setPlayStatus(false);
                audioChild.setStartTime("00:00");
            }
            RecyclerView recyclerView = (RecyclerView) getViewByPosition(getRecyclerView(), position.getX(), R.id.rv_review);
            // If the outer row's nested list view is missing (collapsed or off-screen), only the
            // data flags are reset.
            if (recyclerView == null) return;
            // A review row outside the nested list's visible range is rebound; a visible one has
            // its bar, time label and icon reset in place.
            if (position.getY() < ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() || position.getY() > ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                reviewAdapter.notifyItemChanged(position.getY());
            } else {
                if (reviewAdapter.getViewByPosition(recyclerView, position.getY(), R.id.exo_progress) != null) {
                    DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(recyclerView, position.getY(), R.id.exo_progress);
                    if (exoProgress != null) {
                        exoProgress.setPosition(0);
                        exoProgress.setBufferedPosition(0);
                    }
                }
                if (reviewAdapter.getViewByPosition(recyclerView, position.getY(), R.id.tv_start_time) != null) {
                    TextView tvStartTime = (TextView) getViewByPosition(recyclerView, position.getY(), R.id.tv_start_time);
                    if (tvStartTime != null && audioChild != null) {
                        tvStartTime.setText(audioChild.getStartTime());
                    }
                }
                if (reviewAdapter.getViewByPosition(recyclerView, position.getY(), R.id.iv_play) != null) {
                    ImageView ivPlay = (ImageView) getViewByPosition(recyclerView, position.getY(), R.id.iv_play);
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_media_play);
                    }
                }
                // The tapped review gets the pause icon only when it belongs to the same record as
                // the review being reset.
                if (position.getX() == point.getX() && reviewAdapter.getViewByPosition(recyclerView, point.getY(), R.id.iv_play) != null) {
                    ImageView ivPlay = (ImageView) getViewByPosition(recyclerView, point.getY(), R.id.iv_play);
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.mipmap.icon_media_pause);
                    }
                }
            }
        }
    }
}
