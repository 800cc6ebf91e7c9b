/*
 * Stand-in for BannerViewPager, which no registry serves as a jar. v(list) makes one page per item
 * with the adapter and shows the first; the pages then turn one by one every interval (m0),
 * wrapping around, and each turn is told to the listener (q0). The turning stops while the
 * lifecycle given to n0 is paused or destroyed. j0, c0, s0, w0, b0 and t0 only style the real
 * banner (indicator, page margins and so on): here they just keep their values.
 */
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView

class BannerViewPager<T, VH : RecyclerView.ViewHolder>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    interface c {
        fun a(i: Int)
    }

    private val loopHandler = Handler(Looper.getMainLooper())
    private val turn = Runnable { showPage((currentItem + 1) % pages.size); startLoop() }
    private val pages = ArrayList<View>()
    private var adapter: BaseBannerAdapter<T, VH>? = null
    private var pageChangeListener: c? = null
    private var interval = 3000
    private val styles = HashMap<String, Any>()
    var currentItem = 0
        private set

    fun n0(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> loopHandler.removeCallbacks(turn)
                else -> {}
            }
        })
    }

    fun q0(listener: c) = apply { pageChangeListener = listener }

    fun V(adapter: BaseBannerAdapter<T, VH>) = apply { this.adapter = adapter }

    fun j0(indicatorStyle: Int) = apply { styles["indicatorStyle"] = indicatorStyle }

    fun c0(indicatorSlideMode: Int) = apply { styles["indicatorSlideMode"] = indicatorSlideMode }

    fun m0(interval: Int) = apply { this.interval = interval }

    fun s0(pageMargin: Int) = apply { styles["pageMargin"] = pageMargin }

    fun w0(revealWidth: Int) = apply { styles["revealWidth"] = revealWidth }

    fun b0(left: Int, top: Int, right: Int, bottom: Int) =
        apply { styles["indicatorMargin"] = intArrayOf(left, top, right, bottom) }

    fun t0(indicatorGap: Int) = apply { styles["indicatorGap"] = indicatorGap }

    fun v(list: List<T>) {
        val adapter = adapter ?: return
        removeAllViews()
        pages.clear()
        list.forEachIndexed { position, item ->
            val holder = adapter.createViewHolder(this)
            adapter.bindData(holder, item, position)
            pages.add(holder.itemView)
            addView(holder.itemView)
        }
        showPage(0)
        startLoop()
    }

    private fun showPage(position: Int) {
        currentItem = position
        pages.forEachIndexed { i, page -> page.visibility = if (i == position) View.VISIBLE else View.GONE }
        pageChangeListener?.a(position)
    }

    private fun startLoop() {
        loopHandler.removeCallbacks(turn)
        if (pages.size > 1) loopHandler.postDelayed(turn, interval.toLong())
    }
}
