/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder, which no registry serves as a jar:
 * a row's views by id, and a chainable setText.
 */
package com.chad.library.adapter.base.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View> getView(viewId: Int): T =
        itemView.findViewById(viewId) ?: throw IllegalStateException("No view found with id $viewId")

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }
}
