/*
 * Shows rich-text blocks as reorderable rows, each inflated from the layout registered for its
 * Media type. The init block fills that type-to-layout map. convert then binds each row: it
 * registers the up, down and delete buttons for child clicks, disables moves past either end of
 * the list and labels the block kind.
 */
package com.if1001.shuixibao.feature.common.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.shuixibao.R

/**
 * desc   : 多item带拖动删除
 *
 */
class MultiItemDragAdapter(data: List<RichTextItem>) :
    BaseMultiItemDragAdapter<RichTextItem, BaseViewHolder>(data) {

    /**
     * Must run before any row is created, because an unregistered type makes getLayoutId return
     * TYPE_NOT_FOUND.
     */
    init {
        //不同的item
        addItemType(Media.TEXT.type, R.layout.if_item_rich_text_text)
        addItemType(Media.AUDIO.type, R.layout.if_item_rich_text_audio)
        addItemType(Media.IMAGE.type, R.layout.if_item_rich_text_image)
        addItemType(Media.VIDEO.type, R.layout.if_item_rich_text_video)
    }

    override fun convert(helper: BaseViewHolder?, item: RichTextItem?) {
        helper!!.addOnClickListener(R.id.iv_item_up)
            .addOnClickListener(R.id.iv_item_down)
            .addOnClickListener(R.id.iv_item_delete)
        // The first row has nothing above it; the else branch re-enables recycled holders that
        // earlier showed row 0.
        if (helper.layoutPosition == 0) {
            helper.setImageResource(R.id.iv_item_up, R.mipmap.ic_up_grey)
            helper.getView<View>(R.id.iv_item_up).isEnabled = false
        } else {
            helper.setImageResource(R.id.iv_item_up, R.mipmap.ic_up)
            helper.getView<View>(R.id.iv_item_up).isEnabled = true
        }

        // Mirrors the up-arrow rule for the last position.
        if (helper.layoutPosition == itemCount - 1) {
            helper.setImageResource(R.id.iv_item_down, R.mipmap.ic_down_grey)
            helper.getView<View>(R.id.iv_item_down).isEnabled = false
        } else {
            helper.setImageResource(R.id.iv_item_down, R.mipmap.ic_down)
            helper.getView<View>(R.id.iv_item_down).isEnabled = true
        }

        // A type outside the four Media values leaves tv_type unchanged.
        when (item!!.itemType) {

            Media.TEXT.type -> {
                helper.setText(
                    R.id.tv_type,
                    "文字"
                )
            }
            Media.AUDIO.type -> {
                helper.setText(
                    R.id.tv_type,
                    "语音"
                )
            }
            Media.IMAGE.type -> {
                helper.setText(
                    R.id.tv_type,
                    "图片"
                )
            }
            Media.VIDEO.type -> {
                helper.setText(
                    R.id.tv_type,
                    "视频"
                )
            }
        }
    }
}
