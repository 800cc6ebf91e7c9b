/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener under its obfuscated name, which no registry
 * serves as a jar.
 */
package com.scwang.smart.refresh.layout.c

import com.scwang.smart.refresh.layout.a.f_2

fun interface e_2 {
    fun q(it: f_2)
}
