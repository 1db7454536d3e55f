/*
 * Binds review rows: avatar, name, time, star rating, score text and content, plus optional media
 * chosen by the URL suffix. A URL ending in ".mp3" shows play/pause controls and fetches the
 * duration in the background through MediaUtils when the item has none cached. A URL ending in
 * ".mp4" shows a thumbnail with a play label, and any other URL is treated as an image; both open
 * ZoomActivity when tapped. When a line limit is given, the text is clamped and, after layout,
 * rewritten with a clickable "全部" link that calls the listener set through setOnClickAll.
 */
package com.if1001.shuixibao.feature.adapter

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.ReviewEntity
import com.if1001.shuixibao.feature.health.activity.ZoomActivity
import com.if1001.shuixibao.utils.DateUtils
import com.if1001.shuixibao.utils.media.Callback
import com.if1001.shuixibao.utils.media.MediaUtils

import java.util.Date

class ReviewAdapter(lifecycleOwner: LifecycleOwner,length:Int) : BaseQuickAdapter<ReviewEntity, BaseViewHolder>(R.layout.if_layout_master_review) {
    /**
     * A value of -1 means no line limit. Any other value becomes the content's maxLines.
     */
    private var MAX_LINE_LENGTH: Int = length

    /**
     * Builds an adapter whose review text is never clamped.
     */
    constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner, -1)
    var lifecycleOwner: LifecycleOwner = lifecycleOwner
    override fun convert(helper: BaseViewHolder, item: ReviewEntity) {
        // Taps on these two views go to the adapter's item child click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.iv_play).addOnClickListener(R.id.iv_master_avatar)
        val tvContent: TextView = helper.getView(R.id.tv_content)
        // Both branches set maxLines and ellipsize, because a recycled TextView keeps the settings
        // from its previous row.
        if (MAX_LINE_LENGTH != -1) {
            tvContent.maxLines = MAX_LINE_LENGTH
            tvContent.ellipsize = TextUtils.TruncateAt.END
        } else {
            tvContent.maxLines = Integer.MAX_VALUE
            tvContent.ellipsize = null
        }
        tvContent.text = item.content
        // Runs after layout, so that tvContent.layout and its ellipsis counts exist when the text
        // is trimmed.
        tvContent.post { setTextViewDisplay(tvContent) }

        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.avatarUrl)
                .into(helper.getView(R.id.iv_master_avatar))
        helper.setText(R.id.tv_name, item.name)
        // item.time is in seconds and is multiplied by 1000 for Date; for example, 1,700,000,000
        // becomes 1,700,000,000,000 ms.
        helper.setText(R.id.tv_time, DateUtils.sdf11.format(Date(item.time.times(1000))))

        (helper.getView(R.id.rating) as RatingBar).rating = item.score!!.toFloat() / 2
        // The rating bar above shows half the score, so a score of 8 gives 4 stars. The text here
        // shows the integer score followed by "分".
        helper.setText(R.id.tv_score, item.score!!.toInt().toString() + "分")
        // Both media views are hidden by default, and the branches below show whichever one
        // applies.
        helper.setGone(R.id.iv_play_label, false)
        helper.setGone(R.id.ll_play_pause, false)
        // Tags the end-time view with the item bound now, so the duration callback can tell
        // whether the view still belongs to this item.
        helper.getView<View>(R.id.tv_end_time).setTag(R.id.tv_end_time, item)
        // A null or empty URL, or the string "0", means the review has no media; the final else
        // hides the content area.
        if (item.url != null && item.url!!.length > 0 && "0" != item.url) {
            if (item.url!!.endsWith(".mp3")) {
                helper.setGone(R.id.rl_content, false)
                helper.setGone(R.id.ll_play_pause, true)
                helper.setText(R.id.tv_end_time, item.endTime)
                // The duration is fetched only when it is not already cached on the item.
                if (TextUtils.isEmpty(item.endTime)) {
                    val utils: MediaUtils = MediaUtils(lifecycleOwner);
                    utils.getDuration(ApiPath.getBaseImageUrl() + item.url, object : Callback {
                        override fun success(duration: Long) {
                            // Caching the formatted duration on the item lets later binds skip the
                            // fetch.
                            item.endTime = utils.transAudioDuration(duration)
                            // The identity check stops a late callback from writing into a holder
                            // that has since been recycled for another review.
                            if (helper.getView<View>(R.id.tv_end_time).getTag(R.id.tv_end_time) === item) {
                                helper.setText(R.id.tv_end_time, item.endTime)
                            }
                        }

                    })
                }
            } else {
                // A video shows its thumbnail with a play label; tapping it opens ZoomActivity
                // with the full URL.
                if (item.url!!.endsWith(".mp4")) {
                    try {
                        helper.getView<View>(R.id.rl_content).visibility = View.VISIBLE
                        helper.setGone(R.id.iv_play_label, true)

                        Glide.with(mContext).load(ApiPath.getBaseImageUrl()  + item.url)
                                .into(helper.getView(R.id.iv_content))
                        helper.getView<View>(R.id.iv_content).setOnClickListener {

                            if (mContext != null) {
                                val intent = Intent(mContext, ZoomActivity::class.java)
                                intent.putExtra("url", ApiPath.getBaseImageUrl() + item.url)
                                // FLAG_ACTIVITY_NEW_TASK allows the start even when mContext is
                                // not an Activity context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                mContext.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // Any other suffix is shown as an image, with the same zoom behaviour but no
                    // play label.
                    helper.getView<View>(R.id.rl_content).visibility = View.VISIBLE
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl()  + item.url)
                            .into(helper.getView(R.id.iv_content))
                    helper.getView<View>(R.id.iv_content).setOnClickListener {

                        if (mContext != null) {
                            val intent = Intent(mContext, ZoomActivity::class.java)
                            intent.putExtra("url", ApiPath.getBaseImageUrl() + item.url)

                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mContext.startActivity(intent)
                        }
                    }
                }
            }
        } else {
            helper.setGone(R.id.rl_content, false)
        }
    }

    // Cuts ellipsized text short and appends a clickable "全部" link
    private fun setTextViewDisplay(tvContent: TextView) {
        // If the view has not been laid out yet, layout is null and the text is left as it is.
        val layout = tvContent.layout
        if (layout != null) {
            // lineCount is capped by maxLines, so this reads how many characters were ellipsized
            // on the last visible line.
            val ellipsisCount = layout.getEllipsisCount(tvContent.lineCount - 1)
            if (ellipsisCount > 0) {
                val s = tvContent.text.toString()
                // Drops the ellipsized characters plus 5 more, to make room for " ... " and the
                // link. For example, 100 characters with 20 ellipsized keeps the first 75.
                val result = s.substring(0, s.length - ellipsisCount - 5) + " ... " + "全部\u200b"
                val spannableString = SpannableString(result)
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (onClickAll != null) {
                            onClickAll!!.onClickAll(tvContent)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#4cd0ca")
                    }
                }, result.indexOf("全部\u200b"), result.indexOf("全部\u200b") + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod, the ClickableSpan never receives taps.
                tvContent.movementMethod = LinkMovementMethod.getInstance()
                tvContent.text = spannableString
            }
        }
    }

    /**
     * Stays null until setOnClickAll is called; taps on "全部" do nothing while it is null.
     */
    private var onClickAll: OnClickAll? = null


    fun setOnClickAll(onClickAll: OnClickAll?) {
        this.onClickAll = onClickAll

    }

    /**
     * Receives the TextView whose "全部" link was tapped.
     */
    interface OnClickAll {
        fun onClickAll(v: View?)
    }
}
