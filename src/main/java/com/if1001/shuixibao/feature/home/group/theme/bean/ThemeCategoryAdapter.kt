/*
 * Binds each ThemeCategory row of a draggable list: it shows a type icon, a cover image, the
 * title, a progress line and a price, and sets which action buttons and which divider are visible
 * from the stored uid and the role passed in. Visibility is set first and then read back from the
 * views to decide the divider, so those steps must stay in that order. Taps on edit, delete and
 * transfer go to the adapter's child-click listener, and a tap on the row opens ThemeListActivity.
 * A long press turns off refresh and load-more.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.function.net.ApiPath
import com.if1001.sdk.utils.PreferenceUtil
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.group.theme.list.ThemeListActivity
import com.if1001.shuixibao.utils.CommonUtils
import com.if1001.shuixibao.utils.ShadowDrawable
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * role, cid and isPunch are passed unchanged to ThemeListActivity on a row tap; role also decides
 * whether transfer and delete are visible.
 */
class ThemeCategoryAdapter constructor(private var role: Int, private var cid: Int, private var isPunch: Boolean) : BaseItemDraggableAdapter<ThemeCategory, BaseViewHolder>(R.layout.if_item_theme_category, null) {
    var userId:Int = 0

    init {
        userId =
            PreferenceUtil.getInstance().getInt("uid", 0)
    }
    override fun convert(helper: BaseViewHolder, item: ThemeCategory) {
        // Registers these child views so their taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_edit)
            .addOnClickListener(R.id.tv_delete)
            .addOnClickListener(R.id.tv_transfer)
        ShadowDrawable.setShadowDrawable(
            helper.itemView,
            CommonUtils.dp2px(8f),
            Color.parseColor("#12000000"),
            CommonUtils.dp2px(2f),
            0,
            0
        )

        // 主题类型图标
        when (item.type) {
            // setGone(id, true) makes the view visible and false makes it GONE, here and below;
            // types other than 1 and 2 show no icon.
            1 -> helper.setBackgroundRes(R.id.icon_theme_type, R.mipmap.if_icon_theme_classic).setGone(R.id.icon_theme_type, true)
            2 -> helper.setBackgroundRes(R.id.icon_theme_type, R.mipmap.if_icon_theme_upgrade).setGone(R.id.icon_theme_type, true)
            else -> helper.setGone(R.id.icon_theme_type, false)
        }



        // is_free of 0 means free; free rows hide the price and get no trailing separator in the
        // content line.
        val isFree = item.is_free == 0
        val isDone = item.completeLevel === item.count

        val price = item.price
        val completeLevel = item.completeLevel

        // Transfer is shown only for role 1, and exchange-order is always hidden, so that view
        // never keeps the divider visible below.
        helper.setGone(R.id.tv_transfer, role == 1)
        helper.setGone(R.id.tv_exchange_order, false)
        // The item's creator sees edit and delete; anyone else never sees edit, and sees delete
        // only when role is 1 and the item's own role is not 1.
        if (item.uid == PreferenceUtil.getInstance().getInt("uid", 0)) {
            helper.setGone(R.id.tv_delete, true)
            helper.setGone(R.id.tv_edit, true)
        } else {
            if (role == 1 && item.role != 1) {
                helper.setGone(R.id.tv_delete, true)
            } else {
                helper.setGone(R.id.tv_delete, false)
            }
            helper.setGone(R.id.tv_edit, false)
        }

        // The divider stays visible if edit, delete or exchange-order is visible and is hidden
        // only when all three are GONE; it reads the states set just above, so it must run after
        // them.
        val editLayout = helper.getView<View>(R.id.tv_edit)
        if (editLayout.visibility == View.GONE) {
            val deleteLayout = helper.getView<View>(R.id.tv_delete)
            if (deleteLayout.visibility == View.GONE) {
                val transmitLayout = helper.getView<View>(R.id.tv_exchange_order)
                if (transmitLayout.visibility == View.GONE) {
                    helper.setGone(R.id.tv_divide, false)
                } else {
                    helper.setGone(R.id.tv_divide, true)
                }
            } else {
                helper.setGone(R.id.tv_divide, true)
            }
        } else {
            helper.setGone(R.id.tv_divide, true)
        }


        val img = helper.getView<ImageView>(R.id.img_picture)
        if (TextUtils.isEmpty(item.imageUrl)) {
            img.visibility = View.GONE
        } else {
            img.visibility = View.VISIBLE
            // imageUrl is a path relative to ApiPath's base image URL; a gray placeholder shows
            // until loading ends.
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.imageUrl).placeholder(R.color.if_color_f1f1f1).into(img)
        }

        helper.setText(com.if1001.sdk.R.id.tv_title, item.name)

        val isLimitedFree = isFree


        //设置主题内容
        if (item.type == 2) {
            // For type 2 with count 5: a completeLevel of 5 gives "共5关 | 已过关", 2 gives "共5关 |
            // 未过关", and 0 gives "共5关 "; a count of 0 drops the status.
            var temp = if (isDone) "| 已过关"
            else if (completeLevel == 0) ""
            else "| 未过关"
            if (0 == item.count) temp = ""
            else if (isDone) temp = "| 已过关"
            // Paid rows get a trailing " | " after the status; free rows end at the status.
            val value = "共" + item.count + "关 " + temp + if (isLimitedFree) "" else " | "
            helper.setText(R.id.tv_content, value)
        } else {
            // Other types count sections: with count 10, a completeLevel of 3 gives "共10节 |
            // 已打卡3节", 10 gives "共10节 | 已完成", and 0 gives no status.
            val temp =
                if (item.completeLevel == item.count) "| 已完成"
                else if (completeLevel == 0) ""
                else "| 已打卡" + completeLevel + "节"
            val value = "共" + item.count + "节 " + (if (0 == item.count) "" else temp)
            // Unlike the type 2 text, this goes through Html.fromHtml, so any HTML markup in the
            // string is rendered.
            helper.setText(R.id.tv_content, Html.fromHtml(if (isLimitedFree) value else "$value | "))
        }
        if (isFree){
            helper.setGone(R.id.tv_price, false)
        }else{
            helper.setGone(R.id.tv_price, true)
            helper.setText(R.id.tv_price, "$price 元")
        }
        helper.itemView.setOnClickListener {
            ThemeListActivity.goThemeListActivity(mContext, item.id, item.uid, role, cid, item.type, isPunch)
        }
    }

    /**
     * Returns true to consume the long press. It turns off load-more and pull-to-refresh on the
     * SmartRefreshLayout with id refresh found from the RecyclerView, and nothing in this class
     * turns them back on.
     */
    override fun setOnItemLongClick(v: View?, position: Int): Boolean {
        // 禁止加载更多和下拉刷新
        recyclerView.findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
        recyclerView.findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(false)
        return true
    }
}
