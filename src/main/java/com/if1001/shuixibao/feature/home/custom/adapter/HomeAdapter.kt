/*
 * Binds the home feed, where each HomeListInfo row is one of three kinds: the top header with
 * banner and shortcut buttons (type 6), a section title (type 7), or a row whose rv_list holds a
 * nested list (types 0, 1, 2, 3 and 5). convert picks an operate method by itemType, and that
 * method reads the matching list field from the item. A nested list keeps its adapter across
 * rebinds. A recycled row only gets new data, while a fresh row gets a layout manager, decoration
 * and adapter once. Header and title taps go out as child clicks. Style-row item taps go to the
 * listener set beforehand.
 */
package com.if1001.shuixibao.feature.home.custom.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.if1001.sdk.utils.DisplayUtils
import com.if1001.shuixibao.R
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean
import com.if1001.shuixibao.feature.home.custom.entity.GroupItemBean
import com.if1001.shuixibao.feature.home.custom.entity.LiveItemBean
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean
import com.if1001.shuixibao.feature.home.custom.entity.ThemeItemBean
import com.if1001.shuixibao.feature.home.custom.utils.SortItemDecoration
import com.if1001.shuixibao.utils.recycler.SlideUtils
import com.if1001.shuixibao.utils.view.OnlineImageHolderView
import com.selririx.myapplication.bean.HomeListInfo

class HomeAdapter(list: MutableList<HomeListInfo>?) : BaseMultiItemQuickAdapter<HomeListInfo, BaseViewHolder>(list) {

    /**
     * Set through setStyleItemOnclickListener. As a lateinit it must be assigned before any type 3
     * row is bound, because operateStyle reads it and reading an unassigned lateinit throws.
     */
    private lateinit var styleItemOnclickListener: BaseQuickAdapter.OnItemClickListener
    private val overSizeWidth =  DisplayUtils.dp2px(164f)
    private val overSizeHeight =  DisplayUtils.dp2px(245f)
    private var  contentStyleWidth2 = DisplayUtils.dp2px(108f)
    private var contentStyleWidth1= DisplayUtils.dp2px(164f)

    init {
        // Half the screen width left after 40dp is taken off, using integer division. For example,
        // a 1080px screen at density 3 (40dp = 120px) gives (1080 - 120) / 2 = 480px. This
        // replaces the 164dp start value.
        contentStyleWidth1 =(DisplayUtils.getScreenWidth()-DisplayUtils.dp2px(40f))/2

        // A third of the screen width left after 48dp is taken off. On the same 1080px, density 3
        // screen that is (1080 - 144) / 3 = 312px, which replaces the 108dp start value.
        contentStyleWidth2 =(DisplayUtils.getScreenWidth()-DisplayUtils.dp2px(48f))/3

        // Maps each itemType to a layout. The five nested-list types share one layout whose
        // rv_list is filled differently in convert, while types 6 and 7 each have their own header
        // layout.
        addItemType(6, R.layout.if_header_home)
        addItemType(7, R.layout.if_item_header_home)
        addItemType(0, R.layout.if_layout_only_list)
        addItemType(1, R.layout.if_layout_only_list)
        addItemType(2, R.layout.if_layout_only_list)
        addItemType(3, R.layout.if_layout_only_list)
        addItemType(5, R.layout.if_layout_only_list)
        // Returns a span size of 6 for every position, so under a grid layout manager of six spans
        // each row fills the full width.
        setSpanSizeLookup { _, _ -> 6 }
    }

    fun setStyleItemOnclickListener(styleItemOnclickListener: BaseQuickAdapter.OnItemClickListener) {
        this.styleItemOnclickListener = styleItemOnclickListener
    }

    override fun convert(helper: BaseViewHolder?, item: HomeListInfo?) {
        // Both item and the list field for its type are force-unwrapped. A row whose list
        // (userGroup, hotGroup, hotTheme, videos or forums) is null therefore throws instead of
        // binding empty. An itemType outside these cases binds nothing.
        when (item!!.itemType) {
            0 -> operateGroup(helper, item.userGroup!!)
            1 -> operateHotGroup(helper, item.hotGroup!!)
            2 -> operateTheme(helper, item.hotTheme!!)
            3 -> operateStyle(helper, item.videos!!)
            5 -> operateForum(helper, item.forums!!)
            6 -> operateHeader(item, helper, item)
            7 -> {
                // Registering clMore sends a tap on it to the adapter's item-child click listener
                // instead of handling it here.
                helper!!.addOnClickListener(R.id.clMore)
                helper.setText(R.id.tvType, item.title)
                helper.setText(R.id.tvMore, item.describe)
            }
        }
    }

