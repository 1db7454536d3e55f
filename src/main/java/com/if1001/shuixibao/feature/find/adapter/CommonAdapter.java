/*
 * Binds feed records into a multi-type RecyclerView list and drives inline audio playback for
 * them. convert picks a layout by item type (6 and 7 are normal posts, 9 is a repost, anything
 * else is a theme card), then fills the like-avatar row, counts and media grids. Audio rows send
 * play taps to onItemChildClick, which resets the previously playing row and asks the shared
 * AudioController to prepare and start. The controller reports progress back through the
 * AudioControlListener callbacks, which find the on-screen row by adapter position. The play flag
 * and start-time text are kept on each RecordEntity as well as in the views.
 */
package com.if1001.shuixibao.feature.find.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.recyclerview.widget.GridLayoutManager;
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

import org.jetbrains.annotations.NotNull;

/**
 * Implements the audio listener so the controller passed in can push playback state into rows by
 * adapter position.
 */
public class CommonAdapter extends BaseMultiItemQuickAdapter<RecordEntity, BaseViewHolder> implements AudioController.AudioControlListener {
    /**
     * Shared player. Its getPosition() is the adapter position of the row currently prepared, and
     * the scrub and click handling compare rows against it.
     */
    private AudioController controller;
    /**
     * Looks up audio durations asynchronously and is built from the lifecycle owner passed to the
     * constructor.
     */
    private MediaUtils mediaUtils;
    /**
     * Passed to DoLikePersonActivity when a like avatar is tapped.
     */
    private int type;

    private LifecycleOwner lifecycleOwner;

    /**
     * Marker put in front of repost text that has an image attached. The trailing zero-width space
     * belongs to the marker, so it is invisible on screen but counted in span lengths.
     */
    private String CHECK_IMG_APPEND_STRING = "[查看图片]\u200b";
    /**
     * The same marker with a second zero-width space. Content that already holds this form gets
     * its span on the existing marker, and no new marker is prepended.
     */
    private String CHECK_IMG_APPEND_STRING_DELETE = "[查看图片]\u200b\u200b";

