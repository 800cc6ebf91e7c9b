package com.tellerel.core.http.bean

/** One trade offer's details. */
data class GameDetailBean(
    val transactionPicture: String,
    val transactionTitle: String,
    val transactionAmount: String,
    val transactionDistrict: String
)
