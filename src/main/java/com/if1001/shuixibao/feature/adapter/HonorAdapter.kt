/*
 * Shows medal images, using the bound item only as a key. The image URL comes from the matching
 * entry in the reward list given to setRewardList. If that list is missing or empty, convert loads
 * nothing.
 */
package com.if1001.shuixibao.feature.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.common.util.CollectionUtils
import com.if1001.sdk.function.net.ApiPath
import com.if1001.shuixibao.R
import com.if1001.shuixibao.entity.MedalBean

class HonorAdapter : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.if_item_honor_medal) {

    /**
     * Built only by setRewardList. Convert reads it only after confirming rewardList is non-empty,
     * so it is never read before it is initialized.
     */
    private lateinit var map:HashMap<Int,MedalBean>
    private var rewardList:List<MedalBean>? = null
    fun setRewardList(rewardList:List<MedalBean>){
        this.rewardList = rewardList
        map = getMedalMap(rewardList)
    }
    override fun convert(helper: BaseViewHolder, item: MedalBean) {
        if (!CollectionUtils.isEmpty(rewardList)) {
            // This throws if the item's medal value has no entry in the reward list.
            val medalBean: MedalBean = map.get(item.medal)!!
            val completeImageUrl: String? = medalBean.completeImageUrl
            Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + completeImageUrl)
                .placeholder(R.mipmap.if_bg_no_data)
                .into(helper.getView<ImageView>(R.id.iv_medal))

        }
    }

    /**
     * Maps each medal value to its bean. With duplicate medal values, the later entry overwrites
     * the earlier one.
     */
    private fun getMedalMap(rewardList: List<MedalBean>): HashMap<Int, MedalBean> {
        val map: HashMap<Int, MedalBean> = HashMap()
        for (medalBean in rewardList) {
            map[medalBean.medal] = medalBean
        }
        return map
    }
}
