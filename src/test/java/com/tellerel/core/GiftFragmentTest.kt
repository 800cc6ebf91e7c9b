/*
 * Checks the gift tab inside MainActivity. It verifies that the tab shows over the other tabs,
 * pages like the gift screen, and leaves a row alone when a claim is refused.
 */
package com.tellerel.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellerel.core.activities.MainActivity
import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.net.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class GiftFragmentTest : ScreenTest() {
    private fun openGiftTab(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabGift).performClick()
        // One pass of the main looper applies the show-and-hide transaction before visibility is
        // read.
        await { true }
        // Pulls are dispatched to the parent of giftRv.
        return activity.findViewById<View>(R.id.giftRv).parent as View
    }

    @Test
    fun giftTabShowsAndPages() {
        val root = openGiftTab()
        assertTrue(root.isShown)
        assertFalse(root.rootView.findViewById<View>(R.id.zxRv).isShown)
        val rows = root.findViewById<ViewGroup>(R.id.giftRv).getChildAt(0) as ViewGroup
        await { rows.childCount == 3 }
        pull(root, -600f)
        await { rows.childCount == 5 }
        assertEquals("回归礼包", texts(rows.getChildAt(4))[0])
        pull(root, -600f)
        await { ShadowToast.getTextOfLatestToast() == "没有更多了" }
        assertEquals(5, rows.childCount)
    }

    @Test
    fun failedClaimToastsAndKeepsTheRow() {
        val root = openGiftTab()
        val rows = root.findViewById<ViewGroup>(R.id.giftRv).getChildAt(0) as ViewGroup
        await { rows.childCount == 3 }
        // Someone else takes the gift first.
        ApiClient.service.getCodeById(EndpointPaths.giftBagDrawPath, "", 1).execute()
        val first = rows.getChildAt(0)
        // The earlier direct claim of gift 1 makes this claim fail. answer then toasts the
        // server's message and never runs GiftActions' update, so the row keeps 领取.
        first.findViewById<TextView>(R.id.get_gift).performClick()
        await { ShadowToast.getTextOfLatestToast() == "礼包已领取" }
        assertEquals(listOf("新手礼包", "金币x1000", "剩余80%", "领取"), texts(first))
    }
}
