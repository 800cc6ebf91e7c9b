/*
 * Checks that the recommend tab's banner turns by itself and that its trade-offer list opens
 * KeGameDetailTwoActivity. It then checks that the detail screen shows the offer named by its
 * gameId.
 */
package com.tellerel.core

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.youxiaoke.activity.KeGameDetailTwoActivity
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class RecommendFragmentTest : ScreenTest() {
    @Test
    fun bannerTurnsAndAnOfferOpensItsDetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = activity.findViewById<BannerViewPager<*, *>>(R.id.banner)
        assertEquals(3, banner.childCount)
        assertEquals(0, banner.currentItem)
        // Five seconds of looper time move the banner from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(1, banner.currentItem)

        val rows = activity.findViewById<ViewGroup>(R.id.gameRv).getChildAt(0) as ViewGroup
        await { rows.childCount == 2 }
        assertEquals(listOf("满级战士账号", "双线一区", "¥128.00"), texts(rows.getChildAt(0)))
        // The second offer opens with gameId "8" as a String extra, which the detail screen reads
        // with getStringExtra.
        rows.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(KeGameDetailTwoActivity::class.java.name, started.component!!.className)
        assertEquals("8", started.getStringExtra("gameId"))
    }

    @Test
    fun detailShowsTheOfferItWasOpenedFor() {
        // The detail screen is opened directly with gameId 8, the id that the list passes for its
        // second offer.
        val intent = Intent(RuntimeEnvironment.getApplication(), KeGameDetailTwoActivity::class.java).putExtra("gameId", "8")
        val activity = Robolectric.buildActivity(KeGameDetailTwoActivity::class.java, intent).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The test waits for the first text to fill, then expects title, price and district in
        // layout order.
        await { texts(content).first().isNotEmpty() }
        assertEquals(listOf("稀有坐骑法师", "¥66.00", "电信三区"), texts(content))
    }
}
