/*
 * Stand-in for SmartRefreshLayout, which no registry serves as a jar: a layout around one
 * scrolling view that watches the touches passing through it. A pull down that leaves that view at
 * its top starts a refresh, a pull up that leaves it at its end starts a load; each is told to the
 * listener once, until finishRefresh() or finishLoadMore() says it has finished.
 */
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), RefreshLayout {
    /**
     * The trigger is a fixed four touch slops between down and up, judged only on release; the
     * library measures the drag against its header and footer and shows them moving.
     */
    private val pullDistance = ViewConfiguration.get(context).scaledTouchSlop * 4
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var refreshEnabled = true
    private var refreshing = false
    private var loading = false
    private var downY = 0f

    fun setOnRefreshListener(listener: OnRefreshListener): RefreshLayout {
        refreshListener = listener
        return this
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener): RefreshLayout {
        loadMoreListener = listener
        return this
    }

    fun setEnableRefresh(enabled: Boolean): RefreshLayout {
        refreshEnabled = enabled
        return this
    }

    /**
     * Only clears the flag; the library's finishRefresh also animates the header back and returns
     * the layout.
     */
    override fun finishRefresh() {
        refreshing = false
    }

    override fun finishLoadMore() {
        loading = false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        super.dispatchTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> pulled(event.y - downY)
        }
        return true
    }

    private fun pulled(distance: Float) {
        val content = getChildAt(0) ?: return
        if (distance >= pullDistance && refreshEnabled && !refreshing && !content.canScrollVertically(-1)) {
            refreshListener?.let {
                refreshing = true
                it.onRefresh(this)
            }
        } else if (distance <= -pullDistance && !loading && !content.canScrollVertically(1)) {
            loadMoreListener?.let {
                loading = true
                it.onLoadMore(this)
            }
        }
    }
}
