/*
 * Covers the strategy tab: its article rows and opening one of them in BrowserActivity after two
 * quick taps. It also covers answers that arrive after the screen is gone, and BrowserActivity on
 * its own.
 */
package com.tellerel.core

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import backend.Backend
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.common.config.intent.IntentKeys
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

class InformationFragmentTest : ScreenTest() {
    @Test
    fun listsArticlesAndOpensOneOnceForTwoQuickTaps() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabInformation).performClick()
        val rows = activity.findViewById<ViewGroup>(R.id.zxRv).getChildAt(0) as ViewGroup
        await { rows.childCount == 2 }
        assertEquals(listOf("新手入门攻略", "仙侠世界", "2023-06-20"), texts(rows.getChildAt(0)))

        // Two immediate taps must start only one screen, so the second nextStartedActivity read is
        // null.
        rows.getChildAt(0).performClick()
        rows.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        // The article's game name becomes the title, and its id 42 becomes the strategyId of the
        // page URL.
        assertEquals("仙侠世界", started.getStringExtra(IntentKeys.title()))
        assertEquals("http://www.gamehub.example/api/web/webStrategy?strategyId=42", started.getStringExtra(IntentKeys.url()))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun leavingBeforeTheListsArriveCrashesNothing() {
        // All three tabs' fragments ask for their lists; the answers wait until their views are gone.
        val left = CountDownLatch(1)
        val backend = Backend()
        // The dispatcher answers each request through Backend but holds the reply until the latch
        // opens, which happens only after destroy.
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = backend.dispatch(request).also { left.await() }
        })
        // setup followed by destroy runs the whole lifecycle before any list arrives.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        left.countDown()
        // Three requests arrive, one per tab. runFor then lets the late answers reach views that
        // no longer exist, and the test passes if nothing throws.
        await { server.requestCount == 3 }
        runFor(1000)
    }

    @Test
    fun browserShowsTheTitleAndLoadsTheUrl() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra(IntentKeys.title(), "仙侠世界")
            .putExtra(IntentKeys.url(), "http://www.gamehub.example/api/web/webStrategy?strategyId=42")
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // The title and URL come straight from the extras named by IntentKeys.
        assertEquals("仙侠世界", activity.findViewById<TextView>(R.id.browserTitle).text.toString())
        assertEquals(
            "http://www.gamehub.example/api/web/webStrategy?strategyId=42",
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        )
    }
}
