/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name, which no registry
 * serves as a jar.
 */
package com.scwang.smart.refresh.layout.c

import com.scwang.smart.refresh.layout.a.f_2

interface g_2 {
    fun j(it: f_2)
}
