/*
 * Drives the comment-detail screen against a MockWebServer that answers through Backend. The
 * screen opens with the comment's extras and waits for its two replies. Replies are then posted
 * through the dialog that CommentActions.reply builds.
 */
package com.tellerel.core

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import com.tellerel.core.activities.CommentContentActivity
import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.net.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class CommentContentActivityTest : ScreenTest() {
    /**
     * The test expects evaluateScore 7 back as 3.5 stars and comNum 2 as 2条回复.
     */
    private fun open(): CommentContentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentContentActivity::class.java)
            .putExtra("sid", "c1").putExtra("userAvatar", "").putExtra("evaluateContent", "这游戏不错")
            .putExtra("nickName", "老玩家").putExtra("createTime", "2023-06-24 09:00")
            .putExtra("evaluateScore", 7).putExtra("comNum", 2)
        return Robolectric.buildActivity(CommentContentActivity::class.java, intent).setup().get()
    }

    /**
     * The reply rows sit inside the first child of appraiseRv.
     */
    private fun rows(activity: CommentContentActivity) =
        activity.findViewById<ViewGroup>(R.id.appraiseRv).getChildAt(0) as ViewGroup

    /**
     * Types into the EditText of the newest AlertDialog and presses its positive button, which
     * posts the reply.
     */
    private fun answerDialog(text: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun showsTheCommentAndPostsAReplyToARow() {
        val activity = open()
        val screen = activity.findViewById<ViewGroup>(android.R.id.content)
        await { rows(activity).childCount == 2 }
        // texts gives, in layout order, the reply count, the comment, both reply rows and the last
        // two labels. The reply to 阿飞 reads 回复@阿飞:text.
        assertEquals(
            listOf("2条回复", "老玩家", "这游戏不错", "2023-06-24 09:00",
                "阿飞", "同意楼主", "2023-06-25 10:00", "小鱼", "回复@阿飞:我也觉得", "2023-06-25 11:30",
                "回复楼主@老玩家", "2"),
            texts(screen)
        )
        assertEquals(3.5f, activity.findViewById<RatingBar>(R.id.ratBar).rating)

        // Tapping a row retargets the reply to that row's author, both in the label and in the
        // dialog title.
        rows(activity).getChildAt(1).performClick()
        assertEquals("回复@小鱼", texts(screen).takeLast(2).first())
        assertEquals("回复@小鱼", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        answerDialog("说得对")
        await { rows(activity).childCount == 3 }
        assertEquals("回复@小鱼:说得对", texts(rows(activity).getChildAt(2))[1])
    }

    @Test
    fun anEmptyReplyIsRefused() {
        val activity = open()
        await { rows(activity).childCount == 2 }
        activity.findViewById<View>(R.id.appraiseUser).performClick()
        assertEquals("回复@老玩家", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The screen does not check the text itself, so the empty reply reaches the server. The
        // server's refusal comes back as the toast, and a direct query afterwards still finds only
        // two replies.
        answerDialog("")
        await { ShadowToast.getTextOfLatestToast() == "回复内容不能为空" }
        val replies = ApiClient.service.getCommentContent(EndpointPaths.evaluateDetailsPath, "", "c1").execute()
        assertEquals(2, replies.body()!!.data.list.size)
    }
}
