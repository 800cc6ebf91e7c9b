/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, which no registry serves as a jar:
 * one layout per row bound by convert(), an empty view shown while the list is empty, and rows
 * appended with y(). G1 (the load animation) and t (the ids of child views that take clicks) only
 * keep their value.
 */
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>?
) : RecyclerView.Adapter<VH>() {
    val data: MutableList<T> = data ?: ArrayList()
    val childClickViewIds = LinkedHashSet<Int>()
    var animationEnable = false
        private set
    private var emptyLayoutResId = 0

    lateinit var context: Context
        private set

    protected abstract fun convert(holder: VH, item: T)

    fun G1(animationEnable: Boolean) {
        this.animationEnable = animationEnable
    }

    fun t(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun h1(layoutResId: Int) {
        emptyLayoutResId = layoutResId
        notifyDataSetChanged()
    }

    fun y(newData: Collection<T>) {
        data.addAll(newData)
        notifyDataSetChanged()
    }

    private fun showsEmptyView() = data.isEmpty() && emptyLayoutResId != 0

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmptyView()) EMPTY_VIEW else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val layout = if (viewType == EMPTY_VIEW) emptyLayoutResId else layoutResId
        return BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) != EMPTY_VIEW) convert(holder, data[position])
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
