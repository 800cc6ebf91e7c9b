/*
 * Stand-in for androidx.recyclerview (RecyclerView), which no registry serves as a jar: a vertical
 * scrolling list that creates and binds one row per adapter item, every time the adapter is set
 * or notified. It recycles nothing.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

class RecyclerView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private val rows = LinearLayout(context)

    var layoutManager: LinearLayoutManager? = null
        set(value) {
            field = value
            // With no layout manager the rows still stack vertically, whereas the real
            // RecyclerView lays out nothing until one is set.
            rows.orientation = value?.orientation ?: LinearLayout.VERTICAL
        }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.recyclerView = null
            field = value
            value?.recyclerView = this
            bindRows()
        }

    init {
        addView(rows, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    internal fun bindRows() {
        rows.removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getItemCount()) {
            rows.addView(adapter.createAndBind(rows, position).itemView)
        }
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var recyclerView: RecyclerView? = null

        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        open fun getItemViewType(position: Int): Int = 0

        fun notifyDataSetChanged() {
            recyclerView?.bindRows()
        }

        internal fun createAndBind(parent: ViewGroup, position: Int): VH {
            val holder = onCreateViewHolder(parent, getItemViewType(position))
            holder.adapterPosition = position
            onBindViewHolder(holder, position)
            return holder
        }
    }

    open class ViewHolder(val itemView: View) {
        var adapterPosition: Int = -1
            internal set
    }
}
