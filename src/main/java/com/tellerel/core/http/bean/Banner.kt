package com.tellerel.core.http.bean

/** Only the image url is read; the other fields describe where a banner leads. */
data class Banner(
    val bannerPicture: String,
    val bannerTitle: String,
    val bannerUrl: String,
    val gameId: String,
    val gameName: String,
    val gameTags: ArrayList<String>,
    val jumpType: String,
    val createTime: String
)
