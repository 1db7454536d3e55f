package com.if1001.shuixibao.feature.home.custom.bean

import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean
import com.if1001.shuixibao.feature.home.custom.entity.GroupItemBean
import com.if1001.shuixibao.feature.home.custom.entity.LiveItemBean
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean
import com.if1001.shuixibao.feature.home.custom.entity.ThemeItemBean
import java.io.Serializable

/**
 * 功能：聚合型
 *
 */
data class HomeResponse(
        var banner: List<BannerBean>? = emptyList(),
        var minorIconList: List<IconBean>? = emptyList(),
        var userGroup: List<GroupItemBean>? = emptyList(),//我的分组
        var hotGroup: List<GroupItemBean>? = emptyList(),//热门分组
        var hotTheme: List<ThemeItemBean>? = emptyList(),//热门主题
        var style: List<StyleItemBean>? = emptyList(),//用户风采
        var live: List<LiveItemBean>? = emptyList(),//直播
        var forum: List<ForumItemBean>? = emptyList()//内容

) : Serializable
