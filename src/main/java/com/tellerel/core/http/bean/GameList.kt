package com.tellerel.core.http.bean

/** One trade offer in the list; the amount is display text. */
data class GameList(
    val id: Int,
    val transactionPicture: String,
    val transactionTitle: String,
    val transactionAmount: String,
    val transactionDistrict: String
)
