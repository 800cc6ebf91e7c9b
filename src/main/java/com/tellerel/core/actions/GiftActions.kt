/*
 * Claims a gift bag with the saved token and writes the returned code into the caller's own
 * GiftList object, not into a copy.
 */
package com.tellerel.core.actions

import android.content.Context
import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.http.bean.GiftList
import com.tellerel.core.net.ApiClient
import com.tellerel.core.net.answer

object GiftActions {
    /**
     * Claims item; the server answers its code, which is stored in the item, now marked claimed
     * (drawStatus 2). Then block runs if notify is set, so the caller can show the code.
     */
    fun receiveGift(context: Context, activity: Context, item: GiftList, notify: Boolean, block: () -> Unit) {
        // A failed claim only toasts, so item keeps drawStatus 1 and its row stays unchanged.
        ApiClient.service.getCodeById(EndpointPaths.giftBagDrawPath, ApiClient.token(), item.id).answer {
            item.giftbagCode = data
            item.drawStatus = 2
            if (notify) block()
        }
    }
}
