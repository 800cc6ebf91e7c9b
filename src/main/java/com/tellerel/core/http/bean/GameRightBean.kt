/*
 * The trade-offer list as it arrives inside Code.data.
 */
package com.tellerel.core.http.bean

data class GameRightBean(
    val list: ArrayList<GameList>
)
