/*
 * Binds a mixed list of text, image, video and audio entries, choosing a layout per item type and
 * filling it in convert. Image and video entries load a picture through Glide from a resolved
 * address, and tapping a video opens ZoomActivity. All audio rows share one player helper held by
 * the adapter, and playIndex records which row owns it. Tapping play or picking a speed on a
 * different row stops and unregisters the old player, then builds a new one. Each player in use is
 * registered as an observer on the owner's lifecycle.
 */
package com.if1001.shuixibao.feature.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.RichTextItem
import com.if1001.shuixibao.feature.health.activity.ZoomActivity
import com.if1001.shuixibao.utils.CommonUtils
import com.if1001.shuixibao.utils.PopupWindowUtil
import com.if1001.shuixibao.utils.media.Callback
import com.if1001.shuixibao.utils.media.CustomMediaPlayerUtils
import com.if1001.shuixibao.utils.media.MediaUtils
import com.if1001.shuixibao.utils.view.CustomPopWindow

/**
 * 图文混排列表适配器（文字、图片、视频、音频）
 */
class RichTextAdapter(var owner: LifecycleOwner) : BaseMultiItemQuickAdapter<RichTextItem, BaseViewHolder>(
    null), LifecycleObserver {
    /**
     * Only one audio row plays at a time. Stays null until the first play or speed tap.
     */
    private var utils: CustomMediaPlayerUtils? = null
    /**
     * Adapter position of the row that owns utils. The value -1 means no row has played yet.
     */
    private var playIndex = -1

    /**
     * These codes must match the branches in convert. A code registered here but not handled
     * there, or the reverse, reaches the else branch and throws.
     */
    init {
        addItemType(4, R.layout.if_item_media_type_text)
        addItemType(0, R.layout.if_item_media_type_image)
        addItemType(1, R.layout.if_item_media_type_video)
        addItemType(2, R.layout.if_item_media_type_audio)
    }

    /**
     * Any itemType other than 0, 1, 2 or 4 throws a RuntimeException instead of leaving the row
     * blank.
     */
    override fun convert(helper: BaseViewHolder, item: RichTextItem) {
        when (item.itemType) {
            0 -> operateImageUI(helper, item)
            1 -> operateVideo(helper, item)
            2 -> operateAudio(helper, item)
            4 -> operateTextUI(helper, item)
            else -> throw RuntimeException("暂无此媒体类型！")

        }
    }

    /**
     * The video row only shows a still image here. Playback happens in ZoomActivity, and a long
     * click is forwarded to the adapter's child long-click listener.
     */
    private fun operateVideo(helper: BaseViewHolder, item: RichTextItem) {
        helper.addOnLongClickListener(R.id.video)
        helper.getView<View>(R.id.video).setOnClickListener {
            // Content starting with "http", or naming an existing file, is used unchanged.
            // Anything else, such as "a/b.mp4", becomes the base image URL followed by "a/b.mp4".
            ZoomActivity.start(mContext, if (item.content.startsWith("http") || FileUtils.isFileExists(item.content)) item.content else ApiPath.getBaseImageUrl() + item.content)
        }
        Glide.with(mContext)
            .load(if (item.content.startsWith("http") || FileUtils.isFileExists(item.content)) item.content else ApiPath.getBaseImageUrl() + item.content)
            .placeholder(R.mipmap.if_bg_no_data)
            .error(R.mipmap.if_bg_no_data)
            .into(helper.getView<ImageView>(R.id.video))
    }

    /**
     * Uses the same address resolution as the video row. The placeholder and error image is the
     * same no-data picture.
     */
    private fun operateImageUI(helper: BaseViewHolder, item: RichTextItem) {
        helper.addOnLongClickListener(R.id.iv_image)
        Glide.with(mContext)
            .load(if (item.content.startsWith("http") || FileUtils.isFileExists(item.content)) item.content else ApiPath.getBaseImageUrl() + item.content)
            .placeholder(R.mipmap.if_bg_no_data)
            .error(R.mipmap.if_bg_no_data)
            .into(helper.getView<ImageView>(R.id.iv_image))
    }

    private fun operateTextUI(helper: BaseViewHolder, item: RichTextItem) {
        helper.setText(R.id.tv_word, item.content)
    }

    @SuppressLint("RtlHardcoded")
    private fun operateAudio(helper: BaseViewHolder, item: RichTextItem) {
        // Resolved once per bind and captured by every click listener below, so all of them act on
        // this row's audio.
        val url = if (item.content.startsWith("http") || FileUtils.isFileExists(item.content)) item.content else ApiPath.getBaseImageUrl() + item.content
        val ivStatus = helper.getView<ImageView>(R.id.iv_status)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        val tvLength = helper.getView<TextView>(R.id.tv_audio_length)
        val seekBar = helper.getView<SeekBar>(R.id.seekBar)

        // Rows are recycled, so the tag marks which address this view currently shows. The
        // asynchronous duration result is checked against it.
        tvLength.tag = url
        // An empty stored time means the length must be measured from the audio itself. A
        // non-empty time is shown as given.
        if (TextUtils.isEmpty(item.time)) {
            val mediaUtils = MediaUtils(owner)
            mediaUtils.getDuration(url, object : Callback {
                override fun success(duration: Long) {
                    // Drops a late result when the view has since been rebound to another row's
                    // audio.
                    if (tvLength.tag != url) return
                    tvLength.text = mediaUtils.transAudioDuration(duration)
                }
            })

        } else {
            tvLength.text = item.time
        }
        // No player yet creates one. A different row replaces the player. The same row reuses it.
        // Each tap calls onPlay with the current flag and then flips it, so repeated taps
        // alternate.
        ivStatus.setOnClickListener {
            if (utils == null) {
                utils = CustomMediaPlayerUtils(url, ivStatus, tvProgress, seekBar).apply {
                    onPlay(isPlaying)
                    isPlaying = !isPlaying
                }
            } else {
                // Uses layoutPosition at tap time rather than at bind time, so the row still
                // matches after the list shifts.
                if (playIndex != helper.layoutPosition) {
                    owner.lifecycle.removeObserver(utils!!)
                    utils!!.stopPlaying()
                    utils = null
                    utils = CustomMediaPlayerUtils(url, ivStatus, tvProgress, seekBar).apply {
                        onPlay(isPlaying)
                        isPlaying = !isPlaying
                    }
                } else {
                    utils!!.apply {
                        onPlay(isPlaying)
                        isPlaying = !isPlaying
                    }
                }
            }
            // Runs on every path, so the current player is always observed and playIndex always
            // points at this row.
            owner.lifecycle.addObserver(utils!!)
            playIndex = helper.layoutPosition
        }
        helper.getView<View>(R.id.tv_speed)
            .setOnClickListener {
                val popupView =
                    LayoutInflater.from(mContext).inflate(R.layout.if_play_speed, null, false)
                // The popup is placed at the computed anchor position, shifted 16dp to the left.
                val pos = PopupWindowUtil.calculatePopWindowPos(it, popupView)
                popupView.findViewById<View>(R.id.tv_speed_a).setOnClickListener {
                    setPlaySpeed(helper.layoutPosition, url, ivStatus, tvProgress, seekBar, 0.75f)

                }
                popupView.findViewById<View>(R.id.tv_speed_b).setOnClickListener {
                    setPlaySpeed(helper.layoutPosition, url, ivStatus, tvProgress, seekBar, 1f)
                }
                popupView.findViewById<View>(R.id.tv_speed_c).setOnClickListener {
                    setPlaySpeed(helper.layoutPosition, url, ivStatus, tvProgress, seekBar, 1.25f)
                }
                popupView.findViewById<View>(R.id.tv_speed_d).setOnClickListener {
                    setPlaySpeed(helper.layoutPosition, url, ivStatus, tvProgress, seekBar, 1.50f)
                }
                popupView.findViewById<View>(R.id.tv_speed_e).setOnClickListener {
                    setPlaySpeed(helper.layoutPosition, url, ivStatus, tvProgress, seekBar, 2f)
                }
                CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(popupView)
                    .setBgDarkAlpha(0.7f)
                    .enableBackgroundDark(true)
                    .enableOutsideTouchableDissmiss(true)
                    .create()
                    .showAtLocation(it,
                        Gravity.TOP or Gravity.LEFT,
                        pos[0] - CommonUtils.dp2px(16f),
                        pos[1])
            }
    }

    /**
     * 设置播放速度
     */
    private fun setPlaySpeed(position: Int, url: String, ivStatus: ImageView, tvProgress: TextView, seekBar: SeekBar, v: Float) {
        // If the same row already owns the player, only its speed changes and onPlay(false) is
        // called. If another row owns it, that player is stopped and replaced. If there is no
        // player, a new one is created.
        utils?.also {
            if (playIndex != position) {
                owner.lifecycle.removeObserver(utils!!)
                utils!!.stopPlaying()
                utils = null
                createUtils(url, ivStatus, tvProgress, seekBar, v)
            } else {
                utils!!.setPlaySpeed(v)
                utils!!.onPlay(false)
            }
        } ?: createUtils(url, ivStatus, tvProgress, seekBar, v)

        // As in the play click, the current player is registered and this row is recorded as its
        // owner.
        owner.lifecycle.addObserver(utils!!)
        playIndex = position

    }

    /**
     * Sets the speed before the first onPlay, so playback starts at the chosen rate rather than
     * the default.
     */
    private fun createUtils(url: String, ivStatus: ImageView, tvProgress: TextView, seekBar: SeekBar, v: Float) {
        utils = CustomMediaPlayerUtils(url, ivStatus, tvProgress, seekBar).apply {
            setPlaySpeed(v)
            onPlay(isPlaying)
            isPlaying = !isPlaying
        }
    }


}
