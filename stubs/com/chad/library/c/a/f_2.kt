/*
 * Stand-in for BaseRecyclerViewAdapterHelper's adapter under its obfuscated name, which no registry
 * serves as a jar: the BaseQuickAdapter stand-in with K for convert, T() for the context, and d()
 * for a listener told of row clicks.
 */
package com.chad.library.c.a

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.c.a.a0.g_2

abstract class f_2<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>?) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    private var onItemClickListener: g_2? = null

    protected abstract fun K(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = K(holder, item)

    fun T(): Context = context

    fun d(listener: g_2?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType != EMPTY_VIEW) {
            holder.itemView.setOnClickListener { view ->
                onItemClickListener?.a(this, view, holder.adapterPosition)
            }
        }
        return holder
    }
}
