/*
 * Binds ThemeBean items into rows of a draggable list, one convert call per row. Each call styles
 * the card by clock state, sets the reorder arrows by position, shows edit and delete by viewer
 * and role, loads the cover image, and builds the price and status text. isEditOrder, isOrder and
 * total are set from outside and only read while binding, so changes appear once rows are bound
 * again.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.utils.CommonUtils
import com.if1001.shuixibao.utils.ShadowDrawable
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ThemeAdapter(private var role: Int, private var type: Int, private var uid: Int, private var refresh: SmartRefreshLayout) :
    BaseItemDraggableAdapter<ThemeBean, BaseViewHolder>(R.layout.if_item_theme_list, null) {

    /**
     * When true, setGone shows the fl_order reorder controls on every bound row.
     */
    private var isEditOrder = false
    private var total = 0
    /**
     * Chooses numbering direction: true counts up from the row position, false counts down from
     * total.
     */
    private var isOrder = true

    fun isOrder(isOrder: Boolean) {
        this.isOrder = isOrder
    }

    fun isEditOrder(isEditOrder: Boolean) {
        this.isEditOrder = isEditOrder
    }

    override fun convert(helper: BaseViewHolder?, item: ThemeBean?) {
        // Both branches reset the container background, since a recycled view may still carry the
        // other row's style.
        if(item!!.isClock){
            helper!!.setBackgroundRes(R.id.ll_container,R.drawable.if_bg_corner_radius_8_f8f8f8)
        }else{
            ShadowDrawable.setShadowDrawable(helper!!.getView<View>(R.id.ll_container),
                CommonUtils.dp2px(8F),
                Color.parseColor("#12000000"),
                CommonUtils.dp2px(2F),
                0, 0)
        }

        helper?.setGone(R.id.fl_order,isEditOrder)


        // Layout position 1 is the top limit: its up arrow is greyed and disabled, while other
        // rows restore icon and enabled state.
        if(helper?.layoutPosition == 1){
            helper.setImageResource(R.id.iv_item_up,R.mipmap.ic_up_grey)
            helper.getView<View>(R.id.iv_item_up).isEnabled = false
        }else{
            helper?.setImageResource(R.id.iv_item_up,R.mipmap.ic_up)
            helper?.getView<View>(R.id.iv_item_up)?.isEnabled = true
        }


        // The row at itemCount - 1 likewise cannot move down.
        if(helper?.layoutPosition == itemCount -1){
            helper?.setImageResource(R.id.iv_item_down,R.mipmap.ic_down_grey)
            helper?.getView<View>(R.id.iv_item_down)?.isEnabled = false
        }else{
            helper?.setImageResource(R.id.iv_item_down,R.mipmap.ic_down)
            helper?.getView<View>(R.id.iv_item_down)?.isEnabled = true
        }
        //权限设置
        if(uid == PreferenceUtil.getInstance().getInt("uid", 0)){
            helper?.setGone(R.id.tv_delete,true)
            helper?.setGone(R.id.tv_edit,true)
        }else if(role != 1){
            helper?.setGone(R.id.tv_delete,false)
            helper?.setGone(R.id.tv_edit,false)
        }else{
            helper?.setGone(R.id.tv_delete,true)
            helper?.setGone(R.id.tv_edit,false)
        }
        val tvEdit = helper?.getView<View>(R.id.tv_edit)
        // The divider is hidden only when both edit and delete are hidden; one visible action
        // keeps it.
        if(tvEdit?.visibility == View.GONE){
            val tvDelete = helper.getView<View>(R.id.tv_delete)
            if(tvDelete?.visibility == View.GONE){
                helper.setGone(R.id.tv_divide,false)
            }else{
                helper.setGone(R.id.tv_divide,true)
            }
        }else{
            helper?.setGone(R.id.tv_divide,true)
        }

        // These child clicks reach the item-child click listener the caller sets on the adapter.
        helper?.addOnClickListener(R.id.tv_edit)?.addOnClickListener(R.id.tv_delete)?.addOnClickListener(R.id.iv_item_up)?.addOnClickListener(R.id.iv_item_down)

        val imgView = helper?.getView<ImageView>(R.id.img_picture)
        // A null or empty imageUrl hides the image; otherwise it is a relative path joined to the
        // base image URL.
        if (TextUtils.isEmpty(item?.imageUrl)) {
            imgView?.visibility = View.GONE
        } else {
            imgView?.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item?.imageUrl)
                .into(imgView!!)
        }

        helper?.setText(com.if1001.sdk.R.id.tv_title, item?.name)
        // An is_free value of 0 means free and hides the price; any other value shows the price
        // with a yuan unit.
        val isFree = item?.isFree == 0
        val price = item?.price
        val isLock = item?.isClock
        if(isFree){ // 免费
            helper?.setGone(R.id.tv_price,false)
        }else{
            if(uid == PreferenceUtil.getInstance().getInt("uid", 0)){

            }
            helper?.setGone(R.id.tv_price,true)
            helper?.setText(R.id.tv_price,"$price 元")
        }

        var clockStatus = if(isLock!!)" | 已打卡" else " | 未打卡"
        var priceStr = if(isFree)"" else " | ￥$price"

        // Type 2 numbers rows by the item's level ("customs") instead of by list position.
        if(type == 2){

            var text = "第${item?.level}关" + clockStatus
            if(!isFree){
                text += " | "
            }
            if(item?.isClock!!){
                helper?.setText(R.id.tv_content,Html.fromHtml(text))
            }else{
                helper?.setText(R.id.tv_content, Html.fromHtml(text))
            }
        }else{//第几节
            // With isOrder false and total 5, position 1 reads section 5 and position 5 reads
            // section 1.
            var text = if(isOrder){
                "第${helper?.layoutPosition}节" + clockStatus
            }else{
                "第${total - helper?.layoutPosition!! + 1}节" + clockStatus
            }

            if(!isFree){
                text += " | "
            }
            if(item?.isClock!!){
                helper?.setText(R.id.tv_content,Html.fromHtml(text))
            }else{
                helper?.setText(R.id.tv_content, Html.fromHtml(text))
            }
        }

    }

    /**
     * Reports every long click as handled without calling super, so no item long-click listener
     * runs.
     */
    override fun setOnItemLongClick(v: View?, position: Int): Boolean {
        return true
    }

    /**
     * Only the descending numbering reads total, so set it before binding when isOrder is false.
     */
    fun setTotal(total : Int){
        this.total = total
    }

}
