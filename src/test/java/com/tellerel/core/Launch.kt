/*
 * Starts any screen by its class name under com.tellerel.core, with extras taken from system
 * properties. It then runs for two seconds of real time and prints every visible non-blank text.
 */
package com.tellerel.core

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The start command (see README), not part of the test run and asserting nothing: runs the screen
 * named by -Dscreen (default activities.MainActivity, the launcher) in Robolectric against the
 * backend stand-in, with the extras of -Dextras ("key=value,number:int=7"), lets the answers
 * arrive and prints the texts it shows.
 */
class Launch : ScreenTest() {
    @Test
    fun run() {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName("com.tellerel.core." + System.getProperty("screen", "activities.MainActivity")) as Class<Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        for (extra in System.getProperty("extras", "").split(',').filter { it.isNotBlank() }) {
            // Each comma-separated piece needs an '='. limit 2 keeps any further '=' in the value.
            // A key ending in :int is stored without that suffix, as an Int; for example,
            // evaluateScore:int=7 becomes the Int extra evaluateScore with value 7.
            val (key, value) = extra.split('=', limit = 2)
            if (key.endsWith(":int")) intent.putExtra(key.removeSuffix(":int"), value.toInt()) else intent.putExtra(key, value)
        }
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        runFor(2000)
        texts(activity.window.decorView).filter { it.isNotBlank() }.forEach(::println)
    }
}
