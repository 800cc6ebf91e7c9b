/*
 * Stand-in for BannerViewPager's adapter type, which no registry serves as a jar: it makes the
 * holder of one page and binds one item to it.
 */
package com.zhpan.bannerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T, VH : RecyclerView.ViewHolder> {
    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindData(holder: VH, data: T, position: Int)
}
