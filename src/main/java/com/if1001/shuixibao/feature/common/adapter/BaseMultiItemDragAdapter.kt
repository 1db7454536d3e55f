package com.if1001.shuixibao.feature.common.adapter

import android.util.SparseIntArray
import android.view.ViewGroup

import androidx.annotation.IntRange
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *
 * multi-item-type 拖动
 * 足够 Minimal 的 BaseMultiItemQuickAdapter
 *
 */
abstract class BaseMultiItemDragAdapter<T : MultiItemEntity, K : BaseViewHolder> :
    BaseItemDraggableAdapter<T, K> {

    // view type -> layout resource
    private var layouts: SparseIntArray? = null

    /**
     * Sentinel view type for a null item (-255), kept apart from the Media types 1 to 4.
     */
    private val DEFAULT_VIEW_TYPE = -0xff

    /**
     * Fallback that getLayoutId returns for a view type with no registered layout.
     */
    val TYPE_NOT_FOUND = -404


    constructor(data: List<T>) : super(data)

    override fun getDefItemViewType(position: Int): Int {
        val item = mData[position]
        return item?.itemType ?: DEFAULT_VIEW_TYPE
    }

    /**
     * Sets the layout used for items of the default view type.
     *
     * @param layoutResId layoutResId
     */
    protected open fun setDefaultViewTypeLayout(@LayoutRes layoutResId: Int) {
        addItemType(DEFAULT_VIEW_TYPE, layoutResId)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): K {
        return createBaseViewHolder(parent, getLayoutId(viewType))
    }

    private fun getLayoutId(viewType: Int): Int {
        // Throws if addItemType was never called before the first view holder is created.
        return layouts!!.get(viewType, TYPE_NOT_FOUND)
    }

    protected open fun addItemType(type: Int, @LayoutRes layoutResId: Int) {

        if (layouts == null) {
            layouts = SparseIntArray()
        }
        // Registering the same type again replaces its earlier layout.
        layouts!!.put(type, layoutResId)
    }

    override fun remove(@IntRange(from = 0) position: Int) {
        // A null list or an out-of-range position is ignored, not thrown.
        if (mData == null || position < 0 || position >= mData.size) {
            return
        }
        val item = mData[position]
        // remove all items in this item
        if (item is IExpandable<*>) {
            removeAllChild(item, position)
        }
        // remove this
        removeDataFromParent(item)
        super.remove(position)
    }

    /**
     * remove all child in expandable item.
     *
     * @param parent         the parent item to be remove
     * @param parentPosition the parent position to be remove
     */
    protected open fun removeAllChild(parent: IExpandable<*>, parentPosition: Int) {
        // A collapsed parent's children are not in mData, so there are no rows to drop.
        if (!parent.isExpanded) {
            return
        }

        val list = parent.subItems ?: return

        if (list.isEmpty()) {
            return
        }

        val childList = list
        for (i in childList.indices) {
            // Each removal shifts the next child up into parentPosition + 1, e.g. a parent at 2
            // with three children calls remove(3) three times. Nested expanded children are
            // cleared by the recursive remove.
            remove(parentPosition + 1)
        }
    }

    /**
     * remove the child from parent item if this child added in any parent item
     *
     * @param child child item
     */
    protected open fun removeDataFromParent(child: T) {
        val parentPosition = getParentPosition(child)
        if (parentPosition >= 0) {
            // The parent's subItems must be a mutable collection, or this cast fails.
            val parent = mData[parentPosition] as IExpandable<*>
            (parent.subItems as MutableCollection<T>).remove(child)
        }
    }
}
