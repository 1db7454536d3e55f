/*
 * Shows a grid of image or video paths and opens ZoomActivity with the path when an item is
 * tapped. Video items also show a play icon. The delete button notifies a DeleteListener, which
 * must be set first, and then removes the item from the list. isShowDelete is read on each bind,
 * so changes apply to rows bound after the call.
 */
package com.if1001.shuixibao.feature.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.health.activity.ZoomActivity
import com.if1001.sdk.utils.GlideApp

class AlbumAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.if_item_image) {

    private var deleteListener: DeleteListener? = null

    /**
     * Read in convert; it is true by default, so the delete button shows until isShowDelete(false)
     * is called.
     */
    private var isShowDelete = true

    fun setDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }

    fun isShowDelete(flag: Boolean) {
        isShowDelete = flag
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // setGone shows the view when given true and sets it to GONE when given false.
        helper.setGone(R.id.iv_delete, isShowDelete)
        // The extension check is case-sensitive, so "clip.MP4" takes the image branch here. Both
        // branches load the same thumbnail and open the same activity; they differ only in the
        // play icon.
        if (item.endsWith(".mp4") || item.endsWith(".avi") || item.endsWith(".mpeg") || item.endsWith(".3gp")) {
            GlideApp.setImage(mContext, item, helper.getView(R.id.iv_image), R.color.if_color_f1f1f1, false)
            helper.setVisible(R.id.iv_play, true)
            helper.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(mContext, ZoomActivity::class.java)
                    intent.putExtra("url", item)
                    mContext.startActivity(intent)
                }
            })
        } else {
            helper.setGone(R.id.iv_play, false)
            GlideApp.setImage(mContext, item, helper.getView(R.id.iv_image), R.color.if_color_f1f1f1, false)
            helper.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(mContext, ZoomActivity::class.java)
                    intent.putExtra("url", item)
                    mContext.startActivity(intent)
                }
            })
        }

        helper.getView<View>(R.id.iv_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    // Only ".mp4" and ".MP4" count as video here. For example, "a.avi" shows a
                    // play icon but is reported through deleteImage.
                    if (item.endsWith(".mp4") || item.endsWith(".MP4")) {
                        // If no listener was set, this throws. The catch below then prints it, and
                        // remove is skipped, so the item stays in the list.
                        deleteListener!!.deleteVideo(helper.layoutPosition)
                    } else {
                        deleteListener!!.deleteImage(helper.layoutPosition)
                    }
                    // The listener gets the position before removal. For example, after deleting
                    // item 2, the old item 3 becomes item 2.
                    remove(helper.layoutPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    interface DeleteListener {
        fun deleteImage(position: Int)
        fun deleteVideo(position: Int)
    }

}
