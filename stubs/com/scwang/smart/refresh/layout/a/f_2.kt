/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface under its obfuscated name, which no
 * registry serves as a jar: what a listener may call back to end a refresh (x) or a load (a0).
 */
package com.scwang.smart.refresh.layout.a

interface f_2 {
    fun x()

    fun a0()
}
