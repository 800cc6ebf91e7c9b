/*
 * Stand-in for the game platform's backend, which is not to be had here: a mockwebserver Dispatcher
 * for the endpoints the screens call. Its data is backend.json beside it; every answer is computed
 * from that data and from what earlier requests changed (a claimed gift, a posted reply).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Backend : Dispatcher() {
    private val data = JsonParser().parse(javaClass.getResource("backend.json")!!.readText()).asJsonObject
    private val gifts = data["gifts"].asJsonArray
    private val comments = data["comments"].asJsonObject
    private var replyCount = 0

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        return when (url.encodedPath()) {
            "/api/front/giftbag/list" -> giftPage(url.queryParameter("page")?.toIntOrNull() ?: 1)
            "/api/front/giftbag/draw" -> claim(url.queryParameter("id"))
            "/api/front/game/strategyList" -> ok(data["strategies"])
            "/api/front/game/accountTransactionList" -> ok(JsonObject().apply { add("list", data["trades"]) })
            "/api/front/game/accountTransactionDetails" ->
                data["trades"].asJsonArray.find { it["id"] == url.queryParameter("gameId") }?.let { ok(it) }
                    ?: fail("商品不存在")
            "/api/front/evaluate/details" ->
                comments[url.queryParameter("evaluateId")]?.let { ok(JsonObject().apply { add("list", it) }) }
                    ?: fail("评论不存在")
            "/api/front/evaluate/gameEvaluate" -> reply(JsonParser().parse(request.body.readUtf8()).asJsonObject)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun giftPage(page: Int): MockResponse {
        val totalPage = maxOf(1, (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE)
        val list = JsonArray()
        gifts.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { gift ->
            val shown = gift.deepCopy().asJsonObject
            if (shown["drawStatus"].asInt == 1) shown.addProperty("giftbagCode", "")
            list.add(shown)
        }
        return ok(JsonObject().apply {
            add("list", list)
            addProperty("page", page)
            addProperty("totalPage", totalPage)
        })
    }

    private fun claim(id: String?): MockResponse {
        val gift = gifts.find { it["id"] == id }?.asJsonObject ?: return fail("礼包不存在")
        if (gift["drawStatus"].asInt != 1) return fail("礼包已领取")
        gift.addProperty("drawStatus", 2)
        return ok(gift["giftbagCode"])
    }

    /** A reply to a comment id goes under it; a reply to a reply id goes under its comment, naming whom it answers. */
    private fun reply(body: JsonObject): MockResponse {
        val target = body["evaluateId"]?.asString
        val text = body["evaluateContent"]?.asString.orEmpty()
        if (text.isBlank()) return fail("回复内容不能为空")
        val user = data["user"].asJsonObject
        val reply = JsonObject().apply {
            addProperty("id", "r${++replyCount}")
            add("userAvatar", user["userAvatar"])
            add("nickName", user["nickName"])
            addProperty("evaluateContent", text)
            addProperty("createTime", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
            addProperty("replyStatus", 1)
            addProperty("replyUserName", "")
        }
        val onComment = comments[target]?.asJsonArray
        val replies = onComment
            ?: comments.entrySet().map { it.value.asJsonArray }.find { list -> list.any { it["id"] == target } }
            ?: return fail("评论不存在")
        if (onComment == null) {
            reply.addProperty("replyStatus", 3)
            reply.addProperty("replyUserName", replies.first { it["id"] == target }["nickName"])
        }
        replies.add(reply)
        return ok(reply["id"])
    }

    private operator fun JsonElement.get(key: String): String? = asJsonObject[key]?.asString

    private fun ok(answer: JsonElement?) = envelope(200, "success", answer)

    private fun fail(message: String) = envelope(500, message, null)

    private fun envelope(code: Int, message: String, answer: JsonElement?): MockResponse {
        val body = JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
            add("data", answer)
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(Gson().toJson(body))
    }

    companion object {
        const val PAGE_SIZE = 3
    }
}
