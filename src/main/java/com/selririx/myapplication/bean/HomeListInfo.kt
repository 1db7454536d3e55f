/*
 * One row of a multi-type home list. getItemType returns currType, which the
 * BaseRecyclerViewAdapterHelper adapter uses to pick the row's layout. The nullable list fields
 * hold each section's items and start out empty. Rows default to TITLE_TYPE. The companion
 * constants give 6 for the banner header, 7 for titles and 0 to 5 for the local categories.
 */
package com.selririx.myapplication.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.if1001.shuixibao.feature.home.custom.bean.BannerBean
import com.if1001.shuixibao.feature.home.custom.bean.IconBean
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean
import com.if1001.shuixibao.feature.home.custom.entity.GroupItemBean
import com.if1001.shuixibao.feature.home.custom.entity.LiveItemBean
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean
import com.if1001.shuixibao.feature.home.custom.entity.ThemeItemBean

class HomeListInfo : MultiItemEntity {


    /**
     * Reads currType live, so a later change to currType alters the view type on the next bind.
     */
    override fun getItemType(): Int {
        return currType
    }

    var url = "";
    var title = ""

    var listIndex = 0
    var describe = ""

    //轮播图
    var headBanner: MutableList<BannerBean>? = mutableListOf()


//用户组
    var userGroup: MutableList<GroupItemBean>? = mutableListOf()
    //图标
    var iconList: MutableList<IconBean>? = mutableListOf()

    //热门组
    var hotGroup: MutableList<GroupItemBean>? = mutableListOf()

    //热门主题
    var hotTheme: MutableList<ThemeItemBean>? = mutableListOf()
    //风格视频
    var videos: MutableList<StyleItemBean>? = mutableListOf()
    //直播列表
    var live: MutableList<LiveItemBean>? = mutableListOf()

    //热门论坛
    var forums: MutableList<ForumItemBean>? = mutableListOf()

    /**
     * Starts at TITLE_TYPE (7); assign one of the companion constants for any other row kind.
     */
    var currType = TITLE_TYPE

    companion object {
        //头部轮播图标类型
        const val HEARD_TYPE = 6
        /**
         * Header and title sit at 6 and 7, above the category values 0 to 5, so all eight type
         * values stay distinct.
         */
        const val TITLE_TYPE = 7

        /*本地分类*/
        const val USER_GROUP = 0    //用户组
        const val HOT_GROUP = 1     //热门组
        const val HOT_THEME = 2     //热门主题
        const val STYLE_VIDEO = 3   //风格视频
        const val LIVE = 4          //直播
        const val FORUM = 5         //论坛
    }

}
