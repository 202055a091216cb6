// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), written for this app.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row whose sub-rows BaseQuickAdapter.expand/collapse insert after it or take away. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
