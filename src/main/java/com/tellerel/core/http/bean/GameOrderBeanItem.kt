/*
 * Holds one game order record as read-only properties: the amounts and deductions are kept as
 * strings, and the statuses and types as integer codes.
 */
package com.tellerel.core.http.bean

/**
 * Being a data class, equality, hashing and copy use all constructor properties; the Any-typed
 * fields must be non-null but accept values of any type.
 */
data class GameOrderBeanItem(
    val accountId: Any,
    val banlanceDeduction: String,
    val createTime: String,
    val failReason: String,
    val gameCompany: String,
    val gameId: Int,
    val gameName: String,
    val gameOrderNumber: Any,
    val id: Int,
    val nickName: String,
    val noticeStatus: Int,
    val orderNumber: String,
    val gameIcon: String,
    val payAmount: String,
    val payStatus: Int,
    val payType: Int,
    val practicalPayAmount: String,
    val tradeType: Int,
    val updateTime: Any,
    val userId: Int,
    val userMobile: String,
    val voucherDeduction: String,
    val voucherId: Any
)