    private fun operateHeader(header: HomeListInfo, holder: BaseViewHolder?, item: HomeListInfo?) {
        // The six shortcut views are registered as child clicks, so the handler set on this
        // adapter tells them apart by view id.
        holder!!.addOnClickListener(R.id.tvHot)
                .addOnClickListener(R.id.tvFindGroup)
                .addOnClickListener(R.id.tvUserGroup)
                .addOnClickListener(R.id.tvHealthManage)
                .addOnClickListener(R.id.tvTimeManage)
                .addOnClickListener(R.id.tvWealthManage)

        // convert passes the same row as both header and item, so the null check here and the cast
        // below read the same headBanner.
        if (header.headBanner != null) {// 判断头部轮播是否为空
            val convenientBanner = holder.getView<ConvenientBanner<Any>>(R.id.m_banner)
            // Pages are set again on every bind, each built as an OnlineImageHolderView over the
            // if_item_banner_localimage layout. The list is cast unchecked to MutableList<Any>.
            // The banner then shows a centred two-drawable indicator and turns pages by itself
            // every 3000 ms.
            convenientBanner.setPages(object : CBViewHolderCreator {
                        override fun createHolder(itemView: View?): Holder<*> {
                            return OnlineImageHolderView(itemView)
                        }
                        override fun getLayoutId(): Int {
                            return R.layout.if_item_banner_localimage
                        }
                    }, item!!.headBanner as MutableList<Any>)
                    .setPageIndicator(intArrayOf(R.drawable.if_indicator_grey_line, R.drawable.if_indicator_white_line))
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true)
                    .startTurning(3000)

        }
    }

    /**
     * Lays out the user's groups as a horizontal strip. This is the pattern the other operate
     * methods repeat with their own adapter class.
     */
    private fun operateGroup(holder: BaseViewHolder?, list: MutableList<GroupItemBean>) {
        val recyclerView = holder!!
                .getView<RecyclerView>(R.id.rv_list)

        SlideUtils().slideLoad(mContext, recyclerView)
        // A recycled row that already holds a HomeGroupAdapter only swaps its data, so its layout
        // manager and decoration are not set up a second time. The is test is false for null,
        // which also covers the null check.
        if (recyclerView.adapter != null && recyclerView.adapter is HomeGroupAdapter) {
            val listAdapter = recyclerView.adapter as HomeGroupAdapter
            listAdapter.setNewData(list)
        } else {
            val listAdapter = HomeGroupAdapter()
            // Added only on first setup, because decorations accumulate on a RecyclerView.
            // Repeating this on every rebind would stack the 10dp and 16dp spacing again and
            // again.
            recyclerView.addItemDecoration(SortItemDecoration(DisplayUtils.dp2px(10f), DisplayUtils.dp2px(16f), DisplayUtils.dp2px(16f)))
            recyclerView.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false)
            // bindToRecyclerView attaches the adapter to this RecyclerView, and replaceData then
            // fills it with the list.
            listAdapter.bindToRecyclerView(recyclerView)
            listAdapter.replaceData(list)
        }
    }

    /**
     * Same flow as operateGroup, fed from the item's hotGroup list and reusing an existing
     * HomeGroupAdapter the same way.
     */
    private fun operateHotGroup(holder: BaseViewHolder?, list: MutableList<GroupItemBean>) {
        val recyclerView = holder!!
                .getView<RecyclerView>(R.id.rv_list)

        SlideUtils().slideLoad(mContext, recyclerView)
        if (recyclerView.adapter != null && recyclerView.adapter is HomeGroupAdapter) {
            val listAdapter = recyclerView.adapter as HomeGroupAdapter
            listAdapter.setNewData(list)
        } else {
            val listAdapter = HomeGroupAdapter()
            recyclerView.addItemDecoration(SortItemDecoration(DisplayUtils.dp2px(10f), DisplayUtils.dp2px(16f), DisplayUtils.dp2px(16f)))
            recyclerView.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false)
            listAdapter.bindToRecyclerView(recyclerView)
            listAdapter.replaceData(list)
        }
    }

    /**
     * Same reuse-or-setup flow for hot themes. Reuse depends on the existing adapter being a
     * HomeThemeAdapter.
     */
    private fun operateTheme(holder: BaseViewHolder?, list: MutableList<ThemeItemBean>) {
        val recyclerView = holder!!
                .getView<RecyclerView>(R.id.rv_list)

        SlideUtils().slideLoad(mContext, recyclerView)
        if (recyclerView.adapter != null && recyclerView.adapter is HomeThemeAdapter) {
            val listAdapter = recyclerView.adapter as HomeThemeAdapter
            listAdapter.setNewData(list)
        } else {
            val listAdapter = HomeThemeAdapter()
            recyclerView.addItemDecoration(SortItemDecoration(DisplayUtils.dp2px(10f), DisplayUtils.dp2px(16f), DisplayUtils.dp2px(16f)))
            recyclerView.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false)
            listAdapter.bindToRecyclerView(recyclerView)
            listAdapter.replaceData(list)
        }
    }

    private fun operateStyle(holder: BaseViewHolder?, list: MutableList<StyleItemBean>) {
        val recyclerView = holder!!
                .getView<RecyclerView>(R.id.rv_list)

        SlideUtils().slideLoad(mContext, recyclerView)
        if (recyclerView.adapter != null && recyclerView.adapter is HomeStyleAdapter) {
            val listAdapter = recyclerView.adapter as HomeStyleAdapter
            listAdapter.setNewData(list)
            // The listener is assigned in both branches, so a reused adapter also points at the
            // listener currently held in styleItemOnclickListener.
            listAdapter.onItemClickListener = styleItemOnclickListener
        } else {
            val listAdapter = HomeStyleAdapter()
            recyclerView.addItemDecoration(SortItemDecoration(DisplayUtils.dp2px(10f), DisplayUtils.dp2px(16f), DisplayUtils.dp2px(16f)))
            recyclerView.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false)
            listAdapter.bindToRecyclerView(recyclerView)
            listAdapter.replaceData(list)
            listAdapter.onItemClickListener = styleItemOnclickListener
        }
    }

    /**
     * Same reuse-or-setup steps for LiveItemBean lists, with HomeLiveAdapter as the adapter type
     * checked for reuse.
     */
    private fun operateLive(holder: BaseViewHolder?, list: MutableList<LiveItemBean>) {
        val recyclerView = holder!!
                .getView<RecyclerView>(R.id.rv_list)

        SlideUtils().slideLoad(mContext, recyclerView)
        if (recyclerView.adapter != null && recyclerView.adapter is HomeLiveAdapter) {
            val listAdapter = recyclerView.adapter as HomeLiveAdapter
            listAdapter.setNewData(list)
        } else {
            val listAdapter = HomeLiveAdapter()
            recyclerView.addItemDecoration(SortItemDecoration(DisplayUtils.dp2px(10f), DisplayUtils.dp2px(16f), DisplayUtils.dp2px(16f)))
            recyclerView.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false)
            listAdapter.bindToRecyclerView(recyclerView)
            listAdapter.replaceData(list)
        }
    }

    /**
     * Unlike the other nested lists, forum posts run vertically and get no item decoration.
     */
    private fun operateForum(holder: BaseViewHolder?, list: MutableList<ForumItemBean>) {
        val recyclerView = holder!!
                .getView<RecyclerView>(R.id.rv_list)

        SlideUtils().slideLoad(mContext, recyclerView)
        if (recyclerView.adapter != null && recyclerView.adapter is HomeForumAdapter) {
            val listAdapter = recyclerView.adapter as HomeForumAdapter
            listAdapter.setNewData(list)
        } else {
            val listAdapter = HomeForumAdapter()
            recyclerView.layoutManager = LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false)
            listAdapter.bindToRecyclerView(recyclerView)
            listAdapter.replaceData(list)
        }
    }

}
