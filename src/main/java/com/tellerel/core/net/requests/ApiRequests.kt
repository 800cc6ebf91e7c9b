/*
 * Issues the gift-bag page request and the comment-reply request with the saved token. Each
 * decoded answer goes to block through answer.
 */
package com.tellerel.core.net.requests

import android.content.Context
import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.GiftBean
import com.tellerel.core.http.bean.UserCommentContentBean
import com.tellerel.core.net.ApiClient
import com.tellerel.core.net.answer

object ApiRequests {
    /** One page of the gift bags of every game. */
    fun getGiftList(page: Int, block: Code<GiftBean>.() -> Unit) {
        // The GiftBean answer carries page and totalPage, from which a caller can tell whether
        // another page remains.
        ApiClient.service.listGameGifts(EndpointPaths.giftBagListPath, ApiClient.token(), "", page).answer(block)
    }

    /** The replies of the comment sid. */
    fun getCommentReplies(context: Context, sid: String, block: Code<UserCommentContentBean>.() -> Unit) {
        ApiClient.service.getCommentContent(EndpointPaths.evaluateDetailsPath, ApiClient.token(), sid).answer(block)
    }
}
