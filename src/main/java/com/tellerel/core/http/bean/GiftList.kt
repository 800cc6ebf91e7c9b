package com.tellerel.core.http.bean

/**
 * drawStatus 1 means not yet claimed; giftbagCode is set once the gift is claimed.
 */
data class GiftList(
    val id: Int,
    val giftbagName: String,
    val giftbagContent: String,
    var giftbagCode: String,
    var drawStatus: Int,
    val percentage: String
)
