package com.tellerel.core.http.bean

/** One page of gift bags: page is the page answered, totalPage the last one. */
data class GiftBean(
    val list: ArrayList<GiftList>,
    val page: Int,
    val totalPage: Int
)
