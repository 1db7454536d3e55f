/*
 * Backs a draggable list of rich-text editor rows, where each row is text, audio, image or video
 * according to its type string. onBindViewHolder wires the per-row behaviour: a text watcher that
 * writes edits back into the item, up and down buttons that swap neighbours in the data list, and
 * audio playback. It then calls the base bind, which runs convert to decide which views each type
 * shows. One CustomMediaPlayerUtils instance is shared by all rows, with playIndex recording the
 * row it last served, and it is registered as an observer of the owner's Lifecycle.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.utils.CollectionsUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.media.CustomMediaPlayerUtils;
import com.if1001.shuixibao.utils.media.MediaUtils;

import java.util.List;

public class ItemDragAdapter extends BaseItemDraggableAdapter<RichTextItem, BaseViewHolder> {
    /**
     * The single player shared by every row; null until the first play tap, and replaced whenever
     * a different row's play button is tapped.
     */
    private CustomMediaPlayerUtils utils = null;
    private MediaUtils mediaUtils;
    private Lifecycle lifecycle;
    /**
     * Position of the row the shared player was last created or toggled for; -1 means no row has
     * been played yet.
     */
    private int playIndex = -1;
    private LifecycleOwner lifecycleOwner;

    /**
     * The owner must be non-null: its Lifecycle is read once here and the same owner is handed to
     * MediaUtils.
     */
    public ItemDragAdapter(List<RichTextItem> topicBeanList, LifecycleOwner lifecycleOwner) {
        super(R.layout.if_item_rich_editor, topicBeanList);
        this.lifecycleOwner = lifecycleOwner;
        lifecycle = this.lifecycleOwner.getLifecycle();
        mediaUtils = new MediaUtils(this.lifecycleOwner);
    }

    /**
     * Does nothing before the first play tap; afterwards it stops the shared player but keeps both
     * it and playIndex.
     */
    public void stopAudio() {
        if (null != utils) {
            utils.stopPlaying();
        }
    }

    @Override
    public boolean setOnItemLongClick(View view, int pos) {
        return true;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AppCompatEditText editText = holder.getView(R.id.tv_word);
        // A recycled row view may still carry the watcher of the item it showed before. Removing
        // it before setText keeps that old item from being overwritten with this item's text.
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        RichTextItem item = getData().get(position);

        // No watcher is attached at this point, so loading the content does not write back into
        // the item.
        editText.setText(item.getContent());

        // The watcher is bound to this position's item; afterTextChanged copies the whole text
        // into it on every edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        // 防止数据混乱
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // The watcher is attached only while the field has focus. It is stored in the tag so
            // the next bind of this view can detach it, and losing focus removes it.
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }
        });
        // Runs for every row whatever its type, and calls startsWith on the content, so every
        // item's content must be non-null.
        showAudio(holder, position, item);

        //下移
        final BaseViewHolder finalHelper = holder;
        // The up and down handlers use this bind-time position. The range notification after each
        // swap rebinds both affected rows, which refreshes their captured values.
        final int finalPosition = position;
        holder.getView(R.id.iv_item_down).setOnClickListener(v -> {
            // Moving focus to the row container takes it from the edit text, whose focus listener
            // then detaches the watcher before the items swap.
            finalHelper.getView(R.id.ll_content).setFocusable(true);
            finalHelper.getView(R.id.ll_content).setFocusableInTouchMode(true);
            finalHelper.getView(R.id.ll_content).requestFocus();

            // The last row cannot move down, so only a toast is shown.
            if (finalPosition == getItemCount() - 1) {
                ToastUtils.showShort("当前已是最后一个");
            } else {
                // Example: tapping down on position 2 swaps data[3] and data[2]. The posted calls
                // then move 3 to 2 and refresh from 2 with count |3-2|+1 = 2, rebinding rows 2 and
                // 3.
                CollectionsUtil.swap(getData(), finalPosition + 1, finalPosition);
                // Posting runs the notifications from the view's message queue after the click
                // dispatch has returned.
                v.post(() -> {
                    notifyItemMoved(finalPosition + 1, finalPosition);       // 换position
                    notifyItemRangeChanged(Math.min(finalPosition, finalPosition + 1), (Math.abs(finalPosition + 1 - finalPosition) + 1));
                });
            }
        });

        //上移
        holder.getView(R.id.iv_item_up).setOnClickListener(v -> {
            finalHelper.getView(R.id.ll_content).setFocusable(true);
            finalHelper.getView(R.id.ll_content).setFocusableInTouchMode(true);
            finalHelper.getView(R.id.ll_content).requestFocus();

            // The first row cannot move up.
            if (finalPosition == 0) {
                ToastUtils.showShort("当前已是第一个");
            } else {
                // Example: tapping up on position 2 swaps data[1] and data[2], moves 1 to 2, and
                // refreshes 2 rows starting at 1.
                CollectionsUtil.swap(getData(), finalPosition - 1, finalPosition);
                v.post(() -> {
                    notifyItemMoved(finalPosition - 1, finalPosition);       // 换position
                    notifyItemRangeChanged(Math.min(finalPosition, finalPosition - 1), (Math.abs(finalPosition - 1 - finalPosition) + 1));
                });
            }
        });

        // Delete and picture taps go to the base adapter's child-click listener instead of being
        // handled here.
        holder.addOnClickListener(R.id.iv_item_delete)
                .addOnClickListener(R.id.iv_item_pic);
        // The base bind is called last; it calls convert, which sets the per-type visibility after
        // the listeners above are in place.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Example: content "a.mp3" that does not start with "http" and is not a file on disk resolves
     * to the base image URL followed by "a.mp3".
     */
    private void showAudio(BaseViewHolder holder, int position, RichTextItem item) {
        String url;
        if (item.getContent().startsWith("http") || FileUtils.isFileExists(item.getContent())) {
            url = item.getContent();
        } else {
            url = ApiPath.getBaseImageUrl().concat(item.getContent());
        }
        ImageView ivStatus = holder.getView(R.id.iv_status);
        TextView tvProgress = holder.getView(R.id.tv_progress);
        TextView tvAudioLength = holder.getView(R.id.tv_audio_length);
        SeekBar seekBar = holder.getView(R.id.seekBar);
        // A stored time is shown as it is; otherwise the duration is fetched asynchronously and
        // formatted by transAudioDuration.
        if (TextUtils.isEmpty(item.getTime())) {
            mediaUtils.getDuration(url, duration -> {
                String string = mediaUtils.transAudioDuration(duration);
                tvAudioLength.setText(string);
            });
        } else {
            tvAudioLength.setText(item.getTime());
        }

        // There are three cases. With no player, one is created for this row. For a different row
        // than playIndex, the old player is stopped, unregistered and replaced. For the same row,
        // the existing player is reused. Each case passes the current isPlaying to onPlay and then
        // inverts it, so repeated taps on one row alternate.
        ivStatus.setOnClickListener(view -> {
            if (null == utils) {
                utils = new CustomMediaPlayerUtils(url, ivStatus, tvProgress, seekBar);
                utils.onPlay(utils.isPlaying);
                utils.isPlaying = !utils.isPlaying;
            } else {
                // 如果播放不为空并且当前position于播放的position不相同则重新播放新资源
                if (playIndex != position) {
                    utils.stopPlaying();
                    if (null != lifecycle)
                        lifecycle.removeObserver(utils);
                    utils = null;
                    utils = new CustomMediaPlayerUtils(url, ivStatus, tvProgress, seekBar);
                    utils.onPlay(utils.isPlaying);
                    utils.isPlaying = !utils.isPlaying;
                } else {
                    utils.onPlay(utils.isPlaying);
                    utils.isPlaying = !utils.isPlaying;
                }
            }
            // On a same-row tap the player is already registered, and Lifecycle ignores an
            // observer that is added twice.
            if (null != lifecycle)
                lifecycle.addObserver(utils);
            playIndex = position;
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, RichTextItem item) {
        LogUtil.d("TAG", item.toString());
        // Type "1" is text, "2" is audio, "3" is image and "4" is video. Any other value changes
        // no visibility, so a recycled view keeps its previous state.
        switch (item.getType()) {
            case "1":
                holder.setText(R.id.tv_type, "文字");
                holder.setVisible(R.id.tv_word, true);
                holder.getView(R.id.tv_type).setFocusable(true);
                holder.getView(R.id.tv_type).setFocusableInTouchMode(true);
                holder.getView(R.id.tv_type).requestFocus();
                holder.setGone(R.id.ll_sound, false);
                holder.setGone(R.id.iv_item_pic, false);
                break;
            case "3":
                holder.setText(R.id.tv_type, "图片");
                holder.setVisible(R.id.iv_item_pic, true);
                holder.setGone(R.id.tv_word, false);
                holder.setGone(R.id.ll_sound, false);
                // An empty content shows a placeholder icon. Otherwise Glide loads the content
                // exactly as stored, without the base URL that showAudio prepends.
                if (TextUtils.isEmpty(item.getContent())) {
                    holder.setImageResource(R.id.iv_item_pic, R.mipmap.ic_image);
                } else {
                    Glide.with(mContext).load(item.getContent()).into((ImageView) holder.getView(R.id.iv_item_pic));
                }
                break;
            case "4":
                holder.setText(R.id.tv_type, "视频");
                holder.setGone(R.id.tv_word, false);
                holder.setVisible(R.id.iv_item_pic, true);
                holder.setGone(R.id.ll_sound, false);
                if (TextUtils.isEmpty(item.getContent())) {
                    holder.setImageResource(R.id.iv_item_pic, R.mipmap.ic_video);
                } else {
                    Glide.with(mContext).load(item.getContent()).into((ImageView) holder.getView(R.id.iv_item_pic));
                }
                break;
            case "2":
                holder.setText(R.id.tv_type, "语音");
                holder.setGone(R.id.tv_word, false);
                // Audio without content shows the record icon in the picture slot and hides the
                // player row.
                if (TextUtils.isEmpty(item.getContent())) {
                    holder.setVisible(R.id.iv_item_pic, true);
                    holder.setGone(R.id.ll_sound, false);
                    holder.setImageResource(R.id.iv_item_pic, R.mipmap.ic_record);
                } else {
                    holder.setGone(R.id.iv_item_pic, false);
                    holder.setVisible(R.id.ll_sound, true);
                    holder.setGone(R.id.tv_speed, false);      // 屏蔽播放速率
                    // A time containing ":" is taken as already formatted. Otherwise http content
                    // is measured asynchronously, and anything else has its time parsed as a long.
                    // Example: an empty time with local content makes Long.parseLong("") throw;
                    // the exception is printed and the label is left unchanged.
                    if (!TextUtils.isEmpty(item.getTime()) && item.getTime().contains(":")) {
                        holder.setText(R.id.tv_audio_length, item.getTime());
                    } else {
                        if (item.getContent().startsWith("http")) {
                            mediaUtils.getDuration(item.getContent(), duration -> {
                                String string = mediaUtils.transAudioDuration(duration);
                                holder.setText(R.id.tv_audio_length, string);
                            });
                        } else {
                            try {
                                holder.setText(R.id.tv_audio_length, DateUtils.getDuration(Long.parseLong(item.getTime())));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