    public CommonAdapter(LifecycleOwner lifecycleOwner, int type, List<RecordEntity> data,
                         AudioController controller) {
        super(data);
        this.controller = controller;
        this.lifecycleOwner = lifecycleOwner;
        mediaUtils = new MediaUtils(lifecycleOwner);
        // Registers this adapter as the controller's listener, so callbacks such as isPlay and
        // setCurTimeString arrive here.
        controller.setOnAudioControlListener(this);


        switch (type) {
            case 1:
                this.type = 1;
                break;
            case 2:
                this.type = 2;
                break;
            case 3:
                this.type = 3;

                break;
        }
        // The field is set from the argument after the switch, so it holds whatever value was
        // passed.
        this.type = type;
        // Types 6 and 7 share the normal-post layout, 8 uses the theme layout and 9 the repost
        // layout. The switch in convert must stay in step with these ids.
        addItemType(6, R.layout.if_item_find_normal);
        addItemType(7, R.layout.if_item_find_normal);
        addItemType(8, R.layout.if_item_find_theme);
        addItemType(9, R.layout.if_item_find_with_transfer);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity item) {
        //自己
        boolean isSelf = PreferenceUtil.getInstance().getInt("uid", 0) == item.getUid();
        //自己发布的不能打赏
        helper.getView(R.id.tv_reward).setEnabled(!isSelf);

        //点赞用户头像
        RecyclerView recyclerView = helper.getView(R.id.rvLikes);
        // Overlapping horizontal row of liker avatars, rebuilt with a fresh adapter on each bind.
        recyclerView.setLayoutManager(new OverlapLinearManager(mContext, RecyclerView.HORIZONTAL, false));
        LikeAvatarAdapter likeAvatarAdapter = new LikeAvatarAdapter(
                item.getUid());
        recyclerView.setAdapter(likeAvatarAdapter);
        // A missing like list is replaced on the item itself, so later reads of the item never see
        // null.
        if (CollectionUtils.isEmpty(item.getDoLikePerson())) {
            item.setDoLikePerson(new ArrayList<>());
        }
        List<Avatarbean> likeList = item.getDoLikePerson();
        List<Avatarbean> list  = new ArrayList<>();
        // Shows at most five avatars. With 8 likers, subList(0, 5) gives a view of the first five;
        // a list of 5 or fewer is shown as it is.
        if(likeList!=null && likeList.size()>5){
            list = likeList.subList(0, 5);
        }else{
            list = likeList;
        }
        likeAvatarAdapter.replaceData(list);
        // Tapping any avatar opens the full liker list for this record, passing the adapter's type
        // field and the record id.
        likeAvatarAdapter.setOnItemClickListener((adapter, view, position) -> {
            DoLikePersonActivity.start(mContext,type,item.getId());
        });
        // These ids are reported through the adapter's child-click listener set by the host; they
        // are not handled in this class.
        helper.addOnClickListener(R.id.tv_like).addOnClickListener(R.id.iv_avatar);

        helper.addOnClickListener(R.id.tv_comment).addOnClickListener(R.id.tv_circle_type);
        helper.addOnClickListener(R.id.tv_reward);
        TextView rewardTv = helper.getView(R.id.tv_reward);
        // The reward icon shows whether the current user has already rewarded this record.
        rewardTv.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isReward() ? R.mipmap.ic_foguo : R.mipmap.icon_foguo, 0, 0, 0);
        // Type 8, and any value not listed, falls to the theme view, which sets no like, comment
        // or reward counts.
        switch (item.getItemType()) {
            case 6:
            case 7:
                showItemBottomOperateView(helper, item);
                showNormalView(helper, item);
                break;
            case 9:
                //转发
                showItemBottomOperateView(helper, item);
                showNormalDataWithTransfer(helper, item);

                break;
            default:

                showThemeView(helper, item);
                break;
        }


    }

    /**
     * Fills the like, comment and reward counts as formatted by NumberUtil, then picks the heart
     * icon. Status 1 means the current user has liked the record.
     */
    private void showItemBottomOperateView(BaseViewHolder helper, RecordEntity item) {
        helper.setText(R.id.tv_like, NumberUtil.convertString(item.getFabulousCount()));
        helper.setText(R.id.tv_comment, NumberUtil.convertString(item.getCommentCount()));
        helper.setText(R.id.tv_reward, NumberUtil.convertString(item.getReward_num()));

        TextView likeTv = (TextView) helper.getView(R.id.tv_like);
        //是否已点赞
        if (item.getStatus() == 1) {
            likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_heart_red, 0, 0, 0);
        } else {
            likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_heart, 0, 0, 0);
        }
    }

    /**
     * Binds a repost. The reposter's own text goes in tv_transfer_content, and a preview of the
     * original record goes below it; the form of that preview depends on the record type.
     */
    private void showNormalDataWithTransfer(BaseViewHolder helper, RecordEntity item) {

        helper.addOnClickListener(R.id.tv_transfer_content);
        helper.addOnClickListener(R.id.ll_theme);
        helper.addOnClickListener(R.id.tv_record_content);
        helper.setText(R.id.tv_record_time, showTime(item));
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg()).into(((ImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_author, item.getUname());
        TextView  transfer_content= helper.getView(R.id.tv_transfer_content);
        @SuppressLint("WrongViewCast") TextView record_content= helper.getView(R.id.tv_record_content);
        LinearLayout ll_theme= helper.getView(R.id.ll_theme);
        String content =item.getContent() == null ? "" : item.getContent();
        // Content that already carries the double zero-width marker has its first marker made
        // clickable in place. The double form starts with the single one, so indexOf finds the
        // single marker at the same spot.
        if(content.contains(CHECK_IMG_APPEND_STRING_DELETE)){
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#688BAE"));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // A tap opens the attached image in a centered dialog, and only when an image
                    // path exists.
                    if(!TextUtils.isEmpty(item.getImage_file_url())){
                        CommonDialog.likeCenterPhotoShowDialog(mContext,ApiPath.getBaseImageUrl()+item.getImage_file_url());
                    }
                }
            }, content.indexOf(CHECK_IMG_APPEND_STRING),content.indexOf(CHECK_IMG_APPEND_STRING)+CHECK_IMG_APPEND_STRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
            transfer_content.setMovementMethod(LinkMovementMethod.getInstance());
            transfer_content.setText(spannableString);

        }
        else if(!TextUtils.isEmpty(item.getImage_file_url())){
            // Otherwise, when an image is attached, the marker is prepended, so the span runs from
            // index 0 to the marker length.
            String conentCombine = CHECK_IMG_APPEND_STRING + item.getContent();
            SpannableString spannableString = new SpannableString(conentCombine);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#688BAE"));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if(!TextUtils.isEmpty(item.getImage_file_url())){
                        CommonDialog.likeCenterPhotoShowDialog(mContext,ApiPath.getBaseImageUrl()+item.getImage_file_url());
                    }
                }
            }, conentCombine.indexOf(CHECK_IMG_APPEND_STRING),conentCombine.indexOf(CHECK_IMG_APPEND_STRING)+CHECK_IMG_APPEND_STRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            transfer_content.setMovementMethod(LinkMovementMethod.getInstance());
            transfer_content.setText(spannableString);
            transfer_content.append("\u200b");

        }
        else{
            // Plain text is used when there is neither an image nor a marker.
            transfer_content.setText(item.getContent());
        }

        // The media grid is cleared first because the holder may be reused and only the
        // text-repost branch refills it. Without this, theme previews and deleted originals would
        // show media left from an earlier record.
        GridViewAdapter gridViewAdapter = (GridViewAdapter) ((RecyclerView) helper.getView(R.id.rv_media)).getAdapter();
        if (gridViewAdapter != null) {
            //清空复用的媒体列表
            gridViewAdapter.getData().clear();
            gridViewAdapter.notifyDataSetChanged();
        }
        // A null transmit is how a deleted original arrives.
        RecordEntity transmit = item.getTransmit();

        //转发的内容已被删除
        if (transmit == null) {
            // Hides both preview forms and shows the placeholder layout, with its image hidden and
            // a deleted-content message.
            helper.setGone(R.id.tv_record_content, false).setGone(R.id.ll_theme, false).setGone(R.id.default_layout, true);
            LinearLayout default_layout= helper.getView(R.id.default_layout);
            default_layout.setBackgroundResource(0);
            ImageView tv_default_image= helper.getView(R.id.tv_default_image);
            TextView tv_default_text= helper.getView(R.id.tv_default_text1);
            tv_default_image.setVisibility(View.GONE);
            tv_default_text.setText("你转发的内容已被删除~");
            return;
        }
        //转发
        helper.setGone(R.id.default_layout, false);
       // Shows a theme preview, with a cover from master_img and a title, when the repost type is
       // 1 or the original is a theme.
       if(item.getType()==1||transmit.getIs_theme()==1){

            ll_theme.setVisibility(View.VISIBLE);
            record_content.setVisibility(View.GONE);
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transmit.getMaster_img()).centerCrop().into(((ImageView) helper.getView(R.id.img_theme_header)));
            helper.setText(R.id.tv_theme_title, transmit.getTitle());
        }else if(item.getType()==6){
            //图文
            ll_theme.setVisibility(View.VISIBLE);
            record_content.setVisibility(View.GONE);
            // Image-text originals use the first image found in their rich content as the cover;
            // the cover view is hidden when there is none.
            List<String> imgList = RichTextShowUtils.getImageList(transmit.getContent());
            if (!CollectionUtils.isEmpty(imgList)) {
                helper.setGone(R.id.img_theme_header, true);
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imgList.get(0)).centerCrop().into(((ImageView) helper.getView(R.id.img_theme_header)));
            } else {
                helper.setGone(R.id.img_theme_header, false);
            }
            helper.setText(R.id.tv_theme_title, transmit.getTitle());
        }else {
            //文本
            ll_theme.setVisibility(View.GONE);
            record_content.setVisibility(View.VISIBLE);
            // Plain originals show "@name：" as a clickable prefix that opens the original author's
            // profile, followed by the original text.
            if (!TextUtils.isEmpty(transmit.getUname())) {
                // The zero-width space is part of the prefix, so the span covers it too. For the
                // name Amy the prefix is 6 characters and the span runs from 0 to 6.
                String publisher = "@"+transmit.getUname()+"："+"\u200b";
                String text = publisher + (TextUtils.isEmpty(transmit.getContent()) ? "" : transmit.getContent());
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#688BAE"));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, transmit.getUid());
                    }
                }, text.indexOf(publisher), text.indexOf(publisher) + publisher.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                record_content.setMovementMethod(LinkMovementMethod.getInstance());
                record_content.setText(spannableString);

                record_content.append("\u200b");
            } else {
                // Without a name, the original text is shown with no link.
                record_content.setText(transmit.getContent());
            }

            // Only this branch fills rv_media, from the original record's video and image fields.
            showMediaData(helper, item.getTransmit());
        }

    }

    @NotNull
    private String showTime(RecordEntity item) {
        // Stays empty if formatting throws, so the time view shows blank and the bind carries on.
        String friendlyTime="";
        try {
            // Prefers actual_at and falls back to create_at when actual_at is 0. Both are in
            // seconds, so 90 becomes 90000 ms for the Date.
            if (item.getActual_at()  != 0) {
                friendlyTime= DateUtils.getYudaoshuFriendlytime(new Date(item.getActual_at()*1000L));
            } else {
                friendlyTime=DateUtils.getYudaoshuFriendlytime(new Date(item.getCreate_at()*1000L));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return friendlyTime;
    }

    /**
     * Builds the media list for a reposted original: at most one video first, then the images,
     * shown in a three-column grid.
     */
    private void showMediaData(BaseViewHolder helper, RecordEntity item) {
        try {
            String imgUrls = item.getImage_file_url();
            String vidioUrl = item.getVideo_file_url();
            List<AlbumBean> data = new ArrayList<>();
            //视频
            if (vidioUrl != null && vidioUrl.endsWith(".mp4")) {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(ApiPath.getBaseImageUrl().concat(vidioUrl));
                data.add(albumBean);
            }
            // An empty value or "0" means no images.
            if (!TextUtils.isEmpty(imgUrls) && !"0".equals(imgUrls)) {
                // Comma lists are split and every part is prefixed, so "a.jpg,b.jpg" yields
                // base+a.jpg and base+b.jpg.
                if (imgUrls.contains(",")) {
                    for (String url : imgUrls.split(",")) {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(ApiPath.getBaseImageUrl().concat(url));
                        data.add(albumBean);
                    }
                } else if (imgUrls.startsWith("http")) {
                    // A single value starting with http is used unchanged.
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setUrl(imgUrls);
                    data.add(albumBean);

                } else {
                    // Any other single value is treated as a relative path and prefixed.
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setUrl(ApiPath.getBaseImageUrl().concat(imgUrls));
                    data.add(albumBean);
                }
            }
            //添加进去数据
            RecyclerUtil.initGridView(mContext, ((RecyclerView) helper.getView(R.id.rv_media)), 3);
            ((RecyclerView) helper.getView(R.id.rv_media)).setAdapter(new GridViewAdapter(data));

        } catch (Exception e) {
            // Errors are printed and the bind continues.
            e.printStackTrace();
        }
    }

    /**
     * Binds a theme card: card click, author, an optional cover, title, the first text block of
     * the rich content, and the time.
     */
    private void showThemeView(BaseViewHolder helper, RecordEntity item) {
        helper.addOnClickListener(R.id.mCardView);
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg()).into(((ImageView) helper.getView(R.id.iv_avatar)));
        helper.setText(R.id.tv_name, item.getUname());
        ImageView img_header = helper.getView(R.id.img_header);
        // The cover is hidden when master_img is empty, so a reused holder does not keep an old
        // image.
        if (TextUtils.isEmpty(item.getMaster_img())) {
            img_header.setVisibility(View.GONE);
        } else {
            img_header.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getMaster_img()).into(((ImageView) helper.getView(R.id.img_header)));

        }

        helper.setText(R.id.tv_record_title, item.getTitle());
        // Shows only the first text block taken from the rich content, and hides the view when
        // there is none.
        if (CollectionUtils.isEmpty(RichTextShowUtils.getTextList(item.getContent()))) {
            helper.setGone(R.id.tv_record_content, false);
        } else {
            helper.setGone(R.id.tv_record_content, true);
            helper.setText(R.id.tv_record_content, (CharSequence) RichTextShowUtils.getTextList(item.getContent()).get(0));
        }
        helper.setText(R.id.tv_record_time, showTime(item));

    }


    /**
     * Binds a normal post: circle label, author, time, avatar, text, the media grid and, for mp3
     * audio, the player row.
     */
    private void showNormalView(BaseViewHolder helper, RecordEntity item) {
        String time = showTime(item);
        TextView tvReward = helper.getView(R.id.tv_reward);
        //自己
        boolean isSelf = PreferenceUtil.getInstance().getInt("uid", 0) == item.getUid();
        //自己发布的不能打赏
        if (isSelf) {
            tvReward.setEnabled(false);
        } else {
            tvReward.setEnabled(true);
        }

        // The label is "circle-theme" when a theme is attached, just the circle name otherwise,
        // and hidden when there is no circle name.
        if (TextUtils.isEmpty(item.getCircle_name())) {
            helper.setGone(R.id.tv_circle_type, false);
        } else {
            helper.setGone(R.id.tv_circle_type, true);

            if (item.getTheme() != null) {
                helper.setText(R.id.tv_circle_type, item.getCircle_name() + "-" + item.getTheme().getTitle());

            } else {
                helper.setText(R.id.tv_circle_type, item.getCircle_name());
            }
        }

        helper.setText(R.id.tv_record_time, time).setText(R.id.tv_author, item.getUname());

        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg()).into(((ImageView) helper.getView(R.id.iv_avatar)));
        //文本
        ExpandableTextView tvContent = helper.getView(R.id.tv_content);
        // Theme posts are rendered as rich text. Other posts go through ExpandableTextView, with
        // the layout position passed along with the text.
        if (item.getContent() == null || TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setVisible(R.id.tv_content, true);
            if (item.getIs_theme() == 1) {
                RichTextShowUtils.show((ExpandableTextView) helper.getView(R.id.tv_content), item.getContent());
            } else {
                tvContent.setText(item.getContent(), helper.getLayoutPosition());
            }

        }
        //图片、资源
        String imgUrls = item.getImage_file_url();
        String vidioUrl = item.getVideo_file_url();
        List<AlbumBean> data = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        ((RecyclerView) helper.getView(R.id.rv_images)).setLayoutManager(gridLayoutManager);
        //视频
        if (vidioUrl != null && vidioUrl.endsWith(".mp4") && !"0".equals(vidioUrl)) {
            // A video is accepted only with an .mp4 ending, and it is listed before the images.
            AlbumBean albumBean = new AlbumBean();
            albumBean.setUrl(ApiPath.getBaseImageUrl().concat(vidioUrl));
            data.add(albumBean);
        }
        // Images follow the same rules as in showMediaData: empty or "0" means none, comma lists
        // are prefixed, and a single http URL is kept as it is.
        if (!TextUtils.isEmpty(imgUrls) && !"0".equals(imgUrls)) {
            if (imgUrls.contains(",")) {
                for (String url : imgUrls.split(",")) {
                    AlbumBean albumBean = new AlbumBean();
                    albumBean.setUrl(ApiPath.getBaseImageUrl().concat(url));
                    data.add(albumBean);
                }
            } else if (imgUrls.startsWith("http")) {

                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(imgUrls);
                data.add(albumBean);

            } else {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(ApiPath.getBaseImageUrl().concat(imgUrls));
                data.add(albumBean);
            }
        }
        // setVisible switches between VISIBLE and INVISIBLE, so an empty grid keeps its space
        // instead of collapsing.
        if (CollectionUtils.isEmpty(data)) {
            helper.setVisible(R.id.rv_images, false);
        } else {
            helper.setVisible(R.id.rv_images, true);
        }
        // A fresh adapter is made on each bind, so no media from a record bound earlier remains.
        GridViewAdapter adapter = new GridViewAdapter();
        ((RecyclerView) helper.getView(R.id.rv_images)).setAdapter(adapter);
        adapter.addData(data);

        String auidoUrl = item.getAudio_file_url();
        //进度条
        helper.setGone(R.id.ll_play_pause, false);
        // The player row is hidden first, then shown only for a non-empty audio path other than
        // "0" that ends in .mp3. setVisible on a GONE view makes it VISIBLE again.
        if (auidoUrl != null && !auidoUrl.isEmpty() && !"0".equals(auidoUrl) && auidoUrl.endsWith(".mp3")) {
            helper.setVisible(R.id.ll_play_pause, true);
            audioPlay(helper, item);
        }
    }

    /**
     * Wires one row's audio controls: the duration lookup, the time bar reset, the scrub listener
     * and the play button.
     */
    private void audioPlay(BaseViewHolder helper, RecordEntity item) {
        DefaultTimeBar progress = (DefaultTimeBar) helper.getView(R.id.exo_progress);
        TextView startTime = helper.getView(R.id.tv_start_time);
        TextView endTime = helper.getView(R.id.tv_end_time);
        // Tags the end-time view with the bound item, so a late duration result can tell whether
        // the holder has since been rebound to another record.
        endTime.setTag(R.id.tv_end_time, item);
        mediaUtils.getDuration(ApiPath.getBaseImageUrl() + item.getAudio_file_url(), new Callback() {
            @Override
            public void success(long time) {
                // The duration is stored on the item even when the view now belongs to another
                // record.
                item.setDuration(time);
                if (endTime.getTag(R.id.tv_end_time) != item) {
                    return;
                }
                helper.setText(R.id.tv_end_time, mediaUtils.transAudioDuration(time));
                progress.setDuration(item.getDuration());
            }
        });

        // The bar is disabled and reset to 0 on every bind, since a reused holder may still show
        // another row's progress.
        progress.setEnabled(false);
        //复用时重置进度
        progress.setPosition(0);
        // The previous listener is kept in a view tag and removed here, so rebinding does not
        // stack listeners from earlier records on the same bar.
        Object oldListener = progress.getTag(R.id.exo_progress);
        if (oldListener instanceof TimeBar.OnScrubListener) {
            progress.removeListener((TimeBar.OnScrubListener) oldListener);
        }
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // While dragging, the start-time text follows the thumb only when this item is the
                // controller's current row; any other row snaps back to 0.
                if (startTime != null) {

                    //播放点id和刷新的id是否是同一个
                    if (controller.getPosition() == mData.indexOf(item)) {
                        startTime.setText(Util.getStringForTime(controller.getFormatBuilder(), controller.getFormatter(), position));
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // On release, the controller seeks only for its current row. mData.indexOf(item)
                // gives the item's index at release time, not its index at bind time.
                if (controller != null) {
                    if (controller.getPosition() == mData.indexOf(item)) {
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }
        };
        progress.addListener(scrubListener);
        // Stored so the next bind of this view can remove it.
        progress.setTag(R.id.exo_progress, scrubListener);
        // Uses the holder's layout position at click time, not its position at bind time.
        helper.getView(R.id.iv_play).setOnClickListener(v -> {
            onItemChildClick(helper.getLayoutPosition());
        });
    }

    @Override
    public void setCurPositionTime(int position, long time) {
        // getViewByPosition yields null when the row is not on screen, and in that case the
        // progress update is dropped.
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null) {
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress)).setPosition(time);
        }
    }

    @Override
    public void setDurationTime(int position, long time) {
        // Sets the time bar's total duration, but only for a row that is on screen.
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null) {
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress)).setDuration(time);
        }
    }

    @Override
    public void setBufferedPositionTime(int position, long time) {
        // Sets how far the audio has buffered, but only for a row that is on screen.
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null) {
            ((DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress)).setBufferedPosition(time);
        }
    }

    @Override
    public void setCurTimeString(int position, String curTimeString) {
        // Empty data returns early, before any view lookup.
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }

        if (getViewByPosition(getRecyclerView(), position, R.id.tv_start_time) != null) {
            ((TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_start_time)).setText(curTimeString);
        }
        // The text is also saved on the record, for positions below the item count.
        if (position < getItemCount()) {
            mData.get(position).setStartTime(curTimeString);
        }

    }

    @Override
    public void isPlay(int position, boolean isPlay) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        // Out-of-range positions are ignored. Otherwise the play flag is saved on the record, and
        // onItemChildClick reads it to choose between pause and start.
        if (position >= mData.size()) {
            return;
        }
        mData.get(position).setPlayStatus(isPlay);

        // A row that is on screen shows the pause icon while playing and the play icon otherwise.
        if (getViewByPosition(getRecyclerView(), position, R.id.iv_play) != null) {

            ImageView iv = ((ImageView) getViewByPosition(getRecyclerView(), position, R.id.iv_play));
            if (isPlay) {
                if (iv != null) {
                    iv.setImageResource(R.mipmap.icon_media_pause);
                }
            } else {
                if (iv != null) {
                    iv.setImageResource(R.mipmap.icon_media_play);
                }
            }
        }
    }

    @Override
    public void setDurationTimeString(int position, String durationTimeString) {

        // Writes the formatted duration into the row's end-time view if the row is on screen.
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_end_time) != null) {
            TextView tv = ((TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_end_time));
            tv.setText(durationTimeString);
        }
    }

    /**
     * Play-button handler. A playing row pauses only if it is also the controller's current row; a
     * playing row that is not current does nothing. A stopped row first resets the old current
     * row, then prepares its audio URL and starts at this position.
     */
    public void onItemChildClick(int position) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        boolean isSame = playNClickIsSame(controller.getPosition(), position);
        if (mData.get(position).isPlayStatus()) {
            if (isSame) {
                controller.onPause();
            }
        } else {
            // The reset comes before onStart so the old row is cleared before the new one starts.
            initStatus(controller.getPosition(), position);
            controller.onPrepare(ApiPath.getBaseImageUrl() + mData.get(position).getAudio_file_url());
            controller.onStart(position);
        }
    }


    /**
     * Resets the row at oldPosition: clears its play flag and start time on the record, then
     * updates the views either directly or by rebinding.
     */
    private void initStatus(int oldPosition, int newPosition) {
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }
        // oldPosition is used directly as an index, so it must point into mData. When it equals
        // newPosition, the same row is reset and then shown with the pause icon.
        RecordEntity item = mData.get(oldPosition);
        item.setPlayStatus(false);
        item.setStartTime("00:00");
        //旧位置可见时直接更新视图，否则刷新该项
        if (oldPosition >= ((LinearLayoutManager) Objects.requireNonNull(getRecyclerView().getLayoutManager())).findFirstVisibleItemPosition()
                && oldPosition <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {
            // The visible range comes from a LinearLayoutManager cast, so the list must use one or
            // a subclass of it. For an old row on screen, the bar, start time and icon are reset
            // in place.
            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.exo_progress) != null) {
                ((DefaultTimeBar) getViewByPosition(getRecyclerView(), oldPosition, R.id.exo_progress)).setPosition(0);
                ((DefaultTimeBar) getViewByPosition(getRecyclerView(), oldPosition, R.id.exo_progress)).setBufferedPosition(0);


            }
            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.tv_start_time) != null) {
                ((TextView) getViewByPosition(getRecyclerView(), oldPosition, R.id.tv_start_time)).setText(item.getStartTime());
            }
            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.iv_play) != null) {
                ((ImageView) getViewByPosition(getRecyclerView(), oldPosition, R.id.iv_play)).setImageResource(R.mipmap.icon_media_play);
            }
            // The new row's icon is switched to pause only on this path, where the old row is
            // visible.
            if (getViewByPosition(getRecyclerView(), newPosition, R.id.iv_play) != null) {
                ((ImageView) getViewByPosition(getRecyclerView(), newPosition, R.id.iv_play)).setImageResource(R.mipmap.icon_media_pause);
            }

        } else {
            // An old row that is off screen is rebound instead, and the new row's icon is not
            // touched here.
            notifyItemChanged(oldPosition);
        }


    }

    /**
     * Compares the controller's current position with the clicked one.
     */
    private boolean playNClickIsSame(int curPosition, int clickPosition) {
        return curPosition == clickPosition;
    }


}
