/*
 * Holds one game strategy entry as read-only properties.
 */
package com.tellerel.core.http.bean

/**
 * The delStatus and showing flags are plain integers, and equality compares every field.
 */
data class InformatioBeanItem(
    val createTime: String,
    val delStatus: Int,
    val gameId: Int,
    val gameName: String,
    val gamePicture: String,
    val id: Int,
    val showing: Int,
    val strategyContent: String,
    val strategyTitle: String,
    val updateTime: String
)
