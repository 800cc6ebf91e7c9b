/*
 * Forwards gift claims unchanged to GiftActions.receiveGift, which stores the code in the item and
 * calls block.
 */
package com.tellerel.core.helper

import android.content.Context
import com.tellerel.core.actions.GiftActions
import com.tellerel.core.http.bean.GiftList

object GiftHelper {
    fun receiveGift(context: Context, activity: Context, item: GiftList, notify: Boolean, block: () -> Unit) =
        GiftActions.receiveGift(context, activity, item, notify, block)
}
