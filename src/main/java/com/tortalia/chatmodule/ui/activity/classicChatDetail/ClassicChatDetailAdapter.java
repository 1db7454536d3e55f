/*
 * Binds each message of a classic chat into one row layout, showing avatar, nickname, time and a
 * body that is text, an image, a video thumbnail or a voice bubble. Because rows are recycled,
 * convert hides every body view and clears the audio tag before choosing one by message type.
 * Voice rows get their duration on an io thread, measured with MediaPlayer when the message has
 * none; then, on the main thread, the bubble width and seconds label are set if the row still
 * carries that bind's token. Bubble width grows with the arc tangent of the seconds, between
 * 18.75% and 70% of screen width.
 */
package com.tortalia.chatmodule.ui.activity.classicChatDetail;

import com.tortalia.chatmodule.ui.activity.classicChat.ClassicChatBean;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.tortalia.chatmodule.utils.GlideUtils;
import com.tortalia.chatmodule.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;

public class ClassicChatDetailAdapter extends BaseQuickAdapter<ClassicChatBean, BaseViewHolder> {

    /**
     * Replaced by each new duration lookup when it subscribes.
     */
    private Disposable disposable;

    public ClassicChatDetailAdapter() {
        super(R.layout.if_item_classic_chat_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassicChatBean item) {
        // The cover field is a path appended to the shared image base URL.
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getCover())
                .into((CircleImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_at());

        TextView tvContent = helper.getView(R.id.tv_content);
        CustomRoundAngleImageView media = helper.getView(R.id.img_media);
        CircleImageView mediaIv = helper.getView(R.id.img_media_play);
        RelativeLayout mediaRl = helper.getView(R.id.rlAudio);

        // All body views start hidden and the audio token is cleared, so a recycled row keeps
        // nothing from its earlier message and any lookup still running for it is ignored.
        mediaRl.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        media.setVisibility(View.GONE);
        mediaIv.setVisibility(View.GONE);
        helper.itemView.setTag(R.id.rlAudio, null);

        // A missing type shows the raw content as plain text; a type not listed below leaves the
        // body empty.
        if(item.getType() == null) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        } else {
            switch (item.getType()) {
                case "text":
                    tvContent.setVisibility(View.VISIBLE);
                    MoonUtil.identifyFaceExpression(mContext, tvContent, item.getContent(), -1);
                    break;
                case "image":
                    media.setVisibility(View.VISIBLE);
                    GlideUtils.loadChatImage(mContext, item.getContent(), media);
                    break;
                // Video reuses the image view with the content loaded as its picture, plus the
                // play icon on top.
                case "video":
                    media.setVisibility(View.VISIBLE);
                    mediaIv.setVisibility(View.VISIBLE);
                    GlideUtils.loadChatImage(mContext, item.getContent(), media);
                    break;
                case "audio":
                    mediaRl.setVisibility(View.VISIBLE);
                    setAudioDuration(item.getAudioDuration(),item.getContent(),helper);
                    break;
            }
        }

        // Makes the body view report child clicks to the activity's listener.
        helper.addOnClickListener(R.id.chat_item_layout_content);
    }

    /**
     * 设置语音的时长
     *
     * @param duration     时长
     * @param audioPath    音频路径
     * @param helper       holder
     */
    private void setAudioDuration(final Long duration, final String audioPath, final BaseViewHolder helper) {
        // A fresh token per bind, stored as the row's tag; onNext compares against it so a result
        // arriving after the row was rebound is dropped.
        final Object token = new Object();
        helper.itemView.setTag(R.id.rlAudio, token);
        //发送的语音消息里面没设置语音期 需要计算
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // A null or zero stored duration means it must be measured; prepare blocks, which
                // is why this runs on Schedulers.io.
                if (duration == null || duration == 0) {
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(audioPath);
                        mediaPlayer.prepare();
                        long duration = mediaPlayer.getDuration();
                        emitter.onNext(duration);
                        emitter.onComplete();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unreadable source yields 0, which later gives the shortest bubble and
                        // hides the label.
                        emitter.onNext(0L);
                        emitter.onComplete();
                    } finally {
                        // The player is released on every path, including success.
                        mediaPlayer.release();
                    }
                } else {
                    emitter.onNext(duration);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long duration) {
                // A different tag means convert has since bound another message to this holder.
                if (helper.itemView.getTag(R.id.rlAudio) != token) {
                    return;
                }
                long showTime = duration;
                // Clamps to 0..60000 ms, so the bubble gets at most 60 seconds; for example 75000
                // becomes 60000.
                if (showTime > 60 * 1000) {
                    showTime = 60 * 1000;
                } else if (showTime < 0) {
                    showTime = 0;
                }
                setAudioBubbleWidth(helper.getView(R.id.rlAudio),showTime);
                if(showTime == 0){
                    helper.setGone(R.id.tvDuration,false);
                }else{
                    helper.setGone(R.id.tvDuration,true);
                    // The label uses whole seconds by integer division, so 1500 ms shows 1", while
                    // the bubble width rounds 1500 ms to 2 s.
                    helper.setText(R.id.tvDuration,showTime/1000+"\"");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 设置语音泡泡的长度
     * @param view
     * @param duration 时长
     */
    private void setAudioBubbleWidth(View view, long duration) {
        // Converts to rounded seconds and maps them over a 60 s span.
        long long120Second = getSecondsByMilliseconds(duration);
        int audioWidth = calculateBubbleWidth(long120Second, 60);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = audioWidth;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 把duration毫秒转成换成秒，精确到秒
     */
    private long getSecondsByMilliseconds(long second) {
        // Rounds half up: 1499 ms gives 1, 1500 ms gives 2.
        return new BigDecimal((float) (second) / 1000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Width is minEdge + (maxEdge - minEdge) * (2/π) * atan(seconds/10), so it rises fast for
     * short clips and flattens toward maxEdge; at 10 s, atan(1) = π/4 gives the midpoint. On a
     * 1080 px screen min is 202 and max is 756, so 10 s gives 202 + 277 = 479 px. Zero or negative
     * seconds give minEdge, and anything past maxContextSpan gives maxEdge.
     */
    private int calculateBubbleWidth(long contextSpan, int maxContextSpan) {
        int maxEdge = getAudioMaxEdge();
        int minEdge = getAudioMinEdge();
        int bubbleWidth;
        if (contextSpan <= 0) {
            bubbleWidth = minEdge;
        } else if (contextSpan > 0 && contextSpan <= maxContextSpan) {
            double k = (maxEdge - minEdge) * (2 / Math.PI);
            bubbleWidth = (int) (k * Math.atan(contextSpan / 10.0) + minEdge);
        } else {
            bubbleWidth = maxEdge;
        }
        if (bubbleWidth < minEdge) {
            bubbleWidth = minEdge;
        } else if (bubbleWidth > maxEdge) {
            bubbleWidth = maxEdge;
        }
        return bubbleWidth;
    }

    //控件最大长度
    private int getAudioMaxEdge() {
        return (int) (0.70 * ScreenUtils.getScreenWidth(mContext));
    }

    //控件最小长度
    private int getAudioMinEdge() {
        return (int) (0.1875 * ScreenUtils.getScreenWidth(mContext));
    }
}
