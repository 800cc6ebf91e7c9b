/*
 * Opens a dialog with a text field for a reply and, on 发送, posts the typed text with the user's
 * token as JSON that carries the target id. The caller's block runs only after the server accepts
 * the reply; any other outcome becomes a toast from answer.
 */
package com.tellerel.core.actions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import com.google.gson.Gson
import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.net.ApiClient
import com.tellerel.core.net.answer
import okhttp3.MediaType
import okhttp3.RequestBody

object CommentActions {
    /**
     * Asks for the text of a reply to nickName and posts it as a reply to the comment or reply id;
     * block runs once the server has taken it.
     */
    fun reply(context: Context, activity: Activity, nickName: String, id: String, block: () -> Unit) {
        // The field is read only when 发送 is pressed. An empty text is posted as it is, and the
        // server decides whether to refuse it.
        val input = EditText(activity)
        AlertDialog.Builder(activity)
            .setTitle("回复@$nickName")
            .setView(input)
            .setPositiveButton("发送") { _, _ ->
                val json = Gson().toJson(mapOf("evaluateId" to id, "evaluateContent" to input.text.toString()))
                val body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json)
                ApiClient.service.postData(EndpointPaths.gameEvaluatePath, ApiClient.token(), body).answer { block() }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
