/*
 * Stand-in for androidx.recyclerview's LinearLayoutManager, which no registry serves as a jar: it
 * only tells the RecyclerView stand-in which way to stack its rows.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.widget.LinearLayout

/**
 * reverseLayout and context are ignored, so rows never stack from the end as the library's reverse
 * layout does.
 */
class LinearLayoutManager(context: Context, val orientation: Int, reverseLayout: Boolean) {
    companion object {
        const val VERTICAL = LinearLayout.VERTICAL
    }
}
