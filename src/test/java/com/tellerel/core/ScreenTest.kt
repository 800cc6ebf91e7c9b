/*
 * Base class for the screen tests. Before each test, a MockWebServer answering through Backend
 * starts on a free loopback port and becomes ApiClient's base URL. After each test, the server
 * stops and Glide is reset. The helpers run the main looper, perform drag gestures and read the
 * visible texts.
 */
package com.tellerel.core

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.bumptech.glide.Glide
import com.tellerel.core.net.ApiClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

/** Each test gets its own backend stand-in on a loopback port, with the app pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    val server = MockWebServer()

    @Before
    fun startBackend() {
        server.setDispatcher(Backend())
        server.start(InetAddress.getLoopbackAddress(), 0)
        // Changing baseUrl makes ApiClient.service build a new service for this server on its next
        // read.
        ApiClient.baseUrl = server.url("/").toString()
    }

    @After
    fun stopBackend() {
        server.shutdown()
        // Glide keeps one instance per process, tied to the application of the test that made it.
        Glide::class.java.getDeclaredMethod("tearDown").apply { isAccessible = true }.invoke(null)
    }

    /** Runs the main looper, where the answers are delivered, until condition holds. */
    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Network threads enqueue the answers, so each round drains the looper, checks the
            // condition, and sleeps 10 ms to give them time. After 10 s the wait fails.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for millis of real time, so that answers still on their way arrive. */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // runFor reuses await with a clock condition, so the looper keeps draining for the whole
        // span.
        await { System.currentTimeMillis() > end }
    }

    /** A finger put on view and dragged by dy pixels (positive: down) in small steps before it is lifted. */
    fun pull(view: View, dy: Float) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The gesture makes ten moves, 10 ms apart, each one tenth further. For dy -600 the finger
        // goes to y-60, then y-120, and on to y-600, and is lifted at 110 ms.
        for (step in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the TextViews below view that a person sees, in order. */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree from texts, and the traversal is depth first in
        // child order.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
