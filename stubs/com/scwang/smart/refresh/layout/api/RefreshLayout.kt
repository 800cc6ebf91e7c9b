/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface, which no registry serves as a jar: what
 * a listener may call back to end a refresh or a load.
 */
package com.scwang.smart.refresh.layout.api

interface RefreshLayout {
    /**
     * Returns nothing here, while the library's finish methods return the layout for chaining.
     */
    fun finishRefresh()

    fun finishLoadMore()
}
