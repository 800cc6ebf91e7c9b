/*
 * Helpers to start a screen with String extras and to convert dp to pixels, rounding to the
 * nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package com.tellerel.core.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

object CommonUtils {
    /** Starts cls with each pair as a String extra. */
    fun startActivity(context: Context, cls: Class<*>, vararg extras: Pair<String, String>) {
        val intent = Intent(context, cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        context.startActivity(intent)
    }

    /** value dp in pixels on the fragment's display. */
    fun dip(fragment: Fragment, value: Int): Int =
        (value * fragment.resources.displayMetrics.density + 0.5f).toInt()
}
