/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener, which no registry serves as a jar.
 */
package com.scwang.smart.refresh.layout.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout

interface OnRefreshListener {
    fun onRefresh(refreshLayout: RefreshLayout)
}
