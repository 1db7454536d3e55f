// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item with child items that can be shown or hidden.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    List<T> getSubItems();
}
