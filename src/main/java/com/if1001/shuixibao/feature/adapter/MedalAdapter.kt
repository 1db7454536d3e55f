/*
 * Shows a grid of medals in one of two modes chosen by type. With type 1, each row shows the
 * item's own medal tip and is lit only if its position is below the size of the list given to
 * setReward. With any other type, each row takes only the count from the item; the tip text and
 * lit image come from the reward entry at the same position. In that mode setReward must be called
 * first, or the `!!` on reward throws.
 */
package com.if1001.shuixibao.feature.adapter

import android.graphics.Color

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.common.util.CollectionUtils
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.MedalBean

class MedalAdapter(var type: Int) : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.if_item_group_medal) {

    /**
     * With type 1, only the size of this list is used. Otherwise it is indexed by row position, so
     * it needs at least as many entries as there are rows.
     */
    private var reward: List<MedalBean>? = null
    fun setReward(reward: List<MedalBean>) {
        this.reward = reward
    }

    override fun convert(helper: BaseViewHolder, item: MedalBean) {
        if (type == 1) {
            helper.setText(R.id.tv_level, item.medalTip)
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.unCompleteImageUrl).into(helper.getView(R.id.iv_level))
            // The unlit state is set on every bind, because a recycled holder may still show the
            // lit text and image from an earlier row.
            helper.setText(R.id.tv_medal_tip, "未点亮").setTextColor(R.id.tv_medal_tip, Color.parseColor("#ffb3bdc9"))
            // For example, with 3 rewards and 5 medals, rows 0 to 2 show as lit and rows 3 and 4
            // stay unlit.
            if (!CollectionUtils.isEmpty(reward) && helper.layoutPosition < reward!!.size) {
                helper.setText(R.id.tv_medal_tip, "已点亮").setTextColor(R.id.tv_medal_tip, Color.parseColor("#ff333333"))
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.completeImageUrl).into(helper.getView(R.id.iv_level))
            }

        } else {
            helper.setText(R.id.tv_medal_tip, item.count.toString() + "枚")
            helper.setText(R.id.tv_level, reward!![helper.layoutPosition].medalTip)
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + reward!![helper.layoutPosition].completeImageUrl).into(helper.getView(R.id.iv_level))
        }
    }

}
