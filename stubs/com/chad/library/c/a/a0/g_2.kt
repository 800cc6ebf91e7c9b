/*
 * Stand-in for BaseRecyclerViewAdapterHelper's row click listener under its obfuscated name, which
 * no registry serves as a jar.
 */
package com.chad.library.c.a.a0

import android.view.View
import com.chad.library.c.a.f_2

interface g_2 {
    fun a(adapter: f_2<*, *>, view: View, position: Int)
}
