package com.tellerel.core.http.bean

/** The replies of one comment. */
data class UserCommentContentBean(
    val list: ArrayList<Evaluate>
)
