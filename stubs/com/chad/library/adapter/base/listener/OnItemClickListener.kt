/*
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener, which no registry serves as a
 * jar: told of a tap on a row.
 */
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
