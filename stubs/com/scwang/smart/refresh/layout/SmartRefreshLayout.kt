/*
 * Stand-in for SmartRefreshLayout, which no registry serves as a jar: a layout around one
 * scrolling view that watches the touches passing through it. A pull down that leaves that view at
 * its top starts a refresh, a pull up that leaves it at its end starts a load; each is told to the
 * listener once, until x() or a0() says it has finished.
 */
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.a.f_2
import com.scwang.smart.refresh.layout.c.e_2
import com.scwang.smart.refresh.layout.c.g_2

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), f_2 {
    private val pullDistance = ViewConfiguration.get(context).scaledTouchSlop * 4
    private var refreshListener: g_2? = null
    private var loadMoreListener: e_2? = null
    private var refreshEnabled = true
    private var refreshing = false
    private var loading = false
    private var downY = 0f

    fun E(listener: g_2): f_2 {
        refreshListener = listener
        return this
    }

    fun W(listener: e_2): f_2 {
        loadMoreListener = listener
        return this
    }

    fun p0(enabled: Boolean): f_2 {
        refreshEnabled = enabled
        return this
    }

    override fun x() {
        refreshing = false
    }

    override fun a0() {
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
                it.j(this)
            }
        } else if (distance <= -pullDistance && !loading && !content.canScrollVertically(1)) {
            loadMoreListener?.let {
                loading = true
                it.q(this)
            }
        }
    }
}
