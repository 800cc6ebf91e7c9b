/*
 * Runs the standalone gift screen end to end. It covers the first page, paging by pulling up,
 * refreshing by pulling down, claiming a bag and copying its code.
 */
package com.tellerel.core

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.tellerel.core.activities.GiftActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class GiftActivityTest : ScreenTest() {
    @Test
    fun pagesRefreshesClaimsAndCopies() {
        val activity = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(R.id.root)
        val rows = activity.findViewById<ViewGroup>(R.id.giftRv).getChildAt(0) as ViewGroup
        await { rows.childCount == 3 }
        // An unclaimed row shows the share that remains and 领取; a claimed row shows its code and
        // 复制.
        assertEquals(listOf("新手礼包", "金币x1000", "剩余80%", "领取"), texts(rows.getChildAt(0)))
        assertEquals(listOf("节日礼包", "时装x1", "礼包码:FES-3003", "复制"), texts(rows.getChildAt(2)))

        // Pulling up loads page two, for five rows. Past the last page, a toast says there is no
        // more, and pulling down reloads page one.
        pull(root, -600f)
        await { rows.childCount == 5 }
        pull(root, -600f)
        await { ShadowToast.getTextOfLatestToast() == "没有更多了" }
        pull(root, 600f)
        await { rows.childCount == 3 }

        val first = rows.getChildAt(0)
        // After the claim, the code from the answer replaces the remaining share and the count
        // turns blue.
        first.findViewById<TextView>(R.id.get_gift).performClick()
        await { texts(first) == listOf("新手礼包", "金币x1000", "礼包码:NEW-1001", "复制") }
        assertEquals(activity.getColor(R.color.blue), first.findViewById<TextView>(R.id.giftNum).currentTextColor)
        first.findViewById<TextView>(R.id.copy_code).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("NEW-1001", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("礼包码已复制,请进入游戏使用", ShadowToast.getTextOfLatestToast())
    }
}
