/*
 * Binds RecordEntity items into a RecyclerView list with four layouts chosen by item view type,
 * and plays each row's audio inline. convert fills the parts every layout shares, such as like
 * avatars, counts and click targets, and then hands off to a plain, a theme or a forwarded-record
 * renderer. A tap on a play button goes through onItemChildClick: initStatus resets the row that
 * was playing, then the controller prepares and starts the tapped row's audio. The controller then
 * reports progress back through the AudioControlListener methods by adapter position. Those
 * methods update only rows that currently have views, and they store play status and start time on
 * the RecordEntity so later binds can read them.
 */
package com.if1001.shuixibao.feature.adapter.person.talent;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.adapter.GridViewAdapter;
import com.if1001.shuixibao.feature.adapter.LikeAvatarAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.media.Callback;
import com.if1001.shuixibao.utils.media.MediaUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.view.ExpandableTextView;
import com.if1001.shuixibao.utils.view.OverlapLinearManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PersonTalentAdapter extends BaseMultiItemQuickAdapter<RecordEntity, BaseViewHolder> implements AudioController.AudioControlListener {
    private LifecycleOwner lifecycleOwner;
    private AudioController controller;

    /**
     * Passed unchanged to DoLikePersonActivity.start when a like avatar is tapped.
     */
    private int type = 0;
    /**
     * Tag text followed by one zero-width space. indexOf and length() on this string locate the
     * clickable span, so its length (six visible characters plus one, i.e. 7) sets the span size.
     */
    private String CHECK_IMG_APPEND_STRING = "[查看图片]" + "\u200B";
    /**
     * Content that already contains this two-zero-width-space variant is taken to carry the tag,
     * so no prefix is added. This string starts with CHECK_IMG_APPEND_STRING, so indexOf on the
     * shorter string finds the same spot.
     */
    private String CHECK_IMG_APPEND_STRING_DELETE = "[查看图片]" + "\u200B\u200B";

    /**
     * Built from the lifecycle owner in the constructor and used only to fetch audio durations
     * asynchronously.
     */
    private MediaUtils mediaUtils;

    /**
     * Starts with no data (super(null)) and maps view types 6 to 9 to their layouts. Registering
     * this adapter on the controller dereferences it, so a null controller throws
     * NullPointerException here.
     */
    public PersonTalentAdapter(LifecycleOwner lifecycleOwner, int type, AudioController controller) {
        super(null);

        this.type = type;

        addItemType(6, R.layout.if_item_person_record);
        addItemType(7, R.layout.if_item_person_record_with_tips);
        addItemType(8, R.layout.if_item_person_record_with_theme);
        addItemType(9, R.layout.if_item_person_record_with_transfer);

        this.lifecycleOwner = lifecycleOwner;
        this.controller = controller;

        mediaUtils = new MediaUtils(lifecycleOwner);

        //设置监听回调
        controller.setOnAudioControlListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity item) {
        // Compares the stored "uid" preference, which defaults to 0, with the record's owner. With
        // no stored uid, only records whose uid is 0 count as mine.
        boolean isMine = PreferenceUtil.getInstance().getInt("uid", 0) == item.getUid();

        // The user's own records show the add-report button, and their reward button is disabled.
        helper.setGone(R.id.iv_add_experience_report, !isMine);
        helper.getView(R.id.tv_reward).setEnabled(!isMine);
        ((TextView) helper.getView(R.id.tv_reward)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.isReward() ? R.mipmap.ic_foguo : R.mipmap.icon_foguo, 0, 0, 0);

        // A new layout manager and a new LikeAvatarAdapter are attached on every bind, replacing
        // whatever an earlier bind of this recycled row set.
        RecyclerView rvLikes = helper.getView(R.id.rvLikes);
        rvLikes.setLayoutManager(new OverlapLinearManager(mContext, 0, false));
        LikeAvatarAdapter likeAvatarAdapter = new LikeAvatarAdapter(item.getUid());
        rvLikes.setAdapter(likeAvatarAdapter);
        // Replaces a null or empty liker list on the entity itself with a fresh empty list, so
        // later reads get a non-null list.
        if(CollectionUtils.isEmpty(item.getDoLikePerson())) {
            item.setDoLikePerson(new ArrayList<>());
        }
        List<Avatarbean> doLikePersonList = item.getDoLikePerson();
        // Shows at most five avatars. For example, eight likers give subList(0, 5), a view backed
        // by the entity's list, while three likers are passed through whole.
        likeAvatarAdapter.replaceData(doLikePersonList != null && doLikePersonList.size() > 5 ? doLikePersonList.subList(0, 5) : doLikePersonList);
        // The listener captures this item, so a tap on any avatar opens the full liker list for
        // this record's id.
        likeAvatarAdapter.setOnItemClickListener((adapter, view, position) -> DoLikePersonActivity.start(mContext, type, item.getId()));

        //加载共享操作ui
        operationUi(helper, item);

        //根据类型渲染不同的数据
        switch (helper.getItemViewType()) {
            // Types 6 and 7 share one renderer and differ only in layout. A view type outside 6 to
            // 9 gets only the shared UI from operationUi.
            case 6:
            case 7:
                showNormalData(helper, item);
                break;
            case 8:
                showNormalDataWithTheme(helper, item);
                break;
            case 9:
                showNormalDataWithTransfer(helper, item);
                break;
        }
    }

    /**
     * 操作ui
     */
    private void operationUi(BaseViewHolder helper, RecordEntity item) {
        // actual_at is in seconds while Date takes milliseconds. The 1000L literal makes the
        // product long, so values such as 1,600,000,000 seconds do not overflow int.
        helper.setText(R.id.tv_record_time, DateUtils.getYudaoshuFriendlytime(new Date(item.getActual_at() * 1000L)));

        helper.setText(R.id.tv_reward, NumberUtil.convertString(item.getReward_num()));
        helper.setText(R.id.tv_like, NumberUtil.convertString(item.getFabulousCount()));
        helper.setText(R.id.tv_comment, NumberUtil.convertString(item.getCommentCount()));

        ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.getLikeImage(), 0, 0, 0);

        // Taps on these views go to the OnItemChildClickListener the owner sets on this adapter;
        // this class does not handle them.
        helper.addOnClickListener(R.id.tv_reward)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.iv_add_experience_report)
                .addOnClickListener(R.id.mCardView);
    }

    /**
     * 普通样式的日记 可包含日记包含视频或者图片
     */
    private void showNormalData(BaseViewHolder helper, RecordEntity recordEntity) {
        ExpandableTextView tvRecordContent = helper.getView(R.id.tv_record_content);
        // Empty or null content hides the text view instead of showing a blank one.
        if (!TextUtils.isEmpty(recordEntity.getContent())) {
            helper.setGone(R.id.tv_record_content, true);
            tvRecordContent.setText(recordEntity.getContent(), helper.getLayoutPosition());
        } else {
            helper.setGone(R.id.tv_record_content, false);
        }
        // Media is shown before the audio check. getAudio_file_url must be non-null, because
        // endsWith is called on it directly.
        showMediaData(helper, recordEntity);
        // Only a URL ending in ".mp3" shows the player row and wires it. Any other value,
        // including an empty string, hides it.
        if (recordEntity.getAudio_file_url().endsWith(".mp3")) {
            helper.setGone(R.id.ll_play_pause, true);
            audioPlay(helper, recordEntity);
        } else {
            helper.setGone(R.id.ll_play_pause, false);
        }
    }

    /**
     * 处理音频的播放 联动
     */
    private void audioPlay(BaseViewHolder helper, RecordEntity item) {
        DefaultTimeBar exoTimeBar = helper.getView(R.id.exo_progress);
        TextView tvStartTime = ((TextView) helper.getView(R.id.tv_start_time));
        // Stores, under the key R.id.tv_end_time, the item this time bar is currently bound to.
        // The duration callback compares against it.
        exoTimeBar.setTag(R.id.tv_end_time, item);
        // The duration arrives later through a callback. It is always saved on the item, but the
        // views are updated only if the time bar's tag is still this same item. This way a row
        // recycled for another record does not show a stale duration.
        mediaUtils.getDuration(ApiPath.getBaseImageUrl() + item.getAudio_file_url(), new Callback() {
            @Override
            public void success(long value) {
                item.setDuration(value);
                if (exoTimeBar.getTag(R.id.tv_end_time) != item) {
                    return;
                }
                helper.setText(R.id.tv_end_time, mediaUtils.transAudioDuration(value));
                //使用最新的时间补充duration
                exoTimeBar.setDuration(item.getDuration());
            }
        });
        // Disabled, so the user cannot scrub, while the listener below is still attached.
        exoTimeBar.setEnabled(false);//设置不可点击
        // Resets the bar on every bind. Live progress comes back only through setCurPositionTime
        // while this row's audio plays.
        exoTimeBar.setPosition(0);
        // The previous bind's listener is kept in a tag and removed first, so a recycled bar does
        // not pile up listeners that point at older items.
        Object oldScrubListener = exoTimeBar.getTag(R.id.exo_progress);
        if (oldScrubListener instanceof TimeBar.OnScrubListener) {
            exoTimeBar.removeListener((TimeBar.OnScrubListener) oldScrubListener);
        }
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (tvStartTime != null) {
                    // Only the row at the controller's current position shows scrubbed time; any
                    // other row snaps back to 0. mData.indexOf does a linear search with equals.
                    if (controller.getPosition() == mData.indexOf(item)) {
                        tvStartTime.setText(Util.getStringForTime(controller.getFormatBuilder(),
                                controller.getFormatter(), position));
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (controller != null) {
                    // A seek is sent only when this row is the one the controller is playing.
                    if (controller.getPosition() == mData.indexOf(item)) {
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }
        };
        exoTimeBar.addListener(scrubListener);
        exoTimeBar.setTag(R.id.exo_progress, scrubListener);

        // Reads the layout position at tap time, not bind time, so rows inserted or removed before
        // the tap are accounted for.
        helper.getView(R.id.iv_play).setOnClickListener(view -> onItemChildClick(helper.getLayoutPosition()));
    }


    /**
     * 普通的带为主题的日记
     */
    private void showNormalDataWithTheme(BaseViewHolder helper, RecordEntity item) {
        TextView themeTitle = helper.getView(R.id.tv_record_title);
        TextView themeContent = helper.getView(R.id.tv_record_content);
        ImageView themeCover = helper.getView(R.id.img_header);
        themeTitle.setText(item.getTitle());
        StringBuilder contentBuilder = new StringBuilder();
        // Concatenates the text fragments that RichTextShowUtils extracts from the rich content,
        // with no separators, so only text reaches the view.
        List<String> richTextList = RichTextShowUtils.getTextList(item.getContent());
        if (!CollectionUtils.isEmpty(richTextList)) {
            for (int i = 0; i < richTextList.size(); i++) {
                contentBuilder.append(richTextList.get(i));
            }
        }
        themeContent.setText(contentBuilder.toString());
        // An empty master_img hides the cover. Otherwise the cover is loaded from the base image
        // URL plus the path.
        if (TextUtils.isEmpty(item.getMaster_img())) {
            themeCover.setVisibility(View.GONE);
        } else {
            themeCover.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getMaster_img()).into((ImageView) helper.getView(R.id.img_header));
        }
    }

    /**
     * Renders a forwarded record. The forwarder's own text goes into tv_transfer_content, with an
     * optional image tag. The forwarded record appears below as a deleted notice, a theme card, a
     * diary card or inline text with media.
     */
    private void showNormalDataWithTransfer(BaseViewHolder helper, RecordEntity item) {
        // These ids are routed to the owner's child-click listener, just like the shared ones in
        // operationUi.
        helper.addOnClickListener(R.id.tv_transfer_content);
        helper.addOnClickListener(R.id.ll_theme);
        helper.addOnClickListener(R.id.tv_record_content);

        TextView tvTransferContent = helper.getView(R.id.tv_transfer_content);
        TextView tvRecordContent = helper.getView(R.id.tv_record_content);
        LinearLayout llTheme = helper.getView(R.id.ll_theme);

        String transferContent = item.getContent();
        // Two ways to get the tag. Either the content already carries the double-zero-width-space
        // variant, or an image URL exists and the tag is added as a prefix.
        if (transferContent.contains(CHECK_IMG_APPEND_STRING_DELETE)) {
            //目前不显示图片 有一个[查看图片]的提示文字
            SpannableString ss = new SpannableString(transferContent);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The image dialog opens only if the record still has an image URL when
                    // tapped; otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(item.getImage_file_url())) {
                        CommonDialog.likeCenterPhotoShowDialog(mContext, ApiPath.getBaseImageUrl() + item.getImage_file_url());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);//去掉下横线
                    ds.setColor(Color.parseColor("#688BAE"));
                }
            };
            ss.setSpan(clickableSpan, //SpanString对象
                    transferContent.indexOf(CHECK_IMG_APPEND_STRING),   //ClickSpan起始点
                    transferContent.indexOf(CHECK_IMG_APPEND_STRING) + CHECK_IMG_APPEND_STRING.length(),//ClickSpan终止点
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     //设置Span样式

            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
            tvTransferContent.setMovementMethod(LinkMovementMethod.getInstance());

            tvTransferContent.setText(ss);
        } else {
            if (!TextUtils.isEmpty(item.getImage_file_url())) {
                // The tag is added as a prefix, so the span always starts at 0 and ends at 7.
                transferContent = CHECK_IMG_APPEND_STRING + item.getContent();

                SpannableString ss = new SpannableString(transferContent);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (!TextUtils.isEmpty(item.getImage_file_url())) {
                            CommonDialog.likeCenterPhotoShowDialog(mContext, ApiPath.getBaseImageUrl() + item.getImage_file_url());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去掉下横线
                        ds.setColor(Color.parseColor("#688BAE"));
                    }
                };
                ss.setSpan(clickableSpan, //SpanString对象
                        transferContent.indexOf(CHECK_IMG_APPEND_STRING),   //ClickSpan起始点
                        transferContent.indexOf(CHECK_IMG_APPEND_STRING) + CHECK_IMG_APPEND_STRING.length(),//ClickSpan终止点
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     //设置Span样式

                tvTransferContent.setMovementMethod(LinkMovementMethod.getInstance());

                tvTransferContent.setText(ss);
                tvTransferContent.append("\u200B");
            } else {
                // No tag and no image URL: the content is shown as plain text.
                tvTransferContent.setText(item.getContent());
            }

        }
        //清空图片数据列表
        GridViewAdapter gridViewAdapter = (GridViewAdapter) ((RecyclerView) helper.getView(R.id.rv_media)).getAdapter();
        // Clears the grid left by an earlier bind of this recycled row. The deleted and theme
        // branches below never call showMediaData, so without this they would show another
        // record's media.
        if (gridViewAdapter != null) {
            gridViewAdapter.getData().clear();
            gridViewAdapter.notifyDataSetChanged();
        }
        final RecordEntity transmit = item.getTransmit();

        //如果被转发的帖子被删除了，那么就显示
        if (transmit == null) {
            helper.setGone(R.id.tv_record_content, false);
            helper.setGone(R.id.ll_theme, false);
            helper.setGone(R.id.default_layout, true);

            //关闭背景
            ((LinearLayout) helper.getView(R.id.default_layout)).setBackgroundResource(0);

            ImageView imageView = helper.getView(R.id.tv_default_image);
            TextView textView = helper.getView(R.id.tv_default_text1);
            imageView.setVisibility(View.GONE);
            textView.setText("你转发的内容已被删除~");
        } else {
            helper.setGone(R.id.default_layout, false);

            // Treated as a theme when either the forwarding record's type is 1 or the forwarded
            // record has is_theme 1. The card shows the forwarded record's master image and title.
            if (item.getType() == 1 || transmit.getIs_theme() == 1) {
                //转发的是主题
                llTheme.setVisibility(View.VISIBLE);
                tvRecordContent.setVisibility(View.GONE);

                helper.setGone(R.id.img_theme_header, true);

                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transmit.getMaster_img()).centerCrop().into((ImageView) helper.getView(R.id.img_theme_header));

                helper.setText(R.id.tv_theme_title, transmit.getTitle());

            } else if (item.getType() == 6) {
                //转发的日记或其他
                llTheme.setVisibility(View.VISIBLE);
                tvRecordContent.setVisibility(View.GONE);

                // For type 6 the cover is the first image found in the forwarded rich content.
                // With no images the header is hidden instead of keeping a recycled picture.
                List<String> imgList = RichTextShowUtils.getImageList(transmit.getContent());

                if (!CollectionUtils.isEmpty(imgList)) {
                    helper.setGone(R.id.img_theme_header, true);
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imgList.get(0)).centerCrop().into((ImageView) helper.getView(R.id.img_theme_header));
                } else {
                    helper.setGone(R.id.img_theme_header, false);
                }

                helper.setText(R.id.tv_theme_title, transmit.getTitle());
            } else {
                //转发的日记或其他
                llTheme.setVisibility(View.GONE);
                tvRecordContent.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(transmit.getUname())) {
                    String avatarName = "@" + transmit.getUname() + "：" + "\u200B";
                    String avatarContent = new StringBuilder().append(avatarName).append(TextUtils.isEmpty(transmit.getContent()) ? "" : transmit.getContent()).toString();

                    SpannableString ss = new SpannableString(avatarContent);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, transmit.getUid());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);//去掉下横线
                            ds.setColor(Color.parseColor("#688BAE"));
                        }
                    };
                    // avatarContent starts with avatarName, so indexOf is 0 and the span covers
                    // exactly the name prefix.
                    ss.setSpan(clickableSpan, //SpanString对象
                            avatarContent.indexOf(avatarName),   //ClickSpan起始点
                            avatarContent.indexOf(avatarName) + avatarName.length(),//ClickSpan终止点
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     //设置Span样式

                    tvRecordContent.setMovementMethod(LinkMovementMethod.getInstance());

                    tvRecordContent.setText(ss);
                    tvRecordContent.append("\u200B");
                } else {
                    // With no author name the text is set plainly and has no clickable prefix.
                    tvRecordContent.setText(transmit.getContent());
                }

                // Fills the grid cleared above with the forwarded record's own video and images.
                showMediaData(helper, item.getTransmit());
            }
        }


    }

    /**
     * 获取媒体多媒体数据【图片与视频】
     */
    private void showMediaData(BaseViewHolder helper, RecordEntity item) {
        // Any exception, such as a null video URL failing on endsWith, is printed and skips the
        // rest. The grid then keeps whatever adapter it had.
        try {
            String picUrl = item.getImage_file_url();
            String videoUrl = item.getVideo_file_url();

            List<AlbumBean> temp = new ArrayList<>();

            // The video is added first, so in the grid it comes before the images.
            if (videoUrl.endsWith(".mp4")) {
                AlbumBean videoUrlBean = new AlbumBean();
                videoUrlBean.setUrl(ApiPath.getBaseImageUrl().concat(videoUrl));
                temp.add(videoUrlBean);
            }

            // Both an empty value and "0" mean there is no image.
            if (!TextUtils.isEmpty(picUrl) && !"0".equals(picUrl)) {
                // A comma-separated value adds one entry per part, each with the base URL
                // prefixed. For example, "a.jpg,b.jpg" gives two entries. Only a single value is
                // checked for an absolute "http" URL, which is then used unchanged.
                if (picUrl.contains(",")) {
                    String[] split = picUrl.split(",");
                    for (String value : split) {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(ApiPath.getBaseImageUrl().concat(value));
                        temp.add(albumBean);
                    }
                } else {
                    if (picUrl.startsWith("http")) {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(picUrl);
                        temp.add(albumBean);
                    } else {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(ApiPath.getBaseImageUrl().concat(picUrl));
                        temp.add(albumBean);
                    }
                }
            }

            // Three columns, with a new GridViewAdapter on each call. This adapter is the one
            // showNormalDataWithTransfer later finds and clears.
            RecyclerUtil.initGridView(mContext, (RecyclerView) helper.getView(R.id.rv_media), 3);
            ((RecyclerView) helper.getView(R.id.rv_media)).setAdapter(new GridViewAdapter(temp));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getViewByPosition returns null when the row has no view, so progress for off-screen rows is
     * dropped. audioPlay resets the bar to 0 when such a row is bound again.
     */
    @Override
    public void setCurPositionTime(int currentAudioCurrentPosition, long curTime) {
        if (null != getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.exo_progress)) {
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.exo_progress)).setPosition(curTime);
        }
    }

    @Override
    public void setDurationTime(int currentAudioCurrentPosition, long duration) {
        if (null != getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.exo_progress)) {
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.exo_progress)).setDuration(duration);
        }
    }

    @Override
    public void setBufferedPositionTime(int currentAudioCurrentPosition, long bufferedPosition) {
        if (null != getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.exo_progress)) {
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.exo_progress)).setBufferedPosition(bufferedPosition);
        }
    }

    @Override
    public void setCurTimeString(int currentAudioCurrentPosition, String curTimeString) {
        // Unlike the other view updates, this one also saves the time on the entity, so the time
        // is kept even when the row is off screen. Positions at or past getItemCount are ignored.
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }

        if (null != getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.tv_start_time)) {
            if (currentAudioCurrentPosition >= getItemCount()) {
                return;
            }

            TextView tvStartTime = (TextView) getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.tv_start_time);
            if (TextUtils.isEmpty(curTimeString)) {
                return;
            }
            if (tvStartTime == null) {
                return;
            }
            tvStartTime.setText(curTimeString);
        }
        // Checked again because the bounds check above runs only when a view was found.
        if (currentAudioCurrentPosition >= getItemCount()) {
            return;
        }
        mData.get(currentAudioCurrentPosition).setStartTime(curTimeString);
    }

    /**
     * The play status is stored on the entity before any view update. onItemChildClick reads it to
     * choose between pausing and starting.
     */
    @Override
    public void isPlay(int currentAudioCurrentPosition, boolean isPlaying) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        if (currentAudioCurrentPosition >= mData.size()) {
            return;
        }
        mData.get(currentAudioCurrentPosition).setPlayStatus(isPlaying);
        // The icon shows pause while playing and play otherwise; nothing changes when the row has
        // no view.
        if (null != getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.iv_play)) {
            ImageView iv_progress = (ImageView) getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.iv_play);
            if (isPlaying) {
                if (iv_progress != null) {
                    iv_progress.setImageResource(R.mipmap.icon_media_pause);
                }
            } else {
                if (iv_progress != null) {
                    iv_progress.setImageResource(R.mipmap.icon_media_play);
                }
            }
        }
    }

    @Override
    public void setDurationTimeString(int currentAudioCurrentPosition, String durationTimeString) {
        // Sets the duration text the controller reports. Like the other view updates, it is
        // dropped for rows without a view.
        if (null != getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.tv_end_time)) {
            ((TextView) getViewByPosition(getRecyclerView(), currentAudioCurrentPosition, R.id.tv_end_time)).setText(durationTimeString);
        }
    }

    /**
     * If the tapped row is marked playing and is the controller's current row, it pauses. If it is
     * marked playing but is not current, nothing happens. A row not marked playing always goes
     * through reset, prepare and start, and that includes a paused row.
     */
    public void onItemChildClick(int position) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        boolean playNClickIsSame = playNClickIsSame(controller.getPosition(), position);

        if (mData.get(position).isPlayStatus()) {
            if (playNClickIsSame) {
                controller.onPause();
            }
        } else {
            initStatus(controller.getPosition(), position);
            // The full URL is the base image URL plus the record's audio path, the same form
            // audioPlay uses to fetch the duration.
            controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(position).getAudio_file_url());
            controller.onStart(position);
        }
    }

    /**
     * Resets the previously playing entity to not playing and "00:00". currentAudioPosition must
     * be a valid mData index, and the layout manager must be a LinearLayoutManager for the cast to
     * succeed.
     */
    private void initStatus(int currentAudioPosition, int audioPosition) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        RecordEntity currentModel = mData.get(currentAudioPosition);
        currentModel.setPlayStatus(false);
        currentModel.setStartTime("00:00");
        // If the old row is visible, its views are reset directly and the new row's icon is set to
        // pause. Otherwise the old row is rebound. For example, with rows 3 to 8 visible and an
        // old position of 10, only notifyItemChanged(10) runs.
        if (currentAudioPosition >= ((LinearLayoutManager) Objects.requireNonNull(getRecyclerView().getLayoutManager())).findFirstVisibleItemPosition() &&
                currentAudioPosition <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {

            if (null != getViewByPosition(getRecyclerView(), currentAudioPosition, R.id.exo_progress)) {
                DefaultTimeBar exoProgress = ((DefaultTimeBar) getViewByPosition(getRecyclerView(), currentAudioPosition, R.id.exo_progress));
                exoProgress.setPosition(0);
                exoProgress.setBufferedPosition(0);
            }
            if (null != getViewByPosition(getRecyclerView(), currentAudioPosition, R.id.tv_start_time)) {
                ((TextView) getViewByPosition(getRecyclerView(), currentAudioPosition, R.id.tv_start_time)).setText(currentModel.getStartTime());
            }
            if (null != getViewByPosition(getRecyclerView(), currentAudioPosition, R.id.iv_play)) {
                ((ImageView) getViewByPosition(getRecyclerView(), currentAudioPosition, R.id.iv_play)).setImageResource(R.mipmap.icon_media_play);
            }

            if (null != getViewByPosition(getRecyclerView(), audioPosition, R.id.iv_play)) {
                ((ImageView) getViewByPosition(getRecyclerView(), audioPosition, R.id.iv_play)).setImageResource(R.mipmap.icon_media_pause);
            }
        } else {
            notifyItemChanged(currentAudioPosition);
        }
    }

    /**
     * True when the tapped row is the controller's current row.
     */
    private boolean playNClickIsSame(int audioPosition, int clickPosition) {
        return audioPosition == clickPosition;
    }
}
