/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, which no registry serves as a jar:
 * one layout per row bound by convert(), an empty view shown while the list is empty, rows
 * appended with addData(), and a listener told of row taps. The load animation and the ids of
 * child views that take clicks change nothing here.
 */
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>?
) : RecyclerView.Adapter<VH>() {
    val data: MutableList<T> = data ?: ArrayList()
    var animationEnable = false
    private var emptyLayoutResId = 0
    private var onItemClickListener: OnItemClickListener? = null

    lateinit var context: Context
        private set

    protected abstract fun convert(holder: VH, item: T)

    fun addChildClickViewIds(vararg viewIds: Int) {}

    fun setEmptyView(layoutResId: Int) {
        emptyLayoutResId = layoutResId
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    private fun showsEmptyView() = data.isEmpty() && emptyLayoutResId != 0

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmptyView()) EMPTY_VIEW else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        val layout = if (viewType == EMPTY_VIEW) emptyLayoutResId else layoutResId
        // The holder is always a plain BaseViewHolder cast to VH, where the library creates the VH
        // subclass the adapter declares.
        val holder = BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) as VH
        if (viewType != EMPTY_VIEW) {
            holder.itemView.setOnClickListener { view ->
                onItemClickListener?.onItemClick(this, view, holder.adapterPosition)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) != EMPTY_VIEW) convert(holder, data[position])
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
