/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of CymChad's
 * BaseRecyclerViewAdapterHelper (2.x API), which no registry serves. Written here from its callers.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item that says which row kind it is; BaseMultiItemQuickAdapter picks the row layout by it.
 */
public interface MultiItemEntity {

    int getItemType();
}
