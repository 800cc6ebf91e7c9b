/*
 * Stand-in for BannerViewPager, which no registry serves as a jar. create(list) makes one page per
 * item with the adapter and shows the first; the pages then turn one by one every interval,
 * wrapping around, and a tap on a page is told to the OnPageClickListener. The turning stops while
 * the lifecycle given to setLifecycleRegistry is paused or destroyed. The indicator and page style
 * setters only style the real banner: here they do nothing.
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

    interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val loopHandler = Handler(Looper.getMainLooper())
    private val turn = Runnable { showPage((currentItem + 1) % pages.size); startLoop() }
    private val pages = ArrayList<View>()
    private var adapter: BaseBannerAdapter<T, VH>? = null
    private var onPageClickListener: OnPageClickListener? = null
    private var interval = 3000
    var currentItem = 0
        private set

    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> loopHandler.removeCallbacks(turn)
                else -> {}
            }
        })
    }

    fun setOnPageClickListener(listener: OnPageClickListener) =
        apply { onPageClickListener = listener }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) = apply { this.adapter = adapter }

    fun setIndicatorStyle(indicatorStyle: Int) = this

    fun setIndicatorSlideMode(indicatorSlideMode: Int) = this

    fun setInterval(interval: Int) = apply { this.interval = interval }

    fun setPageMargin(pageMargin: Int) = this

    fun setRevealWidth(revealWidth: Int) = this

    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int) = this

    fun setPageStyle(pageStyle: Int) = this

    fun create(list: List<T>) {
        val adapter = adapter ?: return
        removeAllViews()
        pages.clear()
        list.forEachIndexed { position, item ->
            val holder = adapter.createViewHolder(this)
            adapter.bindData(holder, item, position)
            holder.itemView.setOnClickListener { onPageClickListener?.onPageClick(position) }
            pages.add(holder.itemView)
            addView(holder.itemView)
        }
        showPage(0)
        startLoop()
    }

    private fun showPage(position: Int) {
        currentItem = position
        // Pages change only by the timer, with no swiping between them as in the library's
        // ViewPager2 banner.
        pages.forEachIndexed { i, page -> page.visibility = if (i == position) View.VISIBLE else View.GONE }
    }

    private fun startLoop() {
        loopHandler.removeCallbacks(turn)
        if (pages.size > 1) loopHandler.postDelayed(turn, interval.toLong())
    }
}
