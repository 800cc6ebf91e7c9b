/*
 * Thin entry points for the gift-bag list and the strategy article list. Each one passes the
 * decoded answer to block only on success.
 */
package com.tellerel.core.common.api.ke

import com.tellerel.core.g.EndpointPaths
import com.tellerel.core.http.bean.Code
import com.tellerel.core.http.bean.CodeList
import com.tellerel.core.http.bean.GiftBean
import com.tellerel.core.http.bean.InformatioBeanItem
import com.tellerel.core.net.ApiClient
import com.tellerel.core.net.answer
import com.tellerel.core.net.requests.ApiRequests

object HttpHelperKe {
    /**
     * Sends the same request as ApiRequests.getGiftList, including the saved token.
     */
    fun getGiftList(page: Int, block: Code<GiftBean>.() -> Unit) = ApiRequests.getGiftList(page, block)

    /** The strategy articles; sent without a token. */
    fun getInformationList(block: CodeList<InformatioBeanItem>.() -> Unit) {
        ApiClient.service.listInformation(EndpointPaths.strategyListPath).answer(block)
    }
}
