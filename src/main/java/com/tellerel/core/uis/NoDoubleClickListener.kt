/*
 * Thins out View clicks by elapsed real time, for subclasses that implement onNoDoubleClick.
 */
package com.tellerel.core.uis

import android.os.SystemClock
import android.view.View

/** Passes a click on to onNoDoubleClick unless it follows the last one passed on too closely. */
abstract class NoDoubleClickListener : View.OnClickListener {
    /**
     * Starting at minus the delay lets the first click through. For example, with clicks at 5000
     * and 5400 ms only the first passes.
     */
    private var lastClickTime = -MIN_CLICK_DELAY_TIME

    abstract fun onNoDoubleClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }

    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000L
    }
}
