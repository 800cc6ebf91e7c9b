package com.tellerel.core.http.bean

/**
 * One reply. replyStatus 3 marks a reply to another reply, whose author is replyUserName. The id
 * is text, as the comment's own id (sid) is.
 */
data class Evaluate(
    val id: String,
    val userAvatar: String,
    val nickName: String,
    val evaluateContent: String,
    val createTime: String,
    val replyStatus: Int,
    val replyUserName: String
)
